package com.brivono.fs.trframework;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.annotation.Nullable;

/**
 * Used to cache database information for authentication credentials
 *
 */
class CredentialCache {
    /**
     * One shared instance is created when the class loads; the public constructor still allows
     * separate instances, each with its own independent cache.
     */
    private static final CredentialCache cache = new CredentialCache();

    /**
     * Returns a singleton instance of this Cache
     */
    public static synchronized CredentialCache getInstance() {
        // Only this accessor is synchronized; the getters and clearAll are not, so threads sharing
        // the instance must serialize their access.
        return cache;
    }

    /**
     * Boolean rather than boolean, so that null can mean "not loaded yet".
     */
    private Boolean enabledFlag = null;

    private byte[] cachedBlobR = null;
    private byte[] cachedBlobQ = null;
    private byte[] cachedKeyType0 = null;
    private byte[] cachedKeyType1 = null;
    private NextGenCredential.KeyIdentityCredential cachedKeyIdentity = null;
    private NextGenCredential.KeyConfigurationCredential cachedKeyConfiguration = null;

    private final HashMap<Long, byte[]> cachedBlobsById = new HashMap<>();

    private final HashMap<Long, ArrayList<AuthCookie>> recordsA = new HashMap<>();

    private final HashMap<Long, ArrayList<AuthCookie>> recordsB = new HashMap<>();

    private final HashMap<Long, ArrayList<AuthCookie>> recordsC = new HashMap<>();

    private final HashMap<Long, ArrayList<AuthCookie>> recordsD = new HashMap<>();

    /**
     * Instantiates a new empty instance
     */
    public CredentialCache() {
        super();
    }

    /**
     * Returns a cached list of cookies for the given key
     */
    @Nullable
    public ArrayList<AuthCookie> getRecordsA(long systemCode) {

        // try to pull from cache
        ArrayList<AuthCookie> records = recordsA.get(systemCode);

        // If the database returns null, null is stored, so the next call misses again and queries
        // the database again; only non-null lists are effectively cached.
        if (records == null) {

            // punt to database for the values and cache results
            records = TRDatabase2.getInstance().getType52CookiesForSerial(systemCode);
            // The cached list is the same object handed to callers, so modifying it changes what
            // later callers see.
            recordsA.put(systemCode, records);
        }

        return records;
    }

    /**
     * Returns a cached list of cookies for the given key
     */
    @Nullable
    public ArrayList<AuthCookie> getRecordsB(long systemCode) {

        // try to pull from cache
        ArrayList<AuthCookie> records = recordsB.get(systemCode);

        if (records == null) {

            // punt to database for the values and cache results
            records = TRDatabase2.getInstance().getType51CookiesForSystemCode(systemCode);
            recordsB.put(systemCode, records);
        }

        return records;
    }

    /**
     * Returns cached cookie data for the given owner
     */
    @Nullable
    public byte[] getBlobById(long ownerId) {

        byte[] blob = cachedBlobsById.get(ownerId);

        // As with the record lists, a null blob is fetched again on every call.
        if (blob == null) {

            // pull data from database and populate cache
            blob = TRDatabase2.getInstance().getType51CookieData(ownerId);
            cachedBlobsById.put(ownerId, blob);
        }

        return blob;
    }

    /**
     * Returns a cached list of cookies for the given key
     */
    @Nullable
    public ArrayList<AuthCookie> getRecordsC(long systemCode) {

        // try to pull from cache
        ArrayList<AuthCookie> records = recordsC.get(systemCode);

        if (records == null) {

            // punt to database for the values and cache results
            records = TRDatabase2.getInstance().getProtobuf5Auth53CookiesForSerial(systemCode);
            recordsC.put(systemCode, records);
        }

        return records;
    }

    /**
     * Returns a cached list of cookies for the given key
     */
    @Nullable
    public ArrayList<AuthCookie> getRecordsD(long authorizerId) {

        // try to pull from cache
        ArrayList<AuthCookie> records = recordsD.get(authorizerId);

        if (records == null) {

            // punt to database for the values and cache results
            records = TRDatabase2.getInstance().getProtobuf5Auth54CookiesForSystemCode(authorizerId);
            recordsD.put(authorizerId, records);
        }

        return records;
    }

    /**
     * Clears any cached calculations and repopulates the cache
     */
    public void reloadAll() {

        // Clearing first makes each getter below reload from the database instead of returning
        // stale values.
        clearAll();
        // Return values are discarded; these calls only warm the cache. The per-key maps are not
        // preloaded and fill lazily.
        isEnabled();
        getBlobR();
        getBlobQ();
        getKeyType0();
        getKeyType1();

        // protobuf credentials
        getKeyIdentityCredential();
        getKeyConfigurationCredential();
    }

    /**
     * Returns a cached "Key Configuration Credential"
     */
    @Nullable
    public NextGenCredential.KeyConfigurationCredential getKeyConfigurationCredential() {

        if (cachedKeyConfiguration == null) {

            // fetch the data from the database
            byte[] data = TRDatabase2.getInstance().getCookieDataByCredentialType(NextGenCredential.CredentialType.KeyConfiguration);
            // Type code 0x02 selects KeyConfigurationCredential in ProtoUtils.parseCredentialData.
            Object credential = ProtoUtils.parseCredentialData(data, 0x02);

            // instanceof also rejects null, so a missing row or a failed parse leaves the cache
            // empty and the next call tries the database again.
            if (credential instanceof NextGenCredential.KeyConfigurationCredential) {

                // cache the new object and return the data
                cachedKeyConfiguration = (NextGenCredential.KeyConfigurationCredential) credential;
            }
        }

        // return the cached object
        return cachedKeyConfiguration;
    }


    /**
     * Returns a previously cached or retrieved  Key Identity Credential
     * @return previously cached Key Identity Credential or results of TR Database lookup if not cached.
     */
    @Nullable
    public NextGenCredential.KeyIdentityCredential getKeyIdentityCredential(){


        if (cachedKeyIdentity == null) {

            // fetch the data from the database
            byte[] data = TRDatabase2.getInstance().getCookieDataByCredentialType(NextGenCredential.CredentialType.KeyIdentity);
            // Type code 0x01 selects KeyIdentityCredential in ProtoUtils.parseCredentialData.
            Object credential = ProtoUtils.parseCredentialData(data, 0x01);

            if (credential instanceof NextGenCredential.KeyIdentityCredential) {

                // cache the new object and return the data
                cachedKeyIdentity = (NextGenCredential.KeyIdentityCredential) credential;
            }
        }

        // return the cached object
        return cachedKeyIdentity;
    }

    /**
     * Clears all cached values
     */
    public void clearAll() {

        // clear the values for the cached data so that it is retrieved on next call from the database
        enabledFlag = null;
        cachedBlobR = null;
        cachedBlobQ = null;
        cachedKeyType0 = null;
        cachedKeyType1 = null;

        // protobuf credentials
        cachedKeyIdentity = null;
        cachedKeyConfiguration = null;

        // clear cached cookie structures
        cachedBlobsById.clear();
        recordsA.clear();
        recordsB.clear();
        recordsC.clear();
        recordsD.clear();
    }

    /**
     * Returns the cached flag read from the database
     */
    public boolean isEnabled() {

        // Once loaded, the flag is not read again until clearAll resets it.
        if (enabledFlag == null) {

            // fetch the data from the database and cache it
            enabledFlag = TRDatabase2.getInstance().isPinReleaseShackleAllowed();
        }

        return enabledFlag;
    }

    /**
     * Returns the cached value of the Blob R
     */
    @Nullable
    public byte[] getBlobR() {

        if (cachedBlobR == null) {

            cachedBlobR = TRDatabase2.getInstance().getKpinToken();
        }

        return cachedBlobR;
    }

    /**
     * Returns the cached value of the Blob Q
     */
    @Nullable
    public byte[] getBlobQ() {

        if (cachedBlobQ == null) {

            cachedBlobQ = TRDatabase2.getInstance().getCookieIv();
        }

        return cachedBlobQ;
    }

    /**
     * Returns a cached Key Type 1 credential
     */
    @Nullable
    public byte[] getKeyType1() {

        if (cachedKeyType1 == null) {

            cachedKeyType1 = TRDatabase2.getInstance().getCookieDataByType(1);
        }

        return cachedKeyType1;
    }

    /**
     * Returns a cached Key Type 0 credential
     */
    @Nullable
    public byte[] getKeyType0() {

        if (cachedKeyType0 == null) {

            cachedKeyType0 = TRDatabase2.getInstance().getCookieDataByType(0);
        }

        return cachedKeyType0;
    }
}
