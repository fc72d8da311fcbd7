/*
 * Demonstrates a game SDK integration from a single activity. onCreate configures the GameMethod
 * singleton and registers five listener objects, and each button click in onClick then starts a
 * login, payment, logout, float-button toggle or exit through that singleton. Results come back to
 * the listeners, which mostly show a toast. A successful login stores the account in a static
 * field and reports role data at once, a successful logout starts a new login, and a confirmed
 * exit kills the process. Every lifecycle override calls its super method and then forwards this
 * activity to the singleton.
 */
package com.example.demo_com;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.hoolai.tsbf.R;

import java.util.UUID;

import mobi.zendanix.integrate.game.GameSDKExitListener;
import mobi.zendanix.integrate.game.GameSDKInitListener;
import mobi.zendanix.integrate.game.GameSDKLoginListener;
import mobi.zendanix.integrate.game.GameSDKLogoutListener;
import mobi.zendanix.integrate.game.GameSDKPaymentListener;
import mobi.zendanix.integrate.game.PayInfo;
import mobi.zendanix.integrate.game.RoleInfo;
import mobi.zendanix.integrate.game.UserInfo;
import mobi.zendanix.integrate.game.method.GameMethod;

public class MyActivity extends Activity {

	/**
	 * Static, so it is shared by all instances of the activity. It stays empty until the first
	 * successful login, then saveRoleInfo reads it as the role id.
	 */
	public static String loginAccount = "";
	
	/**
	 * Only reports the initialization result with a toast; nothing else in this class depends on
	 * it.
	 */
	private GameSDKInitListener gameSDKInitListener = new GameSDKInitListener() {

		@Override
		public void onInitSuccess() {
			showToast("初始化成功");
		}

		@Override
		public void onInitFailed(int errorCode, String errorMessage) {
			showToast("初始化失败");
		}
	};

	private GameSDKLoginListener gameSDKLoginListener = new GameSDKLoginListener() {

		@Override
		public void onLoginSuccess(UserInfo userInfo) {
			showToast("登录成功");
			// The account must be stored before saveRoleInfo runs, because that method reads this
			// static field for the role id.
			loginAccount = userInfo.getLoginAccount();
			saveRoleInfo();
		}

		@Override
		public void onLoginFailed(int errorCode, String errorMessage) {
			showToast("登录失败");
		}

		@Override
		public void onLoginCancel() {
			showToast("登录取消");
		}
	};

	private GameSDKLogoutListener gameSDKLogoutListener = new GameSDKLogoutListener() {

		@Override
		public void onLogoutSuccess() {
			showToast("登出成功");
			// Logging out leads straight into a new login with this activity, so the user is asked
			// to sign in again rather than left signed out.
			GameMethod.getInstance().login(MyActivity.this);
		}

		@Override
		public void onLogoutFailed(int errorCode, String errorMessage) {
			showToast("登出失败");
		}
	};

	private GameSDKPaymentListener gameSDKPaymentListener = new GameSDKPaymentListener() {

		@Override
		public void onPaySuccess() {
			showToast("支付成功");
		}

		@Override
		public void onPayFailed(int errorCode, String errorMessage) {
			showToast("支付失败");
		}

		@Override
		public void onPayCancel() {
			showToast("支付取消");
		}

		@Override
		public void onPayFinished(int errorCode, String errorMessage) {
			showToast("操作完成");
		}
	};

	private GameSDKExitListener gameSDKExitListener = new GameSDKExitListener() {

		@Override
		public void onExit(int errorCode, String errorMessage) {
			showToast("确定退出");
			// Kills this app's own process once the SDK reports a confirmed exit, ending the app
			// without going through finish.
			int id = android.os.Process.myPid();
			if (id != 0) {
				android.os.Process.killProcess(id);
			}
		}

		@Override
		public void onCancel(int errorCode, String errorMessage) {
			showToast("退出取消");
		}
	};
	
	/**
	 * Value passed to showFloatButton on the next float-button click. It starts false and flips
	 * after each call, so the first click passes false, the second true, and so on.
	 */
	boolean isShow = false;
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        // The orientation, debug flag, game name and all five listeners are set before
        // GameMethod.onCreate, so the singleton already has them when that call runs.
        GameMethod.setScreentOrient(Configuration.ORIENTATION_LANDSCAPE);
        GameMethod.setDebug(true);
        GameMethod.getInstance().setGameName("烈焰战魂");
        GameMethod.getInstance().setGameSDKInitListener(gameSDKInitListener);
        GameMethod.getInstance().setGameSDKLoginListener(gameSDKLoginListener);
        GameMethod.getInstance().setGameSDKLogoutListener(gameSDKLogoutListener);
        GameMethod.getInstance().setGameSDKPaymentListener(gameSDKPaymentListener);
        GameMethod.getInstance().setGameSDKExitListener(gameSDKExitListener);
        GameMethod.getInstance().onCreate(MyActivity.this);
    }
    
    @Override
    public void  onBackPressed() {
    	Log.v("zendanix_debug", "onBackPressed");
        // The super method is not called, so the back key never closes the activity by itself.
        // runOnUiThread runs the exit immediately when already on the UI thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                GameMethod.getInstance().exit(MyActivity.this);
            }
        });
    }
    
    /**
     * Like the other lifecycle overrides below, this calls super first and then passes this
     * activity to the matching GameMethod method.
     */
    @Override
    public void onStop()
    {
        super.onStop();
        GameMethod.getInstance().onStop(MyActivity.this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        GameMethod.getInstance().onDestroy(MyActivity.this);
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        GameMethod.getInstance().onResume(MyActivity.this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        GameMethod.getInstance().onPause(MyActivity.this);
    }
    
    @Override
    public void onRestart() {
        super.onRestart();
        GameMethod.getInstance().onRestart(MyActivity.this);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        GameMethod.getInstance().onActivityResult(MyActivity.this, requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        GameMethod.getInstance().onConfigurationChanged(MyActivity.this, newConfig);
    }
    
    public void onClick(View v)
    {
        // Dispatches on the clicked view's id. Ids that match no case are ignored.
        switch (v.getId())
        {
	        case com.zendanix.sgqy.huawei.R.id.login:
	        {
	            GameMethod.getInstance().login(MyActivity.this);
	            break;
	        }
	        case com.zendanix.sgqy.huawei.R.id.pay:
	        {
	            // Builds a sample order in which only the order id varies. A random UUID gives
	            // each click a fresh CP order id, and the server id, fee, ratio, coin name and
	            // callback address are fixed.
	            PayInfo payInfo = new PayInfo();
	            payInfo.setGameServerId(1); // 服务器id
	            payInfo.setCpOrderId(UUID.randomUUID().toString());
	            payInfo.setTotalFee(1); // 支付金额
	            payInfo.setRatio(100); // 元宝及游戏币与人民币折算比例
	            payInfo.setCoinName("元宝"); // 虚拟币名字
	            payInfo.setCallBackUrl("http://callback.example/"); // cp自身的回调地址

	            GameMethod.getInstance().pay(MyActivity.this, payInfo);
	            
	            break;
	        }
	        case com.zendanix.sgqy.huawei.R.id.logout:
	        {
	            GameMethod.getInstance().logout(MyActivity.this);
	            break;
	        }
	        case com.zendanix.sgqy.huawei.R.id.float_button:
	        	GameMethod.getInstance().showFloatButton(MyActivity.this, isShow);
	        	isShow = !isShow;
	        	break;
	        case com.zendanix.sgqy.huawei.R.id.exit:
	        {
	            GameMethod.getInstance().exit(MyActivity.this);
	            break;
	        }
        }
    }
    
    

	private void saveRoleInfo() {
		// Every role field except the id is a fixed sample value. The id comes from the login
		// account, and this method is only called from onLoginSuccess after that account is
		// stored.
		RoleInfo roleInfo = new RoleInfo();
		roleInfo.setRoleId(loginAccount);
		roleInfo.setRoleName("无名");
		roleInfo.setArea("十一区XXX");
		roleInfo.setSociaty("XX公会");
		roleInfo.setVip("vip10");
		roleInfo.setLevel("99");
		roleInfo.setExtInfo("");
		GameMethod.getInstance().saveRoleInfo(MyActivity.this, roleInfo);
	}

    private void showToast(String text) {
        // Prefixes every message with "demo" and shows it for the long duration.
        Toast.makeText(MyActivity.this, "demo" + text, Toast.LENGTH_LONG).show();
    }
}
