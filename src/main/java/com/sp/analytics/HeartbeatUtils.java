/*
 * Repeats an account check on a static Handler: checkAccount posts the first run after one second,
 * each run reposts itself before calling checkAcc, and stopCheckAcc removes pending runs.
 */
package com.sp.analytics;

import android.os.Handler;

public class HeartbeatUtils {

    //=========================帐号相关逻辑各种心跳操作测试====================================
    private static int mTime = 0 ;
    /**
     * 5 × 60 × 1000 = 300000 ms, so runs after the first come five minutes apart.
     */
    private static int mDelayTime = 5*60*1000;

    private static Handler handler = new Handler();

    /**周期性检测帐号，每次执行后按 mDelayTime 重新投递自身*/
    private static Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 帐号检测 对于handle,如果我们post发送的msg没有消费者，那么我们的消息就会处于pending状态，而我们发送的消息也可以使用removeCallbacks()进行消息的消除。
            handler.postDelayed(runnable, mDelayTime);
            checkAcc();
        }
    };

    /**
     * Each call starts another self-reposting chain; stopCheckAcc removes all of them at once.
     */
    public static void  checkAccount()
    {
        if (runnable!=null)
            handler.postDelayed(runnable,1000);
    }

    public static void stopCheckAcc()
    {
        if (runnable!=null)
            handler.removeCallbacks(runnable);
    }

    // 当前不执行任何检测
    private static void checkAcc()
    {
    }
}
