// The lock SDK's client for the lock maker's cloud, which its sources lack. Every call is an HTTPS
// request (HttpClient, run by RequestTask off the main thread, retried on I/O errors) against the
// base URL stored as the "dns" setting when the app set its authorization code (the inventory
// calls use the inventory URL setting). Each exchange is one SecureSession: the ID and encrypted
// Auth headers go out, the reply's Auth header must decrypt and echo the client challenge, and
// JSON bodies travel gzip-compressed and AES-encrypted both ways (CryptoUtil). The keys are the
// two authorization keys in the local database (authorization id and encryption key). Replies
// are checked by a TRResponseHandler; results reach the delegates on the request's thread.
package com.brivono.fs.trframework;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.JsonReader;

import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class TRServer {
    /** Checks one reply beyond the transport and the Auth header; returns null when it is good. */
    public interface TRResponseHandler {
        @Nullable
        TRError parseResponse(ServerResponse response, Object relatedObject);
    }

    /** Result of a call whose reply is a JSON object. */
    public interface TRJsonDelegate {
        void onComplete(@Nullable TRError error, @Nullable JSONObject data);
    }

    /** Result of a call whose reply is any JSON value (object, array or text). */
    public interface TRObjectDelegate {
        void onComplete(@Nullable TRError error, @Nullable Object data);
    }

    /** Tracking entries uploaded per activity request. */
    private static final int ACTIVITY_BATCH = 100;
    /** The sync code sent before the server has handed one out. */
    private static final String NO_SYNC_CODE = "0000";

    @Nullable
    private static TRServer instance;

    @NonNull
    private final Context context;

    private TRServer(@NonNull Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    static synchronized void initialize(@NonNull Context context) {
        instance = new TRServer(context);
    }

    /** The client made by initialize; calling this before it is a programming error. */
    @NonNull
    static synchronized TRServer getInstance() {
        if (instance == null) {
            throw new IllegalStateException("TRServer.initialize has not been called");
        }
        return instance;
    }

    // region calls

    /** Proves the stored authorization keys to the server; the reply carries the phone's key pair. */
    void authorize(@NonNull TRFramework.TRErrorDelegate delegate) {
        send("POST", syncUrl("Authorize"), null, true, new TRServerHandler(), (error, body) -> delegate.onComplete(error));
    }

    /** Asks the server for its status. */
    void ping(@NonNull TRJsonDelegate delegate) {
        send("GET", syncUrl("Ping"), null, true, new DefaultErrorHandler(),
                (error, body) -> delegate.onComplete(error, body instanceof JSONObject ? (JSONObject) body : null));
    }

    /**
     * Runs a sync: first the activity upload (tracking entries, and beacon logs when the server
     * takes them), then the credentials download, as far as the request's type includes them.
     */
    void executeSync(@NonNull TRSyncRequest syncRequest, @NonNull TRFramework.TRErrorDelegate delegate) {
        if (syncRequest.includesActivity()) {
            uploadActivity(syncRequest, error -> {
                if (error != null || !syncRequest.includesCredentials()) {
                    delegate.onComplete(error);
                } else {
                    downloadCredentials(syncRequest, delegate);
                }
            });
        } else if (syncRequest.includesCredentials()) {
            downloadCredentials(syncRequest, delegate);
        } else {
            delegate.onComplete(null);
        }
    }

    /** A credentials-only sync, for request, or a new one when it is null. */
    void syncCredentials(@Nullable TRSyncRequest request, @NonNull TRFramework.TRErrorDelegate delegate) {
        TRSyncRequest syncRequest = request != null ? request
                : TRSyncRequest.requestWithSyncType(TRSyncType.TRSyncTypeCredentials);
        downloadCredentials(syncRequest, delegate);
    }

    /** Reports a lock's programmed configuration to the inventory service. */
    void transferInventory(@NonNull TRBrokerConfig config, @NonNull TRFramework.TRErrorDelegate delegate) {
        send("POST", inventoryUrl("Inventory"), config.toJsonObject().toString(), true, new DefaultErrorHandler(),
                (error, body) -> delegate.onComplete(error));
    }

    /** Assigns installed locks to their rooms; each entry is sent as its JSON form. */
    void assignRooms(@NonNull List<?> configs, @NonNull TRFramework.TRErrorDelegate delegate) {
        JSONArray array = new JSONArray();
        for (Object config : configs) {
            JSONObject json = toJson(config);
            if (json != null) {
                array.put(json);
            }
        }
        send("POST", syncUrl("Rooms/Assign"), array.toString(), true, new DefaultErrorHandler(),
                (error, body) -> delegate.onComplete(error));
    }

    /** Confirms the assignment of the room with the given id. */
    void confirmAssignment(@NonNull Object roomId, @NonNull TRFramework.TRErrorDelegate delegate) {
        send("POST", syncUrl("Rooms/" + encodePath(String.valueOf(roomId)) + "/Confirm"), null, true,
                new DefaultErrorHandler(), (error, body) -> delegate.onComplete(error));
    }

    /** Sends a payload (hex text) for the server to turn into new credentials. */
    void updatePayload(@NonNull String payload, @NonNull TRFramework.TRErrorDelegate delegate) {
        JSONObject json = new JSONObject();
        try {
            json.put("Payload", payload);
        } catch (JSONException ex) {
            delegate.onComplete(new TRError(TRFrameworkError.TRFrameworkErrorUndefined, ex));
            return;
        }
        send("POST", syncUrl("Payload"), json.toString(), true, new DefaultErrorHandler(),
                (error, body) -> delegate.onComplete(error));
    }

    /** Lists the meterings; the reply is a JSON array. */
    void listMeterings(@NonNull TRObjectDelegate delegate) {
        send("GET", syncUrl("Meterings"), null, true, new DefaultErrorHandler(), (error, body) -> {
            if (error == null && !(body instanceof JSONArray)) {
                error = TRError.undefinedWithMessage("Meterings reply is not a JSON array");
            }
            delegate.onComplete(error, error == null ? body : null);
        });
    }

    // endregion

    // region response parsers

    /**
     * The authorize reply: its body holds the phone's EC key pair for the ECC lock sessions, as
     * Base64 "PublicKey" (X and Y, 64 bytes) and "PrivateKey" (32 bytes), with the phone's serial
     * number ("SerialNumber") and PIN token (Base64 "KPinToken"), which are stored.
     * relatedObject is the exchange's SecureSession, which holds the decrypted body.
     */
    @Nullable
    static TRError parseKeyPair(ServerResponse response, Object relatedObject) {
        JSONObject body = bodyObject(response, relatedObject);
        if (body == null) {
            return TRError.missingBodyField("PublicKey", response);
        }
        String publicKey = body.optString("PublicKey", "");
        if (publicKey.isEmpty()) {
            return TRError.missingBodyField("PublicKey", response);
        }
        String privateKey = body.optString("PrivateKey", "");
        if (privateKey.isEmpty()) {
            return TRError.missingBodyField("PrivateKey", response);
        }
        try {
            TRDatabase2 database = TRDatabase2.getInstance();
            database.setPhonePublicKey(Base64.decode(publicKey, Base64.DEFAULT));
            database.setPhonePrivateKey(Base64.decode(privateKey, Base64.DEFAULT));
            database.setSerialNumber(body.optLong("SerialNumber", 0L));
            database.setKpinToken(Base64.decode(body.optString("KPinToken", ""), Base64.DEFAULT));
        } catch (IllegalArgumentException ex) {
            return TRError.unexpectedResponse("Key pair is not Base64", response, ex);
        }
        return null;
    }

    /**
     * The default check: a reply whose body names a server error ("ErrorCode") is that error;
     * anything else passed.
     */
    @Nullable
    static TRError parseRemoteProgrammingResponse(ServerResponse response, Object data) {
        JSONObject body = bodyObject(response, data);
        if (body != null && !body.optString("ErrorCode", "").isEmpty()) {
            return TRError.fromServerResponse(body, response, errorInfo(body));
        }
        return null;
    }

    // endregion

    // region sync steps

    private interface BodyCallback {
        void onComplete(@Nullable TRError error, @Nullable Object body);
    }

    private void uploadActivity(@NonNull TRSyncRequest syncRequest, @NonNull TRFramework.TRErrorDelegate delegate) {
        TRDatabase2 database = TRDatabase2.getInstance();
        final ArrayList<ConfigReader> trackings = database.getTrackingEntries(ACTIVITY_BATCH);
        final boolean withBeacons = TRFramework.isFeatureSupported(TRFeature.BeaconLogging);
        final ArrayList<?> beacons = withBeacons
                ? database.getBeaconsBefore(ACTIVITY_BATCH, System.currentTimeMillis())
                : new ArrayList<>();
        if (trackings.isEmpty() && beacons.isEmpty()) {
            delegate.onComplete(null);
            return;
        }

        JSONObject json = new JSONObject();
        try {
            JSONArray trackingArray = new JSONArray();
            for (ConfigReader tracking : trackings) {
                trackingArray.put(tracking.toJsonObject());
            }
            json.put("Trackings", trackingArray);
            if (withBeacons) {
                JSONArray beaconArray = new JSONArray();
                for (Object beacon : beacons) {
                    JSONObject beaconJson = toJson(beacon);
                    if (beaconJson != null) {
                        beaconArray.put(beaconJson);
                    }
                }
                json.put("BeaconLogs", beaconArray);
            }
            putLocation(json, syncRequest);
        } catch (JSONException ex) {
            delegate.onComplete(new TRError(TRFrameworkError.TRFrameworkErrorUndefined, ex));
            return;
        }

        send("POST", syncUrl("Activity"), json.toString(), true, new DefaultErrorHandler(), (error, body) -> {
            if (error == null) {
                // Only what the server accepted is removed; newer rows wait for the next sync.
                database.deleteTrackingEntries(trackings);
                if (withBeacons) {
                    deleteBeacons(database, beacons);
                }
            }
            delegate.onComplete(error);
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void deleteBeacons(@NonNull TRDatabase2 database, @NonNull ArrayList beacons) {
        database.deleteBeacons(beacons);
    }

    /**
     * Downloads the full credential set (cookies and environment keys) and replaces the stored
     * one with it; the sync code the server hands back becomes the stored sync token.
     */
    private void downloadCredentials(@NonNull TRSyncRequest syncRequest, @NonNull TRFramework.TRErrorDelegate delegate) {
        final SecureSession session = newSession();
        if (session == null) {
            delegate.onComplete(new TRError(TRFrameworkError.TRFrameworkErrorAuthorizationInvalidated));
            return;
        }
        String body = null;
        if (location(syncRequest) != null) {
            JSONObject json = new JSONObject();
            try {
                putLocation(json, syncRequest);
                body = json.toString();
            } catch (JSONException ex) {
                BleLogger.logException(TRServer.class, "downloadCredentials", ex);
            }
        }
        send(session, "POST", syncUrl("Credentials"), body, false, new DefaultErrorHandler(), (error, reply) -> {
            if (error == null && reply instanceof JsonReader) {
                JsonReader reader = (JsonReader) reply;
                try {
                    TRDatabase2 database = TRDatabase2.getInstance();
                    database.bulkInsertCookiesFromJsonReader(reader);
                    if (session.syncCode != null) {
                        database.updateSyncToken(session.syncCode);
                    }
                    database.setLastCredentialSyncTime(System.currentTimeMillis());
                    syncRequest.setDidUpdateCredentials(true);
                } finally {
                    IoUtils.closeQuietly(reader);
                }
            }
            delegate.onComplete(error);
        });
    }

    private static void putLocation(@NonNull JSONObject json, @NonNull TRSyncRequest syncRequest) throws JSONException {
        Location location = location(syncRequest);
        if (location != null) {
            JSONObject gps = new JSONObject();
            gps.put("GpsLatitude", location.getLatitude());
            gps.put("GpsLongitude", location.getLongitude());
            gps.put("Radius", Math.round(location.getAccuracy()));
            json.put("Location", gps);
        }
    }

    /** Where the phone is, when the server takes geolocation and the app provides it. */
    @Nullable
    private static Location location(@NonNull TRSyncRequest syncRequest) {
        TRSyncGeoLocationProvider provider = syncRequest.getGeoLocationProvider();
        if (provider == null || !TRFramework.isFeatureSupported(TRFeature.GeolocationSync)) {
            return null;
        }
        try {
            return provider.getLocation();
        } catch (RuntimeException ex) {
            BleLogger.logException(TRServer.class, "location", ex);
            return null;
        }
    }

    // endregion

    // region exchange

    /**
     * One exchange with its own SecureSession: fails at once when the app is not authorized.
     * With parseBody the reply body arrives parsed (JSON object or array, or text), otherwise as a
     * JsonReader over the decrypted body that the callback must close.
     */
    private void send(@NonNull String method, @Nullable String url, @Nullable String jsonBody, boolean parseBody,
                      @NonNull TRResponseHandler handler, @NonNull BodyCallback callback) {
        SecureSession session = newSession();
        if (session == null) {
            callback.onComplete(new TRError(TRFrameworkError.TRFrameworkErrorAuthorizationInvalidated), null);
            return;
        }
        send(session, method, url, jsonBody, parseBody, handler, callback);
    }

    private void send(@NonNull final SecureSession session, @NonNull String method, @Nullable String url,
                      @Nullable String jsonBody, final boolean parseBody, @NonNull final TRResponseHandler handler,
                      @NonNull final BodyCallback callback) {
        if (url == null) {
            callback.onComplete(new TRError(TRFrameworkError.TRFrameworkErrorApiNotInitialized), null);
            return;
        }
        RequestParams params = new RequestParams();
        params.setUrl(url);
        params.setMethod(method);
        params.setTimeout((int) Math.min(Integer.MAX_VALUE, TRDatabase2.getInstance().getSyncTimeout()));
        HashMap<String, String> headers = session.buildRequestHeaders();
        headers.put("Accept", "application/json");
        if (jsonBody != null) {
            byte[] iv = session.isEncrypted()
                    ? Base64.decode(session.clientChallenge, Base64.DEFAULT)
                    : session.authorizationKey;
            String body = CryptoUtil.encryptBody(session.cipherKey, iv, jsonBody);
            if (body == null) {
                callback.onComplete(new TRError(TRFrameworkError.TRFrameworkErrorUndefined), null);
                return;
            }
            headers.put("Content-Type", "text/plain; charset=utf-8");
            params.setBody(body);
        }
        params.setHeaders(headers);

        new RequestTask(response -> {
            TRError error = check(session, response, parseBody, handler);
            callback.onComplete(error, error == null ? session.parsedBody : null);
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    /** Transport, HTTP status, Auth header, body, then the handler's own check. */
    @Nullable
    private static TRError check(@NonNull SecureSession session, @Nullable ServerResponse response, boolean parseBody,
                                 @NonNull TRResponseHandler handler) {
        if (response == null) {
            return TRError.undefinedWithMessage("No response from the server");
        }
        Exception failure = response.getError();
        if (failure instanceof SocketTimeoutException) {
            return TRError.timeoutFailure(response);
        }
        if (failure != null) {
            return TRError.networkFailure(response);
        }
        if (!response.isSuccessful()) {
            JSONObject body = plainBody(response);
            return TRError.fromServerResponse(body != null ? body : new JSONObject(), response,
                    body != null ? errorInfo(body) : null);
        }
        TRError error = session.parseResponse(response);
        if (error != null) {
            return error;
        }
        TRDatabase2.getInstance().setServerApiVersion(session.serverApiVersion);
        error = session.parseBody(response, parseBody);
        if (error != null) {
            return error;
        }
        if (!parseBody && session.parsedBody == null) {
            return TRError.missingBodyField("Body", response);
        }
        return handler.parseResponse(response, session);
    }

    /** A session for one exchange, or null when the app holds no authorization keys. */
    @Nullable
    private SecureSession newSession() {
        TRDatabase2 database = TRDatabase2.getInstance();
        byte[] authorizationId = database.getAuthorizationId();
        byte[] encryptionKey = database.getEncryptionKey();
        if (authorizationId == null || authorizationId.length == 0 || encryptionKey == null || encryptionKey.length == 0) {
            return null;
        }
        SecureSession session = new SecureSession(authorizationId, hardwareInfo());
        session.authorizationKey = authorizationId;
        session.cipherKey = encryptionKey;
        String syncToken = database.getSyncToken();
        session.clientSyncCode = syncToken != null && !syncToken.isEmpty() ? syncToken : NO_SYNC_CODE;
        return session;
    }

    @NonNull
    private String hardwareInfo() {
        return String.format(Locale.US, "%s; Android %s; %s %s",
                DeviceInfo.getDeviceModel(), DeviceInfo.getOsVersion(),
                DeviceInfo.getAppName(context), DeviceInfo.getAppVersion(context));
    }

    // endregion

    // region helpers

    @Nullable
    private static String syncUrl(@NonNull String path) {
        return join(TRDatabase2.getInstance().getDns(), path);
    }

    @Nullable
    private static String inventoryUrl(@NonNull String path) {
        return join(TRDatabase2.getInstance().getInventoryDns(), path);
    }

    /**
     * base (a host or a URL; a host stands for the lock service's base URL, the system property
     * lockservice.baseUrl when it is set, else https://host) and path, joined by one '/'.
     */
    @Nullable
    private static String join(@Nullable String base, @NonNull String path) {
        if (base == null || base.trim().isEmpty()) {
            return null;
        }
        String root = base.trim();
        if (!root.contains("://")) {
            root = System.getProperty("lockservice.baseUrl", "https://" + root);
        }
        return root.endsWith("/") ? root + path : root + "/" + path;
    }

    @NonNull
    private static String encodePath(@NonNull String segment) {
        try {
            return java.net.URLEncoder.encode(segment, "UTF-8").replace("+", "%20");
        } catch (java.io.UnsupportedEncodingException ex) {
            return segment;
        }
    }

    @Nullable
    private static JSONObject toJson(@Nullable Object value) {
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof JsonConvertible) {
            return ((JsonConvertible) value).toJsonObject();
        }
        return null;
    }

    /** The decrypted body of the exchange, or else the reply's plain JSON body. */
    @Nullable
    private static JSONObject bodyObject(@NonNull ServerResponse response, @Nullable Object relatedObject) {
        if (relatedObject instanceof SecureSession && ((SecureSession) relatedObject).parsedBody instanceof JSONObject) {
            return (JSONObject) ((SecureSession) relatedObject).parsedBody;
        }
        return plainBody(response);
    }

    /** An error reply's body, which comes unencrypted, as JSON. */
    @Nullable
    private static JSONObject plainBody(@NonNull ServerResponse response) {
        Object body = response.getBody();
        String text = body instanceof byte[] ? new String((byte[]) body, StandardCharsets.UTF_8)
                : body instanceof String ? (String) body : null;
        if (body instanceof JSONObject) {
            return (JSONObject) body;
        }
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException ex) {
            return null;
        }
    }

    /** The server's "ErrorCode" and "Message", for the error's additional info. */
    @NonNull
    private static HashMap<String, String> errorInfo(@NonNull JSONObject body) {
        HashMap<String, String> info = new HashMap<>();
        info.put("ErrorCode", body.optString("ErrorCode", ""));
        info.put("Message", body.optString("Message", ""));
        return info;
    }

    // endregion
}
