package utils;

/**
 * Keys, versions and run-time values that JSBridge reads and writes. The keys are placeholders to
 * be replaced by the ones the channel and the ad network give.
 */
public class Constants {
    /**
     * Not final: these are assigned at run time. GAME_URL is replaced at start, and tests set
     * SUPER_APP_ID.
     */
    public static String TOPON_APPID = "YOUR_TOPON_APPID";
    public static String TOPON_APPKEY = "YOUR_TOPON_APPKEY";
    public static String SUPER_APP_ID = "YOUR_SUPER_APP_ID";
    public static String SUPER_APP_KEY = "YOUR_SUPER_APP_KEY";
    public static String GAME_VERSION = "1.0.0";
    public static String GAME_CHANNEL = "YOUR_GAME_CHANNEL";
    public static String SERVER_CHANNEL = "YOUR_SERVER_CHANNEL";
    //推送注册Id
    public static String RegistID = "";
    //SDK登录用户名
    public static String sdkUserName = "";
    //是否已发起支付
    public static boolean startPay = false;
    //游戏地址，启动时被存储的 Switch_Link 替换
    public static String GAME_URL = "https://game.example/index.js";
}
