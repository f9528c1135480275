package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Extends the {@link DKOperationRequest} class to add properties needed to initiate and execute an audit log read
 * operation against a peripheral.
 */
public class DKReadAuditLogRequest extends DKOperationRequest {


    /**
     * Initializes a new instance of the {@link DKReadAuditLogRequest}.
     * @param device is the peripheral that will be used to read the audit log
     * @param authentication data used to authenticate the operation
     * @param shouldReadConfig indicates whether the peripheral configuration should be obtained as part of this operation
     */
    public DKReadAuditLogRequest(@NonNull TRDevice device, @NonNull DKOperationAuthentication authentication,
                                 boolean shouldReadConfig) {
        // Set after super, because initDefaults resets shouldReadConfig to false.
        super(device, authentication);
        this.shouldReadConfig = shouldReadConfig;
    }

    /**
     * Leaves shouldReadConfig false until fillFromJsonObject reads it.
     */
    private DKReadAuditLogRequest() {
        // Used for parcelables.
    }

    @Nullable
    @Override
    public TRError validateKey(@NonNull DKOperationAuthentication authentication) {
        // Code type 0 is rejected unless hasActiveSession reports true; any other code type
        // passes. validateInputs calls this right after its null check on authentication.
        if (authentication.codeType == 0 && !hasActiveSession()) {
            return TRError.dktOnlyApiCall("readAuditLog");
        }

        return null;
    }

    /**
     * Rebuilds the subtype so this validateKey still applies after a parcel round trip.
     */
    static final JsonSerializer<DKReadAuditLogRequest> jsonAdapter4 = new JsonSerializer<DKReadAuditLogRequest>() {

        @NonNull
        @Override
        public DKReadAuditLogRequest fromJson(@NonNull JSONObject jsonObject) {
            DKReadAuditLogRequest request = new DKReadAuditLogRequest();
            request.fillFromJsonObject(jsonObject);
            return request;
        }

        @NonNull
        @Override
        public JSONObject toJson(@NonNull DKReadAuditLogRequest request) {
            return request.toJsonObject();
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        jsonAdapter4.writeToParcel(this, parcel, flags);
    }

    public static final Parcelable.Creator<DKReadAuditLogRequest> CREATOR =
            new Parcelable.Creator<DKReadAuditLogRequest>() {
                public DKReadAuditLogRequest createFromParcel(Parcel source) {
                    return jsonAdapter4.readFromParcel(source);
                }

                public DKReadAuditLogRequest[] newArray(int size) {
                    return new DKReadAuditLogRequest[size];
                }
            };
}
