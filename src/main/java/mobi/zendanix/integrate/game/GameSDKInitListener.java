/*
 * Tells the game whether channel initialization succeeded.
 */
package mobi.zendanix.integrate.game;

/**
 * 初始化回调
 */
public interface GameSDKInitListener {
	public void onInitSuccess();

	public void onInitFailed(int errorCode, String errorMessage);
}
