/*
 * Schedules an alarm that sends a broadcast with a fixed action string, choosing the AlarmManager
 * call by API level, and separately cancels alarms that target a service. The constructor stores
 * the context that initAlarmHeartUtils needs. The static stopPollingService needs no instance and
 * builds its own PendingIntent.
 */
package com.sp.analytics;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

/*
    定时产生心跳
 */
public class AlarmHeartUtils
{
    /**
     * 5 * 60 * 1000 = 300000 ms, used only as the repeat interval on devices below KitKat.
     */
    private final long TIME_INTERVAL = 5 * 60 * 1000;//时间间隔 默认五分钟 300000毫秒
    private final int REQUEST_CODE = 40192837;//唯一标识符，初始化和取消时需保持一致
    private final String ALARM_ACTION_CODE = "10293847";//闹钟广播的Action
    private Context mContext;

    public AlarmHeartUtils(Context mContext)
    {
        this.mContext = mContext;
    }

    public void startPollingService()
    {
    }

    static public void stopPollingService(Context context, Class<?> serviceClass, String actionName)
    {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, serviceClass);
        intent.setAction(actionName);
        // Cancel only removes alarms whose PendingIntent matches this one: same target service,
        // same action and request code 0.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        manager.cancel(pendingIntent);
    }

    public void initAlarmHeartUtils()
    {
        Intent intent = new Intent(ALARM_ACTION_CODE);
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with this request code and action,
        // so calling this again replaces the alarm rather than adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this.mContext.getApplicationContext(), REQUEST_CODE, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarm = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {//4.4以下使用setRepeating() 4.4——>6.0以下使用setExact() 6.0及以上使用setExactAndAllowWhileIdle()
            // Fires now by wall-clock time, then every 300000 ms.
            alarm.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), TIME_INTERVAL, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // One-shot alarm at the current elapsed time, so it fires at once and does not repeat.
            alarm.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Same one-shot trigger, but allowed to fire while the device is in idle mode.
            alarm.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), pendingIntent);
        }
    }
}
