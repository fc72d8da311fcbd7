/*
 * Routes JSON text from the script layer to Java handlers registered under a type string. Callers
 * register listeners and collectors first. recvMessageFromScript then delivers one-way messages
 * keyed by function_type. getInfo answers request-reply queries keyed by message_type and returns
 * the collector's string.
 */
package org.brisarex;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DispatcherHandler {
	public interface IScriptInfoCollector {
		public String syncMessage(String message_type, JSONObject jsonObj);
	}	
	public interface IScriptEventListener {
		public void onMessage(String funcType, JSONObject jsonObj);
	}
	/**
	 * Both maps are built in the constructor and never set back to null, so the null checks below
	 * always pass.
	 */
	private Map<String, IScriptEventListener> functionMaps_ = null;
	private Map<String, IScriptInfoCollector> infoMaps_ = null;
	public DispatcherHandler() {
		functionMaps_ = new HashMap<String, IScriptEventListener>();
		infoMaps_ = new HashMap<String, IScriptInfoCollector>();
	}
	
	public void addEventListenr(final String funcType, IScriptEventListener obj) {
		if (functionMaps_ != null) {
			// A second registration under the same type replaces the earlier listener.
			functionMaps_.put(funcType, obj);
		}
	}
	
	public void addInfoCollector(final String type, IScriptInfoCollector obj) {
		if (infoMaps_ != null) {
			infoMaps_.put(type, obj);
		}
	}

	public void recvMessageFromScript(final String message) {
		
		try {
			if (functionMaps_ != null) {
				Log.d("DispatcherHandler", "message received : " + message);
				JSONObject json = new JSONObject(message);
				if (json != null && json.length() > 0) {
					// A missing function_type throws JSONException, which is caught below, so the
					// message is dropped; e.g. {"function_type":"pay"} reaches the listener added
					// under "pay".
					final String map_key = json.getString(DispatcherConfig.FUNCTION_TYPE_KEY);
					IScriptEventListener listener = functionMaps_.get(map_key);
					if (listener != null) {
						listener.onMessage(map_key, json);
					}
				}			
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}			
	}
	
	public String getInfo(final String jdata) {
		String strInfo = "";
		try {
			Log.d("DispatcherHandler", "getInfo : " + jdata);
			JSONObject json = new JSONObject(jdata);
			if (json != null && json.length() > 0) {
				String map_key = json.getString(DispatcherConfig.MESSAGE_TYPE_KEY);
				Log.d("DispatcherHandler", "mytest1 : " + map_key);
				IScriptInfoCollector info_ = infoMaps_.get(map_key);
				Log.d("DispatcherHandler", "mytest1 : " + info_);
				if (info_ != null) {
					strInfo = info_.syncMessage(map_key, json);
				}
				// The result is never null: failed parsing, an empty object, a missing key, no
				// collector or a null reply all yield an empty string.
				if (strInfo == null) strInfo = "";
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.d("DispatcherHandler", "getInfo result: " + strInfo);
		return strInfo;
	}
}
