/*
 * Integer codes carried by callbacks and results; several names share one value.
 */
package com.veldezo.zendanix.sdk.request;

/**
 * 结果码
 */
public class ResultCodes {

    public static final int FAILURE = -1; // 失败
    public static final int SUCCESS = 0; // 成功
    /**
     * These aliases, and OK below, all equal SUCCESS (0), so a 0 cannot tell them apart.
     */
    public static final int INIT_SUCCESS = SUCCESS; // 初始化成功
    public static final int LOGIN_SUCCESS = SUCCESS; // 登录成功
    public static final int EXIT_SUCCESS = SUCCESS; // 退出成功
    public static final int LOGOUT_SUCCESS = SUCCESS; // 注销成功

    public static final int LOGIN_CANCEL = 201; // 登录取消
    public static final int EXIT_CANCEL = LOGIN_CANCEL; // 退出取消
    public static final int LOGIN_FAIL = 203; // 登录失败

    /**
     * 参数错误
     */
    public static final int PARAMETER_ERROR = 301;
    /**
     * 网络错误
     */
    public static final int NETWORK_ERROR = 302;

    public static final int OK = 0;

    /**
     * 401, 402 and 403 match the HTTP status codes of the same names.
     */
    public static final int UNAUTHORIZED = 401;

    public static final int PAYMENT_REQUIRED = 402;

    public static final int FORBIDDEN = 403;
}
