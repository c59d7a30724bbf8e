/*
 * Acts as a Cordova host inside a Robolectric test by wiring a Share plugin to itself and
 * forwarding its activity requests to a built Activity. started() then reads those requests back
 * from the activity's shadow. The run test executes the action and arguments given as system
 * properties and prints the status and any started intent.
 */
package com.dalrora.mobile.share;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.apache.cordova.api.CordovaInterface;
import org.apache.cordova.api.Plugin;
import org.apache.cordova.api.PluginResult.Status;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class ShareExample implements CordovaInterface {
	
	/**
	 * Each request the plugin makes is recorded on this one activity.
	 */
	Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	
	@Override
	public void startActivityForResult(Plugin command, Intent intent, int requestCode) {
		// The plugin argument is dropped; only the intent and request code reach the activity.
		activity.startActivityForResult(intent, requestCode);
	}
	
	Status execute(String action, String args) throws Exception {
		Share share = new Share();
		share.cordova = this;
		return share.execute(action, new JSONArray(args), "0").status;
	}
	
	IntentForResult started() {
		// Each call takes the next recorded request, and it returns null when none is left.
		return shadowOf(activity).getNextStartedActivityForResult();
	}
	
	@Test
	public void run() throws Exception {
		System.out.println("status: " + execute(System.getProperty("action"), System.getProperty("args")));
		var started = started();
		System.out.println(started == null ? "nothing started" : "request code " + started.requestCode + ": " + started.intent.getAction() + " " + started.intent.toUri(0));
	}
}
