/*
 * Names the JSON keys that DispatcherHandler reads to route messages, plus string values and
 * integer codes shared with code that builds those messages.
 */
package org.brisarex;

public class DispatcherConfig {
	public static final String FUNCTION_TYPE_KEY = "function_type";
	public static final String MESSAGE_TYPE_KEY = "message_type";	
	public static final String MESSAGE_TYPE = "platform";
	public static final String installAPK = "installAPK";
	
	public static final String Application_appStartSource = "appStartSource";
	
	public static final int JPushHelper_setTag = 10; // 设置极光推送的tag值
	public static final int JPushHelper_setAlias = 11; // 设置极光推送的alias值
}
