package com.brivono.fs.trframework;

import androidx.annotation.NonNull;

/// Stores access parameters (like ownerID or system code) that have been granted to a device by means of authenticating
/// it.
public final class DKOwnerPermission {
    private long ownerId;
    private long systemCode;
    private boolean systemWideAccess;
    private boolean nextGenCredential;

    /**
     * Copies the cookie's values once. Missing values become the NullSafe defaults, so afterwards
     * an absent value cannot be told from zero or false.
     */
    public DKOwnerPermission(@NonNull AuthCookie cookie) {
        ownerId = NullSafe.defaultLong(cookie.getOwnerId());
        systemCode = NullSafe.defaultLong(cookie.getSystemCode());
        systemWideAccess = NullSafe.defaultBoolean(cookie.getSystemWide());
        nextGenCredential = NullSafe.defaultBoolean(Boolean.valueOf(cookie.hasProtobufType()));
    }

    /// Retrieve the ownerID.
    public long getOwnerId() {
        return ownerId;
    }

    /// Retrieve the systemCode.
    public long getSystemCode() {
        return systemCode;
    }

    public boolean isNextGenCredential() {
        return nextGenCredential;
    }

    /// Specifies whether the lock grants system-wide access. If this flag is false, only the granted ownerID is allowed.
    public boolean isSystemWideAccess() {
        return systemWideAccess;
    }
}
