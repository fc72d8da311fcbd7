package com.huawei.android.hms.push;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
