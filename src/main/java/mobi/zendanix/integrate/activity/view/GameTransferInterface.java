package mobi.zendanix.integrate.activity.view;

/**
 * 供第三方JS调用回调接口 两个平台区分
 * 
 * 
 */
public interface GameTransferInterface {

	/**
	 * 用户注销
	 */
	void logout_user();

	/**
	 * 显示吐司
	 * 
	 * @param content
	 */
	void showToast(String content);

	/**
	 * 返回数据到js
	 * 
	 * @param value
	 * @return
	 */
	String getUserData(String value);
	
	/**
	 * 获取手机号 未登陆返回空
	 * @return
	 */
	String getPhoneCache();

	/**
	 * 根据账号返回用户名
	 * 
	 * @param value
	 * @return
	 */
	String getNickNameCache(String value);

	/**
	 * 跳转界面关闭
	 */
	void finish();

	/**
	 * 图片验证码
	 * 
	 * @return
	 */
	String getPictureCodeData(String value);

	/**
	 * 获取金服务器参数
	 * 
	 * @return
	 */
	String getServiceData(String value, boolean op);

	/**
	 * 验证码
	 * 
	 * @param value
	 * @return
	 */
	String getVerifyData(String value);

	/**
	 * 注册
	 * 
	 * @param value
	 * @return
	 */
	String getRegisterData(String value);

	/**
	 * 登录
	 * 
	 * @param value
	 * @return
	 */
	String getLoginData(String value);

	/**
	 * js 跳转客服 返回参数
	 * 
	 * @param json
	 * @return
	 */
	String encodeData(String json);

	/**
	 * js 回调客服 解密json
	 * 
	 * @param json
	 */
	String decodeData(String json);

	/**
	 * 该接口仅在横屏号游戏接入 业务要求 gamebox关联使用
	 * 
	 * @return
	 */
	boolean isLandscape();

	/**
	 * 强制更新
	 * 
	 * @param version
	 * @param url
	 */
	void update(String version, String url);

	/**
	 * 可更新
	 * 
	 * @param version
	 * @param url
	 */
	void skip_update(String version, String url);

	/**
	 * 闪屏
	 * 
	 * @param op
	 */
	void skip_close(boolean op);

	/**
	 * 获取game id
	 * 
	 * @return
	 */
	String getId();

	/**
	 * 倒计时
	 * 
	 * @param millisInFuture
	 */
	void countDownTime(int millisInFuture);

	/**
	 * 拨打电话
	 * 
	 * @param phone
	 */
	public void callPhone(String phone);

	/**
	 * 拷贝账号到剪切板
	 * 
	 * @param account
	 */
	public void copyToClip(String account);

	/**
	 * 登录成功返回 游戏是否 关联了 gamebox
	 * 
	 * @param op
	 */
	public void success(String id, String name, String token,
			String phone, String icon, String nickName, String email, boolean f, boolean op);

	/**
	 * 重复登录成功返回
	 */
	public void repeatPassWordSuccess(String id, String nickName,String icon, String phone);

	/**
	 * 找回密码成功返回
	 */
	public void findPassWordSuccess(String id, String nickName,String icon, String phone);
	/**
	 * 终端平台帐号注册成功返回
	 * 
	 * @param op
	 */
	public void registerSuccess(String userId, String nickName, String name,
			String psw, String token, String email, String phone, boolean op);

	/**
	 * 终端游戏绑定成功返回
	 * 
	 * @param op
	 */
	public void bind_success(String userId, String nickName, String phone,
			boolean op);

	/**
	 * 终端游戏手机绑定成功返回
	 * 
	 * @param op
	 */
	public void bind_phone_success(String userId, String nickName, String phone,
			boolean op);

	/**
	 * 终端游戏取消绑定返回
	 */
	public void unbind_success();

	/**
	 * 终端游戏错误返回
	 * 
	 * @param code
	 *            错误码
	 * @param function
	 *            函数
	 * @param msg
	 *            错误信息
	 */
	public void handleFailed(int code, String function, String msg);

}
