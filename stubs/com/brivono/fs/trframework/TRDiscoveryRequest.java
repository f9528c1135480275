package com.brivono.fs.trframework;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Stand-in for the TR lock SDK (com.brivono.fs.trframework), which is not served: the settings of
 * one scan for nearby locks (signal filters, timeouts, the PIN used to authenticate, beacon
 * logging) and the delegate told what the scan finds.
 */
public final class TRDiscoveryRequest {

    public interface TRShouldAuthenticateDelegate {
        boolean shouldAuthenticateDevice(@NonNull TRDiscoveryRequest discoveryRequest, @NonNull TRDevice device);
    }

    public interface TRDiscoveryDelegate {
        void discoveryEnded();

        void discoveryError(boolean isResumable, @Nullable TRError error);

        void discoveryStarted();

        void nearbyDevicesChanged(@NonNull ArrayList<TRDevice> discoveredItems);
    }

    private int outOfRangeTimeout;
    private int rssiOutOfRangeFilterLevel;
    private int rssiFilterLevel;
    private float rssiAverageParam;
    private float scanRestartWatchdogTimeout;
    private String pinCodeForAuthentication;
    private TRBeaconLoggingMode beaconLoggingMode = TRBeaconLoggingMode.Off;
    @Nullable
    private TRShouldAuthenticateDelegate shouldAuthenticateDelegate;
    @Nullable
    private TRDiscoveryDelegate delegate;

    private TRDiscoveryRequest() {
    }

    public static TRDiscoveryRequest discoveryRequest() {
        return new TRDiscoveryRequest();
    }

    public final void setOutOfRangeTimeout(int seconds) {
        this.outOfRangeTimeout = seconds;
    }

    public final int getOutOfRangeTimeout() {
        return outOfRangeTimeout;
    }

    public final void setRssiOutOfRangeFilterLevel(int level) {
        this.rssiOutOfRangeFilterLevel = level;
    }

    public final int getRssiOutOfRangeFilterLevel() {
        return rssiOutOfRangeFilterLevel;
    }

    public final void setRssiFilterLevel(int level) {
        this.rssiFilterLevel = level;
    }

    public final int getRssiFilterLevel() {
        return rssiFilterLevel;
    }

    public final void setRssiAverageParam(float param) {
        this.rssiAverageParam = param;
    }

    public final float getRssiAverageParam() {
        return rssiAverageParam;
    }

    public final void setScanRestartWatchdogTimeout(float seconds) {
        this.scanRestartWatchdogTimeout = seconds;
    }

    public final float getScanRestartWatchdogTimeout() {
        return scanRestartWatchdogTimeout;
    }

    public final void setPinCodeForAuthentication(String pinCode) {
        this.pinCodeForAuthentication = pinCode;
    }

    public final String getPinCodeForAuthentication() {
        return pinCodeForAuthentication;
    }

    public final TRBeaconLoggingMode beaconLoggingMode() {
        return beaconLoggingMode;
    }

    public final void setBeaconLoggingMode(@NonNull TRBeaconLoggingMode mode) {
        this.beaconLoggingMode = mode;
    }

    public final void setDeviceShouldAuthenticateDelegate(@Nullable TRShouldAuthenticateDelegate delegate) {
        this.shouldAuthenticateDelegate = delegate;
    }

    @Nullable
    public final TRShouldAuthenticateDelegate getDeviceShouldAuthenticateDelegate() {
        return shouldAuthenticateDelegate;
    }

    public final void setDelegate(@Nullable TRDiscoveryDelegate delegate) {
        this.delegate = delegate;
    }

    @Nullable
    public final TRDiscoveryDelegate getDelegate() {
        return delegate;
    }
}
