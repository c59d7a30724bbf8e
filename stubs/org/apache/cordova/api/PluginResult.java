// Stand-in for Cordova's plugin API.
package org.apache.cordova.api;

public class PluginResult {
	/**
	 * Only two of Cordova's statuses.
	 */
	public enum Status { OK, JSON_EXCEPTION }

	public final Status status;

	public PluginResult(Status status) {
		this.status = status;
	}
}
