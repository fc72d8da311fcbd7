/*
 * Stand-in for the Huawei HMS agent (sign-in and billing service), which is not available here.
 */
package com.huawei.hms.support.api.pay;

/** The result of a payment, signed by the billing service over its other fields. */
public class PayResultInfo {
    public int returnCode;
    public String orderID;
    public String amount;
    public String requestId;
    public String sign;
}
