/*
 * Runs a GET for a URL off the UI thread, over a given android.net.Network when one is supplied,
 * and delivers the parsed body to a callback on the UI thread. fetch takes the URL from params[0]
 * and calls requestUrl, which reads the body on status 200, and on status 302 records an event and
 * calls itself with the Location header. A non-empty body goes to the ResponseParser.
 * onPostExecute routes a non-null value to onSuccess and null to onError with the code and message
 * fetch stored.
 */
package com.veldezo.zendanix.sdk.request;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Network;
import android.os.AsyncTask;

import com.veldezo.zendanix.sdk.core.util.HttpUtil;
import com.veldezo.zendanix.sdk.core.util.SdkLog;
import com.veldezo.zendanix.sdk.core.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import mobi.zendanix.tj.ZendaNixTjEventInfo;
import mobi.zendanix.tj.ZendaNixTjSdk;

public class NetworkFetchTask<T> extends AsyncTask<String, Integer, T> {
    /**
     * When non-null, each connection, including every redirect hop, is opened through this Network
     * rather than the default one.
     */
    private Network network;
    private Context context;
    private ResponseParser<T> responseParser;
    private ResponseCallback<T> callBack;

    private String errorMessage;
    private int errorCode;

    public NetworkFetchTask(Context context, ResponseParser<T> responseParser,
            ResponseCallback<T> callBack, Network network) {
        this.context = context;
        this.responseParser = responseParser;
        this.callBack = callBack;
        this.network = network;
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
            SdkLog.w("url = " + url);

            String response = requestUrl(url);

            // An empty body, including any status other than 200 or 302, is reported like a busy
            // server.
            if (!StringUtil.isEmpty(response)) {
                t = responseParser.parse(response);
            }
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
     * Network.openConnection exists only from API level 21, so a non-null network must be passed
     * only on such devices.
     */
    @SuppressLint("NewApi")
    private String requestUrl(String urlStr) throws IOException {
        // Stays empty for any status other than 200 or 302.
        String responseStr = "";
        URL url = new URL(urlStr);
        HttpURLConnection conn;
        if (network == null) {
            conn = (HttpURLConnection) url.openConnection();
        } else {
            conn = (HttpURLConnection) network.openConnection(url);
        }

        // Both timeouts are 10 seconds; a timeout throws out to fetch, which reports
        // NETWORK_ERROR.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setRequestMethod("GET");
        conn.setRequestProperty("Accept", "*/*");
        conn.setRequestProperty("Accept-Charset", "UTF-8,*;q=0.5");
        conn.setRequestProperty("Accept-Encoding", "gzip,deflate");
        conn.setRequestProperty("Accept-Language", "zh-CN");
        conn.setRequestProperty("User-Agent", "Android ZendanixSDK");
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

        // The first getResponseCode call sends the request and caches the status, so the else-if
        // reads the cached value instead of asking again.
        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
            responseStr = HttpUtil.readContent(conn);
        } else if (conn.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP) {
            // Only 302 is followed; a missing or relative Location makes new URL throw in the
            // nested call, and fetch then reports NETWORK_ERROR.
            String location = conn.getHeaderField("Location");
            // Event reporting is wrapped so that a failure there still lets the redirect be
            // followed.
            try {
                ZendaNixTjEventInfo eventInfo = new ZendaNixTjEventInfo();
                eventInfo.setEventKey("ty_event_get_url");
                eventInfo.getExtInfo().setTyResult("1");
                ZendaNixTjSdk.tjEvent(context, eventInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 跟随重定向地址重新请求
            responseStr = requestUrl(location);
        }
        // Runs after the nested request returns, so each hop's connection stays open until the
        // rest of the chain finishes.
        conn.disconnect();

        return responseStr;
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

    /**
     * 从输入流中读取数据
     */
    public static byte[] readStream(InputStream inStream) throws IOException {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        inStream.close();
        return outStream.toByteArray();
    }
}
