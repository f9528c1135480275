package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Request object for peripheral operations processed by the framework, such as opening the peripheral or reading from
 * or writing to the audit log. Objects of this class or its derivatives are passed in from the user app to any of the
 * operations framework methods.
 */
public class DKOperationRequest implements Parcelable {
    /**
     * authentication object used to authenticate the operation call. This object must be initialized before passing a
     * request to the framework.
     */
    DKOperationAuthentication authentication;

    /*
     * field used to identify a request through a chain of calls. An id value will be automatically generated for all
     * requests unless it is altered by the calling application
     */
    String correlationId = java.util.UUID.randomUUID().toString();

    /**
     * TRDevice representing the peripheral involved in this operation. This object must be initialized before passing a
     * request to the framework.
     */
    TRDevice device;

    /*
     * MTU size requested for the operation, taken from DKFrameworkConfig by default.
     */
    Integer desiredMtuSize;

    /*
     * Connection mode used when executing the operation, taken from DKFrameworkConfig by default.
     */
    SecurityLevel desiredConnectionMode;

    /**
     * Both flags are reset to false by initDefaults, so a subclass that needs one on must set it
     * after calling a superclass constructor.
     */
    protected boolean shouldReadConfig;
    protected boolean shouldDoBackreads;

    /**
     * initDefaults does not touch this flag, so it starts false and changes only when filled from
     * JSON.
     */
    boolean useTethering;

    /**
     * Leaves device and authentication null; the JSON adapters call this and then fill the fields
     * from JSON.
     */
    public DKOperationRequest() {
        // Used by framework, or parcelables.
        initDefaults();
    }

    public DKOperationRequest(@NonNull TRDevice device) {
        this.device = device;

        initDefaults();
    }

    /**
     * Constructs a new {@link DKOperationRequest} that can be used to initiate operations with the framework.
     * @param device used to communicate and operate with
     * @param authentication data used to authenticate operations
     */
    public DKOperationRequest(@NonNull TRDevice device, @NonNull DKOperationAuthentication authentication) {
        this(device);
        this.authentication = authentication;
    }

    /**
     * Copies the framework config values when the request is built, so later config changes do not
     * affect existing requests.
     */
    private void initDefaults() {
        shouldReadConfig = false;
        shouldDoBackreads = false;

        desiredMtuSize = DKFrameworkConfig.getDesiredMtuSize();
        desiredConnectionMode = DKFrameworkConfig.getConnectionMode();
    }

    /**
     * Returns the flag reported by the shared {@link TRDatabase2} instance, or false if there is no instance.
     */
    public boolean hasActiveSession()
    {
        boolean hasActiveSession = false;
        TRDatabase2 dbHelper = TRDatabase2.getInstance();
        if (dbHelper != null) {
            hasActiveSession = dbHelper.isPinReleaseShackleAllowed();
        }

        return hasActiveSession;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used for both JSON and Parcel round trips. fromJson always produces the base type, so
     * subclasses have their own adapters to keep their runtime type and extra fields.
     */
    static final JsonSerializer<DKOperationRequest> jsonAdapter = new JsonSerializer<DKOperationRequest>() {
        @Override
        @NonNull
        public DKOperationRequest fromJson(@NonNull JSONObject object) {
            DKOperationRequest request = new DKOperationRequest();
            request.fillFromJsonObject(object);
            return request;
        }

        @Override
        @NonNull
        public JSONObject toJson(@NonNull DKOperationRequest request) {
            return request.toJsonObject();
        }
    };

    /**
     * These key strings are the stored and parceled format, and response and subclass adapters
     * share them. Renaming one makes previously written data read back as absent.
     */
    protected static final String TR_DEVICE_KEY = "device";
    protected static final String AUTHENTICATION_KEY = "authentication";
    protected static final String DESIRED_MTU_SIZE_KEY = "desiredMtuSize";
    protected static final String DESIRED_CONNECTION_MODE_KEY = "desiredConnectionMode";
    protected static final String SHOULD_READ_CONFIG_KEY = "shouldReadConfig";
    protected static final String SHOULD_DO_BACK_READS_KEY = "shouldDoBackReads";
    protected static final String CORRELATION_ID_KEY = "correlationId";
    protected static final String USE_TETHERING = "useTethering";

    /**
     * Fills serializable characteristics of this {@link DKOperationRequest} from input {@link JSONObject}
     * @param jsonObject to read from
     */
    public void fillFromJsonObject(@NonNull JSONObject jsonObject) {
        // Every field except authentication is overwritten, and an absent key gives null or false
        // instead of the constructor default. For example, a missing correlationId replaces the
        // generated id with null.
        device = TRDevice.fromJsonKey(jsonObject, TR_DEVICE_KEY);

        JSONObject authJson = JsonFields.get(JSONObject.class, jsonObject, AUTHENTICATION_KEY);
        if (authJson != null) {
            // Authentication keeps its current value when the key is absent.
            authentication = DKOperationAuthentication.serializer.fromJson(authJson);
        }

        desiredMtuSize = JsonFields.get(jsonObject, DESIRED_MTU_SIZE_KEY, (Integer) null);
        desiredConnectionMode = SecurityLevel.fromCode(JsonFields.get(jsonObject,
                DESIRED_CONNECTION_MODE_KEY, (Integer) null));

        shouldReadConfig = JsonFields.get(jsonObject, SHOULD_READ_CONFIG_KEY, false);
        shouldDoBackreads = JsonFields.get(jsonObject, SHOULD_DO_BACK_READS_KEY, false);

        correlationId = JsonFields.get(jsonObject, CORRELATION_ID_KEY, (String) null);

        useTethering = JsonFields.get(jsonObject, USE_TETHERING, false);
    }

    /**
     * Authentication object used to authenticate the operation call.
     */
    @Nullable
    public DKOperationAuthentication getAuthentication() {
        return authentication;
    }

    /**
     * Identification string attached to the request to trace it.
     */
    @NonNull
    public String getCorrelationId() {
        // correlationId can be null after JSON filling, so a default string is returned in its
        // place.
        return NullSafe.defaultString(correlationId);
    }

    /**
     * TRDevice representing the peripheral involved in this operation.
     */
    public TRDevice getDevice() {
        return device;
    }

    /**
     * Method that allows overriding the value that identifies a request in a chain of calls. If given no value request
     * object will automatically generate an id value.
     * @param correlationId unique identifier for this request object
     */
    public void setCorrelationId(@NonNull String correlationId) {
        this.correlationId = correlationId;
    }

    /**
     * Serializes all representable fields from this {@link DKOperationRequest} into a {@link JSONObject}
     */
    @NonNull
    public JSONObject toJsonObject() {
        // Requires device to be set, because it is serialized unconditionally and the no-arg
        // constructor leaves it null.
        JSONObject json = new JSONObject();

        // TR Device Object
        JsonFields.put(json, TR_DEVICE_KEY, device.toJson());

        // Authentication
        DKOperationAuthentication auth = getAuthentication();
        if (auth != null) {
            JsonFields.put(json, AUTHENTICATION_KEY,
                    DKOperationAuthentication.serializer.toJson(auth));
        }

        JsonFields.put(json, DESIRED_MTU_SIZE_KEY, desiredMtuSize);
        // The mode is written as its numeric code, which fillFromJsonObject maps back through
        // SecurityLevel.fromCode. A null mode writes no key.
        if (desiredConnectionMode != null) {
            JsonFields.put(json, DESIRED_CONNECTION_MODE_KEY, desiredConnectionMode.code);
        }

        JsonFields.put(json, SHOULD_DO_BACK_READS_KEY, shouldDoBackreads);
        JsonFields.put(json, SHOULD_READ_CONFIG_KEY, shouldReadConfig);
        JsonFields.put(json, CORRELATION_ID_KEY, correlationId);

        JsonFields.put(json, USE_TETHERING, useTethering);

        return json;
    }

    @NonNull
    @Override
    public String toString() {
        // Dereferences both device and authentication, so both must be set.
        return String.format("Device: %s\nAuthentication: %s", device.getSerialNumber(), authentication.toString());
    }

    /**
     * Expects authentication to be non-null; validateInputs checks that first. The access code
     * check runs before the module code check, and only the first failure is returned.
     */
    @Nullable
    public TRError validateCapabilities(@NonNull DeviceCapabilities capabilities) {
        if (!capabilities.accessCodeSupported && authentication.hasAccessCode()) {
            return TRError.invalidParam("accessCode", "Module does not support access code.");
        }

        if (!capabilities.moduleCodeAuthenticationSupported && authentication.isModuleCode()) {
            return TRError.invalidParam("authenticationCode", "Module does not support module code authentication.");
        }

        return null;
    }

    /**
     * Validates inputs set on this operation request object by using the session and other stored state.
     */
    @Nullable
    public TRError validateInputs() {
        // Checks run in a fixed order and the first error wins: authentication present,
        // validateKey, peripheral from scanning, capabilities, permission, then the
        // authentication's own validation. Null means every check passed.
        TRError error;
        if (authentication == null) {
            return TRError.invalidParam("authentication", "Authentication must not be nil.");
        }

        error = validateKey(authentication);
        if (error != null) {
            return error;
        }

        // A null device fails the same way as a device that was not obtained from a scan.
        AdvertisedPeripheral peripheral = device != null ? device.getPeripheral() : null;

        if (peripheral == null) {
            return TRError.invalidParam("device", "Must obtain device object from scanning.");
        }

        DeviceCapabilities capabilities = DeviceCapabilities.fromSession(peripheral);
        // When the session gives no capability map, the capability checks are skipped instead of
        // failing.
        if (capabilities != null) {
            error = validateCapabilities(capabilities);

            if (error != null) {
                return error;
            }
        }

        // device is non-null here, because a null device has already returned at the peripheral
        // check.
        if (!device.hasPermission()) {
            return TRError.invalidParam("authCookie", "No permission for this device.");
        }
        error = authentication.validate();

        return error;
    }

    /**
     * The base request accepts every key; subclasses override this to restrict the code types they
     * allow.
     */
    @Nullable
    public TRError validateKey(@NonNull DKOperationAuthentication authentication) {
        return null;
    }

    /**
     * The parcel carries the JSON form. Subclasses override this so their own CREATOR can read the
     * subtype back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        jsonAdapter.writeToParcel(this, parcel, flags);
    }

    public static final Parcelable.Creator<DKOperationRequest> CREATOR =
            new Parcelable.Creator<DKOperationRequest>() {
                @Override
                public DKOperationRequest createFromParcel(Parcel parcel) {
                    return jsonAdapter.readFromParcel(parcel);
                }

                @Override
                public DKOperationRequest[] newArray(int size) {
                    return new DKOperationRequest[size];
                }
    };
}
