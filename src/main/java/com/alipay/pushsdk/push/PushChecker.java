/*
 * Schedules and cancels a one-shot wakeup alarm that broadcasts this package's check action.
 * startAlarmTimer stores the PendingIntent that stopAlarmTimer cancels, so stopping does nothing
 * until a start has run.
 */
package com.alipay.pushsdk.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.alipay.pushsdk.util.IntentUtils;
import com.alipay.pushsdk.util.log.LogUtil;

public class PushChecker {

    private final Context mContext;
    private final AlarmManager am;
    private PendingIntent mCheckSender = null;

    public PushChecker(Context context) {
        this.mContext = context;
        this.am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
    }


    public void startAlarmTimer(int nextTime) {
        LogUtil.d("startAlarmTimer ELAPSED_REALTIME_WAKEUP! nextTime=" + nextTime);
        Intent alarmIntent = new Intent();
        alarmIntent.setAction(mContext.getPackageName() + ".push.action.CHECK");

        // Fixed request code 100 and the same action give an equal PendingIntent each time, so the
        // next set replaces the earlier alarm.
        mCheckSender = PendingIntent.getBroadcast(mContext, 100, alarmIntent,
                IntentUtils.immutable(PendingIntent.FLAG_ONE_SHOT));
        try {
            if (null == am || null == mCheckSender) {
                return;
            }
            // nextTime is milliseconds added to wall-clock time; 60000 fires about one minute
            // later.
            am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + nextTime, mCheckSender);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    public void stopAlarmTimer() {
        try {
            if (null == am || null == mCheckSender) {
                return;
            }
            am.cancel(mCheckSender);

        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

}
