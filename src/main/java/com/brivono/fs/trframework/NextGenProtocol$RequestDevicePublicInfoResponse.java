package com.brivono.fs.trframework;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.Parser;
import unnamed.ProtoSupport;

public  final class NextGenProtocol$RequestDevicePublicInfoResponse extends
        GeneratedMessageLite<
                NextGenProtocol$RequestDevicePublicInfoResponse,
                NextGenProtocol$RequestDevicePublicInfoResponse.Builder> implements
        NextGenProtocol$RequestDevicePublicInfoResponseOrBuilder {
    private NextGenProtocol$RequestDevicePublicInfoResponse() {
        commBoxPublicKey_ = com.google.protobuf.ByteString.EMPTY;
        environmentPublicKey_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int COMMBOXPUBLICKEY_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString commBoxPublicKey_;
    @Override
    public com.google.protobuf.ByteString getCommBoxPublicKey() {
        return commBoxPublicKey_;
    }
    private void clearCommBoxPublicKey() {

        commBoxPublicKey_ = getDefaultInstance().getCommBoxPublicKey();
    }
    private void setCommBoxPublicKey(
            com.google.protobuf.ByteString value) {
        value.getClass();

        commBoxPublicKey_ = value;
    }

    public static final int ENVIRONMENTPUBLICKEY_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString environmentPublicKey_;
    @Override
    public com.google.protobuf.ByteString getEnvironmentPublicKey() {
        return environmentPublicKey_;
    }
    private void clearEnvironmentPublicKey() {

        environmentPublicKey_ = getDefaultInstance().getEnvironmentPublicKey();
    }
    private void setEnvironmentPublicKey(
            com.google.protobuf.ByteString value) {
        value.getClass();

        environmentPublicKey_ = value;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    NextGenProtocol$RequestDevicePublicInfoResponse, Builder> implements
            NextGenProtocol$RequestDevicePublicInfoResponseOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        // Called from dynamicMethod with a null token.
        public Builder(BuilderToken token) {
            this();
        }


        @Override
        public com.google.protobuf.ByteString getCommBoxPublicKey() {
            return instance.getCommBoxPublicKey();
        }
        public Builder setCommBoxPublicKey(com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCommBoxPublicKey(value);
            return this;
        }
        public Builder clearCommBoxPublicKey() {
            copyOnWrite();
            instance.clearCommBoxPublicKey();
            return this;
        }

        @Override
        public com.google.protobuf.ByteString getEnvironmentPublicKey() {
            return instance.getEnvironmentPublicKey();
        }
        public Builder setEnvironmentPublicKey(com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setEnvironmentPublicKey(value);
            return this;
        }
        public Builder clearEnvironmentPublicKey() {
            copyOnWrite();
            instance.clearEnvironmentPublicKey();
            return this;
        }

    }
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NextGenProtocol$RequestDevicePublicInfoResponse();
            }
            case NEW_BUILDER: {
                return new Builder(null);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "commBoxPublicKey_",
                        "environmentPublicKey_",
                };
                String info =
                        "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\n\u0002\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<NextGenProtocol$RequestDevicePublicInfoResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (NextGenProtocol$RequestDevicePublicInfoResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new DefaultInstanceBasedParser<
                                                    NextGenProtocol$RequestDevicePublicInfoResponse>(
                                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        ProtoSupport.unsupportedMethod();
        return null;
    }


    private static final NextGenProtocol$RequestDevicePublicInfoResponse DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new NextGenProtocol$RequestDevicePublicInfoResponse();
        GeneratedMessageLite.registerDefaultInstance(NextGenProtocol$RequestDevicePublicInfoResponse.class, DEFAULT_INSTANCE);
    }

    public static NextGenProtocol$RequestDevicePublicInfoResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<NextGenProtocol$RequestDevicePublicInfoResponse> PARSER;

    public static Parser<NextGenProtocol$RequestDevicePublicInfoResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(NextGenProtocol$RequestDevicePublicInfoResponse response) {
        return DEFAULT_INSTANCE.createBuilder(response);
    }

    public static NextGenProtocol$RequestDevicePublicInfoResponse parseDelimitedFrom(InputStream stream)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static NextGenProtocol$RequestDevicePublicInfoResponse parseDelimitedFrom(InputStream stream,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static NextGenProtocol$RequestDevicePublicInfoResponse parseFrom(ByteBuffer buffer)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static NextGenProtocol$RequestDevicePublicInfoResponse parseFrom(ByteBuffer buffer,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static NextGenProtocol$RequestDevicePublicInfoResponse parseFrom(com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenProtocol$RequestDevicePublicInfoResponse parseFrom(com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenProtocol$RequestDevicePublicInfoResponse parseFrom(byte[] bs)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs);
    }

    public static NextGenProtocol$RequestDevicePublicInfoResponse parseFrom(byte[] bs,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs, extensionRegistry);
    }

    public static NextGenProtocol$RequestDevicePublicInfoResponse parseFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static NextGenProtocol$RequestDevicePublicInfoResponse parseFrom(InputStream stream,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static NextGenProtocol$RequestDevicePublicInfoResponse parseFrom(com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenProtocol$RequestDevicePublicInfoResponse parseFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
