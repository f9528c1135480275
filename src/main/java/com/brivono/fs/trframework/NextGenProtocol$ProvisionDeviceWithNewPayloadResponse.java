package com.brivono.fs.trframework;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.Parser;
import unnamed.ProtoSupport;

/**
 * A message with no declared fields, so a freshly built instance serialises to zero bytes.
 */
public  final class NextGenProtocol$ProvisionDeviceWithNewPayloadResponse extends
        GeneratedMessageLite<
                NextGenProtocol$ProvisionDeviceWithNewPayloadResponse,
                NextGenProtocol$ProvisionDeviceWithNewPayloadResponse.Builder> implements
        NextGenProtocol$ProvisionDeviceWithNewPayloadResponseOrBuilder {
    /**
     * Private, so instances come only from the builder, the parse methods or dynamicMethod.
     */
    private NextGenProtocol$ProvisionDeviceWithNewPayloadResponse() {
    }
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    NextGenProtocol$ProvisionDeviceWithNewPayloadResponse, Builder> implements
            NextGenProtocol$ProvisionDeviceWithNewPayloadResponseOrBuilder {
        private Builder() {
            // Every builder starts as a copy-on-write view of the shared default instance.
            super(DEFAULT_INSTANCE);
        }

        // Called from dynamicMethod with a null token.
        public Builder(BuilderToken token) {
            // The token is never read, so passing null is fine.
            this();
        }
    }
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NextGenProtocol$ProvisionDeviceWithNewPayloadResponse();
            }
            case NEW_BUILDER: {
                return new Builder(null);
            }
            case BUILD_MESSAGE_INFO: {
                // There are no fields, so no name list goes with the info string.
                Object[] objects = null;
                String info =
                        "\0\0";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<NextGenProtocol$ProvisionDeviceWithNewPayloadResponse> parser = PARSER;
                // PARSER is volatile, so a parser published by one thread is seen fully built by
                // the others. The second read under the lock keeps two threads from each creating
                // a parser.
                if (parser == null) {
                    synchronized (NextGenProtocol$ProvisionDeviceWithNewPayloadResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new DefaultInstanceBasedParser<
                                                    NextGenProtocol$ProvisionDeviceWithNewPayloadResponse>(
                                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always 1: with no required fields the message is always initialized. That leaves
                // nothing to memoize, so SET below stores nothing.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Reached only for method kinds the switch does not list.
        ProtoSupport.unsupportedMethod();
        return null;
    }


    private static final NextGenProtocol$ProvisionDeviceWithNewPayloadResponse DEFAULT_INSTANCE;
    static {
        // Must be set before registration; the Builder constructor and every static helper read
        // this field.
        DEFAULT_INSTANCE = new NextGenProtocol$ProvisionDeviceWithNewPayloadResponse();
        // Registers this instance so the runtime can look up the default for this class.
        GeneratedMessageLite.registerDefaultInstance(NextGenProtocol$ProvisionDeviceWithNewPayloadResponse.class, DEFAULT_INSTANCE);
    }

    public static NextGenProtocol$ProvisionDeviceWithNewPayloadResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<NextGenProtocol$ProvisionDeviceWithNewPayloadResponse> PARSER;

    public static Parser<NextGenProtocol$ProvisionDeviceWithNewPayloadResponse> parser() {
        // Goes through GET_PARSER, so all callers share the one lazily built parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(NextGenProtocol$ProvisionDeviceWithNewPayloadResponse response) {
        // The new builder starts with the given message merged in.
        return DEFAULT_INSTANCE.createBuilder(response);
    }

    public static NextGenProtocol$ProvisionDeviceWithNewPayloadResponse parseDelimitedFrom(InputStream stream)
            throws IOException {
        // Reads a varint length prefix and then that many bytes. Returns null if the stream is
        // already at its end.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static NextGenProtocol$ProvisionDeviceWithNewPayloadResponse parseDelimitedFrom(InputStream stream,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static NextGenProtocol$ProvisionDeviceWithNewPayloadResponse parseFrom(ByteBuffer buffer)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static NextGenProtocol$ProvisionDeviceWithNewPayloadResponse parseFrom(ByteBuffer buffer,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static NextGenProtocol$ProvisionDeviceWithNewPayloadResponse parseFrom(com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenProtocol$ProvisionDeviceWithNewPayloadResponse parseFrom(com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenProtocol$ProvisionDeviceWithNewPayloadResponse parseFrom(byte[] bs)
            throws InvalidProtocolBufferException {
        // Empty input is valid and yields a message with nothing set. Malformed bytes throw
        // InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs);
    }

    public static NextGenProtocol$ProvisionDeviceWithNewPayloadResponse parseFrom(byte[] bs,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs, extensionRegistry);
    }

    public static NextGenProtocol$ProvisionDeviceWithNewPayloadResponse parseFrom(InputStream stream) throws IOException {
        // Reads to the end of the stream; parseDelimitedFrom is the one to use when several
        // messages share a stream.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static NextGenProtocol$ProvisionDeviceWithNewPayloadResponse parseFrom(InputStream stream,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static NextGenProtocol$ProvisionDeviceWithNewPayloadResponse parseFrom(com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenProtocol$ProvisionDeviceWithNewPayloadResponse parseFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
