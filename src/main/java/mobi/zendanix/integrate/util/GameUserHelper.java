/*
 * Stores the user's account, nickname and phone in the private preferences file.
 */
package mobi.zendanix.integrate.util;

import android.app.Activity;
import android.content.Context;

/**
 * 保存当前用户的账号、昵称和手机号
 */
public class GameUserHelper {
	public static final String PREFS_NAME = "zendanix_user";

	public static void saveUserInfo(Activity activity, String loginAccount, String nickName,
			String phone) {
		// apply updates memory at once and writes to disk in the background with no result. A null
		// value removes its key.
		activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putString("login_account", loginAccount)
				.putString("nick_name", nickName)
				.putString("phone", phone)
				.apply();
	}
}
