/*
 * Receives a primary open's outcome: it removes the device from the framework's scanner, then
 * either starts an RTC update whose handler may retry the open, or forwards the result, with the
 * summary's device, to the framework's open-result notification.
 */
package com.brivono.fs.trframework;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class OpenCompletionHandler implements TRBrokerSession.DeviceSessionDelegate {

    final DKPrimaryOpenRequest request;
    final TRFramework.DKPrimaryOpenDelegate delegate;
    final TRFramework framework;
    final ConnectionConfig summary;

    public OpenCompletionHandler(TRFramework framework, DKPrimaryOpenRequest request, ConnectionConfig summary, TRFramework.DKPrimaryOpenDelegate delegate) {
        this.framework = framework;
        this.request = request;
        this.summary = summary;
        this.delegate = delegate;
    }

    @Override
    public void onOpenResult(@NonNull TRDevice device, @Nullable TRError err, @Nullable DKTracking tracking, @Nullable ArrayList<DKTracking> additionalTrackings) {
        TRFramework.getDeviceScanner(framework).removeDevice(device);

        // Taken only while request.updateRtc is true and err passes the framework's Bluetooth
        // reset check; the retry handler clears updateRtc before reopening, so this request can't
        // loop here.
        if (this.request.updateRtc && TRFramework.checkBluetoothResetError(framework, err)) {
            // the open failed and an RTC update retry is allowed, so update the RTC before trying again
            TRBrokerSession.updateRtc(this.summary, new RtcUpdateRetryHandler(this, tracking, additionalTrackings));
        } else {
            // otherwise, handle the result as normal
            TRFramework.notifyPrimaryOpenResult(framework, this.request, this.summary, this.delegate, err, this.summary.device, tracking, additionalTrackings);
        }
    }
}
