/*
 * Stand-in for the Huawei HMS agent (sign-in and billing service), which is not available here.
 */
package com.huawei.hms.support.api.hwid;

/** The account that an account sign-in answers with. */
public class SignInHuaweiId {
    private final String displayName;
    private final String openId;
    private final String accessToken;

    public SignInHuaweiId(String displayName, String openId, String accessToken) {
        this.displayName = displayName;
        this.openId = openId;
        this.accessToken = accessToken;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /** No photo in the stand-in. */
    public String getPhotoUrl() {
        return null;
    }
}
