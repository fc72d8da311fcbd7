/*
 * Logout outcome, from logout or a channel.
 */
package mobi.zendanix.integrate.game;

/**
 * 登出回调
 */
public interface GameSDKLogoutListener {
	public void onLogoutSuccess();

	public void onLogoutFailed(int errorCode, String errorMessage);
}
