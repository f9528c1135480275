/*
 * Protobuf message on Tink's shaded protobuf runtime with one int field, tagSize, numbered 1. The
 * static block creates DEFAULT_INSTANCE and registers it through h0.S7. Every static factory
 * starts from it: newBuilder, each parseFrom and parseStream overload, and parser. The nested
 * Builder writes to its working message c_3, calling W6 before each write, and each merge override
 * returns the builder for chaining. U6 answers the runtime's requests for new instances, builders,
 * the field schema, the default instance and a parser that is created on first use.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.h0;
import com.google.crypto.tink.shaded.protobuf.x;
import com.google.crypto.tink.shaded.protobuf.x0;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TagSizeProto extends h0<TagSizeProto, TagSizeProto.Builder> implements oo {
    private static final TagSizeProto DEFAULT_INSTANCE;
    /**
     * volatile so that the double-checked locking in U6's GET_PARSER case publishes the parser to
     * other threads once it is assigned.
     */
    private static volatile udb<TagSizeProto> PARSER = null;
    /**
     * Wire field number of tagSize_.
     */
    public static final int TAG_SIZE_FIELD_NUMBER = 1;
    /**
     * Starts at 0, the same value that both clearTagSize forms restore.
     */
    private int tagSize_;

    /**
     * Builder seeded from the default instance; the getter V reads c_3, and setTagSize and
     * clearTagSize write to it through the outer static helpers.
     */
    public static final class Builder extends h0.b implements oo {
        public Builder() {
            super(TagSizeProto.getDefault());
        }

        @Override
        public com.google.crypto.tink.shaded.protobuf.a.a_2 F6(com.google.crypto.tink.shaded.protobuf.a message) {
            // Any message passed in is cast to h0, so a message that is not an h0 throws
            // ClassCastException.
            b7((h0) message);
            return this;
        }

        @Override
        public x0.a G2(byte[] data, x extensionRegistry) throws InvalidProtocolBufferException {
            // Merges the whole array, from offset 0 through data.length.
            d7_2(data, 0, data.length, extensionRegistry);
            return this;
        }

        @Override
        public x0.a J2(byte[] input, int offset, int length, x extensionRegistry) throws InvalidProtocolBufferException {
            d7_2(input, offset, length, extensionRegistry);
            return this;
        }

        @Override
        public com.google.crypto.tink.shaded.protobuf.a.a_2 J6_2(com.google.crypto.tink.shaded.protobuf.m input, x extensionRegistry) throws IOException {
            a7_2(input, extensionRegistry);
            return this;
        }

        @Override
        public com.google.crypto.tink.shaded.protobuf.a.a_2 P6_2(byte[] input, int offset, int length, x extensionRegistry) throws InvalidProtocolBufferException {
            d7_2(input, offset, length, extensionRegistry);
            return this;
        }

        @Override
        public int V() {
            // Reads the field from the message under construction, not from DEFAULT_INSTANCE.
            return ((TagSizeProto) c_3).V();
        }

        @Override
        public x0.a clear() {
            U6();
            return this;
        }

        public Builder clearTagSize() {
            W6();
            // W6 is called before the write, as in setTagSize.
            TagSizeProto.clearTagSize((TagSizeProto) c_3);
            return this;
        }

        @Override
        public x0 getDefaultInstanceForType() {
            return b_4;
        }

        public Builder setTagSize(int value) {
            W6();
            TagSizeProto.setTagSize((TagSizeProto) c_3, value);
            return this;
        }

        @Override
        public x0.a i5(com.google.crypto.tink.shaded.protobuf.m input, x extensionRegistry) throws IOException {
            a7_2(input, extensionRegistry);
            return this;
        }

        @Override
        public x0.a mergeFrom(byte[] data) throws InvalidProtocolBufferException {
            // Forwards to the offset and length overload, covering the full array.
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
        public x0.a v3(com.google.crypto.tink.shaded.protobuf.k data, x extensionRegistry) throws InvalidProtocolBufferException {
            H6_2(data, extensionRegistry);
            return this;
        }

        @Override
        public x0.a mergeFrom(InputStream input) throws IOException {
            L6_2(input);
            return this;
        }
    }

    static {
        TagSizeProto tagSizeProto = new TagSizeProto();
        DEFAULT_INSTANCE = tagSizeProto;
        // Registration happens during class initialization, so it runs once before any factory
        // below can be called.
        h0.S7(TagSizeProto.class, tagSizeProto);
    }

    /**
     * Writes straight into the given instance; the Builder uses this on c_3.
     */
    public static void setTagSize(TagSizeProto tagSizeProto, int tagSize) {
        tagSizeProto.tagSize_ = tagSize;
    }

    public static void clearTagSize(TagSizeProto tagSizeProto) {
        tagSizeProto.tagSize_ = 0;
    }

    public static Builder newBuilder() {
        // The Builder cast matches the type U6 returns for NEW_BUILDER.
        return (Builder) DEFAULT_INSTANCE.Q6();
    }

    public static TagSizeProto parseFrom(byte[] data, x extensionRegistry) throws InvalidProtocolBufferException {
        return h0.L7(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override // com.google.crypto.tink.shaded.protobuf.h0
    public final Object U6(h0.i method, Object arg0, Object arg1) {
        // Dispatches on the kind of request from the runtime; each case returns a value of the
        // kind that request asks for.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TagSizeProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Lists tagSize_ as the only Java field the runtime reads and writes; the info
                // string is passed as is.
                return new bfc(DEFAULT_INSTANCE, "", new Object[]{"tagSize_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The volatile is read once without locking, then checked again under the class
                // lock, so two threads racing here still create only one h0.c parser.
                udb<TagSizeProto> parser = PARSER;
                if (parser == null) {
                    synchronized (TagSizeProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new h0.c<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports 1, whatever the field holds.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing is stored, since the GET case always answers 1 regardless.
                return null;
            default:
                // Any other request kind goes to Unreachable.fail.
                Unreachable.fail();
                return null;
        }
    }

    @Override // unnamed.oo
    public int V() {
        // Accessor required by oo; the Builder's V reads the same field on its working message.
        return this.tagSize_;
    }

    public final void clearTagSize() {
        this.tagSize_ = 0;
    }

    public final void setTagSize(int value) {
        this.tagSize_ = value;
    }

    public static TagSizeProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder(TagSizeProto prototype) {
        // Same as newBuilder(), but prototype is passed to R6 on the default instance.
        return (Builder) DEFAULT_INSTANCE.R6(prototype);
    }

    public static TagSizeProto parseFrom(InputStream input) throws IOException {
        // Each parseFrom and parseStream overload passes DEFAULT_INSTANCE and its input to its own
        // h0 helper and returns that result unchanged.
        return h0.A7(DEFAULT_INSTANCE, input);
    }

    public static TagSizeProto parseFrom(InputStream input, x extensionRegistry) throws IOException {
        return h0.B7(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TagSizeProto parseFrom(com.google.crypto.tink.shaded.protobuf.k data) throws InvalidProtocolBufferException {
        return h0.C7(DEFAULT_INSTANCE, data);
    }

    public static TagSizeProto parseFrom(com.google.crypto.tink.shaded.protobuf.k data, x extensionRegistry) throws InvalidProtocolBufferException {
        return h0.D7(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TagSizeProto parseFrom(com.google.crypto.tink.shaded.protobuf.m input) throws IOException {
        return h0.E7(DEFAULT_INSTANCE, input);
    }

    public static TagSizeProto parseFrom(com.google.crypto.tink.shaded.protobuf.m input, x extensionRegistry) throws IOException {
        return h0.F7(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TagSizeProto parseStream(InputStream input) throws IOException {
        return h0.G7(DEFAULT_INSTANCE, input);
    }

    public static TagSizeProto parseStream(InputStream input, x extensionRegistry) throws IOException {
        return h0.H7(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TagSizeProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return h0.I7(DEFAULT_INSTANCE, data);
    }

    public static TagSizeProto parseFrom(ByteBuffer data, x extensionRegistry) throws InvalidProtocolBufferException {
        return h0.J7(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TagSizeProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return h0.K7(DEFAULT_INSTANCE, data);
    }

    public static TagSizeProto getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static udb<TagSizeProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
