/*
 * Runs the in-game login mode on top of the inherited base login: onCreate restores cached account
 * data (from preferences, older SDK stores or the server), starts an auto-login mode request, asks
 * the Esurfing SDK for the phone number when none is cached, and sets up the floating menu. The
 * inherited autoLogin and autoLoginMode fields are written asynchronously by requestAutoLogin and
 * read by onLogin, which either fetches the saved account list and logs in with the last core user
 * or falls back to the base SDK login. Login screen results arrive through onActivityResult, pass
 * through dispatchActivityResult into onLoginResult, which merges the account into the cached
 * list, saves it and uploads the cache.
 */
package mobi.zendanix.integrate.game.method;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.veldezo.zendanix.sdk.esurfing.EsurfingData;
import com.veldezo.zendanix.sdk.esurfing.EsurfingSdk;
import com.veldezo.zendanix.sdk.request.ResponseCallback;
import com.veldezo.zendanix.sdk.esurfing.util.RandomUtil;
import com.veldezo.zendanix.sdk.floatwindow.manager.FloatWindowConfig;
import com.veldezo.zendanix.sdk.floatwindow.manager.FloatWindowManager;
import com.veldezo.zendanix.sdk.floatwindow.manager.listener.OnFloatClickListener;
import com.sm.multiplecache.SmCacheManager;

import mobi.zendanix.integrate.activity.view.GameUpdateActivity;
import mobi.zendanix.integrate.bean.AutoLoginMode;
import mobi.zendanix.integrate.bean.LoginResult;
import mobi.zendanix.integrate.bean.UploadResult;
import mobi.zendanix.integrate.bean.parser.AutoLoginModeParser;
import mobi.zendanix.integrate.bean.parser.StringResultParser;
import mobi.zendanix.integrate.data.CacheUtil;
import mobi.zendanix.integrate.data.CommonParams;
import mobi.zendanix.integrate.data.GameUserHelper;
import mobi.zendanix.integrate.data.JsonKeys;
import mobi.zendanix.integrate.data.SpKeys;
import mobi.zendanix.integrate.data.SpUtil;
import mobi.zendanix.integrate.dialog.FloatMenuDialog;
import mobi.zendanix.integrate.game.Constants;
import mobi.zendanix.integrate.game.GameSDKLoginListener;
import mobi.zendanix.integrate.game.UserInfo;
import mobi.zendanix.integrate.net.HttpRequestTask;
import mobi.zendanix.integrate.net.RequestCallback;
import mobi.zendanix.integrate.util.ApiConstants;
import mobi.zendanix.integrate.util.LogUtil;
import mobi.zendanix.integrate.util.OldSdkPrefs;
import mobi.zendanix.integrate.util.SdkPrefs;
import mobi.zendanix.integrate.util.StringUtil;
import mobi.zendanix.integrate.util.WebUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏内登陆模式
 */
public class GameLoginHelper extends BaseGameLogin {
    /**
     * Filled by fetchAccountList with the device id stored in the cached login info; stays empty
     * until a list fetch runs.
     */
    private String deviceCode = "";

    protected GameLoginHelper(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(final Activity activity) {
        // Runs first so autoLogin is reset and the auto-login request starts; on the cached-user
        // path requestAutoLogin may overwrite Constants.DEVICE_ID from stored info before
        // initAccountByDevice reads it, while on the first-run path that overwrite only happens
        // after the server callback.
        restoreLoginState();

        initAccountByDevice(Constants.DEVICE_ID);
        setupFloatMenu();
    }

    /**
     * 悬浮窗
     */
    private void setupFloatMenu() {
        // These static settings are filled in before the click listener is set, so the icon comes
        // from the assets path with the same image for both the shown and hidden states.
        FloatWindowConfig.showFloatWindow = true;
        FloatWindowConfig.resourceMode = FloatWindowConfig.RESOURCE_MODE_ASSETS;
        FloatWindowConfig.resourcePath = "assets/mobi/zendanix/integrate/res";
        FloatWindowConfig.iconName = "hover_icon.png";
        FloatWindowConfig.hiddenIconName = "hover_icon.png";

        FloatWindowManager.getInstance(context).setOnFloatClickListener(new OnFloatClickListener() {
            @Override
            public void onClick() {
                // A fresh dialog is built on every click rather than reusing one instance.
                FloatMenuDialog menuDialog = new FloatMenuDialog(context);
                menuDialog.show();
            }
        });
    }

    /**
     * 本地没有缓存手机号时，通过Esurfing获取并缓存
     *
     * @param deviceId 设备ID
     */
    private void initAccountByDevice(final String deviceId) {
        // The cache manager is built with sharing enabled ahead of the cache lookup below.
        new SmCacheManager.Builder(context)
                .enableShare(true)
                .build();

        EsurfingData esurfingData = null;
        // The cache key is the Esurfing prefix plus the device id, so each device id has its own
        // stored entry; an empty or missing entry leaves esurfingData null.
        String localKey = CacheUtil.getString(context, buildDeviceKey(deviceId));
        if (!StringUtil.isEmpty(localKey)) {
            esurfingData = EsurfingData.fromJson(localKey);
        }

        LogUtil.v("Esurfing   esurfingData = " + esurfingData);

        String phone = "";
        if (esurfingData != null) {
            phone = esurfingData.getPhone();
        }

        LogUtil.v("Esurfing   phone = " + phone);

        // The Esurfing request is made only when no phone is cached; once a phone has been stored
        // for this device id, later calls skip all of this setup.
        if (StringUtil.isEmpty(phone)) {
            // These are static fields of the Esurfing SDK, so they must all be set before
            // requestPhone, which is given only the context, key and device id.
            EsurfingSdk.userId = "";
            EsurfingSdk.serialId = Constants.SERIAL_ID;
            EsurfingSdk.serialVersion = Constants.SERIAL_VERSION;
            EsurfingSdk.channelId = Constants.CHANNEL_ID;
            EsurfingSdk.channelVersion = Constants.CHANNEL_VERSION;
            EsurfingSdk.platform = Constants.RH_SDK_PLATFORM;
            EsurfingSdk.gameId = "" + Constants.ZENDANIX_GAME_ID;
            EsurfingSdk.packetId = "" + Constants.ZENDANIX_PACKET_ID;
            EsurfingSdk.extInfo = "";
            EsurfingSdk.remark = "";
            EsurfingSdk.subjectId = Constants.SUBJECT_ID;

            // initSimInfo fills the inherited simInfo; when it stays null the card fields are sent
            // as empty strings instead of null.
            initSimInfo(context);
            // 手机卡相关参数
            if (simInfo == null) {
                EsurfingSdk.imsi = "";
                EsurfingSdk.iccid = "";
                EsurfingSdk.operator = "";
            } else {
                EsurfingSdk.imsi = simInfo.getImsi();
                EsurfingSdk.iccid = simInfo.getIccid();
                EsurfingSdk.operator = simInfo.getOperator();
            }

            // A random 10-character key goes with the request and is stored next to the returned
            // phone, so the cached entry records which key produced it.
            final String keyString = RandomUtil.randomString(10);
            LogUtil.v("Esurfing  finalKeyString = " + keyString);

            EsurfingSdk.requestPhone(context, keyString, deviceId, new ResponseCallback<String>() {

                @Override
                public void onSuccess(String phone) {

                    LogUtil.v("Esurfing  onSuccess phone = " + phone + ",deviceId = " + deviceId + ", finalKeyString = " + keyString);
                    EsurfingData data = new EsurfingData();
                    data.setDeviceId(deviceId);
                    data.setKey(keyString);
                    data.setPhone(phone);
                    LogUtil.v("data = " + data.toString());
                    // Saving under the same device key is what makes the next initAccountByDevice
                    // find the phone and skip the request.
                    CacheUtil.putString(context, buildDeviceKey(deviceId), data.toJson());
                }

                // Errors are only logged; since nothing is cached, the next onCreate tries the
                // request again.
                @Override
                public void onError(final int errorCode, String errorMessage) {
                    //获取Esurfing 参数失败
                    LogUtil.v("errorCode：" + errorCode + ", errorMessage = " + errorMessage);
                }
            });
        }
    }

    private String buildDeviceKey(String deviceId) {
        return SpKeys.ESURFING_DATA_PREFIX + deviceId;
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        // The instance is fetched for this activity first, its result discarded, before the static
        // resume call.
        FloatWindowManager.getInstance(activity);
        FloatWindowManager.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        FloatWindowManager.getInstance(activity);
        FloatWindowManager.onPause(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        // Tears the floating window down together with the activity.
        FloatWindowManager.destroy();
    }
    /**
     * 还原登录状态
     * <p/>
     * 先从sp中获取，如果获取不到，再请接口，然后把数据保存到sp中
     */
    private void restoreLoginState() {

        // autoLogin is cleared before anything else, so a login started before the auto-login
        // response arrives falls back to SDK login.
        autoLogin = false;
        final String lastLoginCoreUser = SpUtil.getString(context, SpKeys.LAST_LOGIN_CORE_USER);
        // getGameLoginInfo may migrate the account list from the older stores into CORE_USER_LIST
        // as a side effect of this read.
        final String coreUserList = getGameLoginInfo(context);
        final String autoLoginData = SpUtil.getString(context, SpKeys.AUTO_LOGIN_DATA);
        final String autoLoginShowAccountIndex = SpUtil.getString(context, SpKeys.SHOW_ACCOUNT_INDEX);
        final String deviceDoubtableId = CacheUtil.getString(context, SpKeys.DEVICE_DOUBTABLE_ID);

        // A stored last core user means local data exists, so the auto-login request starts at
        // once and the local cache is pushed to the server as a backup; without it the cache is
        // first pulled from the server.
        if (!TextUtils.isEmpty(lastLoginCoreUser)) {
            //如果用户已经上次登录过，说明数据已经在sp中保存/或者被保存过了
            requestAutoLogin();
            upLoadCacheDate(context, lastLoginCoreUser, coreUserList, autoLoginData, autoLoginShowAccountIndex, deviceDoubtableId);
        } else {
            //如果用户是第一次进入游戏，sp中一点数据都没有，所以需要请求服务器

            requestCacheData(new RequestCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        // lastLoginCoreUser is always empty on this path, so this write always
                        // happens; the other checks only fill keys that are still empty, so local
                        // values are never overwritten by server ones.
                        if (TextUtils.isEmpty(lastLoginCoreUser)) {
                            SpUtil.putString(context, SpKeys.LAST_LOGIN_CORE_USER, jsonObject.optString(SpKeys.LAST_LOGIN_CORE_USER));
                        }

                        if (TextUtils.isEmpty(coreUserList)) {
                            SpUtil.putString(context, SpKeys.CORE_USER_LIST, jsonObject.optString(SpKeys.CORE_USER_LIST));
                        }

                        if (TextUtils.isEmpty(autoLoginData)) {
                            SpUtil.putString(context, SpKeys.AUTO_LOGIN_DATA, jsonObject.optString(SpKeys.AUTO_LOGIN_DATA));
                        }

                        if (TextUtils.isEmpty(autoLoginShowAccountIndex)) {
                            SpUtil.putString(context, SpKeys.SHOW_ACCOUNT_INDEX, jsonObject.optString(SpKeys.SHOW_ACCOUNT_INDEX));
                        }

                        if (TextUtils.isEmpty(deviceDoubtableId)) {
                            CacheUtil.putString(context, SpKeys.DEVICE_DOUBTABLE_ID, jsonObject.optString(SpKeys.DEVICE_DOUBTABLE_ID));
                        }
                    } catch (Exception e) {
                        // A response that is not valid JSON leaves every stored key as it was.
                        e.printStackTrace();
                    }

                    //无论上述还原登录状态是否成功，都需要继续自动登录的后续动作
                    requestAutoLogin();
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    // A failed cache request still goes on to the auto-login request, only without
                    // restored data.
                    requestAutoLogin();
                }
            });
        }
    }


    /**
     * 把本地缓存的登录数据上传到服务器
     */
    public static void upLoadCacheDate(Context activity, String lastLoginCoreUser, String coreUserList, String autoLoginData,
                                       String autoLoginShowAccountIndex, String deviceDoubtableId) {

        // Packs the five cached values into one JSON object under their own preference key names,
        // so the server copy mirrors the local keys.
        JSONObject jsonObject = new JSONObject();
        String data = "";
        try {
            jsonObject.put(SpKeys.LAST_LOGIN_CORE_USER, lastLoginCoreUser);
            jsonObject.put(SpKeys.CORE_USER_LIST, coreUserList);
            jsonObject.put(SpKeys.AUTO_LOGIN_DATA, autoLoginData);
            jsonObject.put(SpKeys.SHOW_ACCOUNT_INDEX, autoLoginShowAccountIndex);
            jsonObject.put(SpKeys.DEVICE_DOUBTABLE_ID, deviceDoubtableId);

            data = jsonObject.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // data stays empty only when building the JSON throws; in that case nothing is sent.
        if (!TextUtils.isEmpty(data)) {
            // The upload is fire-and-forget: both callbacks ignore the outcome and nothing is
            // retried.
            uploadCacheData(activity, data, new RequestCallback<UploadResult>() {

                @Override
                public void onSuccess(UploadResult object) {
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                }
            });
        }
    }


    private void requestAutoLogin() {
        // Reset until the server answers, so onLogin takes the SDK path while this request is in
        // flight or after it fails.
        autoLogin = false;

        // 请求是否自动登录
        HttpRequestTask<AutoLoginMode> request = new HttpRequestTask<>(context, null,
                new AutoLoginModeParser(),
                new RequestCallback<AutoLoginMode>() {

                    @Override
                    public void onSuccess(AutoLoginMode result) {

                        if (result == null) {
                            autoLogin = false;
                        } else {
                            printLog("Auto Login onSuccess "
                                    + result.getMode());
                            // The mode is kept for fetchAccountList, which branches on 0 and 2;
                            // mode 1 disables auto login and every other value enables it, so a
                            // result of 2 gives autoLogin true.
                            autoLoginMode = result.getMode();

                            if (autoLoginMode == 1) {
                                autoLogin = false;
                            } else {
                                autoLogin = true;
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        autoLogin = false;
                    }
                });

        // The device id from the cached login info, when present, replaces the global
        // Constants.DEVICE_ID; empty or unparsable info leaves it unchanged.
        String saveLoginInfo = getGameLoginInfo(context);
        String deviceId = "";
        try {
            JSONObject object = new JSONObject(saveLoginInfo);
            deviceId = object.optString(ApiConstants.KEY_DEVICE_ID, "");

        } catch (Exception e) {
        }
        if (!TextUtils.isEmpty(deviceId)) {
            Constants.DEVICE_ID = deviceId;
        }

        // Common parameters plus the last core user; if build returns null the request is still
        // executed with an empty body.
        JSONObject jsonObject = CommonParams.build(context, "", true);
        String reqData = "";
        if (jsonObject != null) {
            try {
                jsonObject.put("core_user", SpUtil.getString(context, SpKeys.LAST_LOGIN_CORE_USER));
                reqData = jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        request.execute(ApiConstants.URL_AUTO_LOGIN,
                reqData);
    }

    @Override
    protected void onLogin(Activity activity) {
        // Login preparation and the login action report (0) happen before the branch, so they run
        // for both auto and SDK login.
        GameUserHelper.prepareLogin();
        //提交登录行为日志
        reportLoginAction(0);
        //自动登录时展示账号列表，否则走SDK登录
        if (autoLogin) {
            // autoLogin is true only after the server returned a mode other than 1.
            startLoginFlow();
        } else {
            fallbackToSdkLogin();
        }
    }

    private void startLoginFlow() {
        fetchAccountList();
    }

    /**
     * 打开登录公告
     */
    private void openNoticePage() {
        String url = ApiConstants.URL_LOGIN_NOTICE;
        if (context != null && !TextUtils.isEmpty(url)) {
            WebUtil.openUrl(context, url, false, channel.getInnerChannelLabel());
        }
    }

    /**
     * 获取本地已经登录的账号数据
     */
    private void fetchAccountList() {
        // The saved data counts as empty when there is no cached login info or when it holds no
        // login account, including info that is not valid JSON.
        boolean isDataEmpty = false;
        String saveLoginAccount = null;
        // 从缓存中获取数据
        String saveLoginInfo = getGameLoginInfo(context);
        if (TextUtils.isEmpty(saveLoginInfo)) {
            isDataEmpty = true;
        } else {
            saveLoginAccount = "";
            try {
                JSONObject object = new JSONObject(saveLoginInfo);
                saveLoginAccount = object.optString(ApiConstants.KEY_LOGIN_ACCOUNT, "");
                deviceCode = object.optString(ApiConstants.KEY_DEVICE_ID, "");
            } catch (Exception e) {
            }
            if (TextUtils.isEmpty(saveLoginAccount)) {
                isDataEmpty = true;
            }
        }
        if (isDataEmpty) {
            // With nothing saved, mode 0 shows the login notice page and every other mode falls
            // back to SDK login.
            if (autoLoginMode == 0) {
                openNoticePage();
            } else {
                fallbackToSdkLogin();
            }
        } else {
            HttpRequestTask<String> request = new HttpRequestTask<>(
                    context, null, new StringResultParser(),
                    new RequestCallback<String>() {

                        @Override
                        public void onSuccess(String result) {
                            // The parsed list is shared through a static field of WebUtil; an
                            // empty string here means parsing failed or the response had no usable
                            // data array.
                            WebUtil.accountListData = parseAccountList(result);
                            // Mode 2 logs in directly with the last core user when the list
                            // parsed; mode 0 shows the notice page; any other mode takes neither
                            // branch.
                            if (autoLoginMode == 2) {
                                if (TextUtils.isEmpty(WebUtil.accountListData)) {
                                    fallbackToSdkLogin();
                                } else {
                                    loginWithCoreUser();
                                }
                            } else if (autoLoginMode == 0) {
                                openNoticePage();
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMessage) {
                            // Any request failure falls back to SDK login whatever the mode.
                            fallbackToSdkLogin();
                        }
                    });

            JSONObject jsonObject = CommonParams.build(context, "", true);
            String reqData = "";
            if (jsonObject != null) {
                try {
                    // core_user_str is the comma-joined account list built by mergeLoginAccount,
                    // for example "a,b,c".
                    jsonObject.put("core_user_str", saveLoginAccount);
                    reqData = jsonObject.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            request.execute(ApiConstants.URL_ACCOUNT_LIST,
                    reqData);
        }
    }

    /**
     * 解析服务器返回的账号列表
     *
     * @param result 服务器返回的数据
     * @return 解析后的结果
     */
    private String parseAccountList(String result) {
        // Expects a response like {"data":[...]}; a missing data array or any exception inside the
        // loop, including one from resolveNickName, ends in an empty return value.
        String accountData = "";
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.optJSONObject(i);
                String coreUser = object.optString("core_user");
                String loginAccount = object.optString("login_account");
                // Contacted accounts show their login account and have a mapping saved; the others
                // show a nickname from resolveNickName. Entries are changed in place, so the
                // returned array string includes the added show_account fields.
                boolean hasContacted = object.optBoolean("has_contacted");
                if (hasContacted) {
                    object.put("show_account", loginAccount);

                    GameUserHelper.saveAccountMapping(context, coreUser, loginAccount, "", "", loginAccount);
                } else {
                    object.put("show_account", resolveNickName(coreUser));
                }
            }

            accountData = jsonArray.toString();
            LogUtil.v(accountData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return accountData;
    }

    private String resolveNickName(String coreUser) {
        // An empty coreUser skips all lookups and returns an empty nickname.
        String nickName = "";
        if (!TextUtils.isEmpty(coreUser)) {
            String rhAutoLoginData = SpUtil.getString(context, SpKeys.AUTO_LOGIN_DATA);

            if (!TextUtils.isEmpty(rhAutoLoginData)) {
                try {
                    // Looks the core user up in the stored auto-login array and takes the nickname
                    // from the first matching entry; a parse error only logs and leads to a
                    // generated name.
                    JSONArray jsonArray = new JSONArray(rhAutoLoginData);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.optJSONObject(i);
                        String cu = object.optString(JsonKeys.CORE_USER);
                        if (coreUser.equals(cu)) {
                            nickName = object.optString(JsonKeys.NICK_NAME);
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (TextUtils.isEmpty(nickName)) {
                int i;
                // Generated names use a stored counter that starts at 1: with no stored index the
                // name is "账号1" and "2" is saved, so the next unnamed account becomes "账号2". A
                // non-numeric stored index makes parseInt throw, which parseAccountList catches.
                if (TextUtils.isEmpty(SpUtil.getString(context, SpKeys.SHOW_ACCOUNT_INDEX))) {
                    i = 1;
                } else {
                    i = Integer.parseInt(SpUtil.getString(context, SpKeys.SHOW_ACCOUNT_INDEX));
                }
                nickName = "账号" + i;
                SpUtil.putString(context, SpKeys.SHOW_ACCOUNT_INDEX, String.valueOf(i + 1));

                // 生成对应关系
                GameUserHelper.saveAccountMapping(context, coreUser, "", "", "", nickName);
            }
        }

        return nickName;
    }

    private void loginWithCoreUser() {
        // Reports login action 1 for a direct login with the last core user, against 0 reported in
        // onLogin.
        reportLoginAction(1);
        String coreUser = SpUtil.getString(context, SpKeys.LAST_LOGIN_CORE_USER);
        requestLogin(context, "", coreUser, "", "");
    }

    /**
     * 回退到SDK登录
     */
    private void fallbackToSdkLogin() {
        // Cleared so the login stays on the SDK path until a new auto-login response sets it
        // again.
        autoLogin = false;

        super.onLogin(context);
    }

    @Override
    protected void onLoginResult(LoginResult result) {
        // The base handling runs first; the merge and save below happen only when the result
        // carries a non-empty login account.
        super.onLoginResult(result);

        if (result != null) {
            String deviceId = result.getDeviceId();
            String loginAccount = result.getLoginAccount();

            if (!TextUtils.isEmpty(loginAccount)) {
                setLoginAccount(loginAccount);
                setOpenId(result.getOpenId());
                String saveLoginAccount = "";
                String saveDeviceCode = "";
                String saveLoginInfo = getGameLoginInfo(context);
                try {
                    JSONObject object = new JSONObject(saveLoginInfo);
                    saveLoginAccount = object.optString(ApiConstants.KEY_LOGIN_ACCOUNT, "");
                    saveDeviceCode = object.optString(ApiConstants.KEY_DEVICE_ID, "");
                } catch (Exception e) {
                }

                // Merges into the saved comma-joined list: with "a,b" saved, logging in as "c"
                // gives "a,b,c", while logging in as "b" leaves it as "a,b".
                if (TextUtils.isEmpty(saveLoginAccount)) {
                    saveLoginAccount = loginAccount;
                } else {
                    saveLoginAccount = mergeLoginAccount(saveLoginAccount, loginAccount);
                }
                // A device id from the result replaces the saved one; an empty one keeps the
                // stored value.
                if (!TextUtils.isEmpty(deviceId)) {
                    saveDeviceCode = deviceId;
                }

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(ApiConstants.KEY_LOGIN_ACCOUNT, saveLoginAccount);
                    jsonObject.put(ApiConstants.KEY_DEVICE_ID, saveDeviceCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Written to CORE_USER_LIST, the same key getGameLoginInfo reads, so the next
                // fetchAccountList sees the updated list.
                saveGameLoginInfo(context, jsonObject.toString());

                SpUtil.putString(context, SpKeys.LAST_LOGIN_CORE_USER, loginAccount);
                GameUserHelper.saveCoreUser(context, loginAccount, "", "");

                String doubtableId = result.getDoubtableId();
                if (!TextUtils.isEmpty(doubtableId)) {
                    CacheUtil.putString(context, SpKeys.DEVICE_DOUBTABLE_ID, doubtableId);
                }

                // All five values are read back after the writes above so the upload carries the
                // state just saved.
                String lastLoginCoreUser = SpUtil.getString(context, SpKeys.LAST_LOGIN_CORE_USER);
                final String coreUserList = getGameLoginInfo(context);
                final String autoLoginData = SpUtil.getString(context, SpKeys.AUTO_LOGIN_DATA);
                final String autoLoginShowAccountIndex = SpUtil.getString(context, SpKeys.SHOW_ACCOUNT_INDEX);
                final String deviceDoubtableId = CacheUtil.getString(context, SpKeys.DEVICE_DOUBTABLE_ID);

                if (!TextUtils.isEmpty(lastLoginCoreUser)) {
                    upLoadCacheDate(context, lastLoginCoreUser, coreUserList, autoLoginData, autoLoginShowAccountIndex, deviceDoubtableId);
                }
            }
        }
    }

    private String mergeLoginAccount(String saveLoginAccount, String loginAccount) {
        // split drops trailing empty strings, so a value made only of commas gives an empty array
        // and takes the else branch.
        String[] accountArray = saveLoginAccount.split(",");
        if (null != accountArray && accountArray.length > 0) {
            boolean isNew = true;
            for (String account : accountArray) {
                // Matching is exact and case-sensitive, so an account differing only in case is
                // appended as a new entry.
                if (loginAccount.equals(account)) {
                    isNew = false;
                    break;
                }
            }

            if (isNew) {
                saveLoginAccount += "," + loginAccount;
            }
        } else {
            if (!loginAccount.equals(saveLoginAccount)) {
                saveLoginAccount += "," + loginAccount;
            }
        }

        return saveLoginAccount;
    }

    @Override
    public void onActivityResult(final Activity activity, final int requestCode,
                                 final int resultCode, final Intent data) {

        // Request code 0x38f with result 511 marks the login screen result; any other pair goes to
        // the base class. A null Intent is ignored.
        if (requestCode == 0x38f && resultCode == 511) {
            if (null != data) {
                int code = data.getIntExtra("code", -1);
                // Code 2 runs an update check first; when it finishes, the code is rewritten to 0
                // so the result is dispatched as a successful login on the UI thread.
                if (code == 2) {
                    checkUpdate(activity, false, "2",
                            new GameUpdateActivity.UpdateCallback() {

                                @Override
                                public void onFinish() {
                                    activity.runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            data.putExtra("code", 0);
                                            dispatchActivityResult(loginListener,
                                                    getInnerChannelLabel(),
                                                    requestCode, resultCode,
                                                    data);
                                        }
                                    });
                                }
                            });
                } else if (code == 3) {
                    // Code 3 clears the account shown by the floating window and logs out through
                    // the base class.
                    FloatWindowManager.getInstance(activity).setAccount("");
                    super.logout(activity);
                } else {
                    activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            dispatchActivityResult(loginListener,
                                    getInnerChannelLabel(),
                                    requestCode, resultCode,
                                    data);
                        }
                    });
                }
            }
        } else {
            super.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    // 处理登录界面返回的结果
    private void dispatchActivityResult(GameSDKLoginListener gameSDKLoginListener,
                                        String channelLabel, int requestCode,
                                        int resultCode, Intent data) {

        // Rechecks the codes so a call with any other request is ignored; a missing code extra
        // reads as -1 and is treated as a failure.
        if (requestCode == 0x38f && resultCode == 511 && null != data) {
            int code = data.getIntExtra("code", -1);
            int errorCode = data.getIntExtra("error_code", -1);
            String errorMsg = data.getStringExtra("error_msg");
            switch (code) {
                case -1:
                    gameSDKLoginListener.onLoginFailed(errorCode, errorMsg);
                    break;
                case 0:
                    // A missing user_info_key extra would make userInfo null and throw on the next
                    // line.
                    UserInfo userInfo = (UserInfo) data
                            .getSerializableExtra("user_info_key");
                    userInfo.setChannelLabel(channelLabel);
                    FloatWindowManager.getInstance(context).setAccount(userInfo.getLoginAccount());
                    LoginResult result = new LoginResult();
                    // The open id is the user's login account while the stored login account is
                    // the cid extra, so cid values are what onLoginResult merges into the saved
                    // list.
                    result.setOpenId(userInfo.getLoginAccount());
                    result.setLoginAccount(data.getStringExtra("cid"));
                    LogUtil.v("onSDKActivityResult cid==="
                            + data.getStringExtra("cid"));
                    result.setDeviceId(Constants.DEVICE_ID);
                    result.setRegister(data.getBooleanExtra("isRegister", false));
                    result.setDoubtableId(data.getStringExtra("doubtableId"));
                    // The cache is updated through onLoginResult before the listener hears of the
                    // success.
                    onLoginResult(result);
                    gameSDKLoginListener.onLoginSuccess(userInfo);
                    break;
                case 1:
                    gameSDKLoginListener.onLoginCancel();
                    break;
                // Code 1 and any unknown code are both reported as a cancel.
                default:
                    gameSDKLoginListener.onLoginCancel();
                    break;
            }
        }
    }

    private void saveGameLoginInfo(Context context, String s) {
        // Stores the JSON of saved login accounts and device id under the key that also backs the
        // account list upload.
        SpUtil.putString(context, SpKeys.CORE_USER_LIST, s);
    }

    /**
     * 获取登录参数
     * 游戏内登录模式也使用数据迁移
     */
    public static String getGameLoginInfo(Context context) {
        // 从缓存中获取数据
        String saveLoginInfo = SpUtil.getString(context, SpKeys.CORE_USER_LIST);

        // When CORE_USER_LIST is empty the value is migrated: first from SdkPrefs, then from the
        // older store, and any value found is copied into CORE_USER_LIST so later reads hit it
        // directly.
        if (TextUtils.isEmpty(saveLoginInfo)) {
            boolean hasOldData = false;

            try {
                try {
                    saveLoginInfo = SdkPrefs.getInstance(context).getString(
                            ApiConstants.KEY_LOGIN_INFO, "");
                    if (TextUtils.isEmpty(saveLoginInfo)) {
                        // 从旧SDK中获取
                        saveLoginInfo = OldSdkPrefs.getString(context,
                                ApiConstants.KEY_LOGIN_INFO);

                        if (!TextUtils.isEmpty(saveLoginInfo)) {
                            // 标记旧SDK有数据
                            hasOldData = true;
                        }
                    } else {
                        hasOldData = true;
                    }

                    if (hasOldData) {
                        SpUtil.putString(context, SpKeys.CORE_USER_LIST, saveLoginInfo);
                        LogUtil.v("get oldsdk user:" + saveLoginInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Throwable e) {
            }
        }

        return saveLoginInfo;
    }
}
