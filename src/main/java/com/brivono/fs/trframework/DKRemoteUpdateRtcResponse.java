/*
 * Holds the outcome of a remote RTC update: the request, the device and an optional error, with no
 * extra payload. The nested serializer builds it from JSON and writes it back, and the Parcelable
 * CREATOR and writeToParcel both go through that serializer, so both directions share one format.
 */
package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DKRemoteUpdateRtcResponse extends DKOperationResponse
{
    static final JsonSerializer<DKRemoteUpdateRtcResponse> serializer = new JsonSerializer<DKRemoteUpdateRtcResponse>() {
        @Override
        @NonNull
        public DKRemoteUpdateRtcResponse fromJson(@NonNull JSONObject node)
        {
            JSONObject requestJson = JsonFields.getObject(JSONObject.class, node, "request");
            // The stored request is always parsed as a DKRemoteUpdateRtcRequest, so a response can
            // only be rebuilt around that request type.
            DKRemoteUpdateRtcRequest request = DKRemoteUpdateRtcRequest.serializer.fromJson(requestJson);

            TRDevice device = TRDevice.fromJsonKey(node,"device");

            // "error" holds the parcel bytes of a TRError as hex; they are decoded and then
            // unparcelled through TRError.CREATOR.
            TRError error = ParcelUtils.deserializeParcelable(TRError.CREATOR, StringUtils2.hexToBytes(JsonFields.getString(node,"error", null)));

            return new DKRemoteUpdateRtcResponse(request, device, error);
        }

        @Override
        @NonNull
        public JSONObject toJson(@NonNull DKRemoteUpdateRtcResponse model)
        {
            // The generic adapter output forms the base. "request" is replaced with the typed
            // serializer's form only when the request is a DKRemoteUpdateRtcRequest, which matches
            // what fromJson expects to read back.
            JSONObject main = jsonAdapter.toJson(model);
            if (model.request instanceof DKRemoteUpdateRtcRequest)
            {
                JsonFields.put(main, "request", DKRemoteUpdateRtcRequest.serializer.toJson((DKRemoteUpdateRtcRequest)model.request));
            }
            return main;
        }
    };

    public static final Parcelable.Creator<DKRemoteUpdateRtcResponse> CREATOR = new Parcelable.Creator<DKRemoteUpdateRtcResponse>() {
        public DKRemoteUpdateRtcResponse createFromParcel(Parcel in) {
            return serializer.readFromParcel(in);
        }

        public DKRemoteUpdateRtcResponse[] newArray(int size) {
            return new DKRemoteUpdateRtcResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        serializer.writeToParcel(this, out, flags);
    }

    public DKRemoteUpdateRtcResponse(@NonNull DKOperationRequest request, @Nullable TRDevice device, @Nullable TRError error)
    {
        super(request, device, error);
    }
}
