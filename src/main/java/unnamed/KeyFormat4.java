/*
 * Protobuf-lite message with two fields: params, field 1, a KeyParams message whose presence is
 * recorded in bit 0 of bitField0_, and keySize, field 2, an int with no presence bit. Each Builder
 * setter calls W6 and then a static helper that changes the field on the builder's instance. The
 * getters read through to that instance. All parseFrom and parseDelimitedFrom overloads delegate
 * to GeneratedMessageLite with DEFAULT_INSTANCE as the prototype. dynamicMethod gives the runtime
 * new instances, builders, the field list and a lazily created shared parser.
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

public final class KeyFormat4 extends GeneratedMessageLite<KeyFormat4, KeyFormat4.Builder> implements KeyFormat4OrBuilder {
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 1;
    /**
     * Created and registered with GeneratedMessageLite in the static block; parsing and newBuilder
     * start from it.
     */
    private static final KeyFormat4 DEFAULT_INSTANCE;
    /**
     * volatile so a parser created under the lock in dynamicMethod is fully visible to threads
     * that read it without the lock.
     */
    private static volatile MessageParser<KeyFormat4> PARSER;
    /**
     * Bit 0 is set by setParams and mergeParams and cleared by clearParams; hasParams reads it.
     */
    private int bitField0_;
    private int keySize_;
    /**
     * Null until set; getParams substitutes the KeyParams default instance, so callers never see
     * null.
     */
    private KeyParams params_;

    public static final class Builder extends GeneratedMessageLite.Builder implements KeyFormat4OrBuilder {
        public Builder() {
            super(KeyFormat4.defaultInstance());
        }

        @Override
        public AbstractMessageLite.Builder F6(AbstractMessageLite message) {
            b7((GeneratedMessageLite) message);
            return this;
        }

        @Override
        public MessageLite.Builder G2(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Parses the whole array through the ranged form, with offset 0 and length
            // data.length.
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
            return ((KeyFormat4) this.instance).hasParams();
        }

        @Override
        public int getKeySize() {
            return ((KeyFormat4) this.instance).getKeySize();
        }

        @Override
        public MessageLite.Builder clear() {
            U6();
            return this;
        }

        public Builder clearKeySize() {
            W6();
            // keySize has no presence bit, so clearing it to 0 cannot be told apart from never
            // setting it.
            KeyFormat4.clearKeySizeOf((KeyFormat4) this.instance);
            return this;
        }

        @Override
        public MessageLite getDefaultInstanceForType() {
            return this.defaultInstance;
        }

        @Override
        public KeyParams getParams() {
            return ((KeyFormat4) this.instance).getParams();
        }

        public Builder clearParams() {
            W6();
            KeyFormat4.clearParamsOf((KeyFormat4) this.instance);
            return this;
        }

        @Override
        public MessageLite.Builder i5(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            a7_2(input, extensionRegistry);
            return this;
        }

        public Builder mergeParams(KeyParams value) {
            W6();
            KeyFormat4.mergeParamsOf((KeyFormat4) this.instance, value);
            return this;
        }

        public Builder setKeySize(int value) {
            W6();
            KeyFormat4.setKeySizeOf((KeyFormat4) this.instance, value);
            return this;
        }

        public Builder setParams(KeyParams.Builder builderForValue) {
            W6();
            // The nested builder is built at this point, so later changes to builderForValue do
            // not reach this message.
            KeyFormat4.setParamsOf((KeyFormat4) this.instance, (KeyParams) builderForValue.build());
            return this;
        }

        public Builder setParams(KeyParams value) {
            W6();
            KeyFormat4.setParamsOf((KeyFormat4) this.instance, value);
            return this;
        }

        @Override
        public MessageLite.Builder mergeFrom(byte[] data) throws InvalidProtocolBufferException {
            // Delegates to the ranged overload with the whole array.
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

    static {
        KeyFormat4 instance = new KeyFormat4();
        DEFAULT_INSTANCE = instance;
        // Registration lets the runtime find the default instance by class.
        GeneratedMessageLite.registerDefaultInstance(KeyFormat4.class, instance);
    }

    public static KeyFormat4 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setParamsOf(KeyFormat4 message, KeyParams value) {
        // Static bridges let the nested Builder change fields of its instance through the
        // message's own methods.
        message.setParams(value);
    }

    public static void mergeParamsOf(KeyFormat4 message, KeyParams value) {
        message.mergeParams(value);
    }

    public static void clearParamsOf(KeyFormat4 message) {
        message.clearParams();
    }

    public static void setKeySizeOf(KeyFormat4 message, int value) {
        // Stored directly; 0 is also the cleared value, since no bit tracks presence.
        message.keySize_ = value;
    }

    public static void clearKeySizeOf(KeyFormat4 message) {
        message.keySize_ = 0;
    }

    private void clearKeySize() {
        this.keySize_ = 0;
    }

    private void clearParams() {
        this.params_ = null;
        // -2 has every bit set except bit 0, so this clears only the params presence bit and
        // hasParams becomes false.
        this.bitField0_ &= -2;
    }

    public static KeyFormat4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // The builder comes from the default instance, so it starts with no params and keySize 0.
        return (Builder) DEFAULT_INSTANCE.Q6();
    }

    public static Builder newBuilderFrom(KeyFormat4 prototype) {
        return (Builder) DEFAULT_INSTANCE.R6(prototype);
    }

    public static KeyFormat4 parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.A7(DEFAULT_INSTANCE, input);
    }

    public static KeyFormat4 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.B7(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KeyFormat4 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.C7(DEFAULT_INSTANCE, data);
    }

    public static KeyFormat4 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.D7(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyFormat4 parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.E7(DEFAULT_INSTANCE, input);
    }

    public static KeyFormat4 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.F7(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KeyFormat4 parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.G7(DEFAULT_INSTANCE, input);
    }

    public static KeyFormat4 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.H7(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KeyFormat4 parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.I7(DEFAULT_INSTANCE, data);
    }

    public static KeyFormat4 parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.J7(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyFormat4 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.K7(DEFAULT_INSTANCE, data);
    }

    public static KeyFormat4 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.L7(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MessageParser<KeyFormat4> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setKeySize(int value) {
        this.keySize_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyFormat4();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The runtime reads the fields named in this list, so renaming a field means
                // changing the names here as well.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "params_", "keySize_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                MessageParser<KeyFormat4> parser = PARSER;
                if (parser == null) {
                    MessageParser newParser;
                    // double-checked lazy creation of the shared parser
                    synchronized (KeyFormat4.class) {
                        // Re-read under the lock, so two threads that both saw null still end up
                        // with a single shared parser.
                        newParser = PARSER;
                        if (newParser == null) {
                            newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = newParser;
                        }
                    }
                    return newParser;
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as initialized without checking any field.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing is memoized, so a request to store the flag is ignored and null is
                // returned.
                break;
            default:
                // Any other request calls SwitchGuard.onDefault and, if that returns, falls
                // through to return null.
                SwitchGuard.onDefault();
                break;
        }
        return null;
    }

    @Override
    public boolean hasParams() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public int getKeySize() {
        return this.keySize_;
    }

    public final void mergeParams(KeyParams value) {
        // getClass throws NullPointerException on null, so a null value is rejected before any
        // field changes.
        value.getClass();
        KeyParams current = this.params_;
        // An unset or default params is simply replaced; otherwise a builder seeded with the
        // current params has value applied through b7, and the partial build, which skips the
        // initialization check, replaces it.
        if (current == null || current == KeyParams.getDefaultInstance()) {
            this.params_ = value;
        } else {
            GeneratedMessageLite.Builder builder = KeyParams.newBuilder(this.params_);
            builder.b7(value);
            this.params_ = (KeyParams) builder.buildPartial();
        }
        // The presence bit is set in both branches, even when value is the default instance.
        this.bitField0_ |= 1;
    }

    @Override
    public KeyParams getParams() {
        KeyParams current = this.params_;
        return current == null ? KeyParams.getDefaultInstance() : current;
    }

    public final void setParams(KeyParams value) {
        // Null is rejected the same way as in mergeParams, before the field or its bit changes.
        value.getClass();
        this.params_ = value;
        this.bitField0_ |= 1;
    }
}
