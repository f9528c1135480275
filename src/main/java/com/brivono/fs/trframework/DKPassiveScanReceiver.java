/*
 * Supplies the framework's Bluetooth scanner to the base scan receiver. When there is none, it
 * broadcasts an intent asking for a framework instance and still returns null.
 */
package com.brivono.fs.trframework;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;

import unnamed.BroadcastRegistrar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Passive scan receiver that supplies the framework's Bluetooth scanner, broadcasting a request for a framework
 * instance when none exists.
 */
@TargetApi(26)
public class DKPassiveScanReceiver extends BaseBleScanReceiver {
    private void notifyFrameworkMissing(@NonNull Context context) {
        try {
            Intent intent = new Intent(
                    "com.onity.directkey.framework.notification.NEED_FRAMEWORK_INSTANCE");
            BroadcastRegistrar.getInstance(context).sendBroadcast(intent);
        } catch (Exception ex) {
            BleLogger.logError(DKPassiveScanReceiver.class, "notifyFrameworkNull", ex);
        }
    }

    @Nullable
    @Override
    public UUBluetoothScanner getScanner(@NonNull Context context) {
        UUBluetoothScanner scanner = TRFramework.getBluetoothScanner();
        // The broadcast is only a request; this call returns null regardless, and the caller must
        // handle that.
        if (scanner == null) {
            notifyFrameworkMissing(context);
        }
        return scanner;
    }
}
