/*
 * Protobuf-lite message carrying one enum-valued integer field, hash_, with field number 1. Its
 * private setters are reached only through Builder, which copies its shared instance before each
 * change. The protobuf runtime drives creation, parsing and schema lookup through dynamicMethod.
 * Each static parseFrom and parseDelimitedFrom variant delegates to GeneratedMessageLite with
 * DEFAULT_INSTANCE as the prototype.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedInputStream;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class HashProto extends GeneratedMessageLite<HashProto, HashProto.Builder> implements HashProtoOrBuilder {
    public static final int HASH_FIELD_NUMBER = 1;
    /**
     * Shared empty message: prototype for builders and parsers, and what defaultInstance returns.
     */
    private static final HashProto DEFAULT_INSTANCE = new HashProto();

    /**
     * Created lazily on the first GET_PARSER; volatile so threads that skip the lock still see the
     * fully built parser.
     */
    private static volatile MessageParser<HashProto> PARSER;
    /**
     * Raw enum number, kept as an int so numbers HashType has no constant for are still stored.
     */
    private int hash_;

    public static final class Builder extends GeneratedMessageLite.Builder<HashProto, Builder> implements HashProtoOrBuilder {

        @Override
        public final int getHash() {
            return this.instance.getHash();
        }

        @Override
        public final HashType getHashType() {
            return this.instance.getHashType();
        }

        public Builder clearHash() {
            // copyOnWrite gives this builder its own copy before mutating, so messages already
            // built from it stay unchanged.
            copyOnWrite();
            this.instance.clearHash();
            return this;
        }

        public Builder setHashType(HashType value) {
            copyOnWrite();
            this.instance.setHashTypeValue(value);
            return this;
        }

        /**
         * Accepts any int, including numbers HashType has no constant for.
         */
        public Builder setHashValue(int value) {
            copyOnWrite();
            this.instance.setHashValue(value);
            return this;
        }

        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        // Registers the default instance so the runtime can find it by class when parsing or
        // building.
        GeneratedMessageLite.registerDefaultInstance(HashProto.class, DEFAULT_INSTANCE);
    }

    public HashProto() {
    }

    private void clearHash() {
        // 0 is the proto3 default, so a cleared field is not written when serialising.
        this.hash_ = 0;
    }

    public static HashProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(HashProto prototype) {
        // Starts from a copy of the prototype's values.
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static HashProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MessageParser<HashProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setHashTypeValue(HashType value) {
        // Stores only the enum's number, not the enum constant.
        this.hash_ = value.getNumber();
    }

    private void setHashValue(int value) {
        this.hash_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HashProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Schema for the runtime: the object array names the Java field that backs field
                // 1.
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"hash_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unlocked read is the fast path, and the second read
                // under the lock keeps two threads from both creating a parser.
                MessageParser<HashProto> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (HashProto.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // There are no required fields, so the message always reports itself initialised
                // and nothing needs memoising.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                UnsupportedOperations.fail();
                return null;
        }
    }

    @Override
    public final int getHash() {
        return this.hash_;
    }

    @Override
    public final HashType getHashType() {
        // If forNumber has no constant for the stored number it returns null, which is mapped to
        // UNRECOGNIZED while getHash still returns the raw number.
        HashType hashType = HashType.forNumber(this.hash_);
        return hashType == null ? HashType.UNRECOGNIZED : hashType;
    }

    public static HashProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HashProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HashProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HashProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HashProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HashProto parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix first, so several messages can follow each other on one
        // stream.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static HashProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HashProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HashProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HashProto parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HashProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
