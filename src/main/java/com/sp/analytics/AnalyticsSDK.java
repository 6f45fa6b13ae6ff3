/*
 * Gathers app and device parameters once at start-up, then turns calls from the game and its
 * login, notice, payment and update screens into named events handed to AnalyticsUtils.sentLog.
 * All callers share one static AnalyticsInfo. Event methods write role, goods or id fields into it
 * before naming the event, and those values stay until a later call overwrites them.
 * initAnalyticsSDK must run first: most event methods silently do nothing until it has finished
 * without a LogProducerException. A game random id is kept in AnalyticsSpStore and reused across
 * launches.
 */
package com.sp.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.aliyun.sls.android.producer.LogProducerException;

public class AnalyticsSDK {
    /**
     * Becomes true only when initAnalyticsSDK gets past createClient without an exception. Nothing
     * sets it back to false, and every guarded method checks it before touching analyticsInfo.
     */
    private boolean isAnalyticsSDKInit=false;
    /**
     * Static and shared by all callers. Each AnalyticsSDK construction replaces it with a fresh
     * AnalyticsInfo, so building a second instance drops the values collected so far.
     */
    public static AnalyticsInfo analyticsInfo;
    public static AnalyticsSDK instance;
    /**
     * Stays null until initAnalyticsSDK runs, which is why the random-id code checks it before
     * reading or saving.
     */
    public AnalyticsSpStore analyticsSpStore;
    public AnalyticsSDK(){
        analyticsInfo=new AnalyticsInfo();
    }
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AnalyticsSDK getInstance(){
        if (instance==null){
            instance=new AnalyticsSDK();
        }
        return instance;
    }
    /**
     * 分析初始化
     */

    public void initAnalyticsSDK(Context context) {
        try {
            // Built before anything else. Its constructor throws IllegalArgumentException for a
            // null context, and that exception is not caught here, so initAnalyticsSDK(null) fails
            // before any parameter is read.
            analyticsSpStore=new AnalyticsSpStore(context);
            this.initBaseParameter(context);
            // If createClient throws LogProducerException, the flag below stays false and every
            // guarded event is dropped, though the parameters already read remain in
            // analyticsInfo.
            AnalyticsUtils.getInstance().createClient(context,analyticsInfo);
            isAnalyticsSDKInit=true;
        } catch (LogProducerException e) {
            e.printStackTrace();
        }

    }

    /**
     * 基础参数
     */
    private void initBaseParameter(Context context) {
        if (context==null){
            return;
        }
        PackageManager pm=context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(),0);
            // Concatenating with an empty string turns the int into text; a version code of 12 is
            // stored as "12".
            analyticsInfo.versionCode=""+info.versionCode;
            // The Settings.Secure lookup may return null, and that null is stored unchanged.
            analyticsInfo.androidId= Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);
            // metaData is null when the application declares no meta-data; the fields then keep
            // their defaults.
            if (appInfo.metaData==null){
                return;
            }
            // Bundle.getString returns null for a missing key, so sdkversion can end up null.
            analyticsInfo.sdkversion=appInfo.metaData.getString("SDK_VERSION");
            // Bundle.getInt returns 0 when the key is missing or not stored as an int, so gameId
            // becomes "0" instead of staying empty.
            analyticsInfo.gameId=""+appInfo.metaData.getInt("Channel_APPID");
            // Channel_NAME is also read with getInt, so a value declared as text in the manifest
            // yields "0".
            analyticsInfo.rsdk=""+appInfo.metaData.getInt("Channel_NAME");
            analyticsInfo.isDebugAnalytics=appInfo.metaData.getBoolean("DEBUG_ANALYTICS",false);
        } catch (PackageManager.NameNotFoundException e) {
            // The exception is caught here so initAnalyticsSDK still goes on to create the client.
            // Fields assigned before the failure keep their new values.
            e.printStackTrace();
        }


    }

    /**
     * 设置OAID和IMEI
     *
     */

    public void setOAID(String OAID,String imei) {
        // Ignored before initialisation. A null or empty argument leaves the stored value alone,
        // so one id can be updated by passing an empty string for the other.
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            if (!TextUtils.isEmpty(OAID)){
                analyticsInfo.OAID=OAID;
            }
            if (!TextUtils.isEmpty(imei)){
                analyticsInfo.IMEI=imei;
            }
        }
    }
    /**
     * Follows the same rule as setOAID: ignored before init, and an empty id keeps the previous
     * value.
     */
    public void setOpenId(String openId) {
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            if (!TextUtils.isEmpty(openId)){
                analyticsInfo.openid=openId;
            }
        }
    }

    /**
     * 启动游戏
     */
    public void onEventGameStart() {
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            String gmrid="";
            if (analyticsSpStore!=null){
               gmrid= analyticsSpStore.getGameRandomId();
            }
            // Reuses the id saved by an earlier start or login. Only when the store returns its
            // empty default is a new id made: the current millisecond count followed by ten random
            // capital letters, for example 1000 and "ABCDEFGHIJ" give "1000ABCDEFGHIJ".
            if (TextUtils.isEmpty(gmrid)){
                gmrid= System.currentTimeMillis()+getRondomabc();
                if (analyticsSpStore!=null){
                    // commit writes synchronously, so the new id is on disk before the event is
                    // sent, and later launches read the same value.
                    analyticsSpStore.setGameRandomId(gmrid);
                }
            }
            analyticsInfo.gameRandomId=gmrid;
            AnalyticsUtils.getInstance().sentLog("game_start");
        }
    }

    /**
     * 游戏心跳
     */
    public void onEventGameHeartbeat() {
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("game_heartbeat");
        }
    }

    /**
     * 热更新开始
     */
    public void onEventHotUpdateStart() {
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("game_hot_start");
        }
    }

    /**
     * 热更新结束
     */
    public void onEventHotUpdateEnd() {
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("game_hot_end");
        }
    }

    /**
     * 玩家登录SDK
     */
    public void onEventSdkLogin() {
        // Uses the same id logic as onEventGameStart, so whichever of the two runs first on a
        // fresh install creates and saves the id.
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            String gmrid="";
            if (analyticsSpStore!=null){
                gmrid= analyticsSpStore.getGameRandomId();
            }
            if (TextUtils.isEmpty(gmrid)){
                gmrid= System.currentTimeMillis()+getRondomabc();
                if (analyticsSpStore!=null){
                    analyticsSpStore.setGameRandomId(gmrid);
                }
            }
            analyticsInfo.gameRandomId=gmrid;
            AnalyticsUtils.getInstance().sentLog("game_login");
        }
    }

    /**
     * 角色创建
     */
    public void onEventCreateGameRole(String roleId,String roleName,String roleLevel,String serverName) {
        // Overwrites all four role fields, including with null, before naming the event. The
        // values stay in analyticsInfo for later events that do not set them.
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            analyticsInfo.roleId=roleId;
            analyticsInfo.roleName=roleName;
            analyticsInfo.serverName=serverName;
            analyticsInfo.roleLevel=roleLevel;
            AnalyticsUtils.getInstance().sentLog("game_role_create");
        }
    }

    /**
     * 角色更新
     */
    public void onEventUpdateGameRole(String roleId,String roleName,String roleLevel,String serverName) {
        // Writes the same fields as onEventCreateGameRole; only the event name differs.
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            analyticsInfo.roleId=roleId;
            analyticsInfo.roleName=roleName;
            analyticsInfo.serverName=serverName;
            analyticsInfo.roleLevel=roleLevel;
            AnalyticsUtils.getInstance().sentLog("game_role_update");
        }
    }

    /**
     * 引导开始
     */
    public void onEventstartGuide() {
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("game_guide_start");
        }
    }

    /**
     * 引导结束
     */
    public void onEventEndGuide() {
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("game_guide_end");
        }
    }

    /**
     * 进入游戏大厅
     */
    public void onEventEnterGame(String roleId,String roleName,String roleLevel,String serverName){
        // Writes the same four role fields as the role events, in a different order that does not
        // change the result.
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            analyticsInfo.roleId=roleId;
            analyticsInfo.roleName=roleName;
            analyticsInfo.roleLevel=roleLevel;
            analyticsInfo.serverName=serverName;
            AnalyticsUtils.getInstance().sentLog("game_enter_sala");
        }
    }

    /**
     * 开启首次充值
     */
    public void onEventOpenFirstCharge(String roleId,String roleName,String roleLevel,String serverName){
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            analyticsInfo.roleId=roleId;
            analyticsInfo.roleName=roleName;
            analyticsInfo.roleLevel=roleLevel;
            analyticsInfo.serverName=serverName;
            AnalyticsUtils.getInstance().sentLog("game_first_charge");
        }
    }

    /**
     * 游戏打开商店事件
     */
    public void onEventOpenShop(String roleId,String roleName,String roleLevel,String serverName){
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            analyticsInfo.roleId=roleId;
            analyticsInfo.roleName=roleName;
            analyticsInfo.roleLevel=roleLevel;
            analyticsInfo.serverName=serverName;
            AnalyticsUtils.getInstance().sentLog("game_shop_open");
        }
    }

    /**
     * 游戏请求SDK支付的事件
     */
    public void onEventCallSdkPay(String price,String goodId,String goodName,String roleId,String roleName,String roleLevel,String serverName){
        // The goods and role fields stay set after this call. onEventSdkPayShow overwrites them
        // again later.
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            analyticsInfo.price=price;
            analyticsInfo.goodsId=goodId;
            analyticsInfo.goodsName=goodName;
            analyticsInfo.roleId=roleId;
            analyticsInfo.roleName=roleName;
            analyticsInfo.roleLevel=roleLevel;
            analyticsInfo.serverName=serverName;
            AnalyticsUtils.getInstance().sentLog("game_callsdk_pay");
        }
    }

    /**
     * 有效用户事件
     */
    public void onEventValidUsers(String roleId,String roleName,String serverName){
        // Sets only three role fields; roleLevel keeps whatever an earlier event wrote.
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            analyticsInfo.roleId=roleId;
            analyticsInfo.roleName=roleName;
            analyticsInfo.serverName=serverName;
            AnalyticsUtils.getInstance().sentLog("game_users_valid");
        }
    }

    /**
     * 目标用户事件
     */
    public void onEventTargetUsers(String roleId,String roleName,String serverName){
        // Writes the same three fields as onEventValidUsers, and roleLevel is again left
        // unchanged.
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            analyticsInfo.roleId=roleId;
            analyticsInfo.roleName=roleName;
            analyticsInfo.serverName=serverName;
            AnalyticsUtils.getInstance().sentLog("game_users_target");
        }
    }

    /**
     * 深度用户事件
     */
    public void onEventDeepUsers(String roleId,String roleName,String serverName){
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            analyticsInfo.roleId=roleId;
            analyticsInfo.roleName=roleName;
            analyticsInfo.serverName=serverName;
            AnalyticsUtils.getInstance().sentLog("game_users_deep");
        }
    }

    /**
     * 显示升级弹窗
     */
    public void onEventSdkUpdateShow(){
        // The event-only methods from here on change no fields. Once initialised, they pass a
        // fixed event name to sentLog.
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("sdk_update_show");
        }
    }

    /**
     * 点击升级弹窗
     */
    public void onEventSdkClickUpdate(){
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("sdk_update_click");
        }
    }

    /**
     * 显示公告弹窗
     */
    public void onEventSdkNoticeShow(){
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("sdk_notice_show");
        }
    }

    /**
     * 关闭公告弹窗
     */
    public void onEventSdkNoticeClose(){
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("sdk_notice_close");
        }
    }

    /**
     * 点击不再提示
     */
    public void onEventSdkNoticeNoAgainShow(){
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("sdk_notice_noagain");
        }
    }

    /**
     * 一键登录展示
     */
    public void onEventSdkOneLoginShow(){
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("sdk_onelogin_show");
        }
    }

    /**
     * 一键登录点击
     */
    public void onEventSdkClickOneLogin(){
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("sdk_onelogin_click");
        }
    }

    /**
     * 选择其他手机登录
     */
    public void onEventSdkChoiceOtherPhoneLogin(){
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("sdk_phonelogin_choice");
        }
    }

    /**
     * 选择账号登录
     */
    public void onEventSdkChoiceAccountLogin(){
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("sdk_accountlogin_choice");
        }
    }

    /**
     * 选择快速注册
     */
    public void onEventSdkChoiceQuickRegist(){
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("sdk_quickregist_choice");
        }
    }

    /**
     * 手机登录展示
     */
    public void onEventSdkPhoneLoginShow(){
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("sdk_phonelogin_show");
        }
    }

    /**
     * 请求验证码
     */
    public void onEventSdkPhoneLoginCode(){
        // Shares its Javadoc with onEventSdkPhoneRegistCode but sends sdk_phonelogin_code, so the
        // two flows stay distinguishable.
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("sdk_phonelogin_code");
        }
    }

    /**
     * 用户手机登录
     */
    public void onEventSdkClickPhoneLogin(){
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("sdk_phonelogin_click");
        }
    }

    /**
     * 账号登录展示
     */

    public void onEventSdkAccountLoginShow(){
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("sdk_accountlogin_show");
        }
    }

    /**
     * 点击展示密码
     */
    public void onEventSdkAccountLoginShowPws(){
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("sdk_password_show");
        }
    }

    /**
     * 用户登录
     */
    public void onEventSdkAccountLoginClick(){
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("sdk_accountlogin_click");
        }
    }

    /**
     * 选择忘记密码
     */
    public void onEventSdkForgetPwdChoice(){
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("sdk_forgetpwd_choice");
        }
    }

    /**
     * 重置密码展示
     */
    public void onEventSdkResetPwdShow(){
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("sdk_resetpwd_show");
        }
    }

    /**
     * 用户重置密码
     */
    public void onEventSdkResetPwdClick(){
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("sdk_resetpwd_click");
        }
    }

    /**
     * 密码重置成功
     */
    public void onEventSdkResetPwdSuccess(){
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("sdk_resetpwd_success");
        }
    }

    /**
     * 快速注册展示
     */
    public void onEventSdkQuickRegistShow(){
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("sdk_quickregist_show");
        }
    }

    /**
     * 用户点击快速注册
     */
    public void onEventSdkQuickRegistClick(){
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("sdk_quickregist_click");
        }
    }

    /**
     * 选择手机注册
     */
    public void onEventSdkChoicePhoneRegist(){
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("sdk_phoneregist_choice");
        }
    }

    /**
     * 手机注册展示
     */
    public void onEventSdkPhoneRegistShow(){
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("sdk_phoneregist_show");
        }
    }

    /**
     * 请求验证码
     */
    public void onEventSdkPhoneRegistCode(){
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("sdk_phoneregist_code");
        }
    }

    /**
     * 用户手机注册
     */
    public void onEventSdkPhoneRegistClick(){
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            AnalyticsUtils.getInstance().sentLog("sdk_phoneregist_click");
        }
    }

    /**
     * SDK登录成功
     */
    public void onEventSdkLoginSuccess(String openId){
        // Unlike the role fields, the openid is not cleared by an empty argument; it keeps the
        // value from setOpenId or an earlier login.
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            if (!TextUtils.isEmpty(openId)){
                analyticsInfo.openid=openId;
            }
            AnalyticsUtils.getInstance().sentLog("sdk_login_success");
        }
    }

    /**
     * From here to onEventSdkWXPayChoice there is no init check, so the event name is passed on
     * whenever the method is called, even before initAnalyticsSDK.
     */
    public void onEventSdkAgreementShow(){
        AnalyticsUtils.getInstance().sentLog("sdk_agreement_show");
    }

    public void onEventSdkRealNameShow(){
        AnalyticsUtils.getInstance().sentLog("sdk_realname_show");
    }

    public void onEventSdkRealNameClick(){
        AnalyticsUtils.getInstance().sentLog("sdk_realname_click");
    }

    public void onEventSdkRealNameClose(){
        AnalyticsUtils.getInstance().sentLog("sdk_realname_close");
    }

    public void onEventSdkRealNameSuccess(){
        AnalyticsUtils.getInstance().sentLog("sdk_realname_success");
    }

    public void onEventSdkBindingPhoneShow(){
        AnalyticsUtils.getInstance().sentLog("sdk_bindingphone_show");
    }

    public void onEventSdkBindingPhoneCode(){
        AnalyticsUtils.getInstance().sentLog("sdk_bindingphone_code");
    }

    public void onEventSdkBindingPhoneClose(){
        AnalyticsUtils.getInstance().sentLog("sdk_bindingphone_close");
    }

    public void onEventSdkBindingPhoneSuccess(){
        AnalyticsUtils.getInstance().sentLog("sdk_bindingphone_success");
    }

    /**
     * Writes the shared fields without checking the init flag. analyticsInfo is non-null at this
     * point because constructing the instance through getInstance creates it.
     */
    public void onEventSdkPayShow(String price,String goodId,String goodName,String roleId,String roleName,String roleLevel,String serverName){
        analyticsInfo.price=price;
        analyticsInfo.goodsId=goodId;
        analyticsInfo.goodsName=goodName;
        analyticsInfo.roleId=roleId;
        analyticsInfo.roleName=roleName;
        analyticsInfo.roleLevel=roleLevel;
        analyticsInfo.serverName=serverName;
        AnalyticsUtils.getInstance().sentLog("sdk_pay_show");
    }

    public void onEventSdkPayClick(String payType){
        // Concatenating with an empty string turns a null payType into the text "null" rather than
        // leaving the field null.
        analyticsInfo.payType=""+payType;
        AnalyticsUtils.getInstance().sentLog("sdk_pay_click");
    }

    public void onEventSdkAliPayChoice(){
        // The payment channel is carried only by the event name; payType is not changed here.
        AnalyticsUtils.getInstance().sentLog("sdk_pay_ali");
    }

    public void onEventSdkWXPayChoice(){
        AnalyticsUtils.getInstance().sentLog("sdk_pay_wx");
    }
    /**
     * Sends a name chosen by the caller. A null or empty name is dropped without any event.
     */
    public void onCustEvent1(String eventName){
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            if (!TextUtils.isEmpty(eventName)){
                AnalyticsUtils.getInstance().sentLog(eventName);
            }
        }
    }

    /**
     * Only eventName is checked. event and value go to the three-argument sentLog unchanged, even
     * when null or empty.
     */
    public void onCustEvent2(String eventName,String event,String value){
        if (isAnalyticsSDKInit&&analyticsInfo!=null){
            if (!TextUtils.isEmpty(eventName)){
                AnalyticsUtils.getInstance().sentLog(eventName,event,value);
            }
        }
    }
    /**
     * Builds ten capital letters. Math.random() lies in [0,1), so the value lies in [65,91) and
     * the int cast gives 65 to 90, which are 'A' to 'Z'. For example, 0.5 gives 13+65=78, which is
     * 'N'.
     */
    public String getRondomabc() {
        String result = "";
        for (int i = 0; i < 10; i++) {
            int intVal = (int) (Math.random() * 26 + 65);// 生成[A,Z]的字母
            result = result + (char) intVal;
        }
        return result;
    }

    public void onDestroy(){

    }
}
