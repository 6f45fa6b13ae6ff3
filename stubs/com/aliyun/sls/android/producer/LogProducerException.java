/*
 * Replacement for the Aliyun SLS log producer's exception (no build of the producer is served
 * here): a config or client that cannot be made.
 */
package com.aliyun.sls.android.producer;

public class LogProducerException extends Exception {
    public LogProducerException(String message) {
        super(message);
    }
}
