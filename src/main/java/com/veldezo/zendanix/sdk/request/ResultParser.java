/*
 * Parses a JSON reply into an SdkResult, reading result, msg and data from the top level.
 */
package com.veldezo.zendanix.sdk.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析服务器返回结果。<br>
 * json的data不转为JSONObject，<br>
 * 而是暂存为String。
 */
public class ResultParser implements ResponseParser<SdkResult> {

    @Override
    public SdkResult parse(String response) {
        return parseResult(response);
    }

    public SdkResult parseResult(String response) {
        SdkResult sdkResult = new SdkResult();
        try {
            JSONObject json = new JSONObject(response);
            // A missing result reads as 0, the same as SUCCESS.
            sdkResult.setResult(json.optInt("result"));
            sdkResult.setMessage(json.optString("msg"));
            sdkResult.setData(json.optString("data"));
        } catch (JSONException e) {
            e.printStackTrace();
            // Bad JSON still returns an SdkResult, with result FAILURE (-1), so the fetch tasks
            // pass it to onSuccess.
            sdkResult.setResult(ResultCodes.FAILURE);
        }
        return sdkResult;
    }
}
