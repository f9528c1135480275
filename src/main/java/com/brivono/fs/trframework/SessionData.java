/*
 * Mutable per-session state: timing, device identity, battery bytes, audit and tracking records,
 * error fields, location and connection metrics. It crosses a Parcel as one JSON string, with
 * writeToParcel using toJsonObject and the Parcel constructor using fillFromJson. Only the fields
 * written by toJsonObject survive that round trip. recordErrorsAndReset moves the current error
 * fields into errorHistory, which getErrorCodes reads back. reset and captureLocation need
 * locationHolder to be set, and reset and toJsonObject need metrics to be set, for example by
 * createMetrics.
 */
package com.brivono.fs.trframework;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import androidx.annotation.NonNull;

class SessionData implements Parcelable, JsonConvertible {

    int exitCode;
    int mtu;

    int lastCommand;
    double adjustedTicks;

    @NonNull
    Command state = Command.None;

    long keytime;
    long brokerTime;
    long brokerReferenceTime;

    int count;
    int status;
    int connectionMode;
    int flags;

    short firmwareVersion;
    short productCode;
    short familyCode;

    String description;

    AdvertisedPeripheral sessionStats;
    byte[] rawBatteryStatus;
    byte[] keyData;

    DKTracking tracking;
    ArrayList<DKTracking> trackings;

    ArrayList<DKAuditLogRecord> auditLogRecords;

    ConnectionConfig locationHolder;
    ConnectionMetrics metrics;

    Location location;
    byte[] payload;
    byte[] extraData;

    // not persisted to JSON
    TRError startSessionError;
    ErrorResult serviceDiscoveryError;
    ErrorResult characteristicNotifyStateSetupError;
    ErrorResult characteristicNotifyStateTeardownError;
    ErrorResult disconnectError;

    long startTime;

    long endTime;

    /**
     * Each entry is a snapshot of one attempt: its exitCode plus the five error fields, stored
     * under their field names.
     */
    private final ArrayList<HashMap<String, Object>> errorHistory = new ArrayList<>();

    String uuidText;

    Long timeOffset;

    public void addAuditLogRecord(@NonNull DKAuditLogRecord dkAuditLogRecord) {
        // The list is created on first use, so it stays null until a record is added.
        if (null == auditLogRecords) {
            auditLogRecords = new ArrayList<>();
        }

        auditLogRecords.add(dkAuditLogRecord);
    }

    public void recordErrorsAndReset() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("exitCode", exitCode);
        map.put("startSessionError", startSessionError);
        map.put("serviceDiscoveryError", serviceDiscoveryError);
        map.put("characteristicNotifyStateSetupError", characteristicNotifyStateSetupError);
        map.put("characteristicNotifyStateTeardownError", characteristicNotifyStateTeardownError);
        map.put("disconnectError", disconnectError);
        errorHistory.add(map);

        // The fields are cleared after the snapshot so the next attempt starts clean. The snapshot
        // map keeps the old error objects.
        exitCode = 0;
        startSessionError = null;
        serviceDiscoveryError = null;
        characteristicNotifyStateSetupError = null;
        characteristicNotifyStateTeardownError = null;
        disconnectError = null;
    }

    public void reset() {
        // Order matters: the current metrics session is finished, then the location holder is
        // reset, then timing starts for a new connect.
        metrics.finishSession();

        locationHolder.reset();

        metrics.onConnectStarted();
    }

    public int getBatteryLevel() {
        int result = 0;

        if (null != rawBatteryStatus) {
            // Byte 0 is read unsigned, so the level is 0 to 255. With no status bytes the level is
            // 0.
            result = ByteUtils.readUnsignedByte(rawBatteryStatus, 0);
        }

        return result;
    }

    /**
     * Value read from offset 1 of the raw battery status, stored in tenths.
     */
    public float getBatteryVoltage() {
        float result = 0;

        if (null != rawBatteryStatus) {
            // For example, a 16-bit raw value of 37 gives 3.7f.
            result = (float) (ByteUtils.readUint16(0, rawBatteryStatus, 1) / 10.0f);
        }

        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<String> getErrorCodes() {
        ArrayList<String> errorCodes = new ArrayList<>();
        for (int i = 0; i < errorHistory.size(); i++) {
            // exitCode was boxed into the map as an Integer and is unboxed here. It is printed in
            // upper-case hex without a prefix, so 255 becomes "FF".
            int item = (int)errorHistory.get(i).get("exitCode");
            errorCodes.add(String.format(Locale.US, "%X", item));
        }
        return errorCodes;
    }

    public void addTracking(@NonNull DKTracking dkTracking) {
        // The list is created lazily, like auditLogRecords.
        if (null == trackings) {
            trackings = new ArrayList<>();
        }

        trackings.add(dkTracking);
    }

    /**
     * Static Creator implementation.
     */
    public static final Parcelable.Creator<SessionData> CREATOR = new Creator<SessionData>() {
        @Override
        public SessionData createFromParcel(Parcel source) {
            return new SessionData(source);
        }

        @Override
        public SessionData[] newArray(int size) {
            return new SessionData[size];
        }
    };

    public void createMetrics() {
        metrics = new ConnectionMetrics();
        metrics.stopSession();
    }

    @Override
    public void fillFromJson(@NonNull JSONObject jsonObject) {

        keytime = JsonFields.getLong(jsonObject, "keytime");
        adjustedTicks = JsonFields.getDouble(jsonObject, "adjustedTicks");
        brokerReferenceTime = JsonFields.getLong(jsonObject, "brokerReferenceTime");
        brokerTime = JsonFields.getLong(jsonObject, "brokerTime");

        mtu = JsonFields.getInt(jsonObject, "mtu");
        exitCode = JsonFields.getInt(jsonObject, "exitCode");
        lastCommand = JsonFields.getInt(jsonObject, "lastCommand");
        connectionMode = JsonFields.getInt(jsonObject, "connectionMode");
        firmwareVersion = (short)JsonFields.getInt(jsonObject, "firmwareVersion");
        familyCode = (short)JsonFields.getInt(jsonObject, "familyCode");
        productCode = (short)JsonFields.getInt(jsonObject, "productCode");

        // The battery bytes are replaced only when the key is present; otherwise the previous
        // value, or null, remains.
        String rawBatteryStatusString = JsonFields.getString(jsonObject, "rawBatteryStatus", (String)null);
        if (null != rawBatteryStatusString) {
            rawBatteryStatus = StringUtils2.hexToBytes(rawBatteryStatusString);
        }

        // Setting metrics to null first means JSON without a "metrics" object leaves no metrics,
        // not stale ones.
        metrics = null;
        JSONObject metricsObject = JsonFields.getObject(JSONObject.class, jsonObject, "metrics");
        if (null != metricsObject) {
            metrics = new ConnectionMetrics();
            metrics.fillFromJson(metricsObject);
        }
    }

    private SessionData(Parcel source) {
        // If the string cannot be parsed, every field keeps its default. This path does not call
        // the public constructor, so uuidText stays null.
        String json = source.readString();
        JSONObject jsonObject = JsonFields.parseJson(json);
        if (null != jsonObject) {
            fillFromJson(jsonObject);
        }
    }

    public void captureLocation() {
        // Without a provider the previous location is kept.
        if (null != locationHolder.locationProvider) {
            location = locationHolder.locationProvider.getLocation();
        }
    }

    @NonNull
    @Override
    public JSONObject toJsonObject() {
        JSONObject result = new JSONObject();

        JsonFields.put(result, "keytime", keytime);
        JsonFields.put(result, "adjustedTicks", adjustedTicks);
        JsonFields.put(result, "brokerReferenceTime", brokerReferenceTime);
        JsonFields.put(result, "brokerTime", brokerTime);

        // metrics must be non-null here.
        JsonFields.put(result, "metrics", metrics.toJsonObject());

        JsonFields.put(result, "mtu", mtu);
        JsonFields.put(result, "exitCode", exitCode);
        JsonFields.put(result, "lastCommand", lastCommand);
        JsonFields.put(result, "connectionMode", connectionMode);
        JsonFields.put(result, "firmwareVersion", firmwareVersion);
        JsonFields.put(result, "familyCode", familyCode);
        JsonFields.put(result, "productCode", productCode);
        // Written as hex so that fillFromJson can restore it with hexToBytes.
        JsonFields.put(result, "rawBatteryStatus", StringUtils2.bytesToHex(rawBatteryStatus));

        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toJsonObject().toString());
    }

    public SessionData() {
        // Each new instance gets a random UUID string.
        this.uuidText = java.util.UUID.randomUUID().toString();
    }
}
