// The lock SDK's Bluetooth state source, which its sources lack: it follows the phone's Bluetooth
// adapter state (BluetoothAdapter.ACTION_STATE_CHANGED, received with a broadcast receiver) and
// tells its listeners each new state.
package com.brivono.fs.trframework;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class ScanEventSource {
    interface ScanEventListener {
        void onBluetoothStateChanged(@Nullable Integer state);
    }

    private final ArrayList<ScanEventListener> listeners = new ArrayList<>();

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                return;
            }
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
            notifyListeners(state == -1 ? null : state);
        }
    };

    ScanEventSource(@NonNull Context context) {
        try {
            context.getApplicationContext().registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        } catch (Exception ex) {
            BleLogger.logException(ScanEventSource.class, "register", ex);
        }
    }

    void addListener(@NonNull ScanEventListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    void removeListener(@NonNull ScanEventListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    private void notifyListeners(@Nullable Integer state) {
        BleLogger.debug(ScanEventSource.class, "onBluetoothStateChanged", describeState(state));
        ArrayList<ScanEventListener> current;
        synchronized (listeners) {
            current = new ArrayList<>(listeners);
        }
        for (ScanEventListener listener : current) {
            try {
                listener.onBluetoothStateChanged(state);
            } catch (Exception ex) {
                BleLogger.logException(ScanEventSource.class, "notifyListeners", ex);
            }
        }
    }

    /** The name of a BluetoothAdapter state, e.g. "On" for STATE_ON; "Unknown" for null. */
    @NonNull
    static String describeState(@Nullable Integer state) {
        if (state == null) {
            return "Unknown";
        }
        switch (state) {
            case BluetoothAdapter.STATE_OFF:
                return "Off";
            case BluetoothAdapter.STATE_TURNING_ON:
                return "TurningOn";
            case BluetoothAdapter.STATE_ON:
                return "On";
            case BluetoothAdapter.STATE_TURNING_OFF:
                return "TurningOff";
            default:
                return "Unknown (" + state + ")";
        }
    }
}
