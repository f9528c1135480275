/*
 * Holds a protobuf-lite message with two optional sub-messages, a KeyFormat4 under field 1 and an
 * HmacKeyFormat under field 2, and tracks whether each is present with one bit of bitField0_. The
 * Builder never touches the fields itself. It calls copyOnWrite and then a static helper, which
 * forwards to an instance method that assigns or merges a sub-message and sets its bit, or nulls
 * it and clears the bit. Readers use getState and getMetadata, which substitute the sub-message's
 * default instance for null, while isReady and isLoaded report the presence bits. Parsing,
 * building and schema lookup run through the shared default instance and dynamicMethod.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AesCtrHmacKeyFormat extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<AesCtrHmacKeyFormat, AesCtrHmacKeyFormat.Builder> implements Buffered {
    /**
     * Wire field number of the KeyFormat4 sub-message; its presence is bit value 1 in bitField0_.
     */
    public static final int AES_CTR_KEY_FORMAT_FIELD_NUMBER = 1;
    /**
     * Shared empty message created in the static block; every static parse method and builder
     * factory passes it to the runtime as the prototype.
     */
    private static final AesCtrHmacKeyFormat DEFAULT_INSTANCE;
    public static final int HMAC_KEY_FORMAT_FIELD_NUMBER = 2;
    /**
     * Created lazily under a class lock in dynamicMethod; volatile lets the unlocked first read
     * see a fully published parser.
     */
    private static volatile MessageParser<AesCtrHmacKeyFormat> PARSER;
    private KeyFormat4 aesCtrKeyFormat_;
    /**
     * Presence bits: 1 means aesCtrKeyFormat_ is set, 2 means hmacKeyFormat_ is set, and 3 means
     * both are set.
     */
    private int bitField0_;
    private HmacKeyFormat hmacKeyFormat_;

    /**
     * Edits a message held by the base builder. Each mutator first calls copyOnWrite, so an
     * instance that may already be shared is copied before it changes, then passes the result to
     * the outer class's static helpers.
     */
    public static final class Builder extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder implements Buffered {
        public Builder() {
            // Starts from the empty default message, so both fields begin absent.
            super(AesCtrHmacKeyFormat.getDefaultInstance());
        }

        @Override // unnamed.Buffered
        public boolean isLoaded() {
            return ((AesCtrHmacKeyFormat) this.instance).isLoaded();
        }

        /**
         * Reads the field-2 sub-message of the message being built; the result is never null,
         * because the outer getter substitutes the default.
         */
        @Override // unnamed.Buffered
        public HmacKeyFormat getMetadata() {
            return ((AesCtrHmacKeyFormat) this.instance).getMetadata();
        }

        @Override // unnamed.Buffered
        public boolean isReady() {
            return ((AesCtrHmacKeyFormat) this.instance).isReady();
        }

        @Override // unnamed.Buffered
        public KeyFormat4 getState() {
            return ((AesCtrHmacKeyFormat) this.instance).getState();
        }

        public Builder clearAesCtrKeyFormat() {
            copyOnWrite();
            AesCtrHmacKeyFormat.clearAesCtrKeyFormat((AesCtrHmacKeyFormat) this.instance);
            return this;
        }

        public Builder clearHmacKeyFormat() {
            copyOnWrite();
            AesCtrHmacKeyFormat.clearHmacKeyFormat((AesCtrHmacKeyFormat) this.instance);
            return this;
        }

        /**
         * Merges rather than replaces: if a non-default KeyFormat4 is already present, the fields
         * set in keyFormat4 are merged into it.
         */
        public Builder setAesCtrKeyFormat(KeyFormat4 keyFormat4) {
            copyOnWrite();
            AesCtrHmacKeyFormat.mergeAesCtrKeyFormat((AesCtrHmacKeyFormat) this.instance, keyFormat4);
            return this;
        }

        /**
         * Same merge behaviour as setAesCtrKeyFormat, applied to field 2.
         */
        public Builder setHmacKeyFormat(HmacKeyFormat hmacKeyFormat) {
            copyOnWrite();
            AesCtrHmacKeyFormat.mergeHmacKeyFormat((AesCtrHmacKeyFormat) this.instance, hmacKeyFormat);
            return this;
        }

        /**
         * Builds the given builder and stores the result outright, replacing any earlier value
         * instead of merging into it.
         */
        public Builder setAesCtrKeyFormatBuilder(KeyFormat4.Builder builder) {
            copyOnWrite();
            AesCtrHmacKeyFormat.setAesCtrKeyFormat((AesCtrHmacKeyFormat) this.instance, (KeyFormat4) builder.build());
            return this;
        }

        /**
         * Stores keyFormat4 as given and discards any previous value; a null argument raises a
         * NullPointerException.
         */
        public Builder setAesCtrKeyFormatDirect(KeyFormat4 keyFormat4) {
            copyOnWrite();
            AesCtrHmacKeyFormat.setAesCtrKeyFormat((AesCtrHmacKeyFormat) this.instance, keyFormat4);
            return this;
        }

        public Builder setHmacKeyFormatBuilder(HmacKeyFormat.Builder builder) {
            copyOnWrite();
            AesCtrHmacKeyFormat.setHmacKeyFormat((AesCtrHmacKeyFormat) this.instance, (HmacKeyFormat) builder.build());
            return this;
        }

        public Builder setHmacKeyFormatDirect(HmacKeyFormat hmacKeyFormat) {
            copyOnWrite();
            AesCtrHmacKeyFormat.setHmacKeyFormat((AesCtrHmacKeyFormat) this.instance, hmacKeyFormat);
            return this;
        }
    }

    static {
        AesCtrHmacKeyFormat aesCtrHmacKeyFormat = new AesCtrHmacKeyFormat();
        DEFAULT_INSTANCE = aesCtrHmacKeyFormat;
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(AesCtrHmacKeyFormat.class, aesCtrHmacKeyFormat);
    }

    /**
     * These forwarders are used by the Builder on its instance; each one passes straight to the
     * matching instance method.
     */
    public static void setAesCtrKeyFormat(AesCtrHmacKeyFormat aesCtrHmacKeyFormat, KeyFormat4 keyFormat4) {
        aesCtrHmacKeyFormat.setAesCtrKeyFormatField(keyFormat4);
    }

    public static void mergeAesCtrKeyFormat(AesCtrHmacKeyFormat aesCtrHmacKeyFormat, KeyFormat4 keyFormat4) {
        aesCtrHmacKeyFormat.mergeAesCtrKeyFormatField(keyFormat4);
    }

    public static void clearAesCtrKeyFormat(AesCtrHmacKeyFormat aesCtrHmacKeyFormat) {
        aesCtrHmacKeyFormat.resetAesCtrKeyFormat();
    }

    public static void setHmacKeyFormat(AesCtrHmacKeyFormat aesCtrHmacKeyFormat, HmacKeyFormat hmacKeyFormat) {
        aesCtrHmacKeyFormat.setHmacKeyFormatField(hmacKeyFormat);
    }

    public static void mergeHmacKeyFormat(AesCtrHmacKeyFormat aesCtrHmacKeyFormat, HmacKeyFormat hmacKeyFormat) {
        aesCtrHmacKeyFormat.mergeHmacKeyFormatField(hmacKeyFormat);
    }

    public static void clearHmacKeyFormat(AesCtrHmacKeyFormat aesCtrHmacKeyFormat) {
        aesCtrHmacKeyFormat.resetHmacKeyFormat();
    }

    /**
     * If field 1 is absent or still the shared default, the argument is stored as given. Otherwise
     * the current value is copied into a builder, the argument's set fields are merged over it,
     * and buildPartial produces the result without an initialization check. In both cases bit 1 is
     * set.
     */
    public final void mergeAesCtrKeyFormatField(KeyFormat4 keyFormat4) {
        // Raises a NullPointerException on a null argument before any state changes.
        keyFormat4.getClass();
        KeyFormat4 current = this.aesCtrKeyFormat_;
        // An unset or default value holds nothing worth keeping, so the merge is skipped and the
        // argument is taken directly.
        if (current != null && current != KeyFormat4.defaultInstance()) {
            com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder builder = KeyFormat4.newBuilderFrom(this.aesCtrKeyFormat_);
            builder.mergeFrom(keyFormat4);
            this.aesCtrKeyFormat_ = (KeyFormat4) builder.buildPartial();
        } else {
            this.aesCtrKeyFormat_ = keyFormat4;
        }
        this.bitField0_ |= 1;
    }

    /**
     * -2 has every bit set except the lowest, so only bit 1 is cleared. For example, bitField0_ 3
     * becomes 2, isReady turns false and isLoaded stays true.
     */
    public final void resetAesCtrKeyFormat() {
        this.aesCtrKeyFormat_ = null;
        this.bitField0_ &= -2;
    }

    /**
     * Replaces field 1 outright, with the same null check and presence bit as the merge path.
     */
    public final void setAesCtrKeyFormatField(KeyFormat4 keyFormat4) {
        keyFormat4.getClass();
        this.aesCtrKeyFormat_ = keyFormat4;
        this.bitField0_ |= 1;
    }

    /**
     * Reports bit 2, which marks the presence of hmacKeyFormat_, not of the field-1 sub-message.
     */
    @Override // unnamed.Buffered
    public boolean isLoaded() {
        if ((this.bitField0_ & 2) != 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns HmacKeyFormat's default instance when the field was never set or was cleared, so
     * callers never receive null; isLoaded tells the two cases apart.
     */
    @Override // unnamed.Buffered
    public HmacKeyFormat getMetadata() {
        HmacKeyFormat hmacKeyFormat = this.hmacKeyFormat_;
        return hmacKeyFormat == null ? HmacKeyFormat.getDefaultInstance() : hmacKeyFormat;
    }

    /**
     * Reports bit 1, which marks the presence of aesCtrKeyFormat_.
     */
    @Override // unnamed.Buffered
    public boolean isReady() {
        if ((this.bitField0_ & 1) != 0) {
            return true;
        }
        return false;
    }

    /**
     * Applies the same null-to-default rule as getMetadata to field 1; isReady tells an absent
     * field apart from one set to the default.
     */
    @Override // unnamed.Buffered
    public KeyFormat4 getState() {
        KeyFormat4 keyFormat4 = this.aesCtrKeyFormat_;
        return keyFormat4 == null ? KeyFormat4.defaultInstance() : keyFormat4;
    }

    public static AesCtrHmacKeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static AesCtrHmacKeyFormat defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Field-2 counterpart of mergeAesCtrKeyFormatField: it adopts the argument when the field is
     * unset or default, otherwise merges the argument over a copy, and then sets bit 2.
     */
    public final void mergeHmacKeyFormatField(HmacKeyFormat hmacKeyFormat) {
        hmacKeyFormat.getClass();
        HmacKeyFormat current = this.hmacKeyFormat_;
        if (current != null && current != HmacKeyFormat.getDefaultInstance()) {
            com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder builder = HmacKeyFormat.newBuilderFrom(this.hmacKeyFormat_);
            builder.mergeFrom(hmacKeyFormat);
            this.hmacKeyFormat_ = (HmacKeyFormat) builder.buildPartial();
        } else {
            this.hmacKeyFormat_ = hmacKeyFormat;
        }
        this.bitField0_ |= 2;
    }

    /**
     * Each call yields a fresh builder over an empty message.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void resetHmacKeyFormat() {
        this.hmacKeyFormat_ = null;
        // -3 has every bit set except the value-2 bit, so only the hmac presence bit is cleared; 3
        // becomes 1.
        this.bitField0_ &= -3;
    }

    public final void setHmacKeyFormatField(HmacKeyFormat hmacKeyFormat) {
        hmacKeyFormat.getClass();
        this.hmacKeyFormat_ = hmacKeyFormat;
        this.bitField0_ |= 2;
    }

    /**
     * Returns the parser that dynamicMethod caches in its GET_PARSER case.
     */
    public static MessageParser<AesCtrHmacKeyFormat> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static AesCtrHmacKeyFormat parseDelimitedFrom(InputStream inputStream) throws IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.G7(DEFAULT_INSTANCE, inputStream);
    }

    public static AesCtrHmacKeyFormat parseFrom(InputStream inputStream) throws IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.A7(DEFAULT_INSTANCE, inputStream);
    }

    /**
     * Starts a builder prefilled with the given message's fields.
     */
    public static Builder newBuilder(AesCtrHmacKeyFormat aesCtrHmacKeyFormat) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(aesCtrHmacKeyFormat);
    }

    public static AesCtrHmacKeyFormat parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.H7(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static AesCtrHmacKeyFormat parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.B7(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    /**
     * Each parseFrom overload hands its input and DEFAULT_INSTANCE to the runtime, which fills a
     * new message of this type. Malformed input surfaces as the declared
     * InvalidProtocolBufferException or IOException.
     */
    public static AesCtrHmacKeyFormat parseFrom(com.google.crypto.tink.shaded.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AesCtrHmacKeyFormat parseFrom(com.google.crypto.tink.shaded.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AesCtrHmacKeyFormat parseFrom(com.google.crypto.tink.shaded.protobuf.CodedInputStream input) throws IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AesCtrHmacKeyFormat parseFrom(com.google.crypto.tink.shaded.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AesCtrHmacKeyFormat parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static AesCtrHmacKeyFormat parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static AesCtrHmacKeyFormat parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AesCtrHmacKeyFormat parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * The protobuf-lite base class calls this hook to create instances and builders and to get the
     * schema, the default instance, the parser and the cached initialization state.
     */
    @Override
    public final Object dynamicMethod(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AesCtrHmacKeyFormat();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The runtime resolves these names to the fields above, with bitField0_ first and
                // then the sub-messages in field-number order, so a renamed field must be renamed
                // here too.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "aesCtrKeyFormat_", "hmacKeyFormat_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unlocked read handles the common case, and the
                // second read under the class lock stops two threads from both creating a parser.
                MessageParser<AesCtrHmacKeyFormat> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (AesCtrHmacKeyFormat.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports 1, so the message counts as initialized without any field being checked.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing is cached, so the value passed in is ignored and null is returned.
                break;
            default:
                ProtoSupport.throwUnsupported();
                break;
        }
        return null;
    }
}
