/*
 * Replacement for the Aliyun SLS log producer's config (no build of the producer is served here,
 * and its native library does not load on the JVM): where the logs go and the tags they carry.
 */
package com.aliyun.sls.android.producer;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class LogProducerConfig {
    final String endpoint;
    final String project;
    final String logstore;
    final Map<String, String> tags = new LinkedHashMap<>();
    int connectTimeoutSec;
    int sendThreadCount;
    int persistent;
    int persistentForceFlush;

    public LogProducerConfig(Context context, String endpoint, String project, String logstore, String accessKeyId, String accessKeySecret) throws LogProducerException {
        this(endpoint, project, logstore, accessKeyId, accessKeySecret);
    }

    /**
     * Unlike the real producer, which signs its uploads with them, this stub ignores the access
     * key id and secret.
     */
    public LogProducerConfig(String endpoint, String project, String logstore, String accessKeyId, String accessKeySecret) throws LogProducerException {
        if (isEmpty(endpoint) || isEmpty(project) || isEmpty(logstore)) {
            throw new LogProducerException("endpoint, project and logstore must be given");
        }
        this.endpoint = endpoint;
        this.project = project;
        this.logstore = logstore;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public void setConnectTimeoutSec(int connectTimeoutSec) {
        this.connectTimeoutSec = connectTimeoutSec;
    }

    public void setSendThreadCount(int sendThreadCount) {
        this.sendThreadCount = sendThreadCount;
    }

    public void addTag(String key, String value) {
        tags.put(key, value);
    }

    public void setPersistent(int persistent) {
        this.persistent = persistent;
    }

    public void setPersistentForceFlush(int persistentForceFlush) {
        this.persistentForceFlush = persistentForceFlush;
    }
}
