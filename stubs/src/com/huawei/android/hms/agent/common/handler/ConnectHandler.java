/*
 * Stand-in for the Huawei HMS agent (sign-in and billing service), which is not available here.
 */
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
