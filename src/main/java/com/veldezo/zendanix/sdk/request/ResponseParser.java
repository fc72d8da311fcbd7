/*
 * Converts a response body to a result; the fetch tasks treat null as failure.
 */
package com.veldezo.zendanix.sdk.request;

/**
 * 解析器接口，把响应字符串转为Java对象
 */
public interface ResponseParser<T> {
    public T parse(String response);
}
