/*
 * Bridges the JavaScript game layer to native Android services: static methods called from JS
 * drive the splash screen, login, payment, role reporting, sharing, ads, stored settings, external
 * links and restarts. Most entry points post their work to m_Handler so it runs on the main
 * looper. They answer through CallBackToJS, which queues a call to the JS function sdkCallback
 * with a JSON string carrying type and status ("0" for success). SDK startup waits for
 * SDKInitForMain, which runs once privacy consent is stored, or read back, as anything but "0". It
 * registers the MYXChannelListener that turns SDK login, logout, verification and payment events
 * into the same JSON replies. Shared static state includes mMainActivity and tzSpStore, the
 * autoLogin flag handed from sdkLoginOut to sdkLogin, and Constants fields such as GAME_URL and
 * startPay.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATSDK;
import com.myx.sdk.MYXChannelListener;
import com.myx.sdk.MYXChannelSDK;
import com.myx.sdk.inner.base.LoginResult;
import com.myx.sdk.inner.platform.MyxExitListener;
import com.sp.analytics.AnalyticsSDK;

import java.util.List;
import java.util.Locale;

import layaair.game.browser.ConchJNI;
import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.Constants;
import utils.TZSpStore;
import utils.TZTopOn;

/**
 * All members are static, so the bridge holds one set of state for the whole process;
 * mMainActivity starts as null and must be assigned before any method that starts activities,
 * initialises SDKs or reads the locale.
 */
public class JSBridge {

    private static final String TAG = "JSBridge";
    /**
     * Stays null until InitSDKParms runs; every reader and writer below checks for null and then
     * falls back to a default such as "0" or skips the write.
     */
    public static TZSpStore tzSpStore;
    //主线程Handler
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    //App主Activity对象保存
    public static Activity mMainActivity = null;
    /**
     * Set by sdkLoginOut when the game logs out without showing the SDK screen, and consumed by
     * the next sdkLogin, which then uses wdAutoLogin once and clears the flag.
     */
    private static boolean autoLogin = false;
    /**
     * Guards SDKInitForMain so the SDKs are initialised only once, even though both
     * privacy-consent methods can trigger it.
     */
    private static boolean isInit = false;

    /**
     * Must run before the settings methods if values are to be stored; until then they skip
     * storage but still reply with status "0".
     */
    public static void InitSDKParms(Activity activity) {
        tzSpStore = new TZSpStore(activity);
    }

    /*
     * 关闭 SplashDialog，加载完成后调用
     * */
    public static void hideSplash(){
        // Each splash method posts to the main looper because it changes
        // MainActivity.mSplashDialog, a view object that must be touched on the UI thread.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
				MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }
    /*
     * 设置文字颜色，格式必须是 #cccccc
     * */
    public static void setFontColor(String fontColor){
        // The argument must be a color string that Color.parseColor accepts, such as #cccccc,
        // because parseColor throws IllegalArgumentException on anything else and nothing here
        // catches it.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
			//以下为设置文字颜色
				MainActivity.mSplashDialog.setFontColor(Color.parseColor(fontColor));
            }
        });
    }
    /*
     * 设置加载过程中tips，注意仅支持一个字符串数组
     * */
    public static void setTips(final JSONArray jsonArray){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
				try {
					// Copies the JSON array into a String[] first; if any element fails getString,
					// the JSONException skips setTips entirely, so the splash keeps its previous
					// tips.
					String[] arr = new String[jsonArray.length()];
					for (int i = 0; i < jsonArray.length(); i++) {
						arr[i] = jsonArray.getString(i);
					}
					//以下为设置加载过程中tips
					MainActivity.mSplashDialog.setTips(arr);
				} catch (JSONException e) {
					e.printStackTrace();
				}
            }
        });
    }
    /*
     * 设置背景颜色，格式必须是 #cccccc
     * */
    public static void bgColor(final String color){
        // Same format rule as setFontColor: parseColor throws on a string it cannot read, and the
        // exception is not caught.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
			//以下为设置进度条背景色代码
			MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(color));
            }
        });
    }
    /**
     *  设置loading百分比，参数值为0-100数字
     */
    public static void loading(final double progress){
        // The cast truncates rather than rounds, so a progress of 99.7 shows as 99.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
			//以下为设置进度条并刷新进度条代码
			MainActivity.mSplashDialog.setPercent((int) progress);
            }
        });
    }
    /**
     * 隐藏或显示文字说明
     */
    public static void showTextInfo(final boolean isShow){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
			MainActivity.mSplashDialog.showTextInfo(isShow);
            }
        });
    }
    /*
    JS调用test方法
    参数为JS调用java传递回来的JSON字符串
    */
    public static void testAsyncCallback(String params){
        // A round-trip sample that reads "value" from the incoming JSON and answers through
        // ExportJavaFunction.CallBackToJS keyed by this method's name, not through the sdkCallback
        // path used by the other replies.
        try {
            JSONObject object = new JSONObject(params);
            String value = object.getString("value");
            Log.d(TAG,"java: "+value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject l_Target = new JSONObject();
                try {
                    l_Target.put("value", "Hello JS!");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ExportJavaFunction.CallBackToJS(JSBridge.class,"testAsyncCallback",l_Target.toString()); // 回调JS
            }
        });
    }

    /*
     * 初始化聚合SDK
     * 目前这个方法不用写，只写一个回复的callback即可
     * */
    public static void sdkInit(){
        // Replies sdkInitBack with status "0" at once without starting anything; the real SDK
        // startup happens in SDKInitForMain once privacy consent is known.
        Log.e("zxy","sdkInit:");
        //目前这个方法不用写，只写一个回复的callback即可
        CallBackToJS(encodeCallBackResult("sdkInitBack","0"));
    }

    /*
     * 初始化SDK
     * */
    public static void SDKInitForMain(){
        // Second and later calls return here, so the listener is registered and the SDKs are
        // initialised only once per process.
        if (isInit) {
            return;
        }
        isInit = true;
        Log.e("zxy","SDKInitForMain");
        // Requires mMainActivity to be set, because every init call in this method is handed that
        // activity.
        ATSDK.init(mMainActivity, Constants.TOPON_APPID, Constants.TOPON_APPKEY);
        AnalyticsSDK.getInstance().initAnalyticsSDK(mMainActivity);
        AnalyticsSDK.getInstance().onEventGameStart();
        // The listener is registered before wdInital, so it is already in place when the channel
        // SDK starts reporting results.
        MYXChannelSDK.getInstance().wdSetListener(new MYXChannelListener() {

            @Override
            public void onInit() {//初始化成功
                // Initialisation success is only logged; JS gets no reply for it.
                Log.e("JSBridge","");
			}
            @Override
            public void onLoginResult(LoginResult result) {//登录成功
                try {
                    // The login reply adds the SDK account fields plus fixed values from
                    // Constants; the username is also kept in Constants.sdkUserName for other
                    // native code.
                    JSONObject cpInfo = new JSONObject();
                    cpInfo.put("type", "sdkLoginBack");
                    cpInfo.put("status", "0");
                    Constants.sdkUserName = result.getUsername();
                    cpInfo.put("username", result.getUsername());
                    cpInfo.put("session", result.getSessionId());
                    cpInfo.put("uid", result.getUuid());
                    cpInfo.put("version", Constants.GAME_VERSION);
                    cpInfo.put("channel", Constants.GAME_CHANNEL);
                    cpInfo.put("qqzone","1");
                    cpInfo.put("serverChannel", Constants.SERVER_CHANNEL);
                    cpInfo.put("JGregistId", Constants.RegistID);
                    CallBackToJS(cpInfo.toString());
                    //登录成功后加载广告
                    m_Handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Ad loading is posted to the main looper and starts only after the
                            // login reply has been queued.
                            TZTopOn.getInstance().loadAd(true);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLogout() {//注销成功

                // Clears the payment-in-progress flag and sends sdkLoginOutBack with code "1",
                // which tells JS the logout came from the SDK rather than from the game-only path
                // in sdkLoginOut.
                Constants.startPay = false;
                //返回注销结果给前端
                CallBackToJS(encodeCallBackResult("sdkLoginOutBack","0","1"));
            }

            @Override
            public void onIDVerification(int age, String birthday) {//实名回调
                Log.e("zxy","age:"+age+" yyyymmdd:"+birthday);
                JSONObject cpInfo = new JSONObject();
                try {
                    cpInfo.put("type", "sdkVerificationBack");
                    cpInfo.put("status", "0");
                    // The age is sent to JS as a string, for example 18 becomes "18", matching the
                    // string status fields used elsewhere.
                    cpInfo.put("age", age+"");
                    cpInfo.put("yyyymmdd", birthday);
                    CallBackToJS(cpInfo.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onIDVerification() {//实名成功

            }

			@Override
            public void onEnterGameResult() {//进入游戏结果
            }

            @Override
            public void onPayResult(String orderId) {//支付结果

                // Only success status "0" reaches JS; the order id is not forwarded.
                CallBackToJS(encodeCallBackResult("sdkPsyBack","0"));

            }

            @Override
            public void onResult(int code, String msg) {//支付、登录及初始化失败
                // Maps SDK failure codes to replies: -3 sends sdkPsyBack status "1" and clears
                // startPay, -2 sends sdkLoginBack status "1", -1 is only logged, and any other
                // code is ignored.
                switch (code){
                    case -3://支付失败
                        Log.e("zhifu","支付失败，msg："+msg);
                        Constants.startPay = false;
                        CallBackToJS(encodeCallBackResult("sdkPsyBack","1"));
                        break;
                    case -2:
                        CallBackToJS(encodeCallBackResult("sdkLoginBack","1"));
                        break;
                    case -1://初始化失败
                        Log.e("tag", "初始化失败，msg：" + msg);
                        break;
                }

            }
        });

        // Runs after the listener is registered and after the ad and analytics SDKs are set up.
        MYXChannelSDK.getInstance().wdInital(mMainActivity, Constants.SUPER_APP_ID, Constants.SUPER_APP_KEY);//最后初始化
        // The ad helper gets the activity before initTtAd, and both run before any login result
        // can call loadAd.
        TZTopOn.getInstance().initContext(mMainActivity);
        TZTopOn.getInstance().initTtAd();

    }

    /*
     * 登录
     * */
    public static void sdkLogin(){
        Log.e("zxy","sdkLogin");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
				// The branch depends on how the last logout happened: after a game-only logout the
				// SDK logs in silently, otherwise the SDK login flow is shown.
				if(autoLogin){
					MYXChannelSDK.getInstance().wdAutoLogin();
					autoLogin = false;
				}else{
					MYXChannelSDK.getInstance().wdLogin();
				}
				// The login analytics event fires whichever login path ran.
				AnalyticsSDK.getInstance().onEventSdkLogin();
            }
        });
    }
    
    
    /*
    * 游戏内登出并显示SDK登出界面
    * */
    public static void sdkLoginOut(final String needShow){
        //以下为logOut执行代码
        Log.e("zxy","sdkLoginOut:"+needShow);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
				// Only needShow equal to "1" performs a real SDK logout, whose reply arrives later
				// through onLogout. Any other value, null included, replies straight away with
				// code "0" and sets autoLogin so the next sdkLogin skips the login screen.
				if(!TextUtils.isEmpty(needShow)&& needShow.equals("1")){
                    MYXChannelSDK.getInstance().wdLogout(false);
                    autoLogin = false;
                }else{
                    autoLogin = true;
                    CallBackToJS(encodeCallBackResult("sdkLoginOutBack","0","0"));
                }
            }
        });
    }

    /*
     * 角色信息提交
     * */
    public static void sdkSubmitRole(final String json){
        //以下为角色信息提交代码
        Log.e("zxy","sdkSubmitRole:"+json);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
				// An empty or null payload returns before sdkSubmitRoleBack is sent.
				if (TextUtils.isEmpty(json))return;
                String dataType,
                        serverName,
                        serverId,
                        roleName,
                        roleId,
                        vip,
                        roleLevel;
                try {
                    JSONObject ja = new JSONObject(json);
					// dataType selects the analytics event: 2 is role creation, 4 is a level-up
					// and 3 is entering the game.
					dataType = ja.optString("dataType");//角色创建 角色升级 进入游戏 分别对应2、4、3
                    serverName = ja.optString("serverName");
                    serverId = ja.optString("serverId");
                    roleName = ja.optString("roleName");
                    roleId = ja.optString("roleID");
					roleLevel = ja.optString("roleLevel");//必须字符串
					// A missing or empty vip becomes "0" so the SDK always receives a level
					// string.
					if(TextUtils.isEmpty(ja.optString("vip"))) {//vip 等级
						vip="0";
					}else{
						vip = ja.optString("vip");
					}
                    // The server id is passed twice, in the first and last positions of
                    // wdEnterGame.
                    MYXChannelSDK.getInstance().wdEnterGame(serverId,serverName,roleId,roleName,roleLevel,vip,serverId);//角色信息上报


					// A missing or unreadable dataType falls back to 3, so the analytics event is
					// "enter game"; for example, "" maps to 3 and "2" maps to 2.
					int createType = stringToInt(dataType,3);

                    if(createType == 2){//创建角色埋点
                        AnalyticsSDK.getInstance().onEventCreateGameRole(roleId,roleName,roleLevel,serverName);
                    }else if(createType == 4){//角色升级埋点
                        AnalyticsSDK.getInstance().onEventUpdateGameRole(roleId,roleName,roleLevel,serverName);
                    }else if(createType == 3){//角色进入游戏埋点
                        AnalyticsSDK.getInstance().onEventEnterGame(roleId,roleName,roleLevel,serverName);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
				// Sits after the catch, so sdkSubmitRoleBack with status "0" is sent even if the
				// JSON failed to parse.
				CallBackToJS(encodeCallBackResult("sdkSubmitRoleBack","0"));
			}
        });
    }

    /*
     * 支付
     * */
    public static void sdkPsy(final String json){
        //以下为支付代码
        Log.e("zxy","sdkPsy:"+json);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                String price;
                String serverName;
                String serverId;
                String roleName;
                String roleId;
                String roleLevel;
                String goodsName;
                int goodsId;
                String goodsAreaId;
                String customInfo; //自定义参数
                try {
                    // Reads the order from JSON with optString, so absent fields become empty
                    // strings rather than throwing.
                    JSONObject object = new JSONObject(json);
                    price =  object.optString("price");
					// Returns when price is empty or is the literal text "null", which is how
					// Android's org.json optString renders a JSON null; no payment starts.
					if(TextUtils.isEmpty(price)||"null".equals(price))return;
                    serverName = object.optString("serverName");
                    serverId = object.optString("serverId");
                    roleName = object.optString("roleName");
                    roleId = object.optString("roleID");
                    roleLevel = object.optString("roleLevel");
                    goodsName = object.optString("goodsName");
                    // goodsId must parse as an int; a missing or non-numeric value becomes 0, and
                    // goodsAreaId is that number as text, for example "0".
                    goodsId = stringToInt(object.optString("goodsId"),0);
                    customInfo = object.optString("cpOrder");
                    goodsAreaId = goodsId+"";
                    // 调用SDK支付埋点
                    AnalyticsSDK.getInstance().onEventCallSdkPay(price, goodsAreaId, goodsName, roleId, roleName, roleLevel, serverName);
                    // One channel value selects the wdPay overload that takes an extra
                    // payment-callback URL; every other channel uses the shorter overload.
                    if(!TextUtils.isEmpty(Constants.GAME_CHANNEL)&&Constants.GAME_CHANNEL.equals("hldjysmbxyx")){
						MYXChannelSDK.getInstance().wdPay(price, serverName, serverId, roleName, roleId, roleLevel, goodsName, goodsId, customInfo,"https://game.example/SuperApp/payBack",goodsAreaId);
                    }else{
						MYXChannelSDK.getInstance().wdPay(price, serverName, serverId, roleName, roleId, roleLevel, goodsName, goodsId, customInfo,goodsAreaId);
                    }
                    // Marks a payment in progress; it is cleared by onLogout or by a -3 failure in
                    // onResult.
                    Constants.startPay = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /*
     * 显示SDK帐号绑定界面
     * */
    public static void sdkBind(){
        //以下为账号绑定代码
        Log.e("zxy","sdkBind");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }
    /*
     * SDK分享
     * */
    public static void share(final String json){
        //以下为账号分享代码
        Log.e("zxy","share:"+json);
        // Checked before posting, so an empty payload queues nothing and sends no reply.
        if (TextUtils.isEmpty(json)) return;
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                String shareTo,
                        type,
                        url,
                        title,
                        base64Image;
                try {
                    JSONObject ja = new JSONObject(json);
                    shareTo = ja.optString("shareTo");//QQ,QQZONE,WX 分享到QQ ，QQ空间，微信分享
                    type = ja.optString("type");
                    url = ja.optString("url");//分享图片的url地址 如果有值提取
                    title = ja.optString("title");
                    base64Image = ja.optString("base64Image");//图片的base64字符串
					
					// A share needs an image: url is preferred, base64Image is used in its place
					// when url is empty, and with both empty the method returns with no reply.
					if(TextUtils.isEmpty(url)&&TextUtils.isEmpty(base64Image)){
						return;
					}else if(TextUtils.isEmpty(url)){
						url = base64Image;
					}
					
					// shareTo picks the channel-SDK call and the numeric share target passed with
					// it; an empty shareTo skips both the share and the reply.
					if(!TextUtils.isEmpty(shareTo)){
                        if(shareTo.equals("QQ")){
                            MYXChannelSDK.getInstance().wdShareImage(55,url);
                        }else if (shareTo.equals("QQZONE")){
                            MYXChannelSDK.getInstance().wdShareContent(57,url,"","","");
                        }else if(shareTo.equals("WX")){
                            MYXChannelSDK.getInstance().wdShareImage(56,url);
                        }
					// Sent for any non-empty shareTo once the share call has been made, so the
					// status reflects that the call was made, not the share's outcome.
					CallBackToJS(encodeCallBackResult("sdkShareBack","0"));
                    }
				} catch (JSONException e) {
					e.printStackTrace();
				}
            }
        });
    }
    /*
     * SDK广告
     * */
    public static void showAdv(){
        //以下为广告代码
        Log.e("zxy","showAdv");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }
    //显示激励视频
    public static void showRewardedAd(){
        //以下为广告代码
        Log.e("zxy","showRewardedAd");
        // Drops calls made less than a second after the last accepted one, so rapid taps cannot
        // queue several rewarded videos.
        if(isFastClick()){
            return;
        }
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                //显示激励广告
                TZTopOn.getInstance().showRewardVideo(5);
            }
        });
    }

    /*
     * 获取系统语言
     * */
    public static void sdkGetSysLang(){
        //以下为获取系统语言
        Log.e("zxy","sdkGetSysLang");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
				// Reads the system locale on the main looper; mMainActivity must be set.
				String lang = getLanguage(mMainActivity);
				JSONObject cpInfo = new JSONObject();
				try {
					cpInfo.put("type", "sdkGetSysLangBack");
					cpInfo.put("status", "0");
					cpInfo.put("language", lang);
					CallBackToJS(cpInfo.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
            }
        });
    }
    /*
     * 设置游戏内语言
     * */
    public static void sdkSetGameLang(final String lang){
        //设置游戏内语言
        Log.e("zxy","sdkSetGameLang:"+lang);
        // Writes and replies without posting to m_Handler; with no store the value is lost but the
        // reply still reports status "0".
        if(tzSpStore!=null) {
            tzSpStore.setGameLangSp(lang);
        }
        CallBackToJS(encodeCallBackResult("sdkSetGameLangBack","0"));
    }
    /*
     * 获取游戏内语言
     * */
    public static void sdkGetGameLang(){
        //获取游戏内语言
        Log.e("zxy","sdkGetGameLang");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
				// "0" is what JS receives when tzSpStore has not been created yet.
				String lang="0";//如果存储不可用，默认为"0"
				if(tzSpStore!=null){
					lang = tzSpStore.getGameLangSp();
				}
				JSONObject cpInfo = new JSONObject();
				try {
					cpInfo.put("type", "sdkGetGameLangBack");
					cpInfo.put("status", "0");
					cpInfo.put("language", lang);
					CallBackToJS(cpInfo.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
            }
        });
    }
    /*
     * 隐私协议设置状态
     * */
    public static void sdkSetXieyiState(final String xieyiValue){
        //隐私协议设置状态
        Log.e("zxy","sdkSetXieyiState:"+xieyiValue);
        // Stores the consent value before replying, so a later sdkGetXieyiState returns what was
        // just set.
        if(tzSpStore!=null) {
            tzSpStore.setXieyiState(xieyiValue);
        }
        CallBackToJS(encodeCallBackResult("sdkSetXieyiStateBack","0"));
        // Init is posted after the reply is queued, so JS gets sdkSetXieyiStateBack before the
        // SDKs start. As in sdkGetXieyiState, "0" (declined) starts nothing.
        if("0".equals(xieyiValue)) {
            return;
        }
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                SDKInitForMain();
            }
        });
    }
    
    /*
     * 隐私协议状态
     * */
    public static void sdkGetXieyiState(){
        //隐私协议状态
        Log.e("zxy","sdkGetXieyiState");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
				// With no store the value stays "0", which JS reads as not agreed and which also
				// keeps the SDKs from starting below.
				String xieyiValue= "0";//默认0 （未同意）
				if(tzSpStore!=null){
					xieyiValue = tzSpStore.getXieyiState();
				}
				JSONObject cpInfo = new JSONObject();
				try {
					cpInfo.put("type", "sdkGetXieyiStateBack");
					cpInfo.put("status", "0");
					cpInfo.put("xieyiValue", xieyiValue);
					CallBackToJS(cpInfo.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
                // Any stored value other than "0" counts as consent and starts the SDKs; isInit
                // keeps repeated queries from initialising them twice.
                if(!xieyiValue.equals("0")){
                    SDKInitForMain();
                }
			}
        });
    }
    /*
     * 通用字段设置
     * */
    public static void sdkSetAnyState(final String anyKey,final String anyValue){
        //通用字段设置
        Log.e("zxy","sdkSetAnyStatus:"+anyKey+":"+anyValue);
        // Like the other setters, it replies with status "0" even when there is no store to write
        // to.
        if(tzSpStore!=null) {
            tzSpStore.setAnyState(anyKey,anyValue);
        }
        CallBackToJS(encodeCallBackResult("sdkSetAnyStateBack","0"));
    }
    
    /*
     * 获取通用字段设置
     * */
    public static void sdkGetAnyState(final String anyKey){
        //获取通用字段设置
        Log.e("zxy","sdkGetAnyStatus:"+anyKey);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
				String anyValue= "0";//存储不可用时默认返回0
				if(tzSpStore!=null){
					anyValue = tzSpStore.getAnyState(anyKey);
				}
				JSONObject cpInfo = new JSONObject();
				try {
					cpInfo.put("type", "sdkGetAnyStateBack");
					cpInfo.put("status", "0");
					// The value goes under the requested key itself, so for anyKey "Switch_Link"
					// JS receives {"type":"sdkGetAnyStateBack","status":"0","Switch_Link":...}.
					cpInfo.put(anyKey, anyValue);
					CallBackToJS(cpInfo.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
        });
    }
    

    /*
     * 统计埋点
     * */
    public static void sdkEvent(final String event){
        //以下为事件
        Log.e("zxy","sdkEvent："+event);
        // An empty event name returns before the reply is sent.
        if (TextUtils.isEmpty(event))return;
		// Only the two tutorial event names map to analytics calls; any other name is ignored but
		// still gets sdkEventBack with status "0".
		if(event.equals("NewRole_Tutorial")){
			//开始引导埋点
			AnalyticsSDK.getInstance().onEventstartGuide();
		}else if(event.equals("Tutorial_Completed")){
			//结束引导埋点
			AnalyticsSDK.getInstance().onEventEndGuide();
		}
        CallBackToJS(encodeCallBackResult("sdkEventBack","0"));
    }

    /*
     * 外链跳转浏览器
     * */
    public static void sdkToBrowser(final String url){
        Log.e("zxy","sdkToBrowser："+url);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // An empty URL fails at once with status "1".
                if (TextUtils.isEmpty(url)){
                    CallBackToJS(encodeCallBackResult("sdkToBrowserBack","1"));
                    return;
                }
                // Checks for one specific installed app by package name, through
                // checkAppInstalled's scan of the installed-package list.
                boolean isDouyinInstalled = checkAppInstalled(mMainActivity,"com.ss.android.ugc.aweme");
                try {
                    // When that app is installed and the URL contains its name, a fixed deep link
                    // is opened instead of the given URL; in every other case the URL goes to the
                    // system viewer.
                    if (isDouyinInstalled&&url.contains("douyin")){
                        //跳转到抖音
                        String douyinUri = "snssdk1128://user/profile/1000000000000000";
                        Uri uri = Uri.parse(douyinUri);
                        Intent it = new Intent();
                        it.setData(uri);
                        mMainActivity.startActivity(it);
                        CallBackToJS(encodeCallBackResult("sdkToBrowserBack","0"));
                    }else {
                        //跳转系统浏览器
                        Uri webpage = Uri.parse(url);
                        // ACTION_VIEW lets the system pick a handler; if none exists,
                        // startActivity throws ActivityNotFoundException and the catch below
                        // replies with status "1".
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                        mMainActivity.startActivity(webIntent);
                        CallBackToJS(encodeCallBackResult("sdkToBrowserBack","0"));
                    }
                }catch (android.content.ActivityNotFoundException e) {
                    e.printStackTrace();
                    CallBackToJS(encodeCallBackResult("sdkToBrowserBack","1"));
                } catch (Exception e) {
                    e.printStackTrace();
                    CallBackToJS(encodeCallBackResult("sdkToBrowserBack","1"));
                }
            }
        });
    }

    /*
     * 外链跳转抖音
     * */
    public static void sdkToDouyin(final String url){
        Log.e("zxy","sdkToDouyin："+url);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // This is the reverse of sdkToBrowser: the given URL is opened only when the app
                // is installed, and otherwise a fixed web link is opened and the argument is
                // ignored.
                boolean isDouyinInstalled = checkAppInstalled(mMainActivity,"com.ss.android.ugc.aweme");
                try {
                    if (isDouyinInstalled){
                        //跳转到抖音
                        Uri uri = Uri.parse(url);
                        // The intent carries only data and no action, so the system resolves it
                        // from the URI scheme; failure lands in the catches as status "1".
                        Intent it = new Intent();
                        it.setData(uri);
                        mMainActivity.startActivity(it);
                        CallBackToJS(encodeCallBackResult("sdkToDouyinBack","0"));
                    }else {
                        //跳转系统浏览器
                        Uri webpage = Uri.parse("https://v.douyin.com/AbCdEfG/");
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                        mMainActivity.startActivity(webIntent);
                        CallBackToJS(encodeCallBackResult("sdkToDouyinBack","0"));
                    }
                }catch (android.content.ActivityNotFoundException e) {
                    e.printStackTrace();
                    CallBackToJS(encodeCallBackResult("sdkToDouyinBack","1"));
                } catch (Exception e) {
                    e.printStackTrace();
                    CallBackToJS(encodeCallBackResult("sdkToDouyinBack","1"));
                }
            }
        });
    }


    /*
     * 玩家联系客服
     * */
    public static void sdkShowCusService(){
        Log.e("zxy","sdkShowCusService");
        // Replies with success straight away and opens nothing.
        JSONObject cpInfo = new JSONObject();
        try {
            cpInfo.put("type","sdkShowCusServiceBack");
            cpInfo.put("status", "0");
            CallBackToJS(cpInfo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /*
     * 获取客服信息
     * */
    public static void sdkGetCusService(){
        Log.e("zxy","sdkGetCusService");
        // Replies with a fixed support contact as cusService; nothing is read from the SDK.
        JSONObject cpInfo = new JSONObject();
        try {
            cpInfo.put("type","sdkGetCusServiceBack");
            cpInfo.put("status", "0");
            cpInfo.put("cusService", "service@support.example");
            CallBackToJS(cpInfo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /*
     * 退出SDK
     * */
    public static void closeSDK(final Activity activity){
        // The activity finishes only when the SDK reports onExitFinish; a cancelled exit leaves
        // the game running.
        MYXChannelSDK.getInstance().wdExitSDK(new MyxExitListener() {
            @Override
            public void onExitFinish() {
                activity.finish();
            }

            @Override
            public void onExitCancel() {

            }
        });
    }
    /*
     * Activity生命周期接口，转发给联运SDK
     * */
    public static void onCreate(Activity activity, Bundle bundle) {
        // Lifecycle hooks forward to the channel SDK; here the saved-state bundle is not passed
        // on.
        MYXChannelSDK.getInstance().onActivityCreate(activity);
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
        // Forwarded so the channel SDK can track the foreground state of the activity.
        MYXChannelSDK.getInstance().onActivityResume(activity);
    }

    public static void onPause(Activity activity) {
        MYXChannelSDK.getInstance().onActivityPause(activity);
    }

    public static void onStop(Activity activity) {
        MYXChannelSDK.getInstance().onActivityStop(activity);
    }

    public static void onRestart(Activity activity) {
        MYXChannelSDK.getInstance().onActivityRestart(activity);
    }

    public static void onNewIntent(Intent intent) {
        MYXChannelSDK.getInstance().onActivityNewIntent(intent);
    }

    public static void onSaveInstanceState(Bundle bundle) {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        MYXChannelSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MYXChannelSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public static void onConfigurationChanged(Configuration configuration) {
    }

    public static void onDestroy(Activity activity) {
        // The activity argument is not passed on; the SDK's destroy hook takes none.
        MYXChannelSDK.getInstance().onActivityDestroy();
    }

    public static void onWindowFocusChanged(boolean hasFocus) {
    }

    /*
    Callback To JS里面需要用到的方法
    */


    /**
     * 使用JS回调
     * @param type :判断类型区分
     * @param status：0 成功否则失败
     */
	public static String encodeCallBackResult(String type,String status){
        // Builds the smallest reply, for example ("sdkEventBack","0") gives
        // {"type":"sdkEventBack","status":"0"}.
        JSONObject jobj = new JSONObject ();
		try {
			jobj.put("type",type);
            jobj.put("status", status);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jobj.toString();
	}
    /**
     * 使用JS回调
     * @param type :判断类型区分
     * @param status：0 成功否则失败
     * @param code：错误码
     */
    public static String encodeCallBackResult(String type,String status,String code){
        // Adds a "code" field so JS can tell two success paths apart, as sdkLoginOutBack does with
        // "0" for game-only logout and "1" for SDK logout.
        JSONObject jobj = new JSONObject ();
        try {
            jobj.put("type",type);
            jobj.put("status", status);
            jobj.put("code", code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jobj.toString();
    }
    /*
    回调到JS,在主线程中执行
    */
    public static void CallBackToJS(final String jsonStr) {
        // Always posts, even on the main thread, so replies run later on the main looper in the
        // order they were queued.
        m_Handler.post(new Runnable(){
            @Override
            public void run() {
                Log.e("zxy","jsonStr:"+jsonStr);
                //转义反斜杠和单引号，保证JSON文本原样放入JS字符串字面量
                String escaped = jsonStr == null ? null : jsonStr.replace("\\", "\\\\").replace("'", "\\'");
                // Wraps the escaped JSON in single quotes as the argument of the JS sdkCallback; a
                // null jsonStr is formatted as the text null, giving sdkCallback('null').
                ConchJNI.RunJS(String.format("sdkCallback('%s')", escaped));
            }
        });
    }
    
    public static String getLanguage(Context context) {
	 // Maps the system locale to "zh", "zh_ft" or "en"; on API 21 and later, zh-Hans-CN gives
	 // "zh", zh-Hant-TW gives "zh_ft", fr-FR gives "en", and a bare zh-CN with no script falls
	 // back to the country, giving "zh".
	 Locale systemLocale = context.getResources().getConfiguration().locale;
    String strLanguage = "";
 //判断版本
 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
     //判断中文
     if (systemLocale.getLanguage().equals("zh")) {
         //判断简体中文
         if (systemLocale.toLanguageTag().contains("zh-Hans")) {
              strLanguage="zh";
         } else if (systemLocale.toLanguageTag().contains("zh-Hant")){
             strLanguage="zh_ft";
         }
         else{
             //地区为CN时为简体，否则为繁体
             if ("CN".equals(systemLocale.getCountry())) {
                 strLanguage="zh";
             } else {
                  strLanguage="zh_ft";
             }
         }
     } else {
         strLanguage="en";
     }
 } else {
     // The pre-API-21 branch has no script tags, so it uses the country: Chinese in TW, HK or MO
     // gives "zh_ft", other Chinese gives an empty string, and any other language gives "en".
     if (systemLocale.getLanguage().equals("zh") && (getCountry(context).equals("TW") || getCountry(context).equals("HK") || getCountry(context).equals("MO"))) {
         strLanguage="zh_ft";
     } else if (systemLocale.getLanguage().equals("zh")) {
         strLanguage="";
     } else {
         strLanguage="en";
     }
 }
 return strLanguage;
}

public static String getCountry(Context context) {
 // From API 24 the first entry of the locale list is used; older versions read the single
 // deprecated locale field.
 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
     return context.getResources().getConfiguration().getLocales().get(0).getCountry();
 } else {
     return context.getResources().getConfiguration().locale.getCountry();
 }
}

    /**
     * Compares thread identities, so it is true only when called on the main looper thread.
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
    
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    private static long lastClickTime;

    /**
     * The time is stored only when a call is accepted. Calls at 5000 ms and 5600 ms give false
     * then true, and a call at 6000 ms is 1000 ms after the last accepted one, so it is accepted.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if ( time - lastClickTime< 1000) {
            Log.e("zxy","isFastClick---->");
            return true;
        }
        lastClickTime = time;
        return false;
    }
    
    /**
     * Returns the default for null or empty text and also when parsing fails, for example ("12",3)
     * gives 12 while ("abc",3) and ("",3) give 3.
     */
    public static int stringToInt(String value, int result) {
        if (TextUtils.isEmpty(value))return result;

        try {
            result = Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns false for a null or empty package name without asking the package manager.
     */
    private static boolean checkAppInstalled(Context context, String pkgName) {
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();
        // Scans the full installed-package list linearly; an empty or null list counts as not
        // installed.
        List<PackageInfo> info = packageManager.getInstalledPackages(0);
        if (info == null || info.isEmpty()) {
            return false;
        }
        for ( int i = 0; i < info.size(); i++ ) {
            if( pkgName.equals( info.get(i).packageName ) ) {
                return true;
            }
        }
        return false;
    }


    /**
     * Switches the game URL in memory and under the "Switch_Link" key, then only replies; the new
     * URL is not loaded here.
     */
    public static void sdkSwitchLink(final String url) {
        Log.e(TAG,"sdkSwitchLink："+url);
        if (!TextUtils.isEmpty(url)){
            Constants.GAME_URL = url;
            if(tzSpStore!=null) {
                tzSpStore.setAnyState("Switch_Link",url);
            }
            CallBackToJS(encodeCallBackResult("sdkSwitchLinkBack","0"));
        }else{
            CallBackToJS(encodeCallBackResult("sdkSwitchLinkBack","1"));
        }

    }

    /**
     * Queues the reply and then finishes the main activity on the UI thread.
     */
    public static void sdkExitGame() {
        Log.e(TAG,"sdkExitGame");
        CallBackToJS(encodeCallBackResult("sdkExitGameBack","0"));
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               mMainActivity.finish();
            }
        });
    }
    public static void sdkExitGameAndRestart() {
        Log.e(TAG,"sdkExitGameAndRestart");
        CallBackToJS(encodeCallBackResult("sdkExitGameAndRestartBack","0"));
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Relaunches the app's own launcher activity with CLEAR_TASK and CLEAR_TOP set,
                // then kills the current process so the new launch starts fresh.
                Intent intent = mMainActivity.getPackageManager().getLaunchIntentForPackage(mMainActivity.getPackageName());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mMainActivity.startActivity(intent);
                // Nothing after this line runs, because the process ends here.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }

    public static void sdkSwitchLinkRestart(final String url) {
        Log.e(TAG,"sdkSwitchLinkRestart："+url);
        // On success no reply is sent, since the process is restarted straight after the URL is
        // saved; only the empty-URL case calls back.
        if (!TextUtils.isEmpty(url)){
            Constants.GAME_URL = url;
            if(tzSpStore!=null) {
                tzSpStore.setAnyState("Switch_Link",url);
            }
            mMainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = mMainActivity.getPackageManager().getLaunchIntentForPackage(mMainActivity.getPackageName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mMainActivity.startActivity(intent);
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });
        }else{
            // An empty URL changes nothing and replies with status "1".
            CallBackToJS(encodeCallBackResult("sdkSwitchLinkRestartBack","1"));
        }

    }
    
    /**
     * Same as sdkSwitchLink apart from the reply type; the URL takes effect only on a later
     * launch.
     */
    public static void sdkSwitchLinkNoRestart(final String url) {
        Log.e(TAG,"sdkSwitchLinkNoRestart："+url);
        if (!TextUtils.isEmpty(url)){
            Constants.GAME_URL = url;
            if(tzSpStore!=null) {
                tzSpStore.setAnyState("Switch_Link",url);
            }
            CallBackToJS(encodeCallBackResult("sdkSwitchLinkNoRestartBack","0"));
        }else{
            CallBackToJS(encodeCallBackResult("sdkSwitchLinkNoRestartBack","1"));
        }

    }
    
    /**
     * Saves the new URL, then asks the player whether to quit now; no success reply is sent, only
     * the empty-URL failure.
     */
    public static void sdkSwitchLinkExit(final String url) {
        Log.e(TAG,"sdkSwitchLinkExit："+url);
        if (!TextUtils.isEmpty(url)){
            Constants.GAME_URL = url;
            if(tzSpStore!=null) {
                tzSpStore.setAnyState("Switch_Link",url);
            }
            mMainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                     AlertDialog.Builder builder;
                    // The dialog cannot be cancelled, so the player must choose to quit or keep
                    // playing.
                    builder = new AlertDialog.Builder(mMainActivity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                    builder.setTitle("切换成功");
                    builder.setMessage("需要重新启动游戏生效，稍后请重新启动游戏!");
                    builder.setCancelable(false);
                    builder.setPositiveButton("退出游戏", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
							// Quitting only finishes the activity; the process is not killed,
							// unlike the restart variants.
							mMainActivity.finish();
                        }
                    });
                    builder.setNeutralButton("我再玩会", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Keeping on playing closes the dialog; the saved URL applies at the
                            // next launch.
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                    
                }
            });
            
        }else{
            CallBackToJS(encodeCallBackResult("sdkSwitchLinkExitBack","1"));
        }

    }
}
