/*
 * Sends analytics events to a remote log store through the log producer library. createClient must
 * run first on the shared instance: it keeps the AnalyticsInfo, picks the test or production
 * logstore from its debug flag and builds the client. Each sentLog then copies the stored device,
 * game and payment fields and an event name into one record and queues it. The same debug flag
 * turns on logcat output of results.
 */
package com.sp.analytics;

import android.content.Context;
import android.util.Log;

import com.aliyun.sls.android.producer.LogProducerCallback;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerException;
import com.aliyun.sls.android.producer.LogProducerResult;

public class AnalyticsUtils {
    private final String project = "xmwsdk-event";
    /**
     * createClient overwrites this before building the config, so the debug flag decides the
     * logstore actually used.
     */
    private String logstore = "xmwsdk-test-event";
    private final String endpoint = "https://cn-hangzhou.log.aliyuncs.com";
    private final String accessKeyId = "YOUR_ACCESS_KEY_ID";
    private final String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";

    LogProducerConfig logProducerConfig;
    LogProducerClient logProducerClient;
    public static AnalyticsUtils instance;
    private AnalyticsInfo analyticsInfo;

    public static AnalyticsUtils getInstance() {
        if (instance == null)
            instance = new AnalyticsUtils();
        return instance;
    }



    /**
     * Both sentLog methods read analyticsInfo without a null check, so this must run first. If a
     * config or client constructor throws, analyticsInfo is already set while logProducerClient
     * keeps its earlier value, which is null on a first call.
     */
    public void createClient(Context context, AnalyticsInfo analyticsInfo) throws LogProducerException {
        this.analyticsInfo = analyticsInfo;
        // Captured as a final local, so the callback logs according to the flag's value when the
        // client was built, while sentLog re-reads the flag on every call.
        final boolean isDebugAnalytics = analyticsInfo.isDebugAnalytics;
        logstore = isDebugAnalytics ? "xmwsdk-test-event" : "xmwsdk-event";

        if (context!=null){
            logProducerConfig = new LogProducerConfig(context, endpoint, project, logstore, accessKeyId, accessKeySecret);
        }else {
            logProducerConfig = new LogProducerConfig(endpoint, project, logstore, accessKeyId, accessKeySecret);
        }

        // 设置TCP连接超时
        logProducerConfig.setConnectTimeoutSec(5);
        // 设置发送线程数
        logProducerConfig.setSendThreadCount(1);
        // 添加TAG
        logProducerConfig.addTag("testTag", "0");
        // 设置是否持久化
        logProducerConfig.setPersistent(0);
        // 设置强制刷新
        logProducerConfig.setPersistentForceFlush(1);

        // 设置日志回调
        logProducerClient = new LogProducerClient(logProducerConfig, new LogProducerCallback() {
            @Override
            public void onCall(int resultCode, String requestId, String errorMessage, int sendBytes, int costMillis) {
                // The library reports each send here; nothing in this callback retries a failed
                // send.
                if (isDebugAnalytics)
                    Log.d("LogProducerCallback", String.format("%s %s %s %s %s", LogProducerResult.fromInt(resultCode), requestId, errorMessage, sendBytes, costMillis));
            }
        });
    }


    /**
     * Every field is read from analyticsInfo at call time, so later changes to that object show up
     * in later events; the overload below differs only in the Extension value.
     */
    public void sentLog(String event) {
        com.aliyun.sls.android.producer.Log log = new com.aliyun.sls.android.producer.Log();
        log.putContent("event", event);
        log.putContent("price",analyticsInfo.price);
        log.putContent("PAY_TYPE", analyticsInfo.payType);
        log.putContent("MODEL",
                AnalyticsConstants.MODEL);
        log.putContent("ANDROID_VERSION",
                AnalyticsConstants.AndroidVersion);
        log.putContent("IMEI",analyticsInfo.IMEI);
        log.putContent("OAID", analyticsInfo.OAID);
        log.putContent("ANDROID_ID", analyticsInfo.androidId);
        log.putContent("SDK_VERSION", analyticsInfo.sdkversion);
        log.putContent("GAME_VERSION", analyticsInfo.versionCode);
        log.putContent("OPENID", analyticsInfo.openid);
        log.putContent("GAMEID", analyticsInfo.gameId);
        log.putContent("GAME_RONDOM_ID", analyticsInfo.gameRandomId);
        // Concatenating with an empty string turns a null result into the text "null".
        log.putContent("Extension", ""+analyticsInfo.encodeExtensionJson());

        // Without a client the record is built and then silently dropped.
        if (logProducerClient!=null){
            LogProducerResult result = logProducerClient.addLog(log,1);
            // The add result only reaches logcat in debug mode; the caller gets nothing back.
            if (analyticsInfo.isDebugAnalytics)
                Log.d("sentLog", event+"---" + String.format("%s %s", result, result.isLogProducerResultOk()));
        }

    }

    /**
     * extKey and extValue go only to encodeExtensionJson to build the Extension field; all other
     * fields match the one-argument version.
     */
    public void sentLog(String event,String extKey,String extValue) {
        com.aliyun.sls.android.producer.Log log = new com.aliyun.sls.android.producer.Log();
        log.putContent("event", event);
        log.putContent("price",analyticsInfo.price);
        log.putContent("PAY_TYPE", analyticsInfo.payType);
        log.putContent("MODEL",
                AnalyticsConstants.MODEL);
        log.putContent("ANDROID_VERSION",
                AnalyticsConstants.AndroidVersion);
        log.putContent("IMEI",analyticsInfo.IMEI);
        log.putContent("OAID", analyticsInfo.OAID);
        log.putContent("ANDROID_ID", analyticsInfo.androidId);
        log.putContent("SDK_VERSION", analyticsInfo.sdkversion);
        log.putContent("GAME_VERSION", analyticsInfo.versionCode);
        log.putContent("OPENID", analyticsInfo.openid);
        log.putContent("GAMEID", analyticsInfo.gameId);
        log.putContent("GAME_RONDOM_ID", analyticsInfo.gameRandomId);
        log.putContent("Extension", ""+analyticsInfo.encodeExtensionJson(extKey,extValue));

        if (logProducerClient!=null){
            LogProducerResult result = logProducerClient.addLog(log,1);
            if (analyticsInfo.isDebugAnalytics)
                Log.d("sentLog",event+"---" + String.format("%s %s", result, result.isLogProducerResultOk()));
        }

    }
}
