package com.brivono.fs.trframework;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the first attempt's trackings so a failed RTC update still reports them.
 */
class RtcUpdateRetryHandler implements TRBrokerSession.DeviceActionDelegate {

    final OpenCompletionHandler owner;
    final DKTracking tracking;
    final ArrayList trackings;

    public RtcUpdateRetryHandler(OpenCompletionHandler openHandler, DKTracking tracking, ArrayList trackings) {
        owner = openHandler;
        this.tracking = tracking;
        this.trackings = trackings;
    }

    @Override
    public void onRtcUpdateResult(@NonNull TRDevice device, @Nullable TRError err) {
        if (err == null) {
            BleLogger.log(RtcUpdateRetryHandler.class, "requestOpen", "\n\n\n Attempting Open after RTC Update \n\n\n");
            // RTC update successful, so attempt the open again without allowing the RTC update retry
            this.owner.request.updateRtc = false;
            owner.framework.primaryOpen(owner.request, owner.delegate);
        } else {
            // RTC update failed, so handle as the open failure normally
            TRFramework.notifyPrimaryOpenResult(owner.framework, this.owner.request, this.owner.summary, this.owner.delegate, err, device, this.tracking, this.trackings);
        }
    }
}
