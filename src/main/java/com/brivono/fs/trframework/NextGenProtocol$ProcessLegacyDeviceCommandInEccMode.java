package com.brivono.fs.trframework;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.Parser;
import unnamed.ProtoSupport;

    public final class NextGenProtocol$ProcessLegacyDeviceCommandInEccMode extends
            GeneratedMessageLite<NextGenProtocol$ProcessLegacyDeviceCommandInEccMode,
                    NextGenProtocol$ProcessLegacyDeviceCommandInEccMode.Builder> implements
            NextGenProtocol$ProcessLegacyDeviceCommandInEccModeOrBuilder {
        private NextGenProtocol$ProcessLegacyDeviceCommandInEccMode() {
            legacyCommand_ = com.google.protobuf.ByteString.EMPTY;
        }

        public static final int LEGACYCOMMAND_FIELD_NUMBER = 1;
        private com.google.protobuf.ByteString legacyCommand_;

        /**
         * <code>bytes legacyCommand = 1;</code>
         */
        @Override
        public com.google.protobuf.ByteString getLegacyCommand() {
            return legacyCommand_;
        }

        /**
         * <code>bytes legacyCommand = 1;</code>
         */
        private void setLegacyCommand(com.google.protobuf.ByteString value) {
            value.getClass();

            legacyCommand_ = value;
        }

        /**
         * <code>bytes legacyCommand = 1;</code>
         */
        private void clearLegacyCommand() {

            legacyCommand_ = getDefaultInstance().getLegacyCommand();
        }

        public static NextGenProtocol$ProcessLegacyDeviceCommandInEccMode parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NextGenProtocol$ProcessLegacyDeviceCommandInEccMode parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NextGenProtocol$ProcessLegacyDeviceCommandInEccMode parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NextGenProtocol$ProcessLegacyDeviceCommandInEccMode parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NextGenProtocol$ProcessLegacyDeviceCommandInEccMode parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NextGenProtocol$ProcessLegacyDeviceCommandInEccMode parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NextGenProtocol$ProcessLegacyDeviceCommandInEccMode parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NextGenProtocol$ProcessLegacyDeviceCommandInEccMode parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NextGenProtocol$ProcessLegacyDeviceCommandInEccMode parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NextGenProtocol$ProcessLegacyDeviceCommandInEccMode parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NextGenProtocol$ProcessLegacyDeviceCommandInEccMode parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NextGenProtocol$ProcessLegacyDeviceCommandInEccMode parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(NextGenProtocol$ProcessLegacyDeviceCommandInEccMode prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<NextGenProtocol$ProcessLegacyDeviceCommandInEccMode, Builder> implements
                NextGenProtocol$ProcessLegacyDeviceCommandInEccModeOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>bytes legacyCommand = 1;</code>
             */
            @Override
            public com.google.protobuf.ByteString getLegacyCommand() {
                return instance.getLegacyCommand();
            }

            /**
             * <code>bytes legacyCommand = 1;</code>
             */
            public Builder setLegacyCommand(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setLegacyCommand(value);
                return this;
            }

            /**
             * <code>bytes legacyCommand = 1;</code>
             */
            public Builder clearLegacyCommand() {
                copyOnWrite();
                instance.clearLegacyCommand();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new NextGenProtocol$ProcessLegacyDeviceCommandInEccMode();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "legacyCommand_",
                    };
                    String info =
                            "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\n";
                    return GeneratedMessageLite.newMessageInfo(
                            DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazily create the shared parser, guarded by the class lock
                    Parser<NextGenProtocol$ProcessLegacyDeviceCommandInEccMode> parser = PARSER;
                    if (parser == null) {
                        synchronized (NextGenProtocol$ProcessLegacyDeviceCommandInEccMode.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<NextGenProtocol$ProcessLegacyDeviceCommandInEccMode>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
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
            ProtoSupport.unsupported();
            return null;
        }

        private static final NextGenProtocol$ProcessLegacyDeviceCommandInEccMode DEFAULT_INSTANCE;

        static {
            NextGenProtocol$ProcessLegacyDeviceCommandInEccMode defaultInstance = new NextGenProtocol$ProcessLegacyDeviceCommandInEccMode();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    NextGenProtocol$ProcessLegacyDeviceCommandInEccMode.class, defaultInstance);
        }

        public static NextGenProtocol$ProcessLegacyDeviceCommandInEccMode getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<NextGenProtocol$ProcessLegacyDeviceCommandInEccMode> PARSER;

        public static Parser<NextGenProtocol$ProcessLegacyDeviceCommandInEccMode> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
