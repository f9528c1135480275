/*
 * Protocol buffer message class with two fields: an int version (field number 1) and a key value
 * of type k (field number 2). A single DEFAULT_INSTANCE is created and registered in the static
 * block, and newBuilder, the parseFrom overloads, parser and U6 all start from it. Builder keeps
 * the message being edited in c_3 and changes it only through the static setVersion, clearVersion,
 * setKeyValue and clearKeyValue helpers, calling W6 before each. Parsing either hands
 * DEFAULT_INSTANCE and the input to h0 static methods or uses the PARSER that U6 creates lazily.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.x;
import com.google.crypto.tink.shaded.protobuf.x0;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class VersionedKeyValue extends com.google.crypto.tink.shaded.protobuf.h0<VersionedKeyValue, VersionedKeyValue.Builder> implements yo {
    /**
     * Protobuf field numbers of the two fields. Changing them would stop data that was already
     * written from being read back into the right fields.
     */
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Assigned once in the static block. It is the prototype for every parseFrom, for newBuilder
     * and for the Builder constructor, and its key value is what resetKeyValue copies.
     */
    private static final VersionedKeyValue DEFAULT_INSTANCE;
    /**
     * Created lazily in U6's GET_PARSER. It is volatile so a parser written under the lock is seen
     * by threads that read it without the lock.
     */
    private static volatile udb<VersionedKeyValue> PARSER;
    /**
     * Starts as k.g in the constructor, and setKeyValue never stores null.
     */
    private com.google.crypto.tink.shaded.protobuf.k keyValue_;
    /**
     * Zero until it is set, and clearVersion puts it back to zero.
     */
    private int version_;

    /**
     * Edits the message held in c_3, starting from DEFAULT_INSTANCE, which is passed to the
     * superclass. The overridden merge methods forward to inherited helpers and return this so
     * calls can be chained.
     */
    public static final class Builder extends com.google.crypto.tink.shaded.protobuf.h0.b implements yo {
        public Builder() {
            super(VersionedKeyValue.builderDefaultInstance());
        }

        @Override
        public com.google.crypto.tink.shaded.protobuf.a.a_2 F6(com.google.crypto.tink.shaded.protobuf.a message) {
            // Casts to h0, so a message of any other kind throws ClassCastException here.
            b7((com.google.crypto.tink.shaded.protobuf.h0) message);
            return this;
        }

        @Override
        public x0.a G2(byte[] data, x extensionRegistry) throws InvalidProtocolBufferException {
            // Merges the whole array, from offset 0 for data.length bytes.
            d7_2(data, 0, data.length, extensionRegistry);
            return this;
        }

        @Override
        public x0.a J2(byte[] input, int offset, int length, x extensionRegistry) throws InvalidProtocolBufferException {
            d7_2(input, offset, length, extensionRegistry);
            return this;
        }

        @Override
        public com.google.crypto.tink.shaded.protobuf.a.a_2 J6_2(com.google.crypto.tink.shaded.protobuf.m input,
                x extensionRegistry) throws IOException {
            a7_2(input, extensionRegistry);
            return this;
        }

        @Override
        public com.google.crypto.tink.shaded.protobuf.a.a_2 P6_2(byte[] input, int offset, int length,
                x extensionRegistry) throws InvalidProtocolBufferException {
            d7_2(input, offset, length, extensionRegistry);
            return this;
        }

        @Override
        public x0.a clear() {
            U6();
            return this;
        }

        @Override
        public x0 getDefaultInstanceForType() {
            return b_4;
        }

        @Override
        public x0.a i5(com.google.crypto.tink.shaded.protobuf.m input, x extensionRegistry) throws IOException {
            a7_2(input, extensionRegistry);
            return this;
        }

        @Override
        public x0.a mergeFrom(byte[] data) throws InvalidProtocolBufferException {
            // Forwards to the three-argument mergeFrom over the entire array.
            return mergeFrom(data, 0, data.length);
        }

        @Override
        public x0.a p6(InputStream input, x extensionRegistry) throws IOException {
            M6_2(input, extensionRegistry);
            return this;
        }

        @Override
        public x0.a v1(com.google.crypto.tink.shaded.protobuf.k data) throws InvalidProtocolBufferException {
            G6_2(data);
            return this;
        }

        @Override
        public x0.a v3(com.google.crypto.tink.shaded.protobuf.k data, x extensionRegistry)
                throws InvalidProtocolBufferException {
            H6_2(data, extensionRegistry);
            return this;
        }

        @Override
        public x0.a mergeFrom(InputStream input) throws IOException {
            L6_2(input);
            return this;
        }

        public Builder setVersion(int value) {
            // W6 is called before every write into c_3, the same way in setVersion, clearVersion,
            // setKeyValue and clearKeyValue. A new mutator should keep that order.
            W6();
            VersionedKeyValue.setVersion((VersionedKeyValue) this.c_3, value);
            return this;
        }

        public Builder clearVersion() {
            W6();
            VersionedKeyValue.clearVersion((VersionedKeyValue) this.c_3);
            return this;
        }

        @Override
        public int getVersion() {
            // Reads from c_3, so the result reflects every setter applied to this builder so far.
            return ((VersionedKeyValue) this.c_3).getVersion();
        }

        public Builder setKeyValue(com.google.crypto.tink.shaded.protobuf.k value) {
            W6();
            // A null value throws in the message's private setKeyValue, after W6 has already run.
            VersionedKeyValue.setKeyValue((VersionedKeyValue) this.c_3, value);
            return this;
        }

        public Builder clearKeyValue() {
            W6();
            VersionedKeyValue.clearKeyValue((VersionedKeyValue) this.c_3);
            return this;
        }

        @Override
        public com.google.crypto.tink.shaded.protobuf.k b() {
            return ((VersionedKeyValue) this.c_3).b();
        }
    }

    public static VersionedKeyValue builderDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Static helpers that Builder uses to write the private fields of the message it holds.
     */
    public static void setVersion(VersionedKeyValue message, int version) {
        message.version_ = version;
    }

    public static void clearVersion(VersionedKeyValue message) {
        message.version_ = 0;
    }

    public static void setKeyValue(VersionedKeyValue message, com.google.crypto.tink.shaded.protobuf.k value) {
        message.setKeyValue(value);
    }

    public static void clearKeyValue(VersionedKeyValue message) {
        message.resetKeyValue();
    }

    private void resetVersion() {
        this.version_ = 0;
    }

    private void resetKeyValue() {
        // Copies the default instance's key value, which that instance's constructor set to k.g.
        this.keyValue_ = DEFAULT_INSTANCE.keyValue_;
    }

    private void setVersion(int value) {
        this.version_ = value;
    }

    private void setKeyValue(com.google.crypto.tink.shaded.protobuf.k value) {
        // getClass() throws NullPointerException for a null value before the field changes.
        value.getClass();
        this.keyValue_ = value;
    }

    /**
     * Answers the runtime's requests, chosen by the h0.i value. Cases that break out of the switch
     * end by returning null.
     */
    @Override
    public final Object U6(com.google.crypto.tink.shaded.protobuf.h0.i method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedKeyValue();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The field names are given as strings in field order, so they must match the
                // private fields declared above. Renaming a field means updating this array as
                // well.
                Object[] objArr = {"version_", "keyValue_"};
                return new bfc(DEFAULT_INSTANCE, "", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The unlocked read skips synchronization once PARSER exists. The second read
                // under the class lock stops two threads that both saw null from each creating a
                // parser.
                udb<VersionedKeyValue> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.crypto.tink.shaded.protobuf.h0.c<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returns the byte 1 unconditionally, and the SET case below stores nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                break;
            default:
                // Any other method value calls lth.a() and then falls through to return null.
                lth.a();
                break;
        }
        return null;
    }

    static {
        // DEFAULT_INSTANCE is assigned before the h0.S7 call with the class, so code reached from
        // S7 already sees it set.
        VersionedKeyValue versionedKeyValue = new VersionedKeyValue();
        DEFAULT_INSTANCE = versionedKeyValue;
        com.google.crypto.tink.shaded.protobuf.h0.S7(VersionedKeyValue.class, versionedKeyValue);
    }

    public VersionedKeyValue() {
        // The key value starts as k.g, the same value that resetKeyValue restores.
        this.keyValue_ = com.google.crypto.tink.shaded.protobuf.k.g;
    }

    @Override
    public int getVersion() {
        return this.version_;
    }

    @Override
    public com.google.crypto.tink.shaded.protobuf.k b() {
        return this.keyValue_;
    }

    public static VersionedKeyValue parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        // Each parseFrom passes DEFAULT_INSTANCE and the input to its own h0 static method. The
        // overloads that take an x pass it through as well.
        return com.google.crypto.tink.shaded.protobuf.h0.I7(DEFAULT_INSTANCE, data);
    }

    public static VersionedKeyValue parseFrom(ByteBuffer data, x extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.h0.J7(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VersionedKeyValue parseFrom(com.google.crypto.tink.shaded.protobuf.k data) throws InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.h0.C7(DEFAULT_INSTANCE, data);
    }

    public static VersionedKeyValue parseFrom(com.google.crypto.tink.shaded.protobuf.k data, x extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.h0.D7(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VersionedKeyValue parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.h0.K7(DEFAULT_INSTANCE, data);
    }

    public static VersionedKeyValue parseFrom(byte[] data, x extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.h0.L7(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VersionedKeyValue parseFrom(InputStream input) throws IOException {
        return com.google.crypto.tink.shaded.protobuf.h0.A7(DEFAULT_INSTANCE, input);
    }

    public static VersionedKeyValue parseFrom(InputStream input, x extensionRegistry) throws IOException {
        return com.google.crypto.tink.shaded.protobuf.h0.B7(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VersionedKeyValue parseFrom2(InputStream input) throws IOException {
        // parseFrom2 calls h0.G7 and H7 rather than A7 and B7, so it is a separate stream-reading
        // path from parseFrom(InputStream).
        return com.google.crypto.tink.shaded.protobuf.h0.G7(DEFAULT_INSTANCE, input);
    }

    public static VersionedKeyValue parseFrom2(InputStream input, x extensionRegistry) throws IOException {
        return com.google.crypto.tink.shaded.protobuf.h0.H7(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VersionedKeyValue parseFrom(com.google.crypto.tink.shaded.protobuf.m input) throws IOException {
        return com.google.crypto.tink.shaded.protobuf.h0.E7(DEFAULT_INSTANCE, input);
    }

    public static VersionedKeyValue parseFrom(com.google.crypto.tink.shaded.protobuf.m input, x extensionRegistry)
            throws IOException {
        return com.google.crypto.tink.shaded.protobuf.h0.F7(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // The builder comes from DEFAULT_INSTANCE.Q6 and is cast to Builder.
        return (Builder) DEFAULT_INSTANCE.Q6();
    }

    public static Builder newBuilder(VersionedKeyValue prototype) {
        // The builder is seeded from prototype through R6 on the default instance.
        return (Builder) DEFAULT_INSTANCE.R6(prototype);
    }

    public static VersionedKeyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static udb<VersionedKeyValue> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
