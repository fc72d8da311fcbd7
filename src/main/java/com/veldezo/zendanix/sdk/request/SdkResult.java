package com.veldezo.zendanix.sdk.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器返回结果，data为json文本
 */
public class SdkResult {
    private int result;
    private String message;
    private String data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * 成功且data是json对象时返回data，否则返回null
     */
    public JSONObject getDataJson() {
        if (result != ResultCodes.SUCCESS || data == null) {
            return null;
        }
        try {
            return new JSONObject(data);
        } catch (JSONException e) {
            return null;
        }
    }
}
