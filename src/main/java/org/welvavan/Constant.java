/*
 * Holds the string names exchanged with the script layer: function types received from it,
 * function types sent back to it, and voice-chat operations, plus a message code and app
 * credentials. The fields are package-private, so only classes in org.welvavan can read them.
 */
package org.welvavan;

/**
 * 该类是定义与脚本层对应的方法
 *
 */
public class Constant {
	static final String yayaLogin = "yayaLogin";		//启动视频登陆界面
	static final String yaya_login = "yaya_login";		//启动视频登陆
	
	static final String receive_func_quit = "quit";
	
	static final String receive_func_tab = "tab";
	
	static final String receive_func_login = "login"; // 登陆
	
	static final String receive_change_account = "change_account"; // 切换账号
	
	static final String receive_func_pay = "pay";
	
	static final String receive_pay_video = "pay_video";
	
	static final String receive_create_role = "create_role";
	
	/**
	 * Same value as receive_create_role, so a message carrying "create_role" matches either name.
	 */
	static final String receive_func_create_role = "create_role";
	
	static final String receive_func_level_up = "level_up";
	
	static final String receive_func_enter_game = "enter_game";
	
	static final String receive_func_check_power = "check_power";

	static final String receive_func_login_success = "login_success";
	
	static final String receive_login_out = "login_out";
	
	
	static final String receive_role_login ="role_login";//角色登陆
	
	static final String receive_role_exit = "role_exit";//角色退出
	
	static final String receive_role_levelup  = "role_levelup";//角色升级
	
	/**
	 * Outgoing names; change_account and login reuse the same strings as the matching receive
	 * constants, so one name serves both directions.
	 */
	static final String send_script_func_video_finish = "video_finish";
	static final String send_script_func_change_account = "change_account";
	static final String send_script_func_login = "login";
	
	static final String downloadFileReq = "downloadFileReq"; // 声音下载
	static final String isCacheFileExist = "isCacheFileExist";	//文件是否存在
	static final String stopPlayAudio = "stopPlayAudio";		//  停止播放
	static final String clearCache = "clearCache";		// 清除缓存
	static final String setSpeech_language = "setSpeech_language";		// 设置语音语言
	static final String setRecordMaxDuration = "setRecordMaxDuration";		//设置最长录音时间
	static final String upload = "upload";			// 语音上传
	static final String download = "download";	// 语音下载
	static final String playAudio = "playAudio";	// 播放语音
	static final String startAudioRecord = "startAudioRecord";	// 录音开始
	static final String stopAudioRecord = "stopAudioRecord";	//停止录音
	
	

	static final String startAudioRecognize = "startAudioRecognize";  // 语音识别
	static final String record = "record";		  // 开始识别
	static final String recognize = "recognize";	// 结束识别
	static final String uploadFile = "uploadFile";	// 上传文件
	
	
	/**
	 * Integer message code, the only numeric field in this class.
	 */
	static final int msgCode = 10000; // 定义消息码

	/**
	 * Credentials kept as plain constants, readable by any class in the package.
	 */
	static final String appId = "YOUR_APP_ID";
	static final String appKey = "YOUR_APP_KEY";
}
