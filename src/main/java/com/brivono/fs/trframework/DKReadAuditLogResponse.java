/*
 * Response for audit log reads. It adds the records read from the peripheral and an optional
 * broker config to the base response. Its serializer builds on the base JSON: it swaps in the
 * DKReadAuditLogRequest form of the request and adds "auditLogRecords" and "brokerConfig" entries
 * only when they are non-null. fromJson repeats the base decode steps, decodes the request as
 * DKReadAuditLogRequest and rebuilds both extras. Parcels go through this serializer in both
 * directions.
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
 * Audit log read response returned to the framework library hosts.
 */
public class DKReadAuditLogResponse extends DKOperationResponse {
    /**
     * Nullable. toJson omits the key when this is null, and fromJson restores null when the key is
     * absent.
     */
    @Nullable
    ArrayList<DKAuditLogRecord> auditLogRecords;
    /**
     * Nullable; it is serialized with its own toJsonObject and restored with fillFromJson.
     */
    @Nullable
    TRBrokerConfig brokerConfig;

    /**
     * Initializes a new instance of {@link DKReadAuditLogResponse}.
     * @param request that generated this response
     * @param peripheral that was involved in the data operation
     * @param error during the operation execution, or null if operation was successful
     * @param brokerConfig read along with the audit log, if any
     * @param operationTracking generated for the operation
     * @param extraTrackings generated within the operation
     * @param auditLogRecords read from the peripheral
     */
    public DKReadAuditLogResponse(@NonNull DKOperationRequest request, @Nullable TRDevice peripheral,
                           @Nullable TRError error, @Nullable TRBrokerConfig brokerConfig,
                           @Nullable DKTracking operationTracking,
                           @Nullable ArrayList<DKTracking> extraTrackings,
                           @Nullable ArrayList<DKAuditLogRecord> auditLogRecords) {
        super(request, peripheral, error, operationTracking, extraTrackings);
        // Both extras are stored as given, with no copy or null check.
        this.auditLogRecords = auditLogRecords;
        this.brokerConfig = brokerConfig;
    }

    @Nullable
    public TRBrokerConfig getBrokerConfig() {
        return brokerConfig;
    }

    @Nullable
    public ArrayList<DKAuditLogRecord> getResults() {
        // Returns the records list itself, so callers share it with this response.
        return auditLogRecords;
    }

    /**
     * Subclass serializer; writeToParcel and CREATOR both depend on it so the audit log extras
     * survive a parcel.
     */
    static final JsonSerializer<DKReadAuditLogResponse> jsonAdapter5 = new JsonSerializer<DKReadAuditLogResponse>() {
        @Override
        @NonNull
        public JSONObject toJson(@NonNull DKReadAuditLogResponse response) {
            // Starting from the base output keeps the error and tracking encoding in one place.
            JSONObject json = jsonAdapter.toJson(response);

            DKOperationRequest abstractRequest = response.request;
            if (abstractRequest instanceof DKReadAuditLogRequest) {
                DKReadAuditLogRequest dkReadAuditLogRequest = (DKReadAuditLogRequest) abstractRequest;
                // Only a DKReadAuditLogRequest replaces the base request entry; other request
                // types stay in the base form.
                JsonFields.put(json, DK_OPERATION_REQUEST_KEY, DKReadAuditLogRequest.jsonAdapter4.toJson(dkReadAuditLogRequest));
            }

            ArrayList<DKAuditLogRecord> auditLogRecords = response.auditLogRecords;
            if (auditLogRecords != null) {
                // These keys are literals rather than constants, so the strings here and in
                // fromJson must match.
                JsonFields.put(json, "auditLogRecords", DKAuditLogRecord.codec.toJsonArray(auditLogRecords));
            }

            TRBrokerConfig brokerConfig = response.brokerConfig;
            if (brokerConfig != null) {
                // The broker config's own JSON form must stay readable by
                // TRBrokerConfig.fillFromJson below.
                JsonFields.put(json, "brokerConfig", brokerConfig.toJsonObject());
            }

            return json;
        }

        @Override
        @NonNull
        public DKReadAuditLogResponse fromJson(@NonNull JSONObject json) {
            // requests
            JSONObject requestJson = JsonFields.get(JSONObject.class, json, DK_OPERATION_REQUEST_KEY);
            // Always decodes as DKReadAuditLogRequest. Its shouldReadConfig flag comes back
            // through the base fillFromJsonObject.
            DKReadAuditLogRequest request = DKReadAuditLogRequest.jsonAdapter4.fromJson(requestJson);

            // device
            TRDevice device = TRDevice.fromJsonKey(json, TR_DEVICE_KEY);

            // error
            String errorHex = JsonFields.get(json, TR_ERROR_KEY, (String) null);
            byte[] errorBytes = StringUtils2.hexToBytes(errorHex);
            // The error comes back from the hex of its parcel bytes, the same as in the base
            // class.
            TRError error = ParcelUtils.deserializeParcelable(TRError.CREATOR, errorBytes);

            // operation tracking
            DKTracking operationTracking = null;
            JSONObject operationTrackingJson = JsonFields.getOptionalObject(json, OPERATION_TRACKING_KEY);
            if (operationTrackingJson != null) {
                operationTracking = DKTracking.SERIALIZER.fromJson(operationTrackingJson);
            }

            ArrayList<DKTracking> extraTrackings = null;
            JSONArray extraTrackingsJson = JsonFields.getOptionalArray(json, EXTRA_TRACKING_LIST_KEY);
            if (extraTrackingsJson != null) {
                extraTrackings = DKTracking.SERIALIZER.fromJsonArray(extraTrackingsJson);
            }

            // An absent key leaves records null rather than an empty list, matching toJson's
            // omission of a null list.
            ArrayList<DKAuditLogRecord> auditLogRecords = null;
            JSONArray auditLogRecordsJson = JsonFields.getOptionalArray(json, "auditLogRecords");
            if (auditLogRecordsJson != null) {
                auditLogRecords = DKAuditLogRecord.codec.fromJsonArray(auditLogRecordsJson);
            }

            TRBrokerConfig brokerConfig = null;
            JSONObject brokerConfigJson = JsonFields.getOptionalObject(json, "brokerConfig");
            if (brokerConfigJson != null) {
                // TRBrokerConfig is built empty and then filled, because no JSON constructor is
                // used here.
                brokerConfig = new TRBrokerConfig();
                brokerConfig.fillFromJson(brokerConfigJson);
            }

            // The argument order follows the constructor: broker config before tracking, records
            // last.
            return new DKReadAuditLogResponse(request, device, error, brokerConfig, operationTracking,
                    extraTrackings, auditLogRecords);
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This override keeps the records and broker config in the parcel; the base writer would
        // not write them.
        jsonAdapter5.writeToParcel(this, dest, flags);
    }

    public static final Parcelable.Creator<DKReadAuditLogResponse> CREATOR =
            new Parcelable.Creator<DKReadAuditLogResponse>() {
                @Override
                public DKReadAuditLogResponse createFromParcel(Parcel source) {
                    // Reads with the same serializer that writeToParcel uses, so the extras come
                    // back.
                    return jsonAdapter5.readFromParcel(source);
                }

                @Override
                public DKReadAuditLogResponse[] newArray(int size) {
                    return new DKReadAuditLogResponse[size];
                }
            };

}
