/*
 * Runs a single HTTP fetch for a URL off the UI thread with AsyncTask and delivers the parsed
 * result to a callback on the UI thread. doInBackground hands its arguments to fetch, which reads
 * the body through HttpUtil.doGet with the stored context and gives a non-empty body to the
 * ResponseParser. onPostExecute then calls onSuccess for a non-null value, or onError with the
 * code and message that fetch left in the error fields.
 */
package com.veldezo.zendanix.sdk.request;

import android.content.Context;
import android.os.AsyncTask;

import com.veldezo.zendanix.sdk.core.util.HttpUtil;
import com.veldezo.zendanix.sdk.core.util.SdkLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 在子线程中异步调用http接口获取信息，所用接口有上下文，<br>
 * 所以，需要向它传递一个上下文类。
 */
public class ContextFetchTask<T> extends AsyncTask<String, Integer, T> {
    private Context context;
    private ResponseParser<T> responseParser;
    private ResponseCallback<T> callBack;

    /**
     * Written by fetch on the worker thread, and only on failure; when a value is returned they
     * keep their defaults (null and 0).
     */
    private String errorMessage;
    private int errorCode;

    public ContextFetchTask(Context context, ResponseParser<T> responseParser,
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

    /**
     * Returns null on every failure path, each of which sets errorCode and errorMessage.
     */
    protected T fetch(String... params) {
        T t = null;
        // Only params[0] is used as the URL and extra arguments are ignored; execute() with no
        // arguments yields PARAMETER_ERROR (301).
        if (params.length == 0) {
            errorCode = ResultCodes.PARAMETER_ERROR;
            errorMessage = "参数错误！";
            return null;
        }

        try {
            String url = params[0];

            SdkLog.w("url = " + url);

            String response = HttpUtil.doGet(context, url);

            // A null or empty body is reported like a busy server.
            if (!isEmpty(response)) {
                t = responseParser.parse(response);
            }
            // Covers both an empty body and a parser that returns null, such as PhoneKeyParser
            // given text that is not JSON.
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
