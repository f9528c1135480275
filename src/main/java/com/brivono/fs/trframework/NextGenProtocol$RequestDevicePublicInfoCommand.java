package com.brivono.fs.trframework;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.Parser;
import unnamed.ProtoSupport;

/**
 * A command message with no declared fields, so a freshly built instance serialises to zero bytes.
 */
public  final class NextGenProtocol$RequestDevicePublicInfoCommand extends
        GeneratedMessageLite<
                NextGenProtocol$RequestDevicePublicInfoCommand,
                NextGenProtocol$RequestDevicePublicInfoCommand.Builder> implements
        NextGenProtocol$RequestDevicePublicInfoCommandOrBuilder {
    /**
     * Private, so instances come only from the builder, the parse methods or dynamicMethod.
     */
    private NextGenProtocol$RequestDevicePublicInfoCommand() {
    }
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    NextGenProtocol$RequestDevicePublicInfoCommand, Builder> implements
            NextGenProtocol$RequestDevicePublicInfoCommandOrBuilder {
        private Builder() {
            // Each builder begins as a copy-on-write view of the shared default instance.
            super(DEFAULT_INSTANCE);
        }

        // Called from dynamicMethod with a null token.
        public Builder(BuilderToken token) {
            // The token is never read, so null is acceptable.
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
                return new NextGenProtocol$RequestDevicePublicInfoCommand();
            }
            case NEW_BUILDER: {
                return new Builder(null);
            }
            case BUILD_MESSAGE_INFO: {
                // No fields exist, so there is no name list for the info string.
                Object[] objects = null;
                String info =
                        "\0\0";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<NextGenProtocol$RequestDevicePublicInfoCommand> parser = PARSER;
                // PARSER is volatile, so other threads see the parser fully built. Rereading it
                // under the class lock stops two threads from each creating one.
                if (parser == null) {
                    synchronized (NextGenProtocol$RequestDevicePublicInfoCommand.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new DefaultInstanceBasedParser<
                                                    NextGenProtocol$RequestDevicePublicInfoCommand>(
                                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always 1 because no field is required. SET below therefore has nothing to
                // record.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Reached only for method kinds not listed in the switch.
        ProtoSupport.unsupportedMethod();
        return null;
    }


    private static final NextGenProtocol$RequestDevicePublicInfoCommand DEFAULT_INSTANCE;
    static {
        // Must be assigned before registration; the Builder constructor and all static helpers
        // depend on it.
        DEFAULT_INSTANCE = new NextGenProtocol$RequestDevicePublicInfoCommand();
        // Registers this instance so the runtime can find the default for this class.
        GeneratedMessageLite.registerDefaultInstance(NextGenProtocol$RequestDevicePublicInfoCommand.class, DEFAULT_INSTANCE);
    }

    public static NextGenProtocol$RequestDevicePublicInfoCommand getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<NextGenProtocol$RequestDevicePublicInfoCommand> PARSER;

    public static Parser<NextGenProtocol$RequestDevicePublicInfoCommand> parser() {
        // Resolves through GET_PARSER, so callers share one lazily created parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(NextGenProtocol$RequestDevicePublicInfoCommand command) {
        // The new builder starts with the given command merged in.
        return DEFAULT_INSTANCE.createBuilder(command);
    }

    public static NextGenProtocol$RequestDevicePublicInfoCommand parseDelimitedFrom(InputStream stream)
            throws IOException {
        // Expects a varint length prefix before the message bytes. Returns null if the stream is
        // already exhausted.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static NextGenProtocol$RequestDevicePublicInfoCommand parseDelimitedFrom(InputStream stream,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static NextGenProtocol$RequestDevicePublicInfoCommand parseFrom(ByteBuffer buffer)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static NextGenProtocol$RequestDevicePublicInfoCommand parseFrom(ByteBuffer buffer,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static NextGenProtocol$RequestDevicePublicInfoCommand parseFrom(com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenProtocol$RequestDevicePublicInfoCommand parseFrom(com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenProtocol$RequestDevicePublicInfoCommand parseFrom(byte[] bs)
            throws InvalidProtocolBufferException {
        // An empty array parses to a message with nothing set. Malformed bytes throw
        // InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs);
    }

    public static NextGenProtocol$RequestDevicePublicInfoCommand parseFrom(byte[] bs,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs, extensionRegistry);
    }

    public static NextGenProtocol$RequestDevicePublicInfoCommand parseFrom(InputStream stream) throws IOException {
        // Consumes the stream to its end; parseDelimitedFrom suits streams carrying several
        // messages.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static NextGenProtocol$RequestDevicePublicInfoCommand parseFrom(InputStream stream,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static NextGenProtocol$RequestDevicePublicInfoCommand parseFrom(com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenProtocol$RequestDevicePublicInfoCommand parseFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
