/*
 * Models a request to update the real-time clock on a remote module, built from a target device
 * alone. Its serializer reuses the inherited fillFromJsonObject and toJsonObject, and parcel
 * reading and writing both pass through that serializer.
 */
package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import androidx.annotation.NonNull;

public class DKRemoteUpdateRtcRequest extends DKOperationRequest
{
    static final JsonSerializer<DKRemoteUpdateRtcRequest> serializer = new JsonSerializer<DKRemoteUpdateRtcRequest>() {
        @Override
        @NonNull
        public DKRemoteUpdateRtcRequest fromJson(@NonNull JSONObject node)
        {
            // fromJson needs an empty instance to fill, which is the only use of the private
            // no-argument constructor.
            DKRemoteUpdateRtcRequest result = new DKRemoteUpdateRtcRequest();
            result.fillFromJsonObject(node);
            return result;
        }

        @Override
        @NonNull
        public JSONObject toJson(@NonNull DKRemoteUpdateRtcRequest model)
        {
            return model.toJsonObject();
        }
    };

    public static final Parcelable.Creator<DKRemoteUpdateRtcRequest> CREATOR = new Parcelable.Creator<DKRemoteUpdateRtcRequest>() {
        public DKRemoteUpdateRtcRequest createFromParcel(Parcel in) {
            return serializer.readFromParcel(in);
        }

        public DKRemoteUpdateRtcRequest[] newArray(int size) {
            return new DKRemoteUpdateRtcRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        serializer.writeToParcel(this, out, flags);
    }

    public DKRemoteUpdateRtcRequest(@NonNull TRDevice device)
    {
        // Only the device is passed up; no authentication object is given to the parent.
        super(device);
    }

    private DKRemoteUpdateRtcRequest()
    {
    }
}
