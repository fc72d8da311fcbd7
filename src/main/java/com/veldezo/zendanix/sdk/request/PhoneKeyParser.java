/*
 * Turns a JSON reply into a PhoneKeyResult, taking code and message from the top level and phone
 * and key from the nested data object.
 */
package com.veldezo.zendanix.sdk.request;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneKeyParser implements ResponseParser<PhoneKeyResult> {

    @Override
    public PhoneKeyResult parse(String response) {
        return parsePhoneKey(response);
    }

    public PhoneKeyResult parsePhoneKey(String response) {
        PhoneKeyResult phoneKeyResult = null;
        try {
            // Text that is not a JSON object throws here and null is returned; missing fields read
            // as empty strings.
            JSONObject json = new JSONObject(response);
            phoneKeyResult = new PhoneKeyResult();
            phoneKeyResult.setCode(json.optString("code"));
            phoneKeyResult.setMessage(json.optString("message"));

            JSONObject dataJson = json.optJSONObject("data");
            if (dataJson != null) {
                phoneKeyResult.setPhone(dataJson.optString("phone"));
                phoneKeyResult.setKey(dataJson.optString("key"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            phoneKeyResult = null;
        }
        return phoneKeyResult;
    }
}
