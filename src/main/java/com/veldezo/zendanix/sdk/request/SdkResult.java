/*
 * Adds result aliases over the code to EventResult and turns a successful reply's data text into a
 * JSON object.
 */
package com.veldezo.zendanix.sdk.request;

import mobi.zendanix.tj.model.EventResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器返回结果，result即code，data为json文本
 */
public class SdkResult extends EventResult {
    public int getResult() {
        return getCode();
    }

    public void setResult(int result) {
        setCode(result);
    }

    /**
     * 成功且data是json对象时返回data，否则返回null
     */
    public JSONObject getDataJson() {
        if (getCode() != ResultCodes.SUCCESS || getData() == null) {
            return null;
        }
        try {
            // Data that is a JSON array or plain text fails to parse and gives null, the same as a
            // failed code. Each call parses again.
            return new JSONObject(getData());
        } catch (JSONException e) {
            return null;
        }
    }
}
