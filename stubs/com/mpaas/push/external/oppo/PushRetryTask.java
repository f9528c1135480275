// Stand-in for the mPaaS push OPPO module (not served): a timed retry of the OPPO registration, with the
// key and secret from the manifest meta-data ("com.oppo.push.app_key", "com.oppo.push.app_secret").
package com.mpaas.push.external.oppo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import java.util.TimerTask;

public class PushRetryTask extends TimerTask {
    private final Context context;

    public PushRetryTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Bundle meta = null;
        try {
            meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (meta == null) return;
        OppoPushManager.getInstance(context).register(meta.getString("com.oppo.push.app_key"), meta.getString("com.oppo.push.app_secret"));
    }
}
