/*
 * Base class that the game drives through one shared instance. applicationInit loads the asset
 * config into Constants, onCreate applies the chosen orientation and starts channel init, and
 * login, pay and saveRoleInfo post common parameters from RequestParamsHelper to the server. Login
 * ends in verifyLogin, whose success stores the account that pay and saveRoleInfo later send as
 * core_user. Paying takes two steps: the server issues an order, then startPay charges through the
 * channel. Results reach the game only through listeners set beforehand.
 */
package mobi.zendanix.integrate.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.Log;

import com.veldezo.zendanix.sdk.request.ContextFetchTask;
import com.veldezo.zendanix.sdk.request.EncryptedPostTask;
import com.veldezo.zendanix.sdk.request.ResponseCallback;
import com.veldezo.zendanix.sdk.request.ResultCodes;
import com.veldezo.zendanix.sdk.request.ResultParser;
import com.veldezo.zendanix.sdk.request.SdkResult;

import mobi.zendanix.integrate.model.OrderInfo;
import mobi.zendanix.integrate.util.RequestParamsHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK核心：读取配置，保存游戏的回调，与服务器交互（登录验证、下单、角色上报）。
 * 渠道相关的初始化、登录、支付和悬浮窗由子类实现。
 */
public abstract class DefaultGameMethod {
	/**
	 * Used only by logDebug and logApi, which print nothing unless debug is on.
	 */
	private static final String TAG = "zendanix_debug";
	/**
	 * assets下的配置文件，applicationInit读入channelConfig
	 */
	private static final String CONFIG_FILE = "zendanix_config.json";

	/**
	 * Read by RequestParamsHelper.buildParams, so it must be non-null before any request is built.
	 */
	protected static DefaultGameMethod instance;
	/**
	 * Configuration.ORIENTATION_PORTRAIT(1)或ORIENTATION_LANDSCAPE(2)，onCreate时设置给Activity
	 */
	private static int screenOrient = Configuration.ORIENTATION_UNDEFINED;
	/**
	 * Static and shared, so setDebug affects every instance at once.
	 */
	private static boolean debug = false;

	protected JSONObject channelConfig = new JSONObject();
	/**
	 * Updated by onCreate, login and pay, but not by saveRoleInfo or exit.
	 */
	protected Activity currentActivity;
	/**
	 * Each flow calls its listener without a null check, so the matching setter must run before
	 * that flow's callback fires.
	 */
	protected GameSDKInitListener initListener;
	protected GameSDKLoginListener loginListener;
	protected GameSDKLogoutListener logoutListener;
	protected GameSDKPaymentListener payListener;
	protected GameSDKExitListener exitListener;
	/**
	 * 为true时登出不经过渠道账号
	 */
	protected boolean useDefaultLogout = false;

	/**
	 * Used as the exit dialog title, which stays empty if setGameName is never called.
	 */
	private String gameName = "";
	/**
	 * Set by a successful verifyLogin and cleared by logout. pay and saveRoleInfo send it as
	 * core_user, so before login they send an empty string.
	 */
	private String loginAccount = "";

	protected DefaultGameMethod(Context context) {
	}

	public static DefaultGameMethod getInstance() {
		return instance;
	}

	/**
	 * Must run before onCreate to take effect. Any value other than 1 or 2 leaves the activity's
	 * orientation as it is.
	 */
	public static void setScreentOrient(int orient) {
		screenOrient = orient;
	}

	public static void setDebug(boolean isDebug) {
		debug = isDebug;
	}

	public abstract String getChannelLabel();

	public abstract String getInnerChannelLabel();

	public abstract String getVersion();

	/**
	 * Sent as sdk_version in every request body.
	 */
	public String getZendanixVersion() {
		return "3.0.0";
	}

	/**
	 * 服务器验证登录后返回的账号，未登录时为空
	 */
	public String getLoginAccount() {
		return loginAccount;
	}

	/**
	 * 读取配置文件。读取失败时channelConfig为空，之后读取配置项会抛出JSONException
	 */
	public void applicationInit(Context context) {
		// Any failure, such as a missing asset or bad JSON, is only printed and leaves Constants
		// unchanged. Keys that are absent give 0 or an empty string through opt.
		try {
			channelConfig = new JSONObject(new String(
					ContextFetchTask.readStream(context.getAssets().open(CONFIG_FILE)), "UTF-8"));
			Constants.ZENDANIX_GAME_ID = channelConfig.optInt("ZENDANIX_GAME_ID");
			Constants.ZENDANIX_PACKET_ID = channelConfig.optInt("ZENDANIX_PACKET_ID");
			// post joins this value directly to paths such as login/verify with no separator, so
			// the configured value needs its trailing slash.
			Constants.SERVER_URL = channelConfig.optString("SERVER_URL");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public void setGameSDKInitListener(GameSDKInitListener listener) {
		initListener = listener;
	}

	public void setGameSDKLoginListener(GameSDKLoginListener listener) {
		loginListener = listener;
	}

	public void setGameSDKLogoutListener(GameSDKLogoutListener listener) {
		logoutListener = listener;
	}

	public void setGameSDKPaymentListener(GameSDKPaymentListener listener) {
		payListener = listener;
	}

	public void setGameSDKExitListener(GameSDKExitListener listener) {
		exitListener = listener;
	}

	public void onCreate(Activity activity) {
		logApi("onCreate");
		currentActivity = activity;
		if (screenOrient == Configuration.ORIENTATION_LANDSCAPE) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else if (screenOrient == Configuration.ORIENTATION_PORTRAIT) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// Orientation is requested before channel init, so the channel starts in the final
		// orientation.
		onChannelInit(activity);
	}

	/**
	 * 渠道初始化，完成后回调initListener
	 */
	protected abstract void onChannelInit(Activity activity);

	protected void setupChannel(Activity activity, String appId) {
		logApi("setupChannel: " + appId);
	}

	public void login(Activity activity) {
		logApi("login");
		currentActivity = activity;
		// The base onChannelLogin only logs, so no login listener fires unless it is overridden.
		onChannelLogin(activity);
	}

	/**
	 * 渠道登录，渠道账号登录后调用verifyLogin
	 */
	protected void onChannelLogin(Activity activity) {
		logApi("onChannelLogin");
	}

	/**
	 * 把渠道的登录结果交给服务器验证，验证通过后回调loginListener
	 */
	protected void verifyLogin(Activity activity, String appId, String playerId,
			String level, String sign, String ts) {
		logApi("verifyLogin");
		// An empty core_user plus device id and model, since no account is known before
		// verification.
		JSONObject params = RequestParamsHelper.buildParams(activity, "", true);
		try {
			params.put("app_id", appId);
			params.put("player_id", playerId);
			params.put("level", level);
			params.put("sign", sign);
			params.put("ts", ts);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		post(activity, "login/verify", params, new ResponseCallback<SdkResult>() {
			@Override
			public void onSuccess(SdkResult response) {
				// Null covers both a failed code and data that is not a JSON object. Either one is
				// reported as LOGIN_FAIL with the server's message.
				JSONObject data = response.getDataJson();
				if (data == null) {
					onError(ResultCodes.LOGIN_FAIL, response.getMessage());
					return;
				}
				// optString gives an empty string if the key is missing, so a successful login can
				// still store an empty account.
				loginAccount = data.optString("login_account");
				UserInfo userInfo = new UserInfo();
				userInfo.setLoginAccount(loginAccount);
				loginListener.onLoginSuccess(userInfo);
			}

			@Override
			public void onError(int errorCode, String errorMessage) {
				logDebug("verifyLogin failed: " + errorCode + " " + errorMessage);
				loginListener.onLoginFailed(errorCode, errorMessage);
			}
		});
	}

	/**
	 * 向服务器下单，成功后由渠道用订单号和签名发起支付
	 */
	public void pay(final Activity activity, final PayInfo payInfo) {
		logApi("pay");
		currentActivity = activity;
		JSONObject params = RequestParamsHelper.buildParams(activity, loginAccount, false);
		try {
			// A null String or JSONObject value here leaves its key out, because org.json's put
			// with null removes the key.
			params.put("amount", payInfo.getTotalFee());
			params.put("co_order_id", payInfo.getCpOrderId());
			params.put("role_server_id", payInfo.getGameServerId());
			params.put("ratio", payInfo.getRatio());
			params.put("coin_name", payInfo.getCoinName());
			params.put("callback_url", payInfo.getCallBackUrl());
			params.put("app_id", payInfo.getAppId());
			params.put("other_ext", payInfo.getExt());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		post(activity, "pay/order", params, new ResponseCallback<SdkResult>() {
			@Override
			public void onSuccess(SdkResult response) {
				JSONObject data = response.getDataJson();
				if (data == null) {
					// The code passed here is dropped in onError, which always reports
					// STRING_PAY_FAIL. The real code and message appear only in the debug log.
					onError(ResultCodes.FAILURE, response.getMessage());
					return;
				}
				// Missing order_id or sign arrive as empty strings in OrderInfo.
				startPay(activity, payInfo,
						new OrderInfo(data.optString("order_id"), data.optString("sign")));
			}

			@Override
			public void onError(int errorCode, String errorMessage) {
				logDebug("order failed: " + errorCode + " " + errorMessage);
				payListener.onPayFailed(errorCode, Constants.STRING_PAY_FAIL);
			}
		});
	}

	protected abstract void startPay(Activity activity, PayInfo payInfo, OrderInfo orderInfo);

	public void logout(Activity activity) {
		logApi("logout");
		// Logout asks neither the server nor the channel. It clears the account and reports
		// success at once.
		loginAccount = "";
		logoutListener.onLogoutSuccess();
	}

	/**
	 * 上报角色信息，参数为空时只打日志
	 */
	public void saveRoleInfo(Activity activity, RoleInfo roleInfo) {
		logApi("saveRoleInfo");
		// Skips the request instead of letting buildParams or the getters throw.
		if (activity == null || roleInfo == null) {
			logDebug("saveRoleInfo() activity or roleInfo is null");
			return;
		}
		JSONObject params = RequestParamsHelper.buildParams(activity, loginAccount, false);
		try {
			params.put("role_id", roleInfo.getRoleId());
			params.put("role_name", roleInfo.getRoleName());
			params.put("area", roleInfo.getArea());
			params.put("sociaty", roleInfo.getSociaty());
			params.put("vip", roleInfo.getVip());
			params.put("level", roleInfo.getLevel());
			params.put("ext_info", roleInfo.getExtInfo());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The reply is only logged. The game gets no callback for role reports.
		post(activity, "role/report", params, new ResponseCallback<SdkResult>() {
			@Override
			public void onSuccess(SdkResult response) {
				logDebug("saveRoleInfo: " + response.getResult() + " " + response.getMessage());
			}

			@Override
			public void onError(int errorCode, String errorMessage) {
				logDebug("saveRoleInfo failed: " + errorCode + " " + errorMessage);
			}
		});
	}

	public abstract void showFloatButton(Activity activity, boolean isShow);

	/**
	 * 退出确认框，确定回调onExit，取消回调onCancel
	 */
	public void exit(Activity activity) {
		logApi("exit");
		// Not cancelable, so back or an outside touch cannot close the dialog. The game hears back
		// only through one of the two buttons.
		new AlertDialog.Builder(activity)
				.setTitle(gameName)
				.setMessage("确定要退出游戏吗？")
				.setCancelable(false)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						exitListener.onExit(ResultCodes.EXIT_SUCCESS, "");
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						exitListener.onCancel(ResultCodes.EXIT_CANCEL, "");
					}
				})
				.show();
	}

	/**
	 * These lifecycle hooks in the base class only log through logApi.
	 */
	public void onResume(Activity activity) {
		logApi("onResume");
	}

	public void onStart(Activity activity) {
		logApi("onStart");
	}

	public void onPause(Activity activity) {
		logApi("onPause");
	}

	public void onStop(Activity activity) {
		logApi("onStop");
	}

	public void onDestroy(Activity activity) {
		logApi("onDestroy");
	}

	public void onRestart(Activity activity) {
		logApi("onRestart");
	}

	public void onConfigurationChanged(Activity activity, Configuration newConfig) {
		logApi("onConfigurationChanged: " + newConfig.orientation);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		logApi("onActivityResult: " + requestCode + " " + resultCode);
	}

	public void logDebug(String msg) {
		if (debug) {
			Log.d(TAG, msg);
		}
	}

	public void logApi(String api) {
		if (debug) {
			Log.i(TAG, "api: " + api);
		}
	}

	/**
	 * Sends the params as JSON text to SERVER_URL plus the path. The reply reaches the callback as
	 * an SdkResult.
	 */
	private void post(Context context, String path, JSONObject params,
			ResponseCallback<SdkResult> callback) {
		new EncryptedPostTask<SdkResult>(context, new ResultParser(), callback)
				.execute(Constants.SERVER_URL + path, params.toString());
	}
}
