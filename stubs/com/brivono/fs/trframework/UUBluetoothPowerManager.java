// The lock SDK's Bluetooth power cycler, which its sources lack: it turns the phone's Bluetooth
// adapter off and on again, following the adapter's state through the SDK's Bluetooth state source,
// and reports whether the adapter came back on in time.
package com.brivono.fs.trframework;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class UUBluetoothPowerManager implements ScanEventSource.ScanEventListener {
    interface PowerCycleDelegate {
        void onComplete(boolean success);
    }

    private static final String TIMER_ID = "UUBluetoothPowerManager.PowerCycleTimer";
    private static final long POWER_CYCLE_TIMEOUT = 30000;

    @NonNull
    private final Context context;
    @Nullable
    private PowerCycleDelegate pendingDelegate;
    private boolean waitingForOff;

    UUBluetoothPowerManager(@NonNull Context context, @NonNull ScanEventSource stateSource) {
        this.context = context.getApplicationContext();
        stateSource.addListener(this);
    }

    @Nullable
    private BluetoothAdapter getAdapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null ? manager.getAdapter() : null;
    }

    /** Turns Bluetooth off and on again; the delegate hears whether it is on again. */
    @SuppressWarnings("deprecation")
    synchronized void powerCycle(@NonNull PowerCycleDelegate delegate) {
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null || pendingDelegate != null) {
            delegate.onComplete(false);
            return;
        }
        pendingDelegate = delegate;
        UUTimer.startTimer(TIMER_ID, POWER_CYCLE_TIMEOUT, null, (timer, userInfo) -> finish(false));
        try {
            if (adapter.isEnabled()) {
                waitingForOff = true;
                if (!adapter.disable()) {
                    finish(false);
                }
            } else {
                waitingForOff = false;
                if (!adapter.enable()) {
                    finish(false);
                }
            }
        } catch (SecurityException ex) {
            BleLogger.logException(UUBluetoothPowerManager.class, "powerCycle", ex);
            finish(false);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBluetoothStateChanged(@Nullable Integer state) {
        if (state == null || pendingDelegate == null) {
            return;
        }
        if (waitingForOff && state == BluetoothAdapter.STATE_OFF) {
            waitingForOff = false;
            BluetoothAdapter adapter = getAdapter();
            try {
                if (adapter == null || !adapter.enable()) {
                    finish(false);
                }
            } catch (SecurityException ex) {
                finish(false);
            }
        } else if (!waitingForOff && state == BluetoothAdapter.STATE_ON) {
            finish(true);
        }
    }

    private void finish(boolean success) {
        PowerCycleDelegate delegate;
        synchronized (this) {
            delegate = pendingDelegate;
            pendingDelegate = null;
            waitingForOff = false;
        }
        UUTimer.cancelActiveTimer(TIMER_ID);
        if (delegate != null) {
            delegate.onComplete(success);
        }
    }
}
