/*
 * Chooses and drives a push SDK adapter. The constructor tries HeytapPushManagerAdapter first and
 * falls back to PushManagerAdapter only if that left no adapter. register, unregister and
 * isSupported then forward to whichever adapter was chosen. register goes through at most once per
 * instance, and scheduleRetry queues PushRetryTask on one shared Timer with a delay that doubles
 * each time.
 */
package com.mpaas.push.external.oppo;

import android.content.Context;

import com.alipay.pushsdk.util.log.LogUtil;
import com.mpaas.push.external.oppo.adapter.HeytapPushManagerAdapter;
import com.mpaas.push.external.oppo.adapter.PushManagerAdapter;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

public class OppoPushManager {

    private static OppoPushManager instance;
    private Context context;
    private OppoPushAdapter adapter;
    /**
     * Retry delay in milliseconds: it starts at 10 seconds and doubles after each scheduled retry.
     */
    private int retryDelay = 10000;
    private Timer timer;
    private AtomicBoolean registering = new AtomicBoolean(false);

    private OppoPushManager(Context aContext) {
        // The application context is kept so that the singleton does not hold an activity or
        // service.
        context = aContext.getApplicationContext();

        boolean isSupportHeymawPush = false;
        HeytapPushManagerAdapter heymawAdapter = null;
        // Throwable rather than Exception is caught so that linkage errors, such as an adapter
        // class absent at runtime, are survived too.
        try {
            heymawAdapter = new HeytapPushManagerAdapter(context);
            LogUtil.d("mOPPO:PushManager", "Success new HeytapPushManagerAdapter, adapter=" + heymawAdapter);
            LogUtil.d("mOPPO:PushManager", "Success new HeytapPushManagerAdapter, adapter=" + heymawAdapter.toString());
            isSupportHeymawPush = heymawAdapter.isSupported();
            // The adapter is set even when isSupported returns false, which blocks the fallback.
            // It stays null only if construction or isSupported threw.
            adapter = heymawAdapter;
        } catch (Throwable t) {
            t.printStackTrace();
            LogUtil.d("mOPPO:PushManager", "failed to support HeytapPushManager: " + t.getMessage());
            LogUtil.d("mOPPO:PushManager", "failed to support HeytapPushManager toString: " + t.toString());
        }
        LogUtil.d("mOPPO:PushManager", "isSupportHeytapPush: " + isSupportHeymawPush);

        if (adapter == null) {
            boolean isSupportPush = false;
            PushManagerAdapter pushAdapter = null;
            try {
                pushAdapter = new PushManagerAdapter(context);
                isSupportPush = pushAdapter.isSupported();
                adapter = pushAdapter;
            } catch (Throwable t) {
                LogUtil.d("mOPPO:PushManager", "failed to support PushManager: " + t.getMessage());
            }
            LogUtil.d("mOPPO:PushManager", "isSupportPush: " + isSupportPush);
        }
    }

    public static OppoPushManager getInstance(Context context) {
        if (instance == null) {
            synchronized (OppoPushManager.class) {
                if (instance == null) {
                    instance = new OppoPushManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 注册服务
     */
    public final void register(String appKey, String appSecret) {
        // Only the first call flips the flag, and no shown code clears it, so later calls are
        // ignored even if the first call found the device unsupported.
        if (!registering.compareAndSet(false, true)) {
            LogUtil.d("mOPPO:PushManager", "registration is already executed. Ignore new registration.");
            return;
        }
        if (isSupported()) {
            if (adapter != null) {
                adapter.register(appKey, appSecret);
                LogUtil.d("mOPPO:PushManager", "OPPO Push start to register, appKey: " + appKey);
            }
        } else {
            LogUtil.d("mOPPO:PushManager", "OPPO Push is not enabled on this device. Ignore registration.");
        }
    }

    /**
     * 取消注册，注销服务
     */
    public final void unregister() {
        if (adapter != null) {
            adapter.unregister();
        }
    }

    /**
     * 延迟执行重试任务，每次延迟时间加倍
     */
    public final void scheduleRetry() {
        PushRetryTask task = new PushRetryTask(context);
        if (timer == null) {
            timer = new Timer();
        }
        // Delays run 10 s, 20 s, 40 s and so on, because the doubling is kept across calls.
        timer.schedule(task, retryDelay);
        retryDelay *= 2;
    }

    /**
     * 判断能否支持OPPO推送
     *
     * @return 是否支持
     */
    public final boolean isSupported() {
        if (adapter != null) {
            return adapter.isSupported();
        }
        LogUtil.d("mOPPO:PushManager", "mIPushManagerAdapter is null, not support oppo.");
        return false;
    }
}
