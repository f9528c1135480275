package com.brivono.fs.trframework;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.MessageParser;
import unnamed.ProtoSupport;

public final class NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode extends GeneratedMessageLite<NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode, NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode.Builder> implements NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccModeOrBuilder {
    public static final int ACCESSCODE_FIELD_NUMBER = 5;
    public static final int AUTHORIZATION_FIELD_NUMBER = 3;
    public static final int CLOCKAJUSTMENT_FIELD_NUMBER = 6;
    public static final int CONFIGURATION_FIELD_NUMBER = 2;
    public static final int ENCRYPTEDPINBYKUSERDEVICESECRETKEYMETHODECB_FIELD_NUMBER = 4;
    public static final int IDENTITY_FIELD_NUMBER = 1;
    private static final NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode DEFAULT_INSTANCE = new NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode();
    private static volatile MessageParser<NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode> PARSER;
    private int accessCode_;
    private NextGenCredential$KeyAuthorizationCredentialWithSignature authorization_;
    private int clockAjustment_;
    private NextGenCredential$KeyConfigurationCredential configuration_;
    private NextGenCredential$KeyIdentityCredential identity_;
    private ByteString encryptedPINByKUserDeviceSecretKeyMethodECB_ = ByteString.EMPTY;

    private NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode() {
    }

    private void setIdentity(NextGenCredential$KeyIdentityCredential value) {
        value.getClass();
        this.identity_ = value;
    }

    private void mergeIdentity(NextGenCredential$KeyIdentityCredential value) {
        value.getClass();
        NextGenCredential$KeyIdentityCredential nextGenCredential$KeyIdentityCredential = this.identity_;
        if (nextGenCredential$KeyIdentityCredential == null || nextGenCredential$KeyIdentityCredential == NextGenCredential$KeyIdentityCredential.getDefaultInstance()) {
            this.identity_ = value;
        } else {
            this.identity_ = NextGenCredential$KeyIdentityCredential.newBuilder(this.identity_).mergeFrom(value).buildPartial();
        }
    }

    private void clearIdentity() {
        this.identity_ = null;
    }

    private void setConfiguration(NextGenCredential$KeyConfigurationCredential value) {
        value.getClass();
        this.configuration_ = value;
    }

    private void mergeConfiguration(NextGenCredential$KeyConfigurationCredential value) {
        value.getClass();
        NextGenCredential$KeyConfigurationCredential nextGenCredential$KeyConfigurationCredential = this.configuration_;
        if (nextGenCredential$KeyConfigurationCredential == null || nextGenCredential$KeyConfigurationCredential == NextGenCredential$KeyConfigurationCredential.getDefaultInstance()) {
            this.configuration_ = value;
        } else {
            this.configuration_ = NextGenCredential$KeyConfigurationCredential.newBuilder(this.configuration_).mergeFrom(value).buildPartial();
        }
    }

    private void clearConfiguration() {
        this.configuration_ = null;
    }

    private void setAuthorization(NextGenCredential$KeyAuthorizationCredentialWithSignature value) {
        value.getClass();
        this.authorization_ = value;
    }

    private void mergeAuthorization(NextGenCredential$KeyAuthorizationCredentialWithSignature value) {
        value.getClass();
        NextGenCredential$KeyAuthorizationCredentialWithSignature nextGenCredential$KeyAuthorizationCredentialWithSignature = this.authorization_;
        if (nextGenCredential$KeyAuthorizationCredentialWithSignature == null || nextGenCredential$KeyAuthorizationCredentialWithSignature == NextGenCredential$KeyAuthorizationCredentialWithSignature.getDefaultInstance()) {
            this.authorization_ = value;
        } else {
            this.authorization_ = NextGenCredential$KeyAuthorizationCredentialWithSignature.newBuilder(this.authorization_).mergeFrom(value).buildPartial();
        }
    }

    private void clearAuthorization() {
        this.authorization_ = null;
    }

    private void setEncryptedPINByKUserDeviceSecretKeyMethodECB(ByteString value) {
        value.getClass();
        this.encryptedPINByKUserDeviceSecretKeyMethodECB_ = value;
    }

    private void clearEncryptedPINByKUserDeviceSecretKeyMethodECB() {
        this.encryptedPINByKUserDeviceSecretKeyMethodECB_ = getDefaultInstance().getEncryptedPINByKUserDeviceSecretKeyMethodECB();
    }

    private void setAccessCode(int value) {
        this.accessCode_ = value;
    }

    private void clearAccessCode() {
        this.accessCode_ = 0;
    }

    private void setClockAjustment(int value) {
        this.clockAjustment_ = value;
    }

    private void clearClockAjustment() {
        this.clockAjustment_ = 0;
    }

    @Override
    public NextGenCredential$KeyIdentityCredential getIdentity() {
        NextGenCredential$KeyIdentityCredential nextGenCredential$KeyIdentityCredential = this.identity_;
        return nextGenCredential$KeyIdentityCredential == null ? NextGenCredential$KeyIdentityCredential.getDefaultInstance() : nextGenCredential$KeyIdentityCredential;
    }

    @Override
    public boolean hasIdentity() {
        return this.identity_ != null;
    }

    @Override
    public NextGenCredential$KeyConfigurationCredential getConfiguration() {
        NextGenCredential$KeyConfigurationCredential nextGenCredential$KeyConfigurationCredential = this.configuration_;
        return nextGenCredential$KeyConfigurationCredential == null ? NextGenCredential$KeyConfigurationCredential.getDefaultInstance() : nextGenCredential$KeyConfigurationCredential;
    }

    @Override
    public boolean hasConfiguration() {
        return this.configuration_ != null;
    }

    @Override
    public NextGenCredential$KeyAuthorizationCredentialWithSignature getAuthorization() {
        NextGenCredential$KeyAuthorizationCredentialWithSignature nextGenCredential$KeyAuthorizationCredentialWithSignature = this.authorization_;
        return nextGenCredential$KeyAuthorizationCredentialWithSignature == null ? NextGenCredential$KeyAuthorizationCredentialWithSignature.getDefaultInstance() : nextGenCredential$KeyAuthorizationCredentialWithSignature;
    }

    @Override
    public boolean hasAuthorization() {
        return this.authorization_ != null;
    }

    @Override
    public ByteString getEncryptedPINByKUserDeviceSecretKeyMethodECB() {
        return this.encryptedPINByKUserDeviceSecretKeyMethodECB_;
    }

    @Override
    public int getAccessCode() {
        return this.accessCode_;
    }

    @Override
    public int getClockAjustment() {
        return this.clockAjustment_;
    }

    public static NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode, Builder> implements NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccModeOrBuilder {
        public Builder(MessageLiteSwitchMap marker) {
            this();
        }

        private Builder() {
            super(NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode.DEFAULT_INSTANCE);
        }

        @Override
        public NextGenCredential$KeyIdentityCredential getIdentity() {
            return this.instance.getIdentity();
        }

        @Override
        public boolean hasIdentity() {
            return this.instance.hasIdentity();
        }

        public Builder setIdentity(NextGenCredential$KeyIdentityCredential value) {
            copyOnWrite();
            ((NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode) this.instance).setIdentity(value);
            return this;
        }

        public Builder setIdentity(NextGenCredential$KeyIdentityCredential.Builder builderForValue) {
            copyOnWrite();
            ((NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode) this.instance).setIdentity(builderForValue.build());
            return this;
        }

        public Builder mergeIdentity(NextGenCredential$KeyIdentityCredential value) {
            copyOnWrite();
            ((NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode) this.instance).mergeIdentity(value);
            return this;
        }

        public Builder clearIdentity() {
            copyOnWrite();
            ((NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode) this.instance).clearIdentity();
            return this;
        }

        @Override
        public NextGenCredential$KeyConfigurationCredential getConfiguration() {
            return this.instance.getConfiguration();
        }

        @Override
        public boolean hasConfiguration() {
            return this.instance.hasConfiguration();
        }

        public Builder setConfiguration(NextGenCredential$KeyConfigurationCredential value) {
            copyOnWrite();
            ((NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode) this.instance).setConfiguration(value);
            return this;
        }

        public Builder setConfiguration(NextGenCredential$KeyConfigurationCredential.Builder builderForValue) {
            copyOnWrite();
            ((NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode) this.instance).setConfiguration(builderForValue.build());
            return this;
        }

        public Builder mergeConfiguration(NextGenCredential$KeyConfigurationCredential value) {
            copyOnWrite();
            ((NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode) this.instance).mergeConfiguration(value);
            return this;
        }

        public Builder clearConfiguration() {
            copyOnWrite();
            ((NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode) this.instance).clearConfiguration();
            return this;
        }

        @Override
        public NextGenCredential$KeyAuthorizationCredentialWithSignature getAuthorization() {
            return this.instance.getAuthorization();
        }

        @Override
        public boolean hasAuthorization() {
            return this.instance.hasAuthorization();
        }

        public Builder setAuthorization(NextGenCredential$KeyAuthorizationCredentialWithSignature value) {
            copyOnWrite();
            ((NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode) this.instance).setAuthorization(value);
            return this;
        }

        public Builder setAuthorization(NextGenCredential$KeyAuthorizationCredentialWithSignature.Builder builderForValue) {
            copyOnWrite();
            ((NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode) this.instance).setAuthorization(builderForValue.build());
            return this;
        }

        public Builder mergeAuthorization(NextGenCredential$KeyAuthorizationCredentialWithSignature value) {
            copyOnWrite();
            ((NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode) this.instance).mergeAuthorization(value);
            return this;
        }

        public Builder clearAuthorization() {
            copyOnWrite();
            ((NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode) this.instance).clearAuthorization();
            return this;
        }

        @Override
        public ByteString getEncryptedPINByKUserDeviceSecretKeyMethodECB() {
            return this.instance.getEncryptedPINByKUserDeviceSecretKeyMethodECB();
        }

        public Builder setEncryptedPINByKUserDeviceSecretKeyMethodECB(ByteString value) {
            copyOnWrite();
            ((NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode) this.instance).setEncryptedPINByKUserDeviceSecretKeyMethodECB(value);
            return this;
        }

        public Builder clearEncryptedPINByKUserDeviceSecretKeyMethodECB() {
            copyOnWrite();
            ((NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode) this.instance).clearEncryptedPINByKUserDeviceSecretKeyMethodECB();
            return this;
        }

        @Override
        public int getAccessCode() {
            return this.instance.getAccessCode();
        }

        public Builder setAccessCode(int value) {
            copyOnWrite();
            ((NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode) this.instance).setAccessCode(value);
            return this;
        }

        public Builder clearAccessCode() {
            copyOnWrite();
            ((NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode) this.instance).clearAccessCode();
            return this;
        }

        @Override
        public int getClockAjustment() {
            return this.instance.getClockAjustment();
        }

        public Builder setClockAjustment(int value) {
            copyOnWrite();
            ((NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode) this.instance).setClockAjustment(value);
            return this;
        }

        public Builder clearClockAjustment() {
            copyOnWrite();
            ((NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode) this.instance).clearClockAjustment();
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        MessageParser<NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode> messageParser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode();
            case NEW_BUILDER:
                return new Builder((MessageLiteSwitchMap) null);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004\n\u0005\u000b\u0006\u000f", new Object[]{"identity_", "configuration_", "authorization_", "encryptedPINByKUserDeviceSecretKeyMethodECB_", "accessCode_", "clockAjustment_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                MessageParser<NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode> messageParser2 = PARSER;
                if (messageParser2 != null) {
                    return messageParser2;
                }
                synchronized (NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode.class) {
                    messageParser = PARSER;
                    if (messageParser == null) {
                        messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = messageParser;
                    }
                }
                return messageParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                ProtoSupport.unsupportedOperation();
                return null;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode.class, DEFAULT_INSTANCE);
    }

    public static NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageParser<NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccMode> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
