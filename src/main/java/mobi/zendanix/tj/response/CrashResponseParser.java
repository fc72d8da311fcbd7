/*
 * Turns a JSON reply holding ret, message and data into a CrashResult and yields null unless ret
 * is 1. parse implements ResponseParser, so the parser can be handed to AsyncRequestTask. Both
 * outcomes are logged under the stat_debug tag.
 */
package mobi.zendanix.tj.response;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import mobi.zendanix.tj.event.result.CrashResult;
import mobi.zendanix.tj.net.ResponseParser;

/**
 * 事件解析
 */
public class CrashResponseParser implements ResponseParser {


    final String eventName = "crash";
    @Override
    public Object parse(String content) {
        return parseCrashResponse(content);
    }


    public CrashResult parseCrashResponse(String content) {
        CrashResult result = new CrashResult();
        try {
            JSONObject json = new JSONObject(content);
            // A missing or non-numeric ret becomes 0, which counts as failure; for example
            // {"message":"x"} yields null.
            int ret = json.optInt("ret", 0);
            String message = json.optString("message", "");
            String data = json.optString("data", "");

            // The code is stored as text, so ret 1 becomes "1".
            result.setCode(ret + "");
            result.setMessage(message);
            result.setData(data);

            if (ret == 1) {
                Log.v("stat_debug",eventName+" success:"+result.toString());
            } else {
                Log.v("stat_debug",eventName+" fail:"+result.toString());
                result = null;
            }

        } catch (JSONException e) {
            // Content that is not a JSON object also yields null.
            result = null;
        }
        return result;
    }
}
