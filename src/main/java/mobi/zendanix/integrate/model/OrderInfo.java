/*
 * Immutable pair built from the pay/order reply and handed to startPay.
 */
package mobi.zendanix.integrate.model;

/**
 * 服务器下单返回的订单号和签名
 */
public class OrderInfo {
	private final String orderId;
	private final String sign;

	public OrderInfo(String orderId, String sign) {
		this.orderId = orderId;
		this.sign = sign;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getSign() {
		return sign;
	}
}
