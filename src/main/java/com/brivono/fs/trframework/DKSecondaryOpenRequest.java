/*
 * Describes a secondary-open request for a device, made with an authentication object, that always
 * asks for backreads and reads the configuration only if the caller says so. Before it runs,
 * validateCapabilities rejects modules without secondary-open support and then defers to the
 * parent checks. validateKey replaces the parent key check with its own single rule. JSON and
 * parcel conversion go through the nested serializer.
 */
package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DKSecondaryOpenRequest extends DKOperationRequest
{
    static final JsonSerializer<DKSecondaryOpenRequest> serializer = new JsonSerializer<DKSecondaryOpenRequest>() {
        @Override
        @NonNull
        public DKSecondaryOpenRequest fromJson(@NonNull JSONObject node)
        {
            DKSecondaryOpenRequest result = new DKSecondaryOpenRequest();
            result.fillFromJsonObject(node);
            return result;
        }

        @Override
        @NonNull
        public JSONObject toJson(@NonNull DKSecondaryOpenRequest model)
        {
            return model.toJsonObject();
        }
    };

    public static final Parcelable.Creator<DKSecondaryOpenRequest> CREATOR = new Parcelable.Creator<DKSecondaryOpenRequest>() {
        public DKSecondaryOpenRequest createFromParcel(Parcel in) {
            return serializer.readFromParcel(in);
        }

        public DKSecondaryOpenRequest[] newArray(int size) {
            return new DKSecondaryOpenRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        serializer.writeToParcel(this, out, flags);
    }

    public DKSecondaryOpenRequest(@NonNull TRDevice device, @NonNull DKOperationAuthentication authentication, boolean shouldReadConfig)
    {
        super(device, authentication);
        // Backreads are switched on for every secondary open built here; only shouldReadConfig
        // comes from the caller.
        this.shouldDoBackreads = true;
        this.shouldReadConfig = shouldReadConfig;
    }

    @Override
    public @Nullable TRError validateCapabilities(@NonNull DeviceCapabilities capabilityMap)
    {
        // The module capability is checked first, so an unsupported module gets this specific
        // error before any parent capability error.
        if (!capabilityMap.secondaryOpenSupported)
        {
            return TRError.invalidApiCall("secondaryOpen", "Module does not support secondary open.");
        }
        return super.validateCapabilities(capabilityMap);
    }

    @Override
    public @Nullable TRError validateKey(@NonNull DKOperationAuthentication authentication)
    {
        // The parent key check is not called here. An error comes back only when codeType is 0 and
        // no session is active; every other combination passes with null.
        if (authentication.codeType == 0 && !hasActiveSession())
        {
            return TRError.dktOnlyApiCall("secondaryOpen");
        }
        return null;
    }

    private DKSecondaryOpenRequest()
    {
    }
}
