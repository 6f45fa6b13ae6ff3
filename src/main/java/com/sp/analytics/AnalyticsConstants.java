/*
 * Device details read from android.os.Build when the class is loaded, exposed as static constants.
 */
package com.sp.analytics;

import android.os.Build;

public class AnalyticsConstants
{
    public final static int SDK_INT = Build.VERSION.SDK_INT;
    public final static String AndroidVersion = Build.VERSION.RELEASE;
    public final static String MODEL = Build.MODEL;
    public final static String BRAND = Build.BRAND;
}
