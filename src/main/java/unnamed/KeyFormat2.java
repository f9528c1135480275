/*
 * Protobuf-lite message with two fields, a TaskParams params (field 1) and an int key size (field
 * 2), plus its Builder. Static helpers change the fields of the instance they are given. The
 * Builder's setters call W6() and then run these helpers on the message it holds. Bit 0 of
 * bitField0_ records whether params is present, and isRunnable reports that bit. getPriority
 * returns the key size. Parsing, builder creation and schema information all start from the single
 * DEFAULT_INSTANCE that the static block registers.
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

public final class KeyFormat2 extends GeneratedMessageLite<KeyFormat2, KeyFormat2.Builder>
        implements ScheduledTaskSpec {
    /**
     * Shared empty message, created and registered in the static initialiser. Every parse,
     * newBuilder and getDefaultInstance call starts from it.
     */
    private static final KeyFormat2 DEFAULT_INSTANCE;
    /**
     * Built lazily in dynamicMethod. It is volatile so the double-checked initialisation there
     * hands other threads a fully constructed parser.
     */
    private static volatile Parser<KeyFormat2> PARSER;
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 1;
    /**
     * Reaches the parser through the default instance, so every caller shares the single PARSER
     * that dynamicMethod creates lazily.
     */
    public static Parser<KeyFormat2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    /**
     * Only bit 0 (mask 1) is used. It is set by setParamsField and mergeParamsField and cleared by
     * clearParamsField. keySize_ has no presence bit, so a key size of 0 looks the same as an
     * unset one.
     */
    private int bitField0_;
    private int keySize_;
    /**
     * May be null when params were never set or have been cleared. getParams returns TaskParams'
     * default instance instead of null.
     */
    private TaskParams params_;

    static {
        // DEFAULT_INSTANCE is assigned inside the call, so it is non-null by the time it is
        // registered and before any static method can use it.
        GeneratedMessageLite.registerDefaultInstance(KeyFormat2.class, DEFAULT_INSTANCE = new KeyFormat2());
    }

    public static KeyFormat2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The static mutators change the passed instance directly. Builder reaches them only after
     * calling W6().
     */
    public static void setParams(KeyFormat2 instance, TaskParams value) {
        instance.setParamsField(value);
    }

    public static void mergeParams(KeyFormat2 instance, TaskParams value) {
        instance.mergeParamsField(value);
    }

    public static void clearParams(KeyFormat2 instance) {
        instance.clearParamsField();
    }

    /**
     * Writes keySize_ without touching bitField0_. Setting 0 has the same effect as clearKeySize.
     */
    public static void setKeySize(KeyFormat2 instance, int value) {
        instance.keySize_ = value;
    }

    public static void clearKeySize(KeyFormat2 instance) {
        instance.resetKeySizeField();
    }

    private void resetKeySizeField() {
        this.keySize_ = 0;
    }

    private void clearParamsField() {
        this.params_ = null;
        // -2 is all ones except bit 0, so only the params presence bit is cleared and isRunnable
        // turns false.
        this.bitField0_ &= -2;
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static KeyFormat2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.Q6();
    }

    public static Builder newBuilderFrom(KeyFormat2 prototype) {
        return (Builder) DEFAULT_INSTANCE.R6(prototype);
    }

    /**
     * Each parse overload passes DEFAULT_INSTANCE as the prototype, so the result is a KeyFormat2.
     * Malformed input surfaces as InvalidProtocolBufferException or IOException.
     */
    public static KeyFormat2 parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.A7(DEFAULT_INSTANCE, input);
    }

    public static KeyFormat2 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.B7(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KeyFormat2 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static KeyFormat2 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyFormat2 parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static KeyFormat2 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KeyFormat2 parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.G7(DEFAULT_INSTANCE, input);
    }

    public static KeyFormat2 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.H7(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KeyFormat2 parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static KeyFormat2 parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyFormat2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static KeyFormat2 parseFrom(byte[] data,
                                       ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private void setKeySizeField(int value) {
        this.keySize_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object p0, Object p1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyFormat2();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // Java field names passed to RawMessageInfo with the presence word first. Renaming
                // one of these fields without updating this list leaves the runtime unable to find
                // it.
                Object[] fields = new Object[]{
                        "bitField0_",
                        "params_",
                        "keySize_",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<KeyFormat2> parser = PARSER;
                // Double-checked locking. The unlocked read covers the common case, and the second
                // read under the class lock stops two racing threads from each creating a parser.
                if (parser == null) {
                    synchronized (KeyFormat2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<KeyFormat2>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            // The message has no required fields, so it always reports itself initialised and has
            // nothing to store when asked to set the memo.
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        // Reached only for a MethodToInvoke value that no case above handles.
        ProtoSupport.handleUnknownMethod();
        return null;
    }

    @Override
    public boolean isRunnable() {
        // True exactly while params have been set or merged and not cleared. An all-default
        // TaskParams still counts once it has been set.
        return (this.bitField0_ & 0x0001) != 0;
    }

    @Override
    public int getPriority() {
        // Returns the stored key size, which is 0 when never set.
        return this.keySize_;
    }

    public final void mergeParamsField(TaskParams value) {
        // getClass() throws NullPointerException for a null value before any field changes.
        value.getClass();
        // With no current params (null or the shared default), value is stored as is. Otherwise a
        // builder is seeded from the current params, value is applied with b7, and the partial
        // build replaces params_.
        if (this.params_ == null ||
                this.params_ == TaskParams.getDefaultInstance()) {
            this.params_ = value;
        } else {
            GeneratedMessageLite.Builder builder = TaskParams.newBuilderFrom(this.params_);
            builder.b7(value);
            this.params_ = (TaskParams) builder.buildPartial();
        }
        // Both branches set the presence bit, so isRunnable is true after any merge.
        this.bitField0_ |= 0x0001;
    }
    @Override
    public TaskParams getParams() {
        TaskParams result =
                this.params_;
        // A null field is returned as TaskParams' default instance, so callers never get null.
        return result == null ? TaskParams.getDefaultInstance() : result;
    }

    public final void setParamsField(TaskParams value) {
        // Same null check as in mergeParamsField. It runs before params_ or the presence bit
        // change.
        value.getClass();
        this.params_ = value;
        this.bitField0_ |= 0x0001;
    }

    /**
     * Builder over a KeyFormat2 that it reads through c_3. Every setter and clearer calls W6()
     * before the matching static helper of the outer class, and each read accessor forwards to the
     * held message.
     */
    public static final class Builder
            extends GeneratedMessageLite.Builder
            implements ScheduledTaskSpec {
        public Builder() {
            // Seeded from the shared default instance.
            super(KeyFormat2.getDefaultInstance());
        }

        @Override
        public AbstractMessageLite.Builder F6(AbstractMessageLite other) {
            // Each of these override methods hands its input to the matching inherited merge
            // routine and returns this, so calls can be chained.
            b7((GeneratedMessageLite) other);
            return this;
        }

        @Override
        public MessageLite.Builder G2(byte[] input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Covers the whole array from offset 0. A null array throws NullPointerException at
            // input.length.
            d7_2(input, 0, input.length, extensionRegistry);
            return this;
        }

        @Override
        public MessageLite.Builder J2(byte[] input, int offset, int length,
                                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            d7_2(input, offset, length, extensionRegistry);
            return this;
        }

        @Override
        public AbstractMessageLite.Builder J6_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            a7_2(input, extensionRegistry);
            return this;
        }

        @Override
        public AbstractMessageLite.Builder P6_2(byte[] input, int offset, int length,
                                         ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            d7_2(input, offset, length, extensionRegistry);
            return this;
        }

        @Override
        public boolean isRunnable() {
            // Forwards to the held message, so the builder answers from the field values set so
            // far.
            return ((KeyFormat2) c_3).isRunnable();
        }

        @Override
        public int getPriority() {
            return ((KeyFormat2) c_3).getPriority();
        }

        @Override
        public MessageLite.Builder clear() {
            U6();
            return this;
        }

        /**
         * W6() runs first, then the key size on the held message goes back to 0.
         */
        public Builder clearKeySize() {
            W6();
            KeyFormat2.clearKeySize((KeyFormat2) c_3);
            return this;
        }
        @Override
        public MessageLite getDefaultInstanceForType() {
            return b_4;
        }

        @Override
        public TaskParams getParams() {
            return ((KeyFormat2) c_3).getParams();
        }

        public Builder clearParams() {
            W6();
            KeyFormat2.clearParams((KeyFormat2) c_3);
            return this;
        }

        @Override
        public MessageLite.Builder i5(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            a7_2(input, extensionRegistry);
            return this;
        }

        public Builder mergeParams(TaskParams value) {
            W6();
            KeyFormat2.mergeParams((KeyFormat2) c_3, value);
            return this;
        }

        public Builder setKeySize(int value) {
            W6();
            KeyFormat2.setKeySize((KeyFormat2) c_3, value);
            return this;
        }
        /**
         * Calls build() on the given builder and stores the result as params, which sets the
         * presence bit.
         */
        public Builder setParamsFromBuilder(TaskParams.Builder builder) {
            W6();
            KeyFormat2.setParams((KeyFormat2) c_3, (TaskParams) builder.build());
            return this;
        }

        public Builder setParams(TaskParams value) {
            W6();
            KeyFormat2.setParams((KeyFormat2) c_3, value);
            return this;
        }

        @Override
        public MessageLite.Builder mergeFrom(byte[] input) throws InvalidProtocolBufferException {
            // Forwards to the offset/length overload over the whole array.
            return mergeFrom(input, 0, input.length);
        }

        @Override
        public MessageLite.Builder p6(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            M6_2(input, extensionRegistry);
            return this;
        }

        @Override
        public MessageLite.Builder v1(ByteString data)
                throws InvalidProtocolBufferException {
            G6_2(data);
            return this;
        }

        @Override
        public MessageLite.Builder v3(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            H6_2(data, extensionRegistry);
            return this;
        }
        @Override
        public MessageLite.Builder mergeFrom(InputStream input)
                throws IOException {
            L6_2(input);
            return this;
        }
    }
}
