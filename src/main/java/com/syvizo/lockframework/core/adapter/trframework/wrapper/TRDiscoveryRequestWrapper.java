/*
 * Wraps a TR framework discovery request so that callers work with wrapper types instead of
 * framework types. The constructor builds the request and sets its out-of-range timeout, RSSI
 * out-of-range filter and authentication PIN. setDelegate installs an adapter that turns framework
 * callbacks into wrapper objects for a TRDiscoveryDelegateWrapper, and also sets
 * isQuickAuthAvailable as the should-authenticate check. Other setters pass straight through to
 * the request, and unwrap exposes it. setDelegate(null) clears both delegates and drops the
 * request, so afterwards unwrap returns null and every call that uses instance throws
 * NullPointerException.
 */
package com.syvizo.lockframework.core.adapter.trframework.wrapper;

import com.syvizo.lockframework.core.adapter.trframework.TRDigitalKeyLock;
import com.syvizo.lockframework.core.util.Logger;
import com.brivono.fs.trframework.TRBeaconLoggingMode;
import com.brivono.fs.trframework.TRDevice;
import com.brivono.fs.trframework.TRDiscoveryRequest;
import com.brivono.fs.trframework.TRError;

import java.util.ArrayList;

import androidx.annotation.NonNull;

public class TRDiscoveryRequestWrapper {
    private static final String TAG = Logger.getTag(TRDiscoveryRequestWrapper.class);
    /**
     * A device's average RSSI must be strictly above this value: -95 qualifies, while -100 does
     * not.
     */
    private static final int QUICK_CONNECT_RSSI_THRESHOLD = -100;
    private TRDiscoveryRequest instance;
    private TRFrameworkWrapper.TRScanTimeoutDelegate scanTimeoutDelegate;

    public TRDiscoveryRequestWrapper() {
        scanTimeoutDelegate = scanTimeoutDelegate;
        instance = TRDiscoveryRequest.discoveryRequest();
        instance.setOutOfRangeTimeout(5);

// Discard devices that are below specified threshold
        instance.setRssiOutOfRangeFilterLevel(-130);
        instance.setPinCodeForAuthentication("1234");
    }

    /**
     * All four conditions must hold: a delegate is set, the privacy deadbolt is off, the access
     * category matches the private lock group ID ignoring case, and the average RSSI is above the
     * threshold. The result is logged for each device.
     */
    public static boolean isQuickAuthAvailable(TRDiscoveryRequest discoveryRequest, TRDevice device) {
        boolean result = discoveryRequest.getDelegate() != null &&
                !device.isPrivacyDeadboltSet() &&
                device.getAccessCategory().equalsIgnoreCase(TRDigitalKeyLock.getPRIVATE_LOCK_GROUP_ID()) &&
                device.getAverageRssiValue().intValue() > QUICK_CONNECT_RSSI_THRESHOLD;
        Logger.v(TAG, "Is quick auth/connect available for " + device.getDeviceName() + ": " + result);
        return result;
    }

    public TRBeaconLoggingModeWrapper beaconLoggingMode() {
        // Maps the enum by constant name, so valueOf throws IllegalArgumentException if the two
        // enums' names differ.
        return TRBeaconLoggingModeWrapper.valueOf(instance.beaconLoggingMode().name());
    }

    public TRFrameworkWrapper.TRScanTimeoutDelegate getScanTimeoutDelegate() {
        return scanTimeoutDelegate;
    }

    public void setBeaconLoggingMode(TRBeaconLoggingModeWrapper beaconLoggingMode) {
        instance.setBeaconLoggingMode(TRBeaconLoggingMode.valueOf(beaconLoggingMode.name()));
    }

    public void setDelegate(TRDiscoveryDelegateWrapper delegate) {
        if (delegate == null) {
            instance.setDeviceShouldAuthenticateDelegate(null);
            instance.setDelegate(null);
            // Once instance is null, this wrapper cannot be reconfigured.
            instance = null;
        } else {
            // Quick authentication is decided per device by the static check above.
            instance.setDeviceShouldAuthenticateDelegate(TRDiscoveryRequestWrapper::isQuickAuthAvailable);
            TRDiscoveryRequest.TRDiscoveryDelegate discoveryDelegate = new TRDiscoveryRequest.TRDiscoveryDelegate() {
                @Override
                public void discoveryEnded() {
                    delegate.discoveryEnded();
                }

                @Override
                public void discoveryError(boolean registry, TRError error) {
                    // A null framework error is passed on as a null wrapper and is not logged.
                    TRErrorWrapper errorWrapper = null;
                    if (error != null) {
                        Logger.e(TAG, "Discovery error reported: " + error.toString(), error.getException());
                        errorWrapper = new TRErrorWrapper(error);
                    }
                    delegate.discoveryError(registry, errorWrapper);
                }

                @Override
                public void discoveryStarted() {
                    delegate.discoveryStarted();
                }

                @Override
                public void nearbyDevicesChanged(@NonNull ArrayList<TRDevice> devices) {
                    // Each device is wrapped in a new list that keeps the framework's order.
                    ArrayList<TRDeviceWrapper> list = new ArrayList<>();
                    for (TRDevice device : devices) {
                        list.add(new TRDeviceWrapper(device));
                    }

                    delegate.nearbyDevicesChanged(list);
                }
            };
            instance.setDelegate(discoveryDelegate);
        }
    }

    public void setRssiAverageParam(float rssiAvg) {
        instance.setRssiAverageParam(rssiAvg);
    }

    public void setRssiFilterLevel(int rssifilterLevel) {
        instance.setRssiFilterLevel(rssifilterLevel);
    }

    public void setScanRestartWatchdogTimeout(float scanRestartWatchdogTimeout) {
        instance.setScanRestartWatchdogTimeout(scanRestartWatchdogTimeout);
    }

    /**
     * The timeout delegate is only stored for getScanTimeoutDelegate and is not passed to the
     * request.
     */
    public void setScanTimeoutDelegate(TRFrameworkWrapper.TRScanTimeoutDelegate timeoutDelegate) {
        this.scanTimeoutDelegate = timeoutDelegate;
    }

    public TRDiscoveryRequest unwrap() {
        return instance;
    }

    public interface TRDiscoveryDelegateWrapper {
        void discoveryEnded();

        void discoveryError(boolean registry, TRErrorWrapper wrapper);

        void discoveryStarted();

        void nearbyDevicesChanged(ArrayList<TRDeviceWrapper> devices);
    }
}
