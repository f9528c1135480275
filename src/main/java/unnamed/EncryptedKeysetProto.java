/*
 * Protobuf-lite message type on Tink's shaded GeneratedMessageLite runtime. A single
 * DEFAULT_INSTANCE, registered in the static block, serves as the prototype for everything else.
 * Every parseFrom and parseDelimitedFrom overload hands it to a GeneratedMessageLite static
 * helper, and newBuilder asks it for builders. dynamicMethod answers the runtime's requests for
 * new instances, builders, message info, the default instance and the parser. The Builder
 * overrides only forward to inherited merge methods and return the builder for chaining.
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

public final class EncryptedKeysetProto extends GeneratedMessageLite<EncryptedKeysetProto, EncryptedKeysetProto.Builder> implements EncryptedKeysetProtoOrBuilder {
    /**
     * Field initializers and static blocks run in textual order, so this instance already exists
     * when the static block registers it.
     */
    private static final EncryptedKeysetProto DEFAULT_INSTANCE = new EncryptedKeysetProto();
    /**
     * Created lazily in dynamicMethod. Because the field is volatile, a thread that reads a
     * non-null parser also sees it fully constructed.
     */
    private static volatile MessageParser<EncryptedKeysetProto> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder implements EncryptedKeysetProtoOrBuilder {
        /**
         * Every builder starts from the shared default instance.
         */
        public Builder() {
            super(EncryptedKeysetProto.getDefaultInstance());
        }

        @Override
        public AbstractMessageLite.Builder F6(AbstractMessageLite message) {
            // The argument is cast to GeneratedMessageLite before merging, so another MessageLite
            // implementation throws ClassCastException.
            b7((GeneratedMessageLite) message);
            return this;
        }

        @Override
        public MessageLite.Builder G2(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Merges the whole array, offset 0 to data.length, so a null array throws
            // NullPointerException before any merge starts.
            d7_2(data, 0, data.length, extensionRegistry);
            return this;
        }

        @Override
        public MessageLite.Builder J2(byte[] input, int offset, int length, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // J2 and P6_2 pass identical arguments to d7_2 and differ only in their declared
            // return type; J6_2 and i5 below relate in the same way through a7_2.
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
        public MessageLite.Builder clear() {
            // Resets through the inherited U6 and returns the same builder, not a new one.
            U6();
            return this;
        }

        @Override
        public MessageLite getDefaultInstanceForType() {
            return b_4;
        }

        @Override
        public MessageLite.Builder i5(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            a7_2(input, extensionRegistry);
            return this;
        }

        @Override
        public MessageLite.Builder mergeFrom(byte[] data) throws InvalidProtocolBufferException {
            // Covers the whole array through the inherited offset-and-length overload.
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
        public MessageLite.Builder v3(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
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
        // Registration lets the runtime look up the default instance by class, for example when
        // parsing.
        GeneratedMessageLite.registerDefaultInstance(EncryptedKeysetProto.class, DEFAULT_INSTANCE);
    }

    /**
     * Both accessors return the same shared instance.
     */
    public static EncryptedKeysetProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each parse overload differs only in its input type and whether an extension registry is
     * passed. All of them use DEFAULT_INSTANCE as the prototype.
     */
    public static EncryptedKeysetProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.D7(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EncryptedKeysetProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // The builder comes from the default instance; the overload below seeds it from a given
        // message through R6.
        return (Builder) DEFAULT_INSTANCE.Q6();
    }

    public static Builder newBuilder(EncryptedKeysetProto encryptedKeysetProto) {
        return (Builder) DEFAULT_INSTANCE.R6(encryptedKeysetProto);
    }

    public static EncryptedKeysetProto parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.A7(DEFAULT_INSTANCE, inputStream);
    }

    public static MessageParser<EncryptedKeysetProto> parser() {
        // Through getParserForType this ends in the GET_PARSER branch of dynamicMethod, so
        // repeated calls return the same cached parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Each branch that builds or looks up an object returns it at once; only
        // SET_MEMOIZED_IS_INITIALIZED and the default branch reach the final return.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                // A fresh instance, never the shared default.
                return new EncryptedKeysetProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The message declares no fields.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile field is read once into a local, then read
                // again under the class lock, so at most one parser is ever created and stored.
                MessageParser<EncryptedKeysetProto> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (EncryptedKeysetProto.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports initialized, so the runtime never runs a required-field check.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing is stored, because the answer above is fixed.
                break;
            default:
                // Any case not listed is passed to UnknownCaseErrors.raise, and the method returns
                // null if that call returns.
                UnknownCaseErrors.raise();
                break;
        }
        return null;
    }

    public static EncryptedKeysetProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.C7(DEFAULT_INSTANCE, data);
    }

    public static EncryptedKeysetProto parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.G7(DEFAULT_INSTANCE, inputStream);
    }

    public static EncryptedKeysetProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.F7(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EncryptedKeysetProto parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.L7(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static EncryptedKeysetProto parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.B7(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static EncryptedKeysetProto parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.J7(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static EncryptedKeysetProto parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.E7(DEFAULT_INSTANCE, input);
    }

    public static EncryptedKeysetProto parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.H7(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static EncryptedKeysetProto parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.I7(DEFAULT_INSTANCE, byteBuffer);
    }

    public static EncryptedKeysetProto parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.K7(DEFAULT_INSTANCE, bArr);
    }
}
