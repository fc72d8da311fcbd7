package com.huawei.android.hms.pay;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
