package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Extends the {@link DKOperationRequest} class to add properties needed to initiate and execute a read config operation
 * against a peripheral.
 */
public class DKReadConfigRequest extends DKOperationRequest {

    /**
     * Used by the JSON adapter, which then fills the fields.
     */
    private DKReadConfigRequest() {
        // Used by parcelables
    }

    /**
     * Initializes a new instance of the {@link DKReadConfigRequest}.
     * @param device is the peripheral that will be used to read the peripheral configuration
     * @param authentication data used to authenticate the operation
     */
    public DKReadConfigRequest(@NonNull TRDevice device, @NonNull DKOperationAuthentication authentication) {
        // shouldReadConfig keeps the false default from initDefaults.
        super(device, authentication);
    }

    @Nullable
    @Override
    public TRError validateKey(@NonNull DKOperationAuthentication authentication) {
        // Same rule as the audit log request: code type 0 needs hasActiveSession to report true,
        // and the error names this operation.
        if (authentication.codeType == 0 && !hasActiveSession()) {
            return TRError.dktOnlyApiCall("readConfig");
        }

        return null;
    }

    /**
     * Rebuilds this subtype so validateKey still applies after a parcel round trip.
     */
    static final JsonSerializer<DKReadConfigRequest> jsonAdapter6 = new JsonSerializer<DKReadConfigRequest>() {

        @NonNull
        @Override
        public DKReadConfigRequest fromJson(@NonNull JSONObject jsonObject) {
            DKReadConfigRequest request = new DKReadConfigRequest();
            request.fillFromJsonObject(jsonObject);
            return request;
        }

        @NonNull
        @Override
        public JSONObject toJson(@NonNull DKReadConfigRequest request) {
            return request.toJsonObject();
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        jsonAdapter6.writeToParcel(this, parcel, flags);
    }

    public static final Parcelable.Creator<DKReadConfigRequest> CREATOR =
        new Parcelable.Creator<DKReadConfigRequest>() {
            public DKReadConfigRequest createFromParcel(Parcel source) {
                return jsonAdapter6.readFromParcel(source);
            }

            public DKReadConfigRequest[] newArray(int size) {
                return new DKReadConfigRequest[size];
            }
    };
}
