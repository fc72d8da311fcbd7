/*
 * Passed to onLoginSuccess with the account the server verified.
 */
package mobi.zendanix.integrate.game;

/**
 * 登录成功后返回给游戏的用户信息
 */
public class UserInfo {
	private String loginAccount;

	public String getLoginAccount() {
		return loginAccount;
	}

	public void setLoginAccount(String loginAccount) {
		this.loginAccount = loginAccount;
	}
}
