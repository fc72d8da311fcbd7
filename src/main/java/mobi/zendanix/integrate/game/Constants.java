/*
 * Mutable static globals read when requests are built. The values stay 0 or empty until
 * applicationInit runs.
 */
package mobi.zendanix.integrate.game;

/**
 * SDK常量，游戏id、渠道包id和服务器地址由applicationInit从配置文件读入
 */
public class Constants {
	public static int ZENDANIX_GAME_ID;
	public static int ZENDANIX_PACKET_ID;
	public static String SERVER_URL = "";
	/**
	 * 支付主体，由包检查结果设置
	 */
	public static String SUBJECT_ID = "";

	/**
	 * pay reports this fixed text to the game on every order failure.
	 */
	public static final String STRING_PAY_FAIL = "支付失败";
}
