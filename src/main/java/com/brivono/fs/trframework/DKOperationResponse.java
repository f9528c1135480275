/*
 * Carries the outcome of a framework operation: the request that started it, an optional error and
 * optional tracking records, and makes the whole bundle Parcelable by routing parcel writes and
 * reads through a JSON serializer. The device is not a field of its own: the constructor stores a
 * non-null device on the request, and getDevice reads it back from there. In JSON, the request is
 * nested under "request", the error is a hex string of its parcel bytes, and the tracking records
 * sit under their own keys. Subclasses reuse these keys and the base serializer, then overwrite or
 * add entries.
 */
package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DKOperationResponse implements Parcelable {

    //region Fields
    DKOperationRequest request;

    /**
     * Nullable; toJson writes the error key only when this is non-null.
     */
    TRError error;


    DKTracking operationTracking;

    ArrayList<DKTracking> extraTrackings;
    //endregion

    //region Properties
    @NonNull
    public TRDevice getDevice() {
        // Returns whatever device the request holds, which is the one passed to the constructor
        // when that was non-null.
        return request.device;
    }

    @Nullable
    public TRError getError() {
        return error;
    }

    @Nullable
    public ArrayList<DKTracking> getExtraTrackings() {
        return extraTrackings;
    }

    @Nullable
    public DKTracking getOperationTracking() {
        return operationTracking;
    }

    public DKOperationRequest getRequest() {
        return request;
    }
    //endregion

    //region Initializers
    public DKOperationResponse(@NonNull DKOperationRequest request, @Nullable TRDevice device,
                        @Nullable TRError error, @Nullable DKTracking operationTracking,
                        @Nullable ArrayList<DKTracking> extraTrackings) {
        this.request = request;
        this.error = error;

        // This changes the caller's request object as well. A null device leaves the request's
        // existing device in place.
        if (device != null) {
            request.device = device;
        }
        this.operationTracking = operationTracking;
        this.extraTrackings = extraTrackings;
    }

    public DKOperationResponse(@NonNull DKOperationRequest request, @Nullable TRDevice device,
                               @Nullable TRError error) {
        // Both tracking fields stay null, so toJson omits their keys.
        this(request, device, error, null, null);
    }
    //endregion

    @Override
    public int describeContents() {
        return 0;
    }

    static final JsonSerializer<DKOperationResponse> jsonAdapter = new JsonSerializer<DKOperationResponse>() {
        @Override
        @NonNull
        public JSONObject toJson(@NonNull DKOperationResponse response) {
            JSONObject json = new JSONObject();

            // requests
            JsonFields.put(json, DK_OPERATION_REQUEST_KEY,
                    DKOperationRequest.jsonAdapter.toJson(response.request));

            // error
            TRError error = response.error;
            if (error != null) {
                // TRError has no JSON form here, so it is parceled to bytes and hex-encoded into a
                // string; fromJson reverses this with hexToBytes and TRError.CREATOR.
                JsonFields.put(json, TR_ERROR_KEY,
                        StringUtils2.bytesToHex(ParcelUtils.serializeParcelable(error)));
            }

            DKTracking operationTracking = response.operationTracking;
            if (operationTracking != null) {
                JsonFields.put(json, OPERATION_TRACKING_KEY,
                        DKTracking.SERIALIZER.toJson(operationTracking));
            }

            ArrayList<DKTracking> extraTrackings = response.extraTrackings;
            if (extraTrackings != null) {
                JsonFields.put(json, EXTRA_TRACKING_LIST_KEY,
                        DKTracking.SERIALIZER.toJsonArray(extraTrackings));
            }

            return json;
        }

        @Override
        @NonNull
        public DKOperationResponse fromJson(@NonNull JSONObject json) {
            // requests
            JSONObject requestJson = JsonFields.get(JSONObject.class, json, DK_OPERATION_REQUEST_KEY);
            // Decodes as a plain DKOperationRequest; subclass response serializers decode with
            // their own request serializer instead.
            DKOperationRequest request = DKOperationRequest.jsonAdapter.fromJson(requestJson);

            // device
            TRDevice device = TRDevice.fromJsonKey(json, TR_DEVICE_KEY);

            // error
            String errorHex = JsonFields.get(json, TR_ERROR_KEY, (String) null);
            byte[] errorBytes = StringUtils2.hexToBytes(errorHex);
            // This is the reverse of the hex-of-parcel encoding in toJson.
            TRError error = ParcelUtils.deserializeParcelable(TRError.CREATOR, errorBytes);

            // operation tracking
            DKTracking operationTracking = null;
            // An absent key leaves tracking null, matching toJson's omission of a null value.
            JSONObject operationTrackingJson = JsonFields.getOptionalObject(json, OPERATION_TRACKING_KEY);
            if (operationTrackingJson != null) {
                operationTracking = DKTracking.SERIALIZER.fromJson(operationTrackingJson);
            }


            ArrayList<DKTracking> extraTrackings = null;
            JSONArray extraTrackingsJson = JsonFields.getOptionalArray(json, EXTRA_TRACKING_LIST_KEY);
            if (extraTrackingsJson != null) {
                extraTrackings = DKTracking.SERIALIZER.fromJsonArray(extraTrackingsJson);
            }

            // The decoded device goes through the constructor, so a non-null one replaces the
            // device decoded inside the request.
            return new DKOperationResponse(request, device, error, operationTracking, extraTrackings);
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries this object's JSON form as produced by jsonAdapter.
        jsonAdapter.writeToParcel(this, dest, flags);
    }

    public static final Parcelable.Creator<DKOperationResponse> CREATOR =
            new Parcelable.Creator<DKOperationResponse>() {
                @Override
                public DKOperationResponse createFromParcel(Parcel source) {
                    // Decodes with the base serializer, giving a plain DKOperationResponse.
                    return jsonAdapter.readFromParcel(source);
                }

                @Override
                public DKOperationResponse[] newArray(int size) {
                    return new DKOperationResponse[size];
                }
            };

    //region JSON keys

    protected static final String DK_OPERATION_REQUEST_KEY = "request";

    /**
     * Read at the top level by this class's fromJson and by each subclass's fromJson.
     */
    protected static final String TR_DEVICE_KEY = "device";

    protected static final String OPERATION_TRACKING_KEY = "operationTracking";

    protected static final String EXTRA_TRACKING_LIST_KEY = "extraTrackingList";

    /**
     * Holds the hex string of the parceled TRError.
     */
    protected static final String TR_ERROR_KEY = "error";
    //endregion
}
