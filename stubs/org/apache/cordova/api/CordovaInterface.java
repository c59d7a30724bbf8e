// Stand-in for Cordova's plugin API.
package org.apache.cordova.api;

import android.content.Intent;

public interface CordovaInterface {
	void startActivityForResult(Plugin command, Intent intent, int requestCode);
}
