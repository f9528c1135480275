package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The broker response class used when calling {@link TRDevice#writeConfig
 * (DKWriteConfigRequest, Object)}.
 * <p>
 * When calling the {@link TRDevice#writeConfig(DKWriteConfigRequest, Object)} method, the result
 * is returned in an instance of this class.
 * <p>
 * Note: The status of the server's response should always be checked before trying to process the
 * actual response data.
 *
 * @see TRDevice#writeConfig
 */
public class DKWriteConfigResponse extends DKOperationResponse {

    /**
     * This method is for internal use only, do not call it from your code.
     *
     * @param request This method is for internal use only, do not call it from your code.
     * @param device  This method is for internal use only, do not call it from your code.
     * @param error   This method is for internal use only, do not call it from your code.
     */
    public DKWriteConfigResponse(@NonNull DKOperationRequest request, @Nullable TRDevice device,
                           @Nullable TRError error) {
        super(request, device, error);
    }

    static final JsonSerializer<DKWriteConfigResponse> SERIALIZER =
            new JsonSerializer<DKWriteConfigResponse>() {
                @NonNull
                @Override
                public DKWriteConfigResponse fromJson(@NonNull JSONObject o) {
                    // Reads the "request" object that toJson writes; toJson writes it only for a
                    // DKWriteConfigRequest.
                    JSONObject requestJson = JsonFields.getValue(JSONObject.class, o, "request");
                    DKWriteConfigRequest req = DKWriteConfigRequest.SERIALIZER.fromJson(requestJson);
                    TRDevice d = TRDevice.fromJsonKey(o, "device");
                    // The error is stored as a hex string of the parcelled TRError, so it is
                    // turned back into bytes and unparcelled.
                    TRError e = ParcelUtils.
                        deserializeParcelable(TRError.CREATOR,
                            StringUtils2.hexToBytes(JsonFields.getString(o, "error", (String)null)));

                    return new DKWriteConfigResponse(req, d, e);
                }

                @NonNull
                @Override
                public JSONObject toJson(@NonNull DKWriteConfigResponse obj) {
                    // Base response fields come from the shared adapter; the request is added
                    // afterwards under "request".
                    JSONObject o = DKOperationResponse.jsonAdapter.toJson(obj);

                    // add request
                    DKOperationRequest req = obj.request;

                    // A request of any other type is left out, so fromJson could not rebuild it.
                    if (req instanceof DKWriteConfigRequest) {
                        DKWriteConfigRequest writeConfigReq = (DKWriteConfigRequest) req;
                        JSONObject writeConfigRequestJson = DKWriteConfigRequest.SERIALIZER.toJson(writeConfigReq);

                        JsonFields.put(o, "request", writeConfigRequestJson);
                    }

                    return o;
                }
            };

    public static final Parcelable.Creator<DKWriteConfigResponse> CREATOR =
            new Parcelable.Creator<DKWriteConfigResponse>() {
                @Override
                public DKWriteConfigResponse createFromParcel(Parcel source) {
                    return SERIALIZER.readFromParcel(source);
                }

                @Override
                public DKWriteConfigResponse[] newArray(int size) {
                    return new DKWriteConfigResponse[size];
                }
            };

    /**
     * Parceling reuses the JSON form, which CREATOR reads back through the same SERIALIZER.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SERIALIZER.writeToParcel(this, dest, flags);
    }
}
