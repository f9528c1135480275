package com.brivono.fs.trframework;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

import unnamed.ProtoParser;
import unnamed.ProtoSupport;

public final class NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode
        extends GeneratedMessageLite<NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode, NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode.Builder>
        implements NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccModeOrBuilder {

    private NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode() {
    }

    private void clearIdentity() {
        this.identity_ = null;
    }

    private void clearConfiguration() {
        this.configuration_ = null;
    }
    private void clearUpdateEnvironmentPublicKeyCredential() {
        this.updateEnvironmentPublicKeyCredential_ = null;
    }

    @Override
    public NextGenCredential$KeyIdentityCredential getIdentity() {
        return this.identity_ == null ? NextGenCredential$KeyIdentityCredential.getDefaultInstance() : this.identity_;
    }

    @Override
    public NextGenCredential$KeyConfigurationCredential getConfiguration() {
        return this.configuration_ == null ? NextGenCredential$KeyConfigurationCredential.getDefaultInstance() : this.configuration_;
    }

    @Override
    public NextGenCredential$KeyEnvironmentPublicKeyUpdateCredentialWithSignature getUpdateEnvironmentPublicKeyCredential() {
        return this.updateEnvironmentPublicKeyCredential_ == null ? NextGenCredential$KeyEnvironmentPublicKeyUpdateCredentialWithSignature.getDefaultInstance() : this.updateEnvironmentPublicKeyCredential_;
    }

    public static NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setIdentity(NextGenCredential$KeyIdentityCredential value) {
        if (null == value) {
            throw new NullPointerException();
        }
        this.identity_ = value;
    }

    private void setConfiguration(NextGenCredential$KeyConfigurationCredential value) {
        if (null == value) {
            throw new NullPointerException();
        }
        this.configuration_ = value;
    }

    private void setUpdateEnvironmentPublicKeyCredential(NextGenCredential$KeyEnvironmentPublicKeyUpdateCredentialWithSignature value) {
        if (null == value) {
            throw new NullPointerException();
        }
        this.updateEnvironmentPublicKeyCredential_ = value;
    }

    @Override
    public boolean hasIdentity() {
        return this.identity_ != null;
    }

    @Override
    public boolean hasConfiguration() {
        return this.configuration_ != null;
    }

    @Override
    public boolean hasUpdateEnvironmentPublicKeyCredential() {
        return this.updateEnvironmentPublicKeyCredential_ != null;
    }

    private void mergeIdentity(NextGenCredential$KeyIdentityCredential value) {
        if (null == value) {
            throw new NullPointerException();
        }
        if ((null != this.identity_) && (NextGenCredential$KeyIdentityCredential.getDefaultInstance() != this.identity_)) {
            this.identity_ = NextGenCredential$KeyIdentityCredential.newBuilder(identity_).mergeFrom(value).buildPartial();
        } else {
            this.identity_ = value;
        }
    }

    private void mergeConfiguration(NextGenCredential$KeyConfigurationCredential value) {
        if (null == value) {
            throw new NullPointerException();
        }
        if ((null != this.configuration_) && (NextGenCredential$KeyConfigurationCredential.getDefaultInstance() != this.configuration_)) {
            this.configuration_ = NextGenCredential$KeyConfigurationCredential.newBuilder(configuration_).mergeFrom(value).buildPartial();
        } else {
            this.configuration_ = value;
        }
    }

    private void mergeUpdateEnvironmentPublicKeyCredential(NextGenCredential$KeyEnvironmentPublicKeyUpdateCredentialWithSignature value) {
        if (null == value) {
            throw new NullPointerException();
        }
        if ((null != this.updateEnvironmentPublicKeyCredential_) && (NextGenCredential$KeyEnvironmentPublicKeyUpdateCredentialWithSignature.getDefaultInstance() != this.updateEnvironmentPublicKeyCredential_)) {
            this.updateEnvironmentPublicKeyCredential_ = NextGenCredential$KeyEnvironmentPublicKeyUpdateCredentialWithSignature.newBuilder(updateEnvironmentPublicKeyCredential_).mergeFrom(value).buildPartial();
        } else {
            this.updateEnvironmentPublicKeyCredential_ = value;
        }
    }

    public static NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode parseFrom(final java.nio.ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
        return (NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode parseFrom(InputStream input) throws IOException {
        return (NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode parseDelimitedFrom(final InputStream input) throws IOException {
        return (NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }


    public static Builder newBuilder(NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode parseFrom(java.nio.ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE,
                data,
                extensionRegistry);
    }

    public static NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode parseFrom(
            final ByteString data) throws InvalidProtocolBufferException {
        return (NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode parseFrom(ByteString ByteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, ByteString, extensionRegistry);
    }

    public static NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode parseFrom(byte[] input) throws InvalidProtocolBufferException {
        return (NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode parseFrom(byte[] input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input,
                extensionRegistry);
    }

    public static NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode parseFrom(CodedInputStream input) throws IOException {
        return (NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProtoParser<com.brivono.fs.trframework.NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                final Object[] objects = new Object[]{
                        "identity_",
                        "configuration_",
                        "updateEnvironmentPublicKeyCredential_"
                };
                String info = "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\t\u0002\t\u0003\t";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                ProtoParser<NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode> parser = PARSER;
                if (parser == null) {
                    synchronized (NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode>(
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

    private NextGenCredential$KeyIdentityCredential identity_;
    private NextGenCredential$KeyConfigurationCredential configuration_;
    private NextGenCredential$KeyEnvironmentPublicKeyUpdateCredentialWithSignature updateEnvironmentPublicKeyCredential_;
    private static final NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode DEFAULT_INSTANCE;

    private static volatile ProtoParser<com.brivono.fs.trframework.NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode> PARSER;

    public static final int IDENTITY_FIELD_NUMBER = 1;
    public static final int CONFIGURATION_FIELD_NUMBER = 2;
    public static final int UPDATEENVIRONMENTPUBLICKEYCREDENTIAL_FIELD_NUMBER = 3;

    static {
        DEFAULT_INSTANCE = new NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode();
        GeneratedMessageLite.registerDefaultInstance(NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<com.brivono.fs.trframework.NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccMode, Builder> implements
            NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccModeOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public NextGenCredential$KeyIdentityCredential getIdentity() {
            return instance.getIdentity();
        }

        @Override
        public boolean hasIdentity() {
            return instance.hasIdentity();
        }

        public Builder setIdentity(NextGenCredential$KeyIdentityCredential value) {
            copyOnWrite();
            this.instance.setIdentity(value);
            return this;
        }

        public Builder setIdentity(NextGenCredential$KeyIdentityCredential.Builder builderForValue) {
            copyOnWrite();
            this.instance.setIdentity(builderForValue.build());
            return this;
        }

        public Builder mergeIdentity(NextGenCredential$KeyIdentityCredential value) {
            copyOnWrite();
            this.instance.mergeIdentity(value);
            return this;
        }

        public Builder clearIdentity() {
            copyOnWrite();
            this.instance.clearIdentity();
            return this;
        }

        @Override
        public NextGenCredential$KeyConfigurationCredential getConfiguration() {
            return instance.getConfiguration();
        }

        @Override
        public boolean hasConfiguration() {
            return instance.hasConfiguration();
        }

        public Builder setConfiguration(NextGenCredential$KeyConfigurationCredential value) {
            copyOnWrite();
            this.instance.setConfiguration(value);
            return this;
        }

        public Builder setConfiguration(NextGenCredential$KeyConfigurationCredential.Builder builderForValue) {
            copyOnWrite();
            this.instance.setConfiguration(builderForValue.build());
            return this;
        }

        public Builder mergeConfiguration(NextGenCredential$KeyConfigurationCredential value) {
            copyOnWrite();
            this.instance.mergeConfiguration(value);
            return this;
        }

        public Builder clearConfiguration() {
            copyOnWrite();
            this.instance.clearConfiguration();
            return this;
        }

        @Override
        public NextGenCredential$KeyEnvironmentPublicKeyUpdateCredentialWithSignature getUpdateEnvironmentPublicKeyCredential() {
            return instance.getUpdateEnvironmentPublicKeyCredential();
        }

        @Override
        public boolean hasUpdateEnvironmentPublicKeyCredential() {
            return instance.hasUpdateEnvironmentPublicKeyCredential();
        }

        public Builder setUpdateEnvironmentPublicKeyCredential(NextGenCredential$KeyEnvironmentPublicKeyUpdateCredentialWithSignature value) {
            copyOnWrite();
            this.instance.setUpdateEnvironmentPublicKeyCredential(value);
            return this;
        }

        public Builder setUpdateEnvironmentPublicKeyCredential(NextGenCredential$KeyEnvironmentPublicKeyUpdateCredentialWithSignature.Builder builderForValue) {
            copyOnWrite();
            this.instance.setUpdateEnvironmentPublicKeyCredential(builderForValue.build());
            return this;
        }

        public Builder mergeUpdateEnvironmentPublicKeyCredential(NextGenCredential$KeyEnvironmentPublicKeyUpdateCredentialWithSignature value) {
            copyOnWrite();
            this.instance.mergeUpdateEnvironmentPublicKeyCredential(value);
            return this;
        }

        public Builder clearUpdateEnvironmentPublicKeyCredential() {
            copyOnWrite();
            this.instance.clearUpdateEnvironmentPublicKeyCredential();
            return this;
        }
    }

}
