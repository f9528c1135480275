/*
 * Relay activity for notification actions. It reads the MPPushMsg from the "mp_push_msg" extra.
 * For the clicked action it reports an open and opens the message URL, and for the ignored action
 * it reports an ignore. It finishes itself on every path.
 */
package com.alipay.pushsdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.pushsdk.content.AliPushRcvServiceReporter;
import com.alipay.pushsdk.data.MPPushMsg;
import com.alipay.pushsdk.util.PushUtil;
import com.alipay.pushsdk.util.log.LogUtil;

public class UserActionActivity extends Activity {

    /** Log TAG. */
    private static final String TAG = "mPush.UserActionActivity";

    /**
     * 初始化一个Activity.
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        LogUtil.d(TAG, "UserActionActivity has been created");

        Intent intent = getIntent();
        String action = intent.getAction();
        MPPushMsg msg = null;
        // A missing extra and one of another type both fail this check, so the activity closes
        // without reporting.
        if(intent.getParcelableExtra("mp_push_msg") instanceof MPPushMsg){
            msg = (MPPushMsg) intent.getParcelableExtra("mp_push_msg");
        }else{
            LogUtil.e(TAG, "msg value is not instanceof MPPushMsg");
            this.finish();
            return;
        }
        LogUtil.d(TAG, "msg in onCreate=" + msg.toString());

        // 通知点击事件
        if ("mpaas.push.action.MESSAGE_CLICKED".equals(action)) {
            AliPushRcvServiceReporter.reportPushOpen(msg);
            PushUtil.openUrl(this.getApplicationContext(),msg);
        }

        // 通知忽略事件
        if ("mpaas.push.action.MESSAGE_IGNORED".equals(action)) {
            AliPushRcvServiceReporter.reportPushIgnored(msg);
        }
        // Any other action only logs the message before finishing.
        this.finish();
    }

}
