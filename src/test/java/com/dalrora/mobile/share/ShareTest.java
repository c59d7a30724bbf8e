/*
 * Drives the Share plugin through a ShareExample host and checks each action's returned status and
 * the intent it asked to start. JUnit makes a new test instance per method, so each test gets its
 * own host and its own record of started requests.
 */
package com.dalrora.mobile.share;

import static org.junit.Assert.*;

import android.content.Intent;

import java.util.GregorianCalendar;

import org.apache.cordova.api.PluginResult.Status;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	
	ShareExample host = new ShareExample();
	
	@Test
	public void share() throws Exception {
		assertEquals(Status.OK, host.execute("share", "[{'subject':'Hi','text':'Hello'}]"));
		Intent i = host.started().intent;
		assertEquals(Intent.ACTION_SEND, i.getAction());
		assertEquals("Hi", i.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Hello", i.getStringExtra(Intent.EXTRA_TEXT));
	}
	
	@Test
	public void calendar() throws Exception {
		assertEquals(Status.OK, host.execute("calendar", "[{'date':'2026-12-24 10:30:00','title':'Eve','description':'Party'}]"));
		Intent i = host.started().intent;
		assertEquals(Intent.ACTION_EDIT, i.getAction());
		// GregorianCalendar months count from zero, so the month argument is one less than in the
		// date string; zero is the fallback if the extra is absent.
		assertEquals(new GregorianCalendar(2026, 11, 24, 10, 30).getTimeInMillis(), i.getLongExtra("beginTime", 0));
		assertEquals("Eve", i.getStringExtra("title"));
	}
	
	@Test
	public void download() throws Exception {
		assertEquals(Status.OK, host.execute("download", "[{'url':'http://localhost/a.pdf'}]"));
		var started = host.started();
		// The download request is expected to carry request code 1.
		assertEquals(1, started.requestCode);
		assertEquals(Intent.ACTION_VIEW, started.intent.getAction());
		assertEquals("http://localhost/a.pdf", started.intent.getDataString());
		assertEquals("application/pdf", started.intent.getType());
	}
	
	@Test
	public void badArgs() throws Exception {
		assertEquals(Status.JSON_EXCEPTION, host.execute("share", "[{'subject':'Hi'}]"));
		// A date not written in the year-month-day form is expected to fail just like a missing
		// field.
		assertEquals(Status.JSON_EXCEPTION, host.execute("calendar", "[{'date':'24.12.2026','title':'Eve','description':'Party'}]"));
		assertEquals(Status.JSON_EXCEPTION, host.execute("download", "[{}]"));
		// None of the failing calls may have started an activity.
		assertNull(host.started());
	}
}
