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
     * errorCode can be 0 when a task failed without setting a code.
     */
    public void onError(int errorCode, String errorMessage);
}
