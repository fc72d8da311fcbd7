package com.huawei.android.hms.hwid;

/**
 * <p/>
 * HMS-sdk DO NOT MODIFY THIS FILE.
 */
public final class BuildConfig
{
    /**
     * <p/>
     * Current of developing status of the HMS-sdk. true  is development. false is release.
     */
    public static final boolean DEBUG = true;
} // Endof BuildConfig
