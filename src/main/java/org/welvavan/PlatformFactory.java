/*
 * Lazily builds one PlatformSDK and returns it on every later call.
 */
package org.welvavan;

public class PlatformFactory {
	static private PlatformInterface platformObj = null;
	static public PlatformInterface getPlatform() {
		if (platformObj == null) {
			platformObj = new PlatformSDK();
		}
		return platformObj;
	}
}
