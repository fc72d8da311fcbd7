/*
 * Builds the request body shared by every call, from Constants and the current DefaultGameMethod.
 * Callers then add their own keys to the returned object.
 */
package mobi.zendanix.integrate.util;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import mobi.zendanix.integrate.game.Constants;
import mobi.zendanix.integrate.game.DefaultGameMethod;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 每个请求都带的公共参数
 */
public class RequestParamsHelper {
	/**
	 * withDevice为true时加上设备id和机型
	 */
	public static JSONObject buildParams(Activity activity, String coreUser, boolean withDevice) {
		// If the instance is null, the channel lookup throws NullPointerException, which the catch
		// below does not handle.
		DefaultGameMethod method = DefaultGameMethod.getInstance();
		JSONObject object = new JSONObject();
		try {
			object.put("game_id", Constants.ZENDANIX_GAME_ID);
			object.put("packet_id", Constants.ZENDANIX_PACKET_ID);
			object.put("channel", method.getChannelLabel());
			object.put("channel_version", method.getVersion());
			object.put("sdk_version", method.getZendanixVersion());
			// An empty string until something sets Constants.SUBJECT_ID.
			object.put("subject_id", Constants.SUBJECT_ID);
			object.put("core_user", coreUser);
			if (withDevice) {
				// ANDROID_ID is read from Settings.Secure, and it differs per app signing key and
				// per user on newer Android versions.
				object.put("device_id", Settings.Secure.getString(activity.getContentResolver(),
						Settings.Secure.ANDROID_ID));
				object.put("device_model", Build.MODEL);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object;
	}
}
