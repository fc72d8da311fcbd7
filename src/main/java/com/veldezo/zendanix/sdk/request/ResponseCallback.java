package com.veldezo.zendanix.sdk.request;

/**
 * 回调接口，把工作线程的结果传递到UI线程
 */
public interface ResponseCallback<T> {
    /**
     * Runs on the UI thread from onPostExecute. It receives only a non-null parsed value.
     */
    public void onSuccess(T response);

    /**
     * Runs on the UI thread when the task has no parsed value.
     */
    public void onError(int errorCode, String errorMessage);
}
