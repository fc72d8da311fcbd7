/*
 * Application subclass that starts the voice SDK and then the channel SDK when the process starts,
 * before any activity is created.
 */
package org.welvavan;

import android.app.Application;

import com.yunva.im.sdk.lib.YvLoginInit;

import mobi.zendanix.integrate.game.method.GameMethod;

/** 
 * 自定义Application
 */
public class GameApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		// 初始化语音SDK
		YvLoginInit.initApplicationOnCreate(this, "YOUR_YUNVA_APP_ID");
		// 初始化渠道SDK
		GameMethod.getInstance(this).applicationInit(this);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}
}
