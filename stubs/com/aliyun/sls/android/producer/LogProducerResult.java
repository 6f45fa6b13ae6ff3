/*
 * Replacement for the Aliyun SLS log producer's result codes (no build of the producer is served
 * here).
 */
package com.aliyun.sls.android.producer;

public enum LogProducerResult {
    LOG_PRODUCER_OK,
    LOG_PRODUCER_INVALID;

    public static LogProducerResult fromInt(int code) {
        return values()[code];
    }

    public boolean isLogProducerResultOk() {
        return this == LOG_PRODUCER_OK;
    }
}
