/*
 * Stand-in for the Huawei HMS agent (sign-in and billing service), which is not available here.
 */
package com.huawei.android.hms.agent.pay.handler;

import com.huawei.hms.support.api.pay.PayResultInfo;

public interface PayHandler {
    void onResult(int retCode, PayResultInfo payInfo);
}
