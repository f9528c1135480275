/*
 * Holds the mutable state of one session as package-visible fields: byte buffers, a chunk list,
 * flags, a packet counter and an optional sequence number, which callers read and write directly.
 * The constructor seeds enabled and mode from a database when one is given. copyFrom mirrors
 * another state, and advanceCounter yields the next counter in the range 1 to 0xFFFF.
 */
package com.brivono.fs.trframework;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class EccSessionState {
    byte[] key;
    byte[] iv;
    byte[] mac;
    long timestamp;
    boolean valid;
    @NonNull
    SecurityLevel encryption = SecurityLevel.FullyEncrypted;
    String sessionId;
    BrokerCommand cipher;
    byte[] nonce;

    ArrayList<byte[]> chunks;
    byte[] tag;
    byte[] salt;
    long expiry;
    boolean enabled = true;

    byte flags;

    boolean initialized;
    boolean ready;
    byte[] payload;
    String label;
    int mode = 0;
    byte[] digest;
    byte[] signature;
    int counter;
    Integer sequence;
    byte[] key16;
    byte[] key32;
    int version;

    // The 16-byte and 32-byte buffers start filled with 0xFF
    public EccSessionState(@Nullable TRDatabase2 database) {
        // With a null database, enabled keeps its initializer value true and mode stays 0.
        if (database != null) {
            this.enabled = database.isTrustKeyTimeSet();
            this.mode = database.getNumBackReads();
        }
        this.initialized = false;
        this.counter = 0;
        this.sequence = null;
        this.key16 = new byte[16];
        ByteUtils.fillBytes(key16, 0, 16, (byte) 0xFF);
        this.key32 = new byte[32];
        ByteUtils.fillBytes(key32, 0, 32, (byte) 0xFF);
        this.version = 3;
    }

    /**
     * Copies every field by assignment, so arrays, the chunk list and the cipher end up shared
     * with other rather than duplicated.
     */
    public void copyFrom(@NonNull EccSessionState other) {
        this.key = other.key;
        this.iv = other.iv;
        this.mac = other.mac;
        this.timestamp = other.timestamp;
        this.valid = other.valid;
        this.encryption = other.encryption;
        this.sessionId = other.sessionId;
        this.cipher = other.cipher;
        this.nonce = other.nonce;
        this.chunks = other.chunks;
        this.tag = other.tag;
        this.salt = other.salt;
        this.expiry = other.expiry;
        this.enabled = other.enabled;
        this.flags = other.flags;
        this.initialized = other.initialized;
        this.ready = other.ready;
        this.payload = other.payload;
        this.label = other.label;
        this.mode = other.mode;
        this.digest = other.digest;
        this.signature = other.signature;
        this.counter = other.counter;
        this.sequence = other.sequence;
        this.key16 = other.key16;
        this.key32 = other.key32;
        this.version = other.version;
    }

    /**
     * Seeds state from the shared TRDatabase2 instance.
     */
    public EccSessionState() {
        this(TRDatabase2.getInstance());
    }

    /**
     * 0xFFFF is stored as 0, and any other value is stored unchanged. sequence stays null until
     * this is called.
     */
    public void setSequence(int value) {
        this.sequence = value == 0xFFFF ? 0 : value;
    }

    public void advanceCounter() {
        Integer configured = DKFrameworkConfig.getStartingPacketCounter();
        // Applies only on the first advance, while counter is still 0, and only for a configured
        // value from 1 to 0xFFFF. Example: a configured value of 100 sets counter to 99, so the
        // increment below yields 100.
        if (configured != null && this.counter == 0 && configured > 0 && configured <= 0xFFFF) {
            this.counter = configured - 1;
        }

        this.counter++;
        // After 0xFFFF the counter wraps to 1, never to 0. Because it is then nonzero, the
        // configured start is not applied again.
        if (this.counter > 0xFFFF) {
            this.counter = 1;
        }
    }
}
