/*
 * Two distinct integer codes, 555 and 666, that label an analytics source.
 */
package com.sp.analytics;

public class AnalyticsCode {
    public final static int ANALYTICS_FROM_GAME=555;
    public final static int ANALYTICS_FROM_SDK=666;
}
