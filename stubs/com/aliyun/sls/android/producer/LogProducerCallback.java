/*
 * Replacement for the Aliyun SLS log producer's callback (no build of the producer is served
 * here): told what happened to each log.
 */
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {
    void onCall(int resultCode, String requestId, String errorMessage, int sendBytes, int costMillis);
}
