/*
 * Adapts the shared game-method flow to the HMSAgent library: initialization, login, payment,
 * logout, the floating window and role reporting. applicationInit reads the channel keys into
 * static fields that later calls rely on, so it must run before onChannelInit, which registers the
 * app id, checks for updates and connects. Login, pay and sign-out start HMSAgent requests whose
 * asynchronous handlers decide the outcome and post the matching listener call through
 * runOnUiThread. currentActivity, set during channel init and login, is the activity the login and
 * sign-out handlers use. Logout signs out of HMS before the parent's logout unless
 * useDefaultLogout is set.
 */
package mobi.zendanix.integrate.game.method;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;
import com.huawei.android.hms.agent.hwid.handler.SignInHandler;
import com.huawei.android.hms.agent.hwid.handler.SignOutHandler;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;
import com.huawei.hms.support.api.hwid.SignOutResult;
import com.huawei.hms.support.api.pay.PayResultInfo;

import mobi.zendanix.integrate.model.OrderInfo;
import mobi.zendanix.integrate.util.GameUserHelper;
import mobi.zendanix.integrate.game.Constants;
import mobi.zendanix.integrate.game.DefaultGameMethod;
import mobi.zendanix.integrate.game.PayInfo;
import mobi.zendanix.integrate.game.RoleInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseGameMethod extends DefaultGameMethod {
	private static String appId;// App在华为开发者联盟申请的AppID
	private static String merchantId;
	private static String merchantName;
	/**
	 * Key that PaySignUtil.checkSign uses to verify each payment result; a result that fails the
	 * check is reported as a failed payment.
	 */
	private static String payPublicKey;
	private static String reservedValue1;
	private static String reservedValue2;

	protected BaseGameMethod(Context context) {
		super(context);
	}

	@Override
	public String getChannelLabel() {
		return "huawei";
	}

	@Override
	public String getInnerChannelLabel() {
		return "huawei2";
	}

	@Override
	public String getVersion() {
		return "2.6.0.302";
	}

	@Override
	public void applicationInit(Context context) {

		logApi("applicationInit");
		super.applicationInit(context);
		// The keys are read in order, so if one is missing the JSONException skips the rest and
		// those fields keep their earlier values, null on first start, while init carries on. The
		// context is then cast to Application for HMSAgent.init, so callers must pass an
		// Application or a ClassCastException follows.
		try {
			appId = channelConfig.getString("APP_ID");
			merchantId = channelConfig.getString("HW_CP_ID");
			merchantName = channelConfig.getString("HW_MERCHANT_NAME");
			payPublicKey = channelConfig.getString("HW_PAY_PUB_KEY");

		} catch (JSONException e) {
			e.printStackTrace();
		}

		// init agent
		HMSAgent.init((Application) context);
	}

	@Override
	protected void onChannelInit(Activity activity) {

		// Stored first because connectHms and the later HMS handlers work with currentActivity.
		currentActivity = activity;

		setupChannel(activity, appId);

		HMSAgent.checkUpdate(activity);

		connectHms();

		// Init success is reported without waiting for the HMS connection, whose result reaches
		// only the handler in connectHms.
		initListener.onInitSuccess();

	}

	/**
	 * Connects to HMS from currentActivity; for result codes 13 and 8 the handler calls connectHms
	 * again, each time, while any other code is only logged.
	 */
	private void connectHms() {
		HMSAgent.connect(currentActivity, new ConnectHandler() {
			@Override
			public void onConnect(int rst) {
				logDebug("HMS connect end:" + rst);
				// 这两个结果码时重新连接
				if (13 == rst || 8 == rst) {
					connectHms();
				}
			}
		});
	}

	/**
	 * Only a successful result with non-null data marked authenticated (getIsAuth() == 1) saves
	 * the display name and then, on the UI thread, verifies the player through verifyLogin with
	 * the player id, level, auth sign and timestamp. A non-success code or null data reports
	 * onLoginFailed with the code appended to the message.
	 */
	private void loginHuaweiGame() {
		logDebug("game login: begin");
		HMSAgent.Game.login(new LoginHandler() {
			@Override
			public void onResult(int retCode, GameUserData userData) {

				if (retCode == HMSAgent.AgentResultCode.HMSAGENT_SUCCESS
						&& userData != null) {
					logDebug("hwlogin快速登陆");

					if (userData.getIsAuth() == 1) {
						try {
							logDebug("getDisplayName:"
									+ userData.getDisplayName());

							GameUserHelper.saveUserInfo(currentActivity, "",
									userData.getDisplayName(), "");
						} catch (Exception e) {
							e.printStackTrace();
						}
						logDebug("hwlogin验证");
						/*
						 * switch to ui thread to invoking config
						 */
						currentActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								verifyLogin(currentActivity, appId,
										userData.getPlayerId(),
										String.valueOf(userData.getPlayerLevel()),
										userData.getGameAuthSign(),
										userData.getTs());
							}
						});

					}
				} else {
					logDebug("game login: onResult: retCode="
							+ retCode);
					currentActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							loginListener.onLoginFailed(-1, "登陆失败" + retCode);
						}
					});
				}
			}

			@Override
			public void onChange() {
				logDebug("game login: login changed!");

				logDebug("重新");

				// Calls DefaultGameMethod.logout directly, skipping this class's logout override,
				// so an account change runs the parent logout without first signing out of HMS.
				BaseGameMethod.super.logout(currentActivity);
			}
		}, 1);
	}

	@Override
	public void login(Activity activity) {
		logDebug("smSdk login");
		super.login(activity);
	}

	@Override
	protected void onChannelLogin(Activity activity) {
		super.onChannelLogin(activity);
		currentActivity = activity;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loginHuaweiGame();
			}
		});

	}

	/**
	 * Attaches the app id and an ext JSON object to payInfo before the parent's pay continues.
	 * productDesc is the fee times the ratio followed by the coin name, so fee 6, ratio 10 and
	 * coin gold give 60gold; amount appends .00 to the fee's string form, so 6 becomes 6.00. On a
	 * JSON error the partly filled object is still attached.
	 */
	@Override
	public void pay(Activity activity, PayInfo payInfo) {

		logApi("pay");
		payInfo.setAppId(appId);
		JSONObject object = new JSONObject();
		try {
			// 商品名称
			object.put("productName", payInfo.getCoinName());
			// 商品说明
			object.put("productDesc", payInfo.getTotalFee() * payInfo.getRatio()
					+ payInfo.getCoinName());
			// appid
			object.put("applicationID", appId);
			// 支付的价格
			object.put("amount", String.valueOf(payInfo.getTotalFee()) + ".00");
			// 商户id
			object.put("merchantId", merchantId);
			// 渠道标识
			object.put("sdkChannel", 3);

		} catch (Exception e) {
			e.printStackTrace();
		}

		payInfo.setExt(object);

		super.pay(activity, payInfo);
	}

	/**
	 * Builds the HMS PayReq from payInfo and the order: requestId is the order id and sign is the
	 * signature carried by orderInfo, so the order must exist before this runs. Amount and
	 * description follow the same rules as in pay.
	 */
	@Override
	protected void startPay(final Activity activity, final PayInfo payInfo,
			final OrderInfo orderInfo) {
		logApi("startPay");
		PayReq payReq = new PayReq();

		// 商品名称
		payReq.productName = payInfo.getCoinName();

		logDebug("productName===" + payInfo.getCoinName());

		// 商品信息
		payReq.productDesc = payInfo.getTotalFee() * payInfo.getRatio()
				+ payInfo.getCoinName();

		logDebug("productDesc===" + payInfo.getCoinName());

		// 商户id
		payReq.merchantId = merchantId;
		logDebug("merchantId===" + merchantId);
		// appid
		payReq.applicationID = appId;

		logDebug("applicationID===" + appId);
		// 支付的价格
		payReq.amount = String.valueOf(payInfo.getTotalFee()).concat(".00");
		logDebug("amount===" + payReq.amount);

		// 请求订单号
		payReq.requestId = orderInfo.getOrderId();

		// 渠道标识
		payReq.sdkChannel = 3;

		// 商户名称

		payReq.merchantName = merchantName;

		logDebug("HW_Merchant_Name===" + merchantName);

		// 商品所属类型ID
		payReq.serviceCatalog = "X6";

		// 保留字段
		payReq.extReserved = "sm";

		payReq.sign = orderInfo.getSign();

		logDebug("sign===" + orderInfo.getSign() + "===ordeId==="
				+ orderInfo.getOrderId());
		// 调用支付接口
		HMSAgent.Pay.pay(payReq, new PayHandler() {

			@Override
			public void onResult(int retCode, PayResultInfo hwpayInfo) {

				if (retCode == HMSAgent.AgentResultCode.HMSAGENT_SUCCESS
						&& hwpayInfo != null) {

					// A successful result counts only after its signature checks out against
					// payPublicKey; otherwise it is reported as a failure.
					boolean checkRst = PaySignUtil.checkSign(hwpayInfo,
							payPublicKey);

					logDebug("game pay: onResult: pay success and checksign="
							+ checkRst);

					if (checkRst) {

						logDebug("支付成功");
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {

								payListener.onPaySuccess();
							}
						});
					} else {
						logDebug("签名失败,支付失败");
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {

								payListener.onPayFailed(
										-1,
										Constants.STRING_PAY_FAIL);
							}
						});
					}

				} else if (retCode == -1005
						|| retCode == 30002
						|| retCode == 30005) {
					// Result codes -1005, 30002 and 30005 get the generic failure text; any other
					// code is passed to the listener as its number in text.
					activity.runOnUiThread(new Runnable() {

						@Override
						public void run() {

							payListener.onPayFailed(-1,
									Constants.STRING_PAY_FAIL);
						}
					});

					logDebug("支付失败.");
				} else {
					logDebug("game pay: onResult: pay fail=" + retCode);

					logDebug("支付失败" + retCode);

					activity.runOnUiThread(new Runnable() {

						@Override
						public void run() {

							payListener.onPayFailed(-1,
									"" + retCode);
						}
					});
				}

			}
		});
	}

	@Override
	public void showFloatButton(Activity activity, boolean isShow) {
		logApi("showFloatButton：" + isShow);
		// True shows the HMS float window and false hides it; onResume and onPause do the same on
		// their own.
		if (isShow) {
			HMSAgent.Game.showFloatWindow(activity);
		} else {
			HMSAgent.Game.hideFloatWindow(activity);
		}
	}

	@Override
	public void logout(final Activity activity) {
		logApi("logout");

		// With useDefaultLogout set, only the parent logout runs; otherwise the HMS sign-out runs
		// first, on the UI thread.
		if (useDefaultLogout) {
			super.logout(activity);
		} else {
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					signOutHuawei();
				}
			});

		}
	}

	/**
	 * On success the parent's logout is called directly rather than this override, which would
	 * start another sign-out; on failure or a null result onLogoutFailed is posted to the UI
	 * thread.
	 */
	private void signOutHuawei() {

		HMSAgent.Hwid.signOut(new SignOutHandler() {
			@Override
			public void onResult(int rtnCode, SignOutResult signOutResult) {
				if (rtnCode == HMSAgent.AgentResultCode.HMSAGENT_SUCCESS
						&& signOutResult != null) {
					logDebug("退出登录成功");
					/*
					 * 调用自己的登出
					 */

					BaseGameMethod.super.logout(currentActivity);
				} else {
					logDebug("退出登录失败:" + rtnCode);

					currentActivity.runOnUiThread(new Runnable() {

						@Override
						public void run() {

							logoutListener.onLogoutFailed(
									-1, "退出登录失败");
						}
					});

				}
			}
		});
	}

	@Override
	public void onResume(Activity activity) {
		super.onResume(activity);
		// 显示悬浮框
		HMSAgent.Game.showFloatWindow(activity);
	}

	@Override
	public void onStart(Activity activity) {

		super.onStart(activity);

	}

	@Override
	public void onPause(Activity activity) {
		super.onPause(activity);
		// 隐藏悬浮框
		HMSAgent.Game.hideFloatWindow(activity);
	}

	@Override
	public void saveRoleInfo(Activity activity, RoleInfo roleInfo) {
		// The parent's handling runs even when activity or roleInfo is null; in those cases the
		// HMS report is skipped and only logged.
		super.saveRoleInfo(activity, roleInfo);

		if (activity == null) {
			logDebug("saveRoleInfo() activty is null");
		} else if (roleInfo == null) {
			logDebug("saveRoleInfo() roleInfo is null");
		} else {
			logDebug("game savePlayerInfo: begin");
			// Maps area, level as rank, role name and sociaty onto GamePlayerInfo; the save result
			// code is only logged.
			GamePlayerInfo gpi = new GamePlayerInfo();
			gpi.area = roleInfo.getArea();
			gpi.rank = roleInfo.getLevel();
			gpi.role = roleInfo.getRoleName();
			gpi.sociaty = roleInfo.getSociaty();
			HMSAgent.Game.savePlayerInfo(gpi, new SaveInfoHandler() {

				@Override
				public void onResult(int retCode) {
					logDebug("game savePlayerInfo: onResult="
							+ retCode);
				}
			});
		}

	}

	/**
	 * Passes forceLogin straight to HMSAgent.Hwid.signIn; both outcomes are only logged and no
	 * listener is called.
	 */
	private void signInHuawei(boolean forceLogin) {

		HMSAgent.Hwid.signIn(forceLogin, new SignInHandler() {
			@Override
			public void onResult(int rtnCode, SignInHuaweiId signInResult) {
				if (rtnCode == HMSAgent.AgentResultCode.HMSAGENT_SUCCESS
						&& signInResult != null) {

					logDebug("登录成功=========");

					logDebug("昵称:" + signInResult.getDisplayName());

					logDebug("openid:" + signInResult.getOpenId());

					logDebug("accessToken received:" + (signInResult.getAccessToken() != null));

					logDebug("头像url:" + signInResult.getPhotoUrl());

				} else {
					logDebug("登录---error: " + rtnCode);
				}
			}
		});
	}
}
