/*
 * Tells the game whether the user confirmed or cancelled the exit dialog.
 */
package mobi.zendanix.integrate.game;

/**
 * 退出回调
 */
public interface GameSDKExitListener {
	public void onExit(int errorCode, String errorMessage);

	public void onCancel(int errorCode, String errorMessage);
}
