/*
 * Cordova plugin that turns an action name plus the JSON object in args[0] into an Android intent:
 * a plain-text share, a calendar event editor or a PDF view request. Each branch reads fields from
 * that object, launches the intent through cordova and returns OK at once, without waiting for the
 * activity's result; read failures become JSON_EXCEPTION.
 */
package com.dalrora.mobile.share;

import android.content.Intent;
import android.net.Uri;

import java.sql.Timestamp;

import org.apache.cordova.api.Plugin;
import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Share extends Plugin {
	
	@Override
	public PluginResult execute(String action, JSONArray args, String callbackId) {
		PluginResult r = null;
		
		if (action.equals("share")) {
			try {
				JSONObject jo = args.getJSONObject(0);
				
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");

				sendIntent.putExtra(Intent.EXTRA_SUBJECT, jo.getString("subject"));
				sendIntent.putExtra(Intent.EXTRA_TEXT, jo.getString("text"));
			
				cordova.startActivityForResult(this, sendIntent, 0);
				r = new PluginResult(PluginResult.Status.OK);
			} catch (JSONException e) {
				r = new PluginResult(PluginResult.Status.JSON_EXCEPTION);
			}
		} else if (action.equals("calendar")) {
			try {
				JSONObject jo = args.getJSONObject(0);
				
				// Timestamp.valueOf requires the "yyyy-[m]m-[d]d hh:mm:ss[.f...]" form read in the
				// default time zone, so a date-only string throws IllegalArgumentException.
				Timestamp ts = Timestamp.valueOf(jo.getString("date"));
				
				Intent intent = new Intent(Intent.ACTION_EDIT);
				intent.setType("vnd.android.cursor.item/event");
				
				// getTime gives epoch milliseconds, the unit this extra is passed in.
				intent.putExtra("beginTime",ts.getTime());
				intent.putExtra("allDay", true);
				intent.putExtra("title",jo.getString("title"));
				intent.putExtra("description",jo.getString("description"));
				cordova.startActivityForResult(this, intent, 0);
				r = new PluginResult(PluginResult.Status.OK);
			} catch (Exception e) {
				// Because Exception is caught here, a badly formatted date is also reported as
				// JSON_EXCEPTION.
				r =  new PluginResult(PluginResult.Status.JSON_EXCEPTION);
			} 
		} else {
			if (action.equals("download")) {
				try {
					JSONObject jo = args.getJSONObject(0);
					
					Intent i = new Intent();
					i.setAction(Intent.ACTION_VIEW);
					
					Uri file = Uri.parse(jo.getString("url"));
					i.setDataAndType(file, "application/pdf");
						
					i.putExtra("command_type", "download");
					i.putExtra("progress_title", "Downloading file ...");
					i.putExtra("local_folder", "/sdcard/localfolder");
					// Request code 1 separates this launch from the share and calendar launches,
					// which use 0.
					cordova.startActivityForResult(this, i, 1);
				} catch (Exception e) {
					// Returning here skips the OK result assigned after this block.
					return new PluginResult(PluginResult.Status.JSON_EXCEPTION);
				} 
			}
			// Unknown actions are reported as successful as well
			r = new PluginResult(PluginResult.Status.OK);
		}
		
		return r;
	}
}
