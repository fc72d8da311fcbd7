/*
 * Payment outcome. PayNavigator uses onPayFinished when the status is neither success, fail nor
 * cancel.
 */
package mobi.zendanix.integrate.game;

/**
 * 支付回调
 */
public interface GameSDKPaymentListener {
	public void onPaySuccess();

	public void onPayFailed(int errorCode, String errorMessage);

	public void onPayCancel();

	public void onPayFinished(int errorCode, String errorMessage);
}
