/*
 * Holds the state for one authenticated server exchange. buildRequestHeaders sends a JSON ID
 * header and an encrypted Auth header that carries a random client challenge. parseResponse then
 * decrypts the response's Auth header, keeps the sync code and server API version, and checks that
 * the challenge came back unchanged. parseBody decrypts the body into parsedBody, either as parsed
 * JSON or as a streaming JsonReader. cipherKey and authorizationKey are package-visible and must
 * be set before headers are built. Both parse methods return null on success and a TRError
 * otherwise.
 */
package com.brivono.fs.trframework;

import android.util.Base64;
import android.util.JsonReader;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

class SecureSession {
    /**
     * Fixed at 2 in this class, so isEncrypted returns true.
     */
    private int encryptionVersion = 2;
    private int apiVersion = 9;
    private boolean serverSupportsVersionInfo = false;
    int serverApiVersion = 0;
    private String authorizationId;
    byte[] authorizationKey;
    byte[] cipherKey;
    String clientChallenge;
    String clientSyncCode;
    String syncCode;
    private String hardwareInfo;
    private byte[] sessionKey;
    Object parsedBody;
    private String serverChallenge;

    /**
     * A new random challenge is made for each session, so every response must echo this instance's
     * value.
     */
    public SecureSession(byte[] sessionKey, String hardwareInfo) {
        this.sessionKey = sessionKey;
        this.hardwareInfo = hardwareInfo;
        clientChallenge = generateClientChallenge();
        this.clientSyncCode = "0000";
    }

    /**
     * 16 random bytes, Base64 without line breaks, for example a 24-character string ending in
     * "==".
     */
    private String generateClientChallenge() {
        byte[] challenge = CryptoUtil.randomBytes(16);
        return Base64.encodeToString(challenge, Base64.NO_WRAP);
    }

    /**
     * Sets authorizationId as a side effect, and buildAuthPayload then reads it, so this must run
     * first, as buildRequestHeaders does. If authorizationKey is null, the earlier value is kept,
     * which starts as null.
     */
    private String buildIdHeaderJson() {
        if (this.authorizationKey != null) {
            authorizationId = Base64.encodeToString(this.authorizationKey, Base64.NO_WRAP);
        }
        HashMap<String, Object> payload = new HashMap<>();
        payload.put("AuthorizationID", authorizationId);
        payload.put("EncryptionVersion", encryptionVersion);
        return JsonUtil.toJsonString(payload);
    }

    private String buildAuthPayload() {
        HashMap<String, Object> payload = new HashMap<>();
        payload.put("AuthorizationID", authorizationId);
        payload.put("SyncCode", clientSyncCode);
        payload.put("HardwareInfo", hardwareInfo);
        payload.put("ClientChallenge", clientChallenge);
        return JsonUtil.toJsonString(payload);
    }

    public final boolean isEncrypted() {
        return encryptionVersion >= 2;
    }

    /**
     * The server must return exactly the string the client sent; a null on either side counts as a
     * mismatch.
     */
    private boolean isChallengeValid() {
        return (clientChallenge != null)
                && (serverChallenge != null)
                && clientChallenge.equals(serverChallenge);
    }

    /**
     * Only the Auth header is encrypted. The ID header stays readable JSON, and apiVersion is sent
     * as the text "9".
     */
    public final HashMap<String, String> buildRequestHeaders() {
        String idPayload = buildIdHeaderJson();
        String authPayload = buildAuthPayload();
        String authString = CryptoUtil.encodeStringMessage(cipherKey, sessionKey, authPayload, isEncrypted());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("ID", idPayload);
        headers.put("Auth", authString);
        headers.put("apiVersion", String.valueOf(apiVersion));
        return headers;
    }

    /**
     * Checks happen in this order: Auth header present, decryption works, ClientChallenge present,
     * SyncCode present, then challenge match. The first failure is returned. syncCode and
     * serverChallenge are stored before the checks, so they can hold values even when an error
     * comes back. Malformed JSON throws and becomes an Undefined error.
     */
    public final TRError parseResponse(ServerResponse response) {
        try {
            String authHeaderEnc = response.getHeader("Auth");
            if (authHeaderEnc == null) {
                return TRError.missingHeaderField("Auth", response);
            }

            String authHeader = CryptoUtil.decodeBase64Message(cipherKey, sessionKey, authHeaderEnc, isEncrypted());
            if (authHeader == null) {
                return TRError.serverError(TRServerError.TRServerErrorCodeDecryptFailed, response, null);
            } else {
                BleLogger.debug(getClass(), "parseResponse", "Auth Header JSON decrypted");
                JSONObject authHeaderJson = new JSONObject(authHeader);
                syncCode = JsonUtil.getString(authHeaderJson, "SyncCode");
                serverChallenge = JsonUtil.getString(authHeaderJson, "ClientChallenge");
                serverSupportsVersionInfo = JsonUtil.getBooleanOrDefault(authHeaderJson, "ServerSupportsVersionInfo", false);

                if (serverChallenge == null) {
                    return TRError.missingHeaderField("Auth.ClientChallenge", response);
                } else if (syncCode == null) {
                    return TRError.missingHeaderField("Auth.SyncCode", response);
                } else if (!isChallengeValid()) {
                    return TRError.serverError(TRServerError.TRServerErrorCodeClientChallengeMismatch, response, null);
                }
                // A missing or unreadable ApiVersion header gives 0.
                serverApiVersion = NumberParser.parseIntOrDefault(response.getHeader("ApiVersion"), 0);
            }
        } catch (Exception e) {
            return new TRError(TRFrameworkError.TRFrameworkErrorUndefined, e);
        }
        return null;
    }

    /**
     * Tries a JSON object first, then an array. It returns null if neither parses, and parseBody
     * then keeps the raw string.
     */
    private Object parseJsonValue(String jsonString) {
        Object result = JsonUtil.parseJsonObject(jsonString);
        return (result != null)
                ? result : JsonUtil.parseJsonArray(jsonString);
    }

    /**
     * When encrypted, the decoded client challenge is used as the second input to decryption in
     * place of the session key. Only a non-empty byte[] body is decrypted. Otherwise parsedBody
     * keeps whatever it held before.
     */
    public final TRError parseBody(ServerResponse response, boolean parseBody) {
        try
        {
            byte[] sync = this.sessionKey;
            if (isEncrypted()) {
                sync = Base64.decode(clientChallenge, 0);
            }

            Object encryptedInputStream = response.getBody();

            if (encryptedInputStream != null && encryptedInputStream instanceof byte[]) {

                byte[] bodyEncryptedBytes = (byte[])encryptedInputStream;

                if (bodyEncryptedBytes.length > 0) {

                    // The body arrives Base64 encoded
                    bodyEncryptedBytes = Base64.decode(bodyEncryptedBytes, Base64.DEFAULT);

                    // true gives a JSONObject, a JSONArray or the plain decrypted string. false
                    // gives a JsonReader that the caller reads from.
                    if (parseBody) {
                        String json = CryptoUtil.decryptToString(cipherKey, sync, bodyEncryptedBytes, isEncrypted());
                        parsedBody = parseJsonValue(json);
                        parsedBody = (parsedBody != null) ? parsedBody : json;
                        BleLogger.debug(getClass(), "parseBody", "Body JSON decrypted");
                    } else {
                        byte[] bodyBytes = CryptoUtil.decryptCbcMode(cipherKey, sync, bodyEncryptedBytes, !isEncrypted());

                        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bodyBytes);
                        InputStreamReader inputStreamReader;
                        if (isEncrypted()) {
                            // The decrypted data is gzip-compressed in this mode. GZIPInputStream
                            // reads the gzip header as it is built and throws if the data is not
                            // gzip, which the catch turns into an error.
                            GZIPInputStream gzipInputStream = new GZIPInputStream(new BufferedInputStream(byteArrayInputStream));
                            inputStreamReader = new InputStreamReader(gzipInputStream);
                        } else {
                            inputStreamReader = new InputStreamReader(byteArrayInputStream);
                        }
                        parsedBody = new JsonReader(inputStreamReader);
                    }
                }
            }
            if (encryptionVersion < 2 && parsedBody == null) {
                if (response.getBody() != null) {
                    parsedBody = response.getBody();
                }
            }
        }
        catch (Exception e) {
            return new TRError(TRFrameworkError.TRFrameworkErrorUndefined, e);
        }
        return null;
    }
}
