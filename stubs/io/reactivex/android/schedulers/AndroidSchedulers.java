/*
 * Stand-in for RxAndroid 2's AndroidSchedulers (io.reactivex.android.schedulers), which the
 * registry does not serve: a scheduler that runs work on a Looper through a Handler.
 */
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class AndroidSchedulers {
    private static volatile Scheduler mainThread;

    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        Scheduler scheduler = mainThread;
        if (scheduler == null) {
            synchronized (AndroidSchedulers.class) {
                if (mainThread == null) {
                    mainThread = from(Looper.getMainLooper());
                }
                scheduler = mainThread;
            }
        }
        return scheduler;
    }

    public static Scheduler from(Looper looper) {
        if (looper == null) throw new NullPointerException("looper == null");
        Handler handler = new Handler(looper);
        return Schedulers.from(handler::post);
    }
}
