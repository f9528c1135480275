/*
 * Keeps recent sessions in a static map shared by all threads, and every access to it synchronizes
 * on that map. store builds an entry from a TRBrokerSession and files it under its session id
 * written in decimal; getCached looks entries up and drops expired ones; complete records the
 * session through TRDatabase2 and then removes the entry.
 */
package com.brivono.fs.trframework;

import java.util.HashMap;
import java.util.Locale;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class SessionCache {
    private static final HashMap<String, SessionCache> sessions = new HashMap<>();

    //epoch time in milliseconds after which the cached session has expired
    long expiresAt;

    //the key under which this entry is cached
    long sessionId;

    String token;

    EccSessionState connection;

    SessionData sessionInfo;

    public SessionCache() {
    }

    public static void store(@NonNull TRBrokerSession session) {
        SessionCache cache = new SessionCache();
        cache.sessionId = session.sessionSummary.startTime;

        cache.token = StringUtils2.bytesToHex(session.sessionSummary.extraData);

        //calculate expiration time which is n number of seconds past current time, in milliseconds
        cache.expiresAt = System.currentTimeMillis() + session.sessionSummary.locationHolder.tetherTimeoutMs * 1000L;

        cache.connection = session.cryptoState;

        cache.sessionInfo = session.sessionSummary;

        synchronized (sessions) {
            // Locale.US keeps the key in plain ASCII digits, so session id 1234 becomes "1234";
            // storing the same id again replaces the earlier entry.
            sessions.put(String.format(Locale.US, "%d", cache.sessionId), cache);
        }
    }

    @Nullable
    public static SessionCache getCached(@NonNull TRDevice device) {
        SessionCache sessionCache;

        synchronized (sessions) {
            sessionCache = sessions.get(device.getSerialNumber());

            //clean out expired sessions
            if (sessionCache != null) {
                // An expired entry is removed from the map but still returned to this caller, for
                // example when expiresAt is 1000 and the current time is 1001.
                if (sessionCache.expiresAt < System.currentTimeMillis()) {
                    sessions.remove(device.getSerialNumber());
                }
            }
        }

        return sessionCache;
    }

    public static void remove(@NonNull TRDevice device) {
        // The entry is found through getCached and then removed under its own session id.
        SessionCache cache = getCached(device);
        if (cache != null) {
            removeEntry(cache);
        }
    }

    private static void removeEntry(@NonNull SessionCache entry) {
        synchronized (sessions) {
            sessions.remove(String.format(Locale.US, "%d", entry.sessionId));
        }
    }

    /**
     * sessionInfo must be set, as store does; the exit code is assigned before addTrackingEntry so
     * the saved entry includes it, and the cache entry is removed last.
     */
    public void complete(int exitCode) {
        sessionInfo.exitCode = exitCode;

        ConfigReader record = TRDatabase2.getInstance().addTrackingEntry(sessionInfo);

        if (record != null)
            sessionInfo.tracking = new DKTracking(record);

        removeEntry(this);
    }
}
