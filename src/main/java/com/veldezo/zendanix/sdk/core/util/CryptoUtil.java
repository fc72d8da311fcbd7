/*
 * Converts text to and from Base64 of its UTF-8 bytes. A round trip gives back the original
 * string, except that null comes back as an empty string.
 */
package com.veldezo.zendanix.sdk.core.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * 请求和响应的传输编码（UTF-8再Base64），客户端和服务器都用它
 */
public class CryptoUtil {
    /**
     * null按空串处理
     */
    public static String encrypt(String text) {
        if (text == null) {
            return "";
        }
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String decrypt(String text) {
        // Trimming drops whitespace or newlines around the body first. Invalid Base64 makes decode
        // throw IllegalArgumentException, and null text throws NullPointerException.
        return new String(Base64.getDecoder().decode(text.trim()), StandardCharsets.UTF_8);
    }
}
