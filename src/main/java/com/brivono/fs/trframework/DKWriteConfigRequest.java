package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Request to write device configuration settings to a {@link TRDevice}.
 * <p>
 * It is meant to be sent to the {@link TRDevice#writeConfig(DKWriteConfigRequest, Object)} method
 * and the callback listener will be provided a response that carries a
 * {@code DKOperationRequest}.
 * <p>Device Settings will be set as defined
 * in the {@link TRBrokerConfig} that was returned by a previous call to
 * {@link TRDevice#readConfig(DKReadConfigRequest, Object)}.  Caller is responsible for retrieving
 * that class from the response of the read operation and editing it
 * according to their preferences and then providing it back to this {@code DKWriteConfigRequest}
 * using {@link #setBrokerConfig(TRBrokerConfig)}.
 *
 * @see TRDevice#readConfig(DKReadConfigRequest, Object)
 */

public class DKWriteConfigRequest extends DKOperationRequest {

    /**
     * The broker level configuration settings to write to the device.
     */
    private TRBrokerConfig brokerConfig;

    /**
     * Constructor needs authentication information and the desired device configuration settings to
     * set to the device.
     *
     * @param device
     *         an instance of the {@link TRDevice} to operate on. Instance can not be {@code null}.
     * @param authentication
     *         the {@link DKOperationAuthentication} object to use for authentication. Instance can
     *         not be {@code null}.
     * @param currentBrokerConfig
     *         the {@code TRBrokerConfig} object should contain operation configuration settings
     *         that have been modified from the device's current settings. Call
     *         {@link TRDevice#readConfig(DKReadConfigRequest, Object)} to obtain a device's
     *         {@code TRBrokerConfig} settings. Instance can not be {@code null}.
     */
    public DKWriteConfigRequest(@NonNull TRDevice device,
                                @NonNull DKOperationAuthentication authentication,
                                @NonNull TRBrokerConfig currentBrokerConfig) {
        super(device, authentication);
        // Keeps the caller's instance, not a copy, so later edits to that object appear in
        // toJsonObject output.
        this.brokerConfig = currentBrokerConfig;
    }

    /**
     * This method is for internal use only, do not call it from your code.
     *
     * @param source This method is for internal use only, do not call it from your code.
     */
    @Override
    public void fillFromJsonObject(@NonNull JSONObject source) {
        // Base request fields are filled first. brokerConfig is replaced only when the JSON
        // carries that key; otherwise the current value stays, which is null for an instance made
        // by SERIALIZER.
        super.fillFromJsonObject(source);
        JSONObject obj = JsonFields.getJsonObject(source, "brokerConfig");

        if (obj != null) {
            // A fresh object is filled rather than the current one, so a config still held by the
            // caller is not changed.
            brokerConfig = new TRBrokerConfig();
            brokerConfig.fillFromJson(obj);
        }
    }

    /**
     * Gets the device broker configuration information.
     *
     * @return the broker configuration information.
     */
    public @NonNull
    TRBrokerConfig getBrokerConfig() {
        return brokerConfig;
    }

    /**
     * Set the broker configuration information that should be applied to the device.
     *
     * @param config the broker configuration information.
     */
    public void setBrokerConfig(@NonNull TRBrokerConfig config) {
        this.brokerConfig = config;
    }

    /**
     * This method is for internal use only, do not call it from your code.
     */
    @Override
    public @NonNull
    JSONObject toJsonObject() {
        JSONObject o = super.toJsonObject();
        // Requires brokerConfig to be set; the public constructor and setBrokerConfig both take a
        // non-null config.
        JsonFields.put(o, "brokerConfig", brokerConfig.toJsonObject());

        return o;
    }

    /**
     * Test whether or not an authentication type is can be used with this particular operation.
     *
     * @param authentication contains the operation's authentication information.
     * @return null if the authentication type  is valid and non-null error object if invalid.
     */
    @Override
    @Nullable
    public TRError validateKey(@NonNull DKOperationAuthentication authentication) {
        TRError error = null;

        // Only code type 0 is checked. It needs an active session, and without one the call is
        // refused as writeConfig. Any other code type passes here.
        if (authentication.codeType == 0) {
            if (!hasActiveSession()) {
                error = TRError.dktOnlyApiCall("writeConfig");
            }
        }
        return error;
    }

    /**
     * Used only by SERIALIZER.fromJson, which fills the instance from JSON right after.
     */
    private DKWriteConfigRequest() {
    }

    /**
     * Both parceling directions go through this serializer, so any field missing from toJsonObject
     * or fillFromJsonObject is lost across a Parcel.
     */
    static final JsonSerializer<DKWriteConfigRequest> SERIALIZER =
            new JsonSerializer<DKWriteConfigRequest>() {
                @NonNull
                @Override
                public DKWriteConfigRequest fromJson(@NonNull JSONObject o) {
                    DKWriteConfigRequest writeConfigRequest = new DKWriteConfigRequest();

                    writeConfigRequest.fillFromJsonObject(o);

                    return writeConfigRequest;
                }

                @NonNull
                @Override
                public JSONObject toJson(@NonNull DKWriteConfigRequest obj) {
                    return obj.toJsonObject();
                }
            };

    public static final Parcelable.Creator<DKWriteConfigRequest> CREATOR =
            new Parcelable.Creator<DKWriteConfigRequest>() {
                @Override
                public DKWriteConfigRequest createFromParcel(Parcel source) {
                    return SERIALIZER.readFromParcel(source);
                }

                @Override
                public DKWriteConfigRequest[] newArray(int size) {
                    return new DKWriteConfigRequest[size];
                }
            };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SERIALIZER.writeToParcel(this, dest, flags);
    }
}
