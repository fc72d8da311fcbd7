/*
 * Plain GET helper. doGet sets 30-second connect and read timeouts, asks for gzip and returns the
 * body text only on status 200, then disconnects whether it returned or threw. readContent unwraps
 * gzip when the Content-Encoding header says so and decodes the bytes as UTF-8.
 */
package com.veldezo.zendanix.sdk.core.util;

import android.content.Context;

import com.veldezo.zendanix.sdk.request.ContextFetchTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

public class HttpUtil {
    /**
     * 读取响应内容，gzip压缩的先解压
     */
    public static String readContent(HttpURLConnection conn) throws IOException {
        InputStream in = conn.getInputStream();
        // equalsIgnoreCase on the literal also copes with a missing header, which gives null and
        // so no unwrapping.
        if ("gzip".equalsIgnoreCase(conn.getContentEncoding())) {
            in = new GZIPInputStream(in);
        }
        return new String(ContextFetchTask.readStream(in), "UTF-8");
    }

    /**
     * GET请求，返回码不是200时返回null
     */
    public static String doGet(Context context, String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(30 * 1000);
        conn.setReadTimeout(30 * 1000);
        // Because gzip is requested, the server may compress the body, which is why readContent
        // checks the header.
        conn.setRequestProperty("Accept-Encoding", "gzip");
        try {
            // Any other status, including other 2xx codes such as 204, yields null rather than an
            // exception. IOExceptions from connecting or reading still propagate.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            return readContent(conn);
        } finally {
            conn.disconnect();
        }
    }
}
