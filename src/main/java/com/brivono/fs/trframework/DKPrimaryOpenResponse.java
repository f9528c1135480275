/*
 * Response for primary open operations. It adds no fields to DKOperationResponse but has its own
 * serializer, so a DKPrimaryOpenRequest, including its updateRtc flag, survives JSON and parcel
 * round trips. toJson starts from the base serializer's output and then replaces the request
 * entry. fromJson follows the base decode steps but rebuilds the request through
 * DKPrimaryOpenRequest's serializer. writeToParcel and the CREATOR both use this serializer.
 */
package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Primary open responses returned to the framework library hosts.
 */
public class DKPrimaryOpenResponse extends DKOperationResponse {

    /**
     * Initializes a new instance of {@link DKPrimaryOpenResponse}.
     * @param request original operation request
     * @param peripheral enclosing the resulting data
     * @param error if any encountered during the operation
     * @param operationTracking generated for the operation
     * @param extraTrackings generated within the operation
     */
    public DKPrimaryOpenResponse(@NonNull DKOperationRequest request, @Nullable TRDevice peripheral,
                          @Nullable TRError error, @Nullable DKTracking operationTracking,
                          @Nullable ArrayList<DKTracking> extraTrackings) {
        super(request, peripheral, error, operationTracking, extraTrackings);
    }

    static final JsonSerializer<DKPrimaryOpenResponse> jsonAdapter3 = new JsonSerializer<DKPrimaryOpenResponse>() {
        @Override
        @NonNull
        public JSONObject toJson(@NonNull DKPrimaryOpenResponse response) {
            // The base output already holds the error and tracking keys; only the request entry
            // may change below.
            JSONObject json = jsonAdapter.toJson(response);

            DKOperationRequest abstractRequest = response.request;
            // Only a real DKPrimaryOpenRequest has its "request" entry overwritten with the
            // subclass form, which adds "updateRtc". Any other request keeps the base form.
            if (abstractRequest instanceof DKPrimaryOpenRequest) {
                DKPrimaryOpenRequest dkPrimaryOpenRequest = (DKPrimaryOpenRequest) abstractRequest;
                JsonFields.put(json, DK_OPERATION_REQUEST_KEY,
                        DKPrimaryOpenRequest.jsonAdapter2.toJson(dkPrimaryOpenRequest));
            }

            return json;
        }

        @Override
        @NonNull
        public DKPrimaryOpenResponse fromJson(@NonNull JSONObject json) {
            // requests
            JSONObject requestJson = JsonFields.get(JSONObject.class, json, DK_OPERATION_REQUEST_KEY);
            // Always decodes as DKPrimaryOpenRequest; a missing "updateRtc" key yields false
            // through its fillFromJsonObject.
            DKPrimaryOpenRequest request = DKPrimaryOpenRequest.jsonAdapter2.fromJson(requestJson);

            // device
            TRDevice device = TRDevice.fromJsonKey(json, TR_DEVICE_KEY);

            // error
            String errorHex = JsonFields.get(json, TR_ERROR_KEY, (String) null);
            byte[] errorBytes = StringUtils2.hexToBytes(errorHex);
            // The error is decoded the same way as in the base class, from the hex of its parcel
            // bytes.
            TRError error = ParcelUtils.deserializeParcelable(TRError.CREATOR, errorBytes);

            // operation tracking
            DKTracking operationTracking = null;
            JSONObject operationTrackingJson = JsonFields.getOptionalObject(json, OPERATION_TRACKING_KEY);
            // An absent tracking key leaves the value null.
            if (operationTrackingJson != null) {
                operationTracking = DKTracking.SERIALIZER.fromJson(operationTrackingJson);
            }

            ArrayList<DKTracking> extraTrackings = null;
            JSONArray extraTrackingsJson = JsonFields.getOptionalArray(json, EXTRA_TRACKING_LIST_KEY);
            if (extraTrackingsJson != null) {
                extraTrackings = DKTracking.SERIALIZER.fromJsonArray(extraTrackingsJson);
            }

            // A non-null top-level device replaces the device decoded inside the request.
            return new DKPrimaryOpenResponse(request, device, error, operationTracking, extraTrackings);
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Overrides the base so the parcel carries the subclass JSON, with "updateRtc" kept.
        jsonAdapter3.writeToParcel(this, dest, flags);
    }

    public static final Parcelable.Creator<DKPrimaryOpenResponse> CREATOR =
            new Parcelable.Creator<DKPrimaryOpenResponse>() {
                @Override
                public DKPrimaryOpenResponse createFromParcel(Parcel source) {
                    // Pairs with writeToParcel above; reading this parcel with the base CREATOR
                    // would drop the subclass type.
                    return jsonAdapter3.readFromParcel(source);
                }

                @Override
                public DKPrimaryOpenResponse[] newArray(int size) {
                    return new DKPrimaryOpenResponse[size];
                }
            };
}
