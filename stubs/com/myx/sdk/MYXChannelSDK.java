/*
 * Stand-in for the channel SDK (a sign-in, billing, share and exit service, not rebuilt here).
 * Init needs an app id and key; login signs in one guest of this device; pay always answers
 * unpaid unless a test's own call to setPaid says otherwise; share and exit accept. Each call is
 * written to the log under TAG.
 */
package com.myx.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.myx.sdk.inner.base.LoginResult;
import com.myx.sdk.inner.platform.MyxExitListener;

import java.util.UUID;

public class MYXChannelSDK {
    public static final String TAG = "MYXChannelSDK";
    private static MYXChannelSDK instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MYXChannelListener listener;
    private boolean inited = false;
    private boolean paid = false;
    private String guestId;

    public static MYXChannelSDK getInstance() {
        if (instance == null) {
            instance = new MYXChannelSDK();
        }
        return instance;
    }

    /** Only a test calls this: nothing in the app makes a payment succeed. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void wdSetListener(MYXChannelListener listener) {
        Log.d(TAG, "wdSetListener");
        this.listener = listener;
    }

    public void wdInital(Activity activity, String appId, String appKey) {
        Log.d(TAG, "wdInital " + appId);
        inited = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
        if (noListener()) {
            return;
        }
        if (inited) {
            listener.onInit();
        } else {
            listener.onResult(-1, "app id and key must be given");
        }
    }

    public void wdLogin() {
        Log.d(TAG, "wdLogin");
        login();
    }

    public void wdAutoLogin() {
        Log.d(TAG, "wdAutoLogin");
        login();
    }

    /** Before wdSetListener nothing can be answered: the call is only logged. */
    private boolean noListener() {
        if (listener == null) {
            Log.d(TAG, "no listener set, nothing answers");
        }
        return listener == null;
    }

    private void login() {
        if (noListener()) {
            return;
        }
        if (!inited) {
            listener.onResult(-2, "channel SDK not initialised");
            return;
        }
        if (guestId == null) {
            guestId = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        }
        final LoginResult result = new LoginResult("guest_" + guestId, UUID.randomUUID().toString(), guestId);
        // Like a login page, the answer comes after the call has returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoginResult(result);
            }
        });
    }

    public void wdLogout(boolean showLogin) {
        Log.d(TAG, "wdLogout");
        if (!noListener()) {
            listener.onLogout();
        }
    }

    public void wdEnterGame(String serverId, String serverName, String roleId, String roleName, String roleLevel, String vip, String zoneId) {
        Log.d(TAG, "wdEnterGame " + serverId + " " + roleId + " " + roleName + " " + roleLevel);
        if (!noListener()) {
            listener.onEnterGameResult();
        }
    }

    public void wdPay(String price, String serverName, String serverId, String roleName, String roleId, String roleLevel, String goodsName, int goodsId, String customInfo, String goodsAreaId) {
        wdPay(price, serverName, serverId, roleName, roleId, roleLevel, goodsName, goodsId, customInfo, null, goodsAreaId);
    }

    public void wdPay(String price, String serverName, String serverId, String roleName, String roleId, String roleLevel, String goodsName, int goodsId, String customInfo, String notifyUrl, String goodsAreaId) {
        Log.d(TAG, "wdPay " + price + " " + goodsName + " " + customInfo);
        if (noListener()) {
            return;
        }
        // Like a pay page, the answer comes after the call has returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    listener.onPayResult(UUID.randomUUID().toString());
                } else {
                    listener.onResult(-3, "not paid");
                }
            }
        });
    }

    public void wdShareImage(int platform, String image) {
        Log.d(TAG, "wdShareImage " + platform + " " + image);
    }

    public void wdShareContent(int platform, String image, String title, String content, String url) {
        Log.d(TAG, "wdShareContent " + platform + " " + image);
    }

    public void wdExitSDK(MyxExitListener exitListener) {
        Log.d(TAG, "wdExitSDK");
        exitListener.onExitFinish();
    }

    public void onActivityCreate(Activity activity) {
        Log.d(TAG, "onActivityCreate");
    }

    public void onActivityResume(Activity activity) {
        Log.d(TAG, "onActivityResume");
    }

    public void onActivityPause(Activity activity) {
        Log.d(TAG, "onActivityPause");
    }

    public void onActivityStop(Activity activity) {
        Log.d(TAG, "onActivityStop");
    }

    public void onActivityRestart(Activity activity) {
        Log.d(TAG, "onActivityRestart");
    }

    public void onActivityNewIntent(Intent intent) {
        Log.d(TAG, "onActivityNewIntent");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult " + requestCode);
    }

    public void onActivityDestroy() {
        Log.d(TAG, "onActivityDestroy");
    }
}
