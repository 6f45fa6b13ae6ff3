/*
 * Stand-in for the channel SDK's listener (a sign-in, billing, share and exit service, not rebuilt
 * here): the answers MYXChannelSDK gives.
 */
package com.myx.sdk;

import com.myx.sdk.inner.base.LoginResult;

public interface MYXChannelListener {
    void onInit();

    void onLoginResult(LoginResult result);

    void onLogout();

    void onIDVerification(int age, String birthday);

    void onIDVerification();

    void onEnterGameResult();

    void onPayResult(String orderId);

    void onResult(int code, String msg);
}
