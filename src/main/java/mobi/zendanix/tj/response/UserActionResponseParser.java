/*
 * Turns a JSON reply holding ret, message and data into a UserActionResult and yields null unless
 * ret is 1. No outcome is logged, unlike the crash and start-app parsers.
 */
package mobi.zendanix.tj.response;

import mobi.zendanix.tj.event.result.UserActionResult;

import org.json.JSONException;
import org.json.JSONObject;

import mobi.zendanix.tj.net.ResponseParser;

/**
 * 事件解析
 */
public class UserActionResponseParser implements ResponseParser {


    final String eventName = "user action";

    @Override
    public Object parse(String content) {
        return parseUserActionResponse(content);
    }


    public UserActionResult parseUserActionResponse(String content) {
        UserActionResult result = new UserActionResult();
        try {
            JSONObject json = new JSONObject(content);
            // A missing or non-numeric ret defaults to 0 and is treated as failure.
            int ret = json.optInt("ret", 0);
            String message = json.optString("message", "");
            String data = json.optString("data", "");

            // The integer code is stored as text, so 1 becomes "1".
            result.setCode(ret + "");
            result.setMessage(message);
            result.setData(data);

            if (ret != 1) {
                result = null;
            }

        } catch (JSONException e) {
            // Content that is not valid JSON yields null, the same as a rejected reply.
            result = null;
        }
        return result;
    }
}
