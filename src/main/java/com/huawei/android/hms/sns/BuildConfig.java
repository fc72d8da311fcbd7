package com.huawei.android.hms.sns;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
