/*
 * Stand-in for the TopOn ad SDK's entry (an ad service, not rebuilt here): init records the app's
 * id and key, and ads load only after it.
 */
package com.anythink.core.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class ATSDK {
    private static final String TAG = "ATSDK";
    private static boolean inited = false;

    public static void init(Context context, String appId, String appKey) {
        inited = context != null && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
        Log.d(TAG, "init " + appId + " " + (inited ? "done" : "failed"));
    }

    public static boolean isInited() {
        return inited;
    }
}
