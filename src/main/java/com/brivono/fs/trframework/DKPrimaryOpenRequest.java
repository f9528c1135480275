package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Extends the {@link DKOperationRequest} class to add properties needed to initiate operations with the framework.
 * This instance is used for the primary open operation, allowing library hosts to optionally update its real time clock
 * module.
 */
public class DKPrimaryOpenRequest extends DKOperationRequest {

    boolean updateRtc;

    /**
     * Initializes a new instance of {@link DKPrimaryOpenRequest}.
     * @param device peripheral to open
     * @param authentication to authenticate the operation
     * @param updateRtc determines if the real time clock should be updated if needed
     */
    public DKPrimaryOpenRequest(@NonNull TRDevice device, @NonNull DKOperationAuthentication authentication, boolean updateRtc) {
        super(device, authentication);
        // Back reads are on for primary open. This must follow super, because initDefaults resets
        // the flag to false.
        shouldDoBackreads = true;
        this.updateRtc = updateRtc;
    }

    /**
     * Fields keep the base defaults here, with back reads off, until fillFromJsonObject replaces
     * them.
     */
    private DKPrimaryOpenRequest() {
        // Used by parcelables
    }

    @Override
    public void fillFromJsonObject(@NonNull JSONObject jsonObject) {
        super.fillFromJsonObject(jsonObject);
        // A missing key reads as false.
        updateRtc = JsonFields.get(jsonObject, UPDATEDRTCKEY, false);
    }

    public boolean isUpdateRtcIfNeeded() {
        return updateRtc;
    }

    @NonNull
    @Override
    public JSONObject toJsonObject() {
        JSONObject json = super.toJsonObject();

        JsonFields.put(json, UPDATEDRTCKEY, updateRtc);

        return json;
    }

    @Nullable
    @Override
    public TRError validateInputs() {
        TRError error;

        // authentication is non-null past this point, because the base check returns an error when
        // it is null.
        if ((error = super.validateInputs()) != null) {
            return error;
        }

        if (!authentication.isUserPin()) {
            return TRError.invalidParam("authenticationCode",
                    "Primary open requires user pin authentication.");
        }

        return null;
    }

    /**
     * Rebuilds the subtype so a parcel round trip keeps both the class and updateRtc.
     */
    static final JsonSerializer<DKPrimaryOpenRequest> jsonAdapter2 = new JsonSerializer<DKPrimaryOpenRequest>() {
        @Override
        @NonNull
        public DKPrimaryOpenRequest fromJson(@NonNull JSONObject jsonObject) {
            DKPrimaryOpenRequest request = new DKPrimaryOpenRequest();
            request.fillFromJsonObject(jsonObject);
            return request;
        }

        @Override
        @NonNull
        public JSONObject toJson(@NonNull DKPrimaryOpenRequest request) {
            return request.toJsonObject();
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        jsonAdapter2.writeToParcel(this, parcel, flags);
    }

    public static final Parcelable.Creator<DKPrimaryOpenRequest> CREATOR =
        new Parcelable.Creator<DKPrimaryOpenRequest>() {
            public DKPrimaryOpenRequest createFromParcel(Parcel source) {
                return jsonAdapter2.readFromParcel(source);
            }

            public DKPrimaryOpenRequest[] newArray(int size) {
                return new DKPrimaryOpenRequest[size];
            }
        };

    //region Extras keys

    private static final String UPDATEDRTCKEY = "updateRtc";
    //endregion
}
