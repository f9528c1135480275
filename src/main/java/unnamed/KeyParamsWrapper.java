/*
 * Protobuf-lite message with a single message-typed field, params, numbered 1. Its presence is
 * tracked in bit 0 of bitField0_, separately from the params_ reference. setParams and mergeParams
 * set that bit, clearParams clears it and nulls the reference, and getParams falls back to
 * KeyParams2's default instance when params_ is null. Builder mutators call W6 and then edit the
 * message cast from c_3 through the static setParamsOf, mergeParamsOf and clearParamsOf bridges.
 * Static parsing, builder creation and parser lookup all start from the single DEFAULT_INSTANCE
 * and the U6 dispatch.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedInputStream;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class KeyParamsWrapper extends GeneratedMessageLite<KeyParamsWrapper, KeyParamsWrapper.Builder> implements KeyParamsWrapperOrBuilder {
    /**
     * Created once in the static block, and every static parse and builder call below starts from
     * it.
     */
    private static final KeyParamsWrapper DEFAULT_INSTANCE;
    public static final int PARAMS_FIELD_NUMBER = 1;
    /**
     * Declared volatile so that the double-checked creation in U6's GET_PARSER publishes a fully
     * built parser to other threads.
     */
    private static volatile MessageParser<KeyParamsWrapper> PARSER;
    /**
     * Bit 0 records whether params was set, and no other bit is read or written here.
     */
    private int bitField0_;
    private KeyParams2 params_;

    public static final class Builder extends GeneratedMessageLite.Builder implements KeyParamsWrapperOrBuilder {
        public Builder() {
            // Every new builder starts from the shared default instance.
            super(KeyParamsWrapper.getDefaultInstance());
        }

        @Override
        public AbstractMessageLite.Builder F6(AbstractMessageLite message) {
            b7((GeneratedMessageLite) message);
            return this;
        }

        @Override
        public MessageLite.Builder G2(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Parses the whole array, using offset 0 and length data.length, by the same path as
            // J2 and P6_2.
            d7_2(data, 0, data.length, extensionRegistry);
            return this;
        }

        @Override
        public MessageLite.Builder J2(byte[] input, int offset, int length, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            d7_2(input, offset, length, extensionRegistry);
            return this;
        }

        @Override
        public AbstractMessageLite.Builder J6_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            a7_2(input, extensionRegistry);
            return this;
        }

        @Override
        public AbstractMessageLite.Builder P6_2(byte[] input, int offset, int length, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            d7_2(input, offset, length, extensionRegistry);
            return this;
        }

        @Override
        public boolean hasParams() {
            // Reads through to the message cast from c_3.
            return ((KeyParamsWrapper) this.c_3).hasParams();
        }

        @Override
        public MessageLite.Builder clear() {
            // Delegates to the superclass U6 and returns this builder for chaining.
            super.U6();
            return this;
        }

        public Builder clearParams() {
            // W6 runs before each mutation of the cast message, in clearParams, mergeParams and
            // both setters.
            W6();
            KeyParamsWrapper.clearParamsOf((KeyParamsWrapper) this.c_3);
            return this;
        }

        @Override
        public MessageLite getDefaultInstanceForType() {
            return this.b_4;
        }

        @Override
        public KeyParams2 getParams() {
            return ((KeyParamsWrapper) this.c_3).getParams();
        }

        public Builder mergeParams(KeyParams2 keyParams) {
            W6();
            KeyParamsWrapper.mergeParamsOf((KeyParamsWrapper) this.c_3, keyParams);
            return this;
        }

        @Override
        public MessageLite.Builder i5(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            a7_2(input, extensionRegistry);
            return this;
        }

        public Builder setParamsFromBuilder(KeyParams2.Builder builderForValue) {
            W6();
            // The nested builder is built first, and its result is stored rather than the builder.
            KeyParamsWrapper.setParamsOf((KeyParamsWrapper) this.c_3, (KeyParams2) builderForValue.build());
            return this;
        }

        public Builder setParams(KeyParams2 value) {
            W6();
            KeyParamsWrapper.setParamsOf((KeyParamsWrapper) this.c_3, value);
            return this;
        }

        @Override
        public MessageLite.Builder mergeFrom(byte[] data) throws InvalidProtocolBufferException {
            // The three-argument mergeFrom is inherited; this overload only supplies offset 0 and
            // the full length.
            return mergeFrom(data, 0, data.length);
        }

        @Override
        public MessageLite.Builder p6(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            M6_2(input, extensionRegistry);
            return this;
        }

        @Override
        public MessageLite.Builder v1(ByteString data) throws InvalidProtocolBufferException {
            G6_2(data);
            return this;
        }

        @Override
        public MessageLite.Builder v3(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            H6_2(data, extensionRegistry);
            return this;
        }

        @Override
        public MessageLite.Builder mergeFrom(InputStream input) throws IOException {
            L6_2(input);
            return this;
        }
    }

    @Override
    public KeyParams2 getParams() {
        // Never returns null, but a returned default instance does not mean hasParams is true.
        KeyParams2 params = this.params_;
        if (params == null) {
            params = KeyParams2.getDefaultInstance();
        }
        return params;
    }

    @Override
    public boolean hasParams() {
        // Presence depends only on bit 0, so a params_ equal to the default instance still counts
        // as set while the bit is on.
        if ((this.bitField0_ & 1) != 0) {
            return true;
        }
        return false;
    }

    private void clearParams() {
        this.params_ = null;
        // -2 is ~1, so only bit 0 is cleared.
        this.bitField0_ &= -2;
    }

    static {
        KeyParamsWrapper defaultInstance = new KeyParamsWrapper();
        DEFAULT_INSTANCE = defaultInstance;
        // Runs at class load, so DEFAULT_INSTANCE is stored before it is passed to S7 and before
        // any static method below can use it.
        GeneratedMessageLite.S7(KeyParamsWrapper.class, defaultInstance);
    }

    public static KeyParamsWrapper getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setParamsOf(KeyParamsWrapper wrapper, KeyParams2 value) {
        // These static bridges let Builder call the instance mutators on the cast message;
        // clearParams is private and is reached only this way from outside.
        wrapper.setParams(value);
    }

    public static void mergeParamsOf(KeyParamsWrapper wrapper, KeyParams2 value) {
        wrapper.mergeParams(value);
    }

    public static void clearParamsOf(KeyParamsWrapper wrapper) {
        wrapper.clearParams();
    }

    public static MessageParser<KeyParamsWrapper> getParser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final void mergeParams(KeyParams2 keyParams) {
        // A null argument reaches throw null, which raises a NullPointerException and leaves both
        // the field and the bit unchanged.
        if (keyParams != null) {
            KeyParams2 current = this.params_;
            // When nothing real is stored (null or the default instance), the argument is adopted
            // as it is. Otherwise, a builder seeded from the current value takes the argument
            // through b7, and buildPartial produces the combined value.
            if (current != null && current != KeyParams2.getDefaultInstance()) {
                GeneratedMessageLite.Builder builder = KeyParams2.newBuilderFrom(this.params_);
                builder.b7(keyParams);
                this.params_ = (KeyParams2) builder.buildPartial();
            } else {
                this.params_ = keyParams;
            }
            // This runs in both branches, so a merge always marks the field present.
            this.bitField0_ |= 1;
            return;
        }
        throw null;
    }

    public final void setParams(KeyParams2 keyParams) {
        if (keyParams != null) {
            // Replaces any previous value outright, unlike mergeParams.
            this.params_ = keyParams;
            this.bitField0_ |= 1;
            return;
        }
        throw null;
    }

    public static KeyParamsWrapper defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyParamsWrapper parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.I7(DEFAULT_INSTANCE, data);
    }

    public static KeyParamsWrapper parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.J7(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Q6 and R6 are both invoked on the default instance, and R6 receives the prototype.
        return (Builder) DEFAULT_INSTANCE.Q6();
    }

    public static Builder newBuilderFrom(KeyParamsWrapper prototype) {
        return (Builder) DEFAULT_INSTANCE.R6(prototype);
    }

    public static KeyParamsWrapper parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.A7(DEFAULT_INSTANCE, input);
    }

    public static KeyParamsWrapper parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.B7(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KeyParamsWrapper parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.C7(DEFAULT_INSTANCE, data);
    }

    public static KeyParamsWrapper parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.D7(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyParamsWrapper parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.E7(DEFAULT_INSTANCE, input);
    }

    public static KeyParamsWrapper parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.F7(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KeyParamsWrapper parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.G7(DEFAULT_INSTANCE, input);
    }

    public static KeyParamsWrapper parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.H7(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KeyParamsWrapper parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.K7(DEFAULT_INSTANCE, data);
    }

    public static KeyParamsWrapper parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.L7(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object U6(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyParamsWrapper();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Field names are listed in declaration order: the presence word first, then the
                // message field.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "params_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unsynchronized read skips the lock once PARSER
                // exists, and the second read inside the lock stops two threads from each creating
                // a parser.
                MessageParser<KeyParamsWrapper> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyParamsWrapper.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always answers 1, so the message reports itself initialized without inspecting
                // params.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing is stored, and the null below is returned.
                break;
            default:
                // Any other method value calls Unreachable.fail, and if that returns, the null
                // below is returned.
                Unreachable.fail();
                break;
        }
        return null;
    }

}
