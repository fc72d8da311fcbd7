/*
 * Sends an encrypted POST off the UI thread and delivers the decrypted, parsed reply to a callback
 * on the UI thread. fetch takes the URL from params[0] and the plain body from params[1], encrypts
 * it with CryptoUtil and writes it as a form-encoded body. On status 200 it reads the reply with
 * HttpUtil.readContent, decrypts it and hands it to the ResponseParser. onPostExecute routes a
 * non-null value to onSuccess and null to onError with the code and message fetch stored.
 */
package com.veldezo.zendanix.sdk.request;

import android.content.Context;
import android.os.AsyncTask;

import com.veldezo.zendanix.sdk.core.util.CryptoUtil;
import com.veldezo.zendanix.sdk.core.util.HttpUtil;
import com.veldezo.zendanix.sdk.core.util.SdkLog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 在子线程中异步调用http接口获取信息，所用接口有上下文，<br>
 * 所以，需要向它传递一个上下文类。
 */
public class EncryptedPostTask<T> extends AsyncTask<String, Integer, T> {
    private Context context;
    private ResponseParser<T> responseParser;
    private ResponseCallback<T> callBack;

    private String errorMessage;
    private int errorCode;

    public EncryptedPostTask(Context context, ResponseParser<T> responseParser,
            ResponseCallback<T> callBack) {
        this.context = context;
        this.responseParser = responseParser;
        this.callBack = callBack;
    }

    /**
     * 网络任务开始前执行的代码
     */
    @Override
    protected void onPreExecute() {

    }

    /**
     * 在子线程中执行,使用此程序可以避开网络阻塞
     */
    @Override
    protected T doInBackground(String... params) {
        return fetch(params);
    }

    protected T fetch(String... params) {
        T t = null;
        if (params.length == 0) {
            errorCode = ResultCodes.PARAMETER_ERROR;
            errorMessage = "参数错误！";
            return null;
        }

        try {
            String url = params[0];
            String post = null;
            // The body is taken only when exactly two arguments are given; with one, or with three
            // or more, post stays null and null is what gets encrypted.
            if (params.length == 2) {
                post = params[1];
            }

            String encodePost = CryptoUtil.encrypt(post);
            SdkLog.w("加密后的数据="+encodePost);

            SdkLog.w("urlstr = " + url + "\npost = " + encodePost);

            // Content-Length below is this byte count, which differs from the string length once
            // any character takes more than one byte.
            byte[] entity = encodePost.getBytes();

            URL urlobj = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) urlobj.openConnection();
            // Both timeouts are 30 seconds; hitting either throws and is reported by the catch
            // below as NETWORK_ERROR.
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);

            conn.setRequestMethod("POST");
            conn.setRequestProperty("Accept", "*/*");
            conn.setRequestProperty("Accept-Charset", "UTF-8,*;q=0.5");
            conn.setRequestProperty("Accept-Encoding", "gzip,deflate");
            conn.setRequestProperty("Accept-Language", "zh-CN");
            conn.setRequestProperty("User-Agent", "Android ZendanixSDK");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            // Output is enabled and every header set before getOutputStream, because opening the
            // stream starts the request and later header changes fail.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Length",String.valueOf(entity.length));
            OutputStream stream = conn.getOutputStream();
            stream.write(entity);
            stream.close();

            // Redirects and error statuses are not followed. A non-200 status or an empty body is
            // reported like a busy server.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                String response = HttpUtil.readContent(conn);

                SdkLog.w("解密前的数据="+response);
                String decodeResponse = CryptoUtil.decrypt(response);

                // Checked after decryption, so a reply that decrypts to an empty string counts as
                // no reply.
                if (!isEmpty(decodeResponse)) {
                    t = responseParser.parse(decodeResponse);
                }
            }
            // Skipped when an earlier step throws, since the catch returns straight away.
            conn.disconnect();
            if (t == null) {
                errorCode = ResultCodes.NETWORK_ERROR;
                errorMessage = "服务器繁忙，请稍后再试";
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 异常，认为服务器繁忙
            errorCode = ResultCodes.NETWORK_ERROR;
            errorMessage = "服务器繁忙，请稍后再试";
            return null;
        }
        return t;
    }

    /**
     * 执行完以后，返回UI线程的效果。
     */
    @Override
    protected void onPostExecute(T response) {
        if (response != null) {
            callBack.onSuccess(response);
        } else {
            callBack.onError(errorCode, errorMessage);
        }
    }

    /**
     * 取消任务时的操作
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
        SdkLog.v("onCancelled");
    }

    private boolean isEmpty(String str) {
        return (str == null || "".equals(str));
    }
}
