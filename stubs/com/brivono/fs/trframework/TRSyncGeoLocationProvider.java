// The lock SDK's hook for the phone's position during a sync, which its sources lack: when the
// server supports geolocation sync, the location it gives is sent along with the sync request.
package com.brivono.fs.trframework;

import android.location.Location;

import androidx.annotation.Nullable;

public interface TRSyncGeoLocationProvider {
    /** The phone's current location, or null when none is known. */
    @Nullable
    Location getLocation();
}
