/*
 * Login outcome, with the verified account on success.
 */
package mobi.zendanix.integrate.game;

/**
 * 登录回调
 */
public interface GameSDKLoginListener {
	public void onLoginSuccess(UserInfo userInfo);

	public void onLoginFailed(int errorCode, String errorMessage);

	public void onLoginCancel();
}
