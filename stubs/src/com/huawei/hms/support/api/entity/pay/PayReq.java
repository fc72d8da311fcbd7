/*
 * Stand-in for the Huawei HMS agent (sign-in and billing service), which is not available here.
 */
package com.huawei.hms.support.api.entity.pay;

/** A pay request as the game hands it to HMS. */
public class PayReq {
    public String productName;
    public String productDesc;
    public String merchantId;
    public String applicationID;
    public String amount;
    public String requestId;
    public int sdkChannel;
    public String merchantName;
    public String serviceCatalog;
    public String extReserved;
    public String sign;
}
