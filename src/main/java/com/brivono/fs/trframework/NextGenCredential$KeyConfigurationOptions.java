package com.brivono.fs.trframework;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.Parser;
import unnamed.ProtoSupport;

public final class NextGenCredential$KeyConfigurationOptions
        extends GeneratedMessageLite<NextGenCredential$KeyConfigurationOptions, NextGenCredential$KeyConfigurationOptions.Builder>
        implements NextGenCredential$KeyConfigurationOptionsOrBuilder {
    public static final int ENABLEEXPIRATION_FIELD_NUMBER = 1;
    private boolean enableExpiration_;
    public static final int ACCESSCODEREQUIRED_FIELD_NUMBER = 2;
    private boolean accessCodeRequired_;
    public static final int ALLOWPINRELEASESHACKLE_FIELD_NUMBER = 3;
    private boolean allowPINReleaseShackle_;
    private static final NextGenCredential$KeyConfigurationOptions DEFAULT_INSTANCE;
    private static volatile Parser<NextGenCredential$KeyConfigurationOptions> PARSER;

    private NextGenCredential$KeyConfigurationOptions() {
    }

    @Override
    public boolean getEnableExpiration() {
        return this.enableExpiration_;
    }

    private void setEnableExpiration(boolean value) {
        this.enableExpiration_ = value;
    }

    private void clearEnableExpiration() {
        this.enableExpiration_ = false;
    }

    @Override
    public boolean getAccessCodeRequired() {
        return this.accessCodeRequired_;
    }

    private void setAccessCodeRequired(boolean value) {
        this.accessCodeRequired_ = value;
    }

    private void clearAccessCodeRequired() {
        this.accessCodeRequired_ = false;
    }

    @Override
    public boolean getAllowPINReleaseShackle() {
        return this.allowPINReleaseShackle_;
    }

    private void setAllowPINReleaseShackle(boolean value) {
        this.allowPINReleaseShackle_ = value;
    }

    private void clearAllowPINReleaseShackle() {
        this.allowPINReleaseShackle_ = false;
    }

    public static NextGenCredential$KeyConfigurationOptions parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenCredential$KeyConfigurationOptions parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenCredential$KeyConfigurationOptions parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenCredential$KeyConfigurationOptions parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenCredential$KeyConfigurationOptions parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenCredential$KeyConfigurationOptions parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenCredential$KeyConfigurationOptions parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenCredential$KeyConfigurationOptions parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NextGenCredential$KeyConfigurationOptions parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenCredential$KeyConfigurationOptions parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NextGenCredential$KeyConfigurationOptions parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenCredential$KeyConfigurationOptions parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(NextGenCredential$KeyConfigurationOptions prototype) {
        return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
    }

    static {
        DEFAULT_INSTANCE = new NextGenCredential$KeyConfigurationOptions();
        GeneratedMessageLite.registerDefaultInstance(NextGenCredential$KeyConfigurationOptions.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE:
                return new NextGenCredential$KeyConfigurationOptions();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"enableExpiration_", "accessCodeRequired_", "allowPINReleaseShackle_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u0007", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NextGenCredential$KeyConfigurationOptions> parser = PARSER;
                if (parser == null) {
                    synchronized(NextGenCredential$KeyConfigurationOptions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                break;
            default:
                ProtoSupport.throwUnsupported();
        }

        return null;
    }

    public static NextGenCredential$KeyConfigurationOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<NextGenCredential$KeyConfigurationOptions> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NextGenCredential$KeyConfigurationOptions, Builder> implements NextGenCredential$KeyConfigurationOptionsOrBuilder {
        private Builder() {
            super(NextGenCredential$KeyConfigurationOptions.DEFAULT_INSTANCE);
        }

        @Override
        public boolean getEnableExpiration() {
            return ((NextGenCredential$KeyConfigurationOptions)this.instance).getEnableExpiration();
        }

        public Builder setEnableExpiration(boolean value) {
            this.copyOnWrite();
            ((NextGenCredential$KeyConfigurationOptions)this.instance).setEnableExpiration(value);
            return this;
        }

        public Builder clearEnableExpiration() {
            this.copyOnWrite();
            ((NextGenCredential$KeyConfigurationOptions)this.instance).clearEnableExpiration();
            return this;
        }

        @Override
        public boolean getAccessCodeRequired() {
            return ((NextGenCredential$KeyConfigurationOptions)this.instance).getAccessCodeRequired();
        }

        public Builder setAccessCodeRequired(boolean value) {
            this.copyOnWrite();
            ((NextGenCredential$KeyConfigurationOptions)this.instance).setAccessCodeRequired(value);
            return this;
        }

        public Builder clearAccessCodeRequired() {
            this.copyOnWrite();
            ((NextGenCredential$KeyConfigurationOptions)this.instance).clearAccessCodeRequired();
            return this;
        }

        @Override
        public boolean getAllowPINReleaseShackle() {
            return ((NextGenCredential$KeyConfigurationOptions)this.instance).getAllowPINReleaseShackle();
        }

        public Builder setAllowPINReleaseShackle(boolean value) {
            this.copyOnWrite();
            ((NextGenCredential$KeyConfigurationOptions)this.instance).setAllowPINReleaseShackle(value);
            return this;
        }

        public Builder clearAllowPINReleaseShackle() {
            this.copyOnWrite();
            ((NextGenCredential$KeyConfigurationOptions)this.instance).clearAllowPINReleaseShackle();
            return this;
        }

        public Builder(UnusedMarker marker) {
            this();
        }
    }
}
