/*
 * Holder that the game fills before calling DefaultGameMethod.pay. pay copies each field into the
 * order request under its own server key, and the setters do no checks.
 */
package mobi.zendanix.integrate.game;

import org.json.JSONObject;

/**
 * 游戏传入的支付信息
 */
public class PayInfo {
	/**
	 * Sent as role_server_id.
	 */
	private int gameServerId;
	/**
	 * Sent as co_order_id.
	 */
	private String cpOrderId;
	/**
	 * Sent as amount.
	 */
	private int totalFee;
	private int ratio;
	private String coinName;
	/**
	 * Sent as callback_url.
	 */
	private String callBackUrl;
	private String appId;
	/**
	 * Sent nested as other_ext. A null value leaves the key out of the request.
	 */
	private JSONObject ext;

	public int getGameServerId() {
		return gameServerId;
	}

	public void setGameServerId(int gameServerId) {
		this.gameServerId = gameServerId;
	}

	public String getCpOrderId() {
		return cpOrderId;
	}

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	public int getTotalFee() {
		return totalFee;
	}

	public void setTotalFee(int totalFee) {
		this.totalFee = totalFee;
	}

	public int getRatio() {
		return ratio;
	}

	public void setRatio(int ratio) {
		this.ratio = ratio;
	}

	public String getCoinName() {
		return coinName;
	}

	public void setCoinName(String coinName) {
		this.coinName = coinName;
	}

	public String getCallBackUrl() {
		return callBackUrl;
	}

	public void setCallBackUrl(String callBackUrl) {
		this.callBackUrl = callBackUrl;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public JSONObject getExt() {
		return ext;
	}

	public void setExt(JSONObject ext) {
		this.ext = ext;
	}
}
