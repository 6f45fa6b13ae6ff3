/*
 * Replacement for the Aliyun SLS log producer's client (no build of the producer is served here,
 * and its native library does not load on the JVM). Instead of sending, it writes each added log
 * as one line under TAG, with its config's project, logstore and tags, and tells the result and
 * the callback what happened to it.
 */
package com.aliyun.sls.android.producer;

import org.json.JSONObject;

import java.util.UUID;

public class LogProducerClient {
    public static final String TAG = "SLSLogProducer";
    private final LogProducerConfig config;
    private final LogProducerCallback callback;

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) throws LogProducerException {
        if (config == null) {
            throw new LogProducerException("a config must be given");
        }
        this.config = config;
        this.callback = callback;
    }

    /**
     * Ignores flush: unlike the real producer, this stub queues nothing and writes each log at
     * once.
     */
    public LogProducerResult addLog(Log log, int flush) {
        long start = System.currentTimeMillis();
        LogProducerResult result;
        String error = null;
        int bytes = 0;
        if (log == null || log.getContent().isEmpty()) {
            result = LogProducerResult.LOG_PRODUCER_INVALID;
            error = "empty log";
        } else {
            String line = config.project + "/" + config.logstore + " " + new JSONObject(config.tags)
                    + " " + new JSONObject(log.getContent());
            bytes = line.getBytes().length;
            android.util.Log.i(TAG, line);
            result = LogProducerResult.LOG_PRODUCER_OK;
        }
        if (callback != null) {
            callback.onCall(result.ordinal(), UUID.randomUUID().toString(), error, bytes, (int) (System.currentTimeMillis() - start));
        }
        return result;
    }
}
