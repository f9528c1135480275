/*
 * Keeps one broker session per peripheral address in a static map that every access locks.
 * getOrCreateSession returns the stored session for a peripheral, or builds one whose class
 * follows the requested connection mode and the peripheral's supported modes, then registers it.
 * Sessions are keyed by their host's address, so a peripheral and its session's host must report
 * the same address for lookups to match.
 */
package com.brivono.fs.trframework;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class SessionRegistry {
    /**
     * Keyed by peripheral address. Every read and write locks on this map.
     */
    @NonNull
    private static final HashMap<String, TRBrokerSession> sessions = new HashMap<>();

    /**
     * A requested mode is honoured only when the peripheral supports it. PartiallyEncrypted
     * additionally requires isModeSixOnly. Otherwise the fallback ladder picks the richest
     * supported class. Example: requesting Ecc from a peripheral that supports only mode seven
     * falls through to the ladder and yields a ConnectionSession.
     */
    @NonNull
    public static TRBrokerSession getOrCreateSession(@NonNull AdvertisedPeripheral peripheral, @Nullable DKOperationRequest request) {
        TRBrokerSession session = findSession(peripheral);
        if (session == null) {
            SecurityLevel connectionMode = null;
            if (request != null) {
                connectionMode = request.desiredConnectionMode;
            }
            if (connectionMode != null) {
                if (SecurityLevel.Ecc == connectionMode && peripheral.supportsModeSevenAndEight()) {
                    session = new EccBrokerSession(peripheral);
                } else if (SecurityLevel.ReducedInstructionSet == connectionMode && peripheral.supportsModeSeven()) {
                    session = new ConnectionSession(peripheral);
                } else if (SecurityLevel.FullyEncrypted == connectionMode && peripheral.supportsModeSix()) {
                    session = new TRBrokerSession(peripheral);
                } else if (SecurityLevel.PartiallyEncrypted == connectionMode && peripheral.isModeSixOnly()) {
                    session = new TRBrokerSession(peripheral);
                }
            }
            // The ladder prefers EccBrokerSession, then ConnectionSession, then TRBrokerSession as
            // the catch-all, so session is non-null after this block.
            if (session == null) {
                if (peripheral.supportsModeSevenAndEight()) {
                    session = new EccBrokerSession(peripheral);
                } else if (peripheral.supportsModeSeven()) {
                    session = new ConnectionSession(peripheral);
                } else {
                    session = new TRBrokerSession(peripheral);
                }
            }
            // The caller type is marked before the session becomes visible to findSession.
            session.markCallerType();
            addSession(session);
        }
        return session;
    }

    /**
     * Removes by the session's host address, and any exception while doing so is ignored.
     */
    public static void removeSession(@NonNull TRBrokerSession session) {
        try {
            synchronized (sessions) {
                sessions.remove(session.host.getAddress());
            }
        } catch (Exception exception) {
        }
    }

    @Nullable
    public static TRBrokerSession findSession(@Nullable AdvertisedPeripheral peripheral) {
        if (peripheral != null) {
            synchronized (sessions) {
                if (sessions.containsKey(peripheral.getAddress())) {
                    return sessions.get(peripheral.getAddress());
                }
            }
        }
        return null;
    }

    /**
     * Returns a copy made under the lock, so callers can iterate it without holding the lock.
     */
    @NonNull
    public static ArrayList<TRBrokerSession> listSessions() {
        synchronized (sessions) {
            return new ArrayList<>(sessions.values());
        }
    }

    /**
     * A session with the same address replaces the earlier entry. Any exception while reading the
     * address or storing the entry is ignored.
     */
    public static void addSession(@NonNull TRBrokerSession session) {
        try {
            synchronized (sessions) {
                sessions.put(session.host.getAddress(), session);
            }
        } catch (Exception exception) {
        }
    }
}
