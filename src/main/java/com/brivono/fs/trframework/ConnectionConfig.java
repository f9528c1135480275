/*
 * Holds the settings for one connection operation: timeouts, retry and attempt counts, pairing
 * mode, log level, the target device and request, and an optional location provider. Fields start
 * at the defaults set below and are read and written directly within the package. copy() builds a
 * second config on the same context with every field reassigned, and toJson() exports a five-key
 * summary.
 */
package com.brivono.fs.trframework;

import android.content.Context;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class ConnectionConfig {

    /**
     * 60 * 1000 = 60000 ms, so the whole operation gets one minute by default.
     */
    long connectTimeoutMs = 60 * 1000;  // default timeout for the entire connection operation
    long bleTimeoutMs = 10 * 1000;      // timeout in milliseconds to wait for a BLE response

    long serviceTimeoutMs = 30 * 1000;
    long discoveryTimeoutMs = 30 * 1000;

    long authTimeoutMs = 10 * 1000;
    long retryDelayMs = 500;
    long postConnectSleepMs = 500;
    int connectAttempts = 5;
    int retryCount = 2;

    /**
     * Unlike the other timeouts, this is an int set with no multiplication; copy() carries it over
     * and toJson() exports it as "tethTO".
     */
    int tetherTimeoutMs = 120;

    // default pairing mode is no pairing
    PairingMode pairingMode = PairingMode.None;

    TRDevice device;
    DKOperationRequest operationRequest;

    @Nullable
    TRLocationProvider locationProvider = null;

    @NonNull
    LogLevel logLevel = LogLevel.None;

    /**
     * Boxed so it can be null when nothing is set; copy() passes the null along unchanged.
     */
    Integer overrideTimeout = null;

    // context reference
    @NonNull
    final Context context;

    public ConnectionConfig(@NonNull Context context) {
        super();

        this.context = context;
    }

    public void reset() {
    }

    @NonNull
    public ConnectionConfig copy() {
        // A fresh config starts from the field defaults, so every field has to be reassigned
        // below; a field left out here would fall back to its default in the copy.
        ConnectionConfig config = new ConnectionConfig(context);
        config.bleTimeoutMs = bleTimeoutMs;
        config.connectTimeoutMs = connectTimeoutMs;
        config.serviceTimeoutMs = serviceTimeoutMs;
        config.discoveryTimeoutMs = discoveryTimeoutMs;
        config.authTimeoutMs = authTimeoutMs;
        config.locationProvider = locationProvider;
        // Reference assignment: the copy and the original share the same device, request and
        // provider objects, so a change to one shows through the other.
        config.device = device;
        config.logLevel = logLevel;
        config.pairingMode = pairingMode;
        config.overrideTimeout = overrideTimeout;
        config.retryDelayMs = retryDelayMs;
        config.connectAttempts = connectAttempts;
        config.postConnectSleepMs = postConnectSleepMs;
        config.retryCount = retryCount;
        config.tetherTimeoutMs = tetherTimeoutMs;
        config.operationRequest = operationRequest;

        return config;
    }

    @NonNull
    public JSONObject toJson() {
        // Only five settings are written; the service, discovery and auth timeouts, retry
        // settings, pairing mode and device are left out of the JSON.
        JSONObject jo = new JSONObject();
        JsonUtil.put(jo, "connTO", connectTimeoutMs);
        JsonUtil.put(jo, "bleTO", bleTimeoutMs);
        JsonUtil.put(jo, "connAT", connectAttempts);
        JsonUtil.put(jo, "postConnSlp", postConnectSleepMs);
        JsonUtil.put(jo, "tethTO", tetherTimeoutMs);

        return jo;
    }
}
