// The lock SDK's hook for the phone's position, which its sources lack: the app hands the framework
// a provider, and each device session asks it for the current location to record with the session.
package com.brivono.fs.trframework;

import android.location.Location;

import androidx.annotation.Nullable;

public interface TRLocationProvider {
    /** The phone's current location, or null when none is known. */
    @Nullable
    Location getLocation();
}
