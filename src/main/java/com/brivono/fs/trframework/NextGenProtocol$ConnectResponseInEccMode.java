package com.brivono.fs.trframework;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.LiteMessageParser;
import unnamed.ProtoSupport;

public final class NextGenProtocol$ConnectResponseInEccMode extends GeneratedMessageLite<NextGenProtocol$ConnectResponseInEccMode, NextGenProtocol$ConnectResponseInEccMode.Builder> implements NextGenProtocol$ConnectResponseInEccModeOrBuilder {
    private static final NextGenProtocol$ConnectResponseInEccMode DEFAULT_INSTANCE = new NextGenProtocol$ConnectResponseInEccMode();
    public static final int FAMILYCODE_FIELD_NUMBER = 1;
    public static final int PRODUCTCODE_FIELD_NUMBER = 2;
    public static final int FWVERSION_FIELD_NUMBER = 3;
    public static final int SERIALNUMBER_FIELD_NUMBER = 4;
    public static final int SYSTEMCODE_FIELD_NUMBER = 5;
    public static final int CREDENTIALSECRETKEYVERSIONNUMBER_FIELD_NUMBER = 6;
    public static final int ENVIRONMENTPUBLICKEYVERSION_FIELD_NUMBER = 7;
    public static final int SESSIONTIME_FIELD_NUMBER = 8;
    public static final int BATTERYSTATUS_FIELD_NUMBER = 9;
    public static final int DEVICERANDOMNONCE_FIELD_NUMBER = 10;
    public static final int DEVICECOMMPUBLICKEY_FIELD_NUMBER = 11;
    public static final int DEVICECOMMPUBLICKEYSIGNATURE_FIELD_NUMBER = 12;
    private static volatile LiteMessageParser<NextGenProtocol$ConnectResponseInEccMode> PARSER;
    private int credentialSecretKeyVersionNumber_;
    private int environmentPublicKeyVersion_;
    private int fWVersion_;
    private int familyCode_;
    private int productCode_;
    private int serialNumber_;
    private NextGenCredential$DeviceDateTime sessionTime_;
    private int systemCode_;
    private ByteString batteryStatus_ = ByteString.EMPTY;
    private ByteString deviceRandomNonce_ = ByteString.EMPTY;
    private ByteString deviceCommPublicKey_ = ByteString.EMPTY;
    private ByteString deviceCommPublicKeySignature_ = ByteString.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(NextGenProtocol$ConnectResponseInEccMode.class, DEFAULT_INSTANCE);
    }

    private NextGenProtocol$ConnectResponseInEccMode() {
    }

    private void setFamilyCode(int familyCode) {
        this.familyCode_ = familyCode;
    }

    private void clearFamilyCode() {
        this.familyCode_ = 0;
    }

    private void setProductCode(int productCode) {
        this.productCode_ = productCode;
    }

    private void clearProductCode() {
        this.productCode_ = 0;
    }

    private void setFWVersion(int fWVersion) {
        this.fWVersion_ = fWVersion;
    }

    private void clearFWVersion() {
        this.fWVersion_ = 0;
    }

    private void setSerialNumber(int serialNumber) {
        this.serialNumber_ = serialNumber;
    }

    private void clearSerialNumber() {
        this.serialNumber_ = 0;
    }

    private void setSystemCode(int systemCode) {
        this.systemCode_ = systemCode;
    }

    private void clearSystemCode() {
        this.systemCode_ = 0;
    }

    private void setCredentialSecretKeyVersionNumber(int credentialSecretKeyVersionNumber) {
        this.credentialSecretKeyVersionNumber_ = credentialSecretKeyVersionNumber;
    }

    private void clearCredentialSecretKeyVersionNumber() {
        this.credentialSecretKeyVersionNumber_ = 0;
    }

    private void setEnvironmentPublicKeyVersion(int environmentPublicKeyVersion) {
        this.environmentPublicKeyVersion_ = environmentPublicKeyVersion;
    }

    private void clearEnvironmentPublicKeyVersion() {
        this.environmentPublicKeyVersion_ = 0;
    }

    private void clearSessionTime() {
        this.sessionTime_ = null;
    }

    private void setSessionTime(NextGenCredential$DeviceDateTime sessionTime) {
        sessionTime.getClass();
        this.sessionTime_ = sessionTime;
    }

    private void mergeSessionTime(NextGenCredential$DeviceDateTime sessionTime) {
        sessionTime.getClass();
        if (this.sessionTime_ == null || this.sessionTime_ == NextGenCredential$DeviceDateTime.getDefaultInstance()) {
            this.sessionTime_ = sessionTime;
        } else {
            this.sessionTime_ = NextGenCredential$DeviceDateTime.newBuilder(this.sessionTime_).mergeFrom(sessionTime).buildPartial();
        }
    }

    private void setBatteryStatus(ByteString batteryStatus) {
        batteryStatus.getClass();
        this.batteryStatus_ = batteryStatus;
    }

    private void clearBatteryStatus() {
        this.batteryStatus_ = getDefaultInstance().getBatteryStatus();
    }

    private void setDeviceRandomNonce(ByteString deviceRandomNonce) {
        deviceRandomNonce.getClass();
        this.deviceRandomNonce_ = deviceRandomNonce;
    }

    private void clearDeviceRandomNonce() {
        this.deviceRandomNonce_ = getDefaultInstance().getDeviceRandomNonce();
    }

    private void setDeviceCommPublicKey(ByteString deviceCommPublicKey) {
        deviceCommPublicKey.getClass();
        this.deviceCommPublicKey_ = deviceCommPublicKey;
    }

    private void clearDeviceCommPublicKey() {
        this.deviceCommPublicKey_ = getDefaultInstance().getDeviceCommPublicKey();
    }

    private void setDeviceCommPublicKeySignature(ByteString deviceCommPublicKeySignature) {
        deviceCommPublicKeySignature.getClass();
        this.deviceCommPublicKeySignature_ = deviceCommPublicKeySignature;
    }

    private void clearDeviceCommPublicKeySignature() {
        this.deviceCommPublicKeySignature_ = getDefaultInstance().getDeviceCommPublicKeySignature();
    }

    public static NextGenProtocol$ConnectResponseInEccMode getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(NextGenProtocol$ConnectResponseInEccMode prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static LiteMessageParser<NextGenProtocol$ConnectResponseInEccMode> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static NextGenProtocol$ConnectResponseInEccMode parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static NextGenProtocol$ConnectResponseInEccMode parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static NextGenProtocol$ConnectResponseInEccMode parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static NextGenProtocol$ConnectResponseInEccMode parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static NextGenProtocol$ConnectResponseInEccMode parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenProtocol$ConnectResponseInEccMode parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenProtocol$ConnectResponseInEccMode parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NextGenProtocol$ConnectResponseInEccMode parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static NextGenProtocol$ConnectResponseInEccMode parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenProtocol$ConnectResponseInEccMode parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NextGenProtocol$ConnectResponseInEccMode parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NextGenProtocol$ConnectResponseInEccMode parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    @Override
    public int getFamilyCode() {
        return this.familyCode_;
    }

    @Override
    public int getProductCode() {
        return this.productCode_;
    }

    @Override
    public int getFWVersion() {
        return this.fWVersion_;
    }

    @Override
    public int getSerialNumber() {
        return this.serialNumber_;
    }

    @Override
    public int getSystemCode() {
        return this.systemCode_;
    }

    @Override
    public int getCredentialSecretKeyVersionNumber() {
        return this.credentialSecretKeyVersionNumber_;
    }

    @Override
    public int getEnvironmentPublicKeyVersion() {
        return this.environmentPublicKeyVersion_;
    }

    @Override
    public NextGenCredential$DeviceDateTime getSessionTime() {
        return this.sessionTime_ == null ? NextGenCredential$DeviceDateTime.getDefaultInstance() : this.sessionTime_;
    }

    @Override
    public boolean hasSessionTime() {
        return this.sessionTime_ != null;
    }

    @Override
    public ByteString getBatteryStatus() {
        return this.batteryStatus_;
    }

    @Override
    public ByteString getDeviceRandomNonce() {
        return this.deviceRandomNonce_;
    }

    @Override
    public ByteString getDeviceCommPublicKey() {
        return this.deviceCommPublicKey_;
    }

    @Override
    public ByteString getDeviceCommPublicKeySignature() {
        return this.deviceCommPublicKeySignature_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new NextGenProtocol$ConnectResponseInEccMode();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\f\u0000\u0000\u0001\f\f\u0000\u0000\u0000\u0001\u000b\u0002\u000b\u0003\u000b\u0004\u000b\u0005\u000b\u0006\u000b\u0007\u000b\b\t\t\n\n\n\u000b\n\f\n", new Object[]{"familyCode_", "productCode_", "fWVersion_", "serialNumber_", "systemCode_", "credentialSecretKeyVersionNumber_", "environmentPublicKeyVersion_", "sessionTime_", "batteryStatus_", "deviceRandomNonce_", "deviceCommPublicKey_", "deviceCommPublicKeySignature_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                LiteMessageParser<NextGenProtocol$ConnectResponseInEccMode> parser = PARSER;
                if (parser == null) {
                    synchronized (NextGenProtocol$ConnectResponseInEccMode.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                ProtoSupport.unsupportedOperation();
                return null;
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NextGenProtocol$ConnectResponseInEccMode, Builder> implements NextGenProtocol$ConnectResponseInEccModeOrBuilder {
        private Builder() {
            super(NextGenProtocol$ConnectResponseInEccMode.DEFAULT_INSTANCE);
        }

        public Builder(AccessMarker marker) {
            this();
        }

        public Builder clearFamilyCode() {
            copyOnWrite();
            ((NextGenProtocol$ConnectResponseInEccMode) this.instance).clearFamilyCode();
            return this;
        }

        public Builder mergeSessionTime(NextGenCredential$DeviceDateTime sessionTime) {
            copyOnWrite();
            ((NextGenProtocol$ConnectResponseInEccMode) this.instance).mergeSessionTime(sessionTime);
            return this;
        }

        public Builder clearProductCode() {
            copyOnWrite();
            ((NextGenProtocol$ConnectResponseInEccMode) this.instance).clearProductCode();
            return this;
        }

        public Builder clearFWVersion() {
            copyOnWrite();
            ((NextGenProtocol$ConnectResponseInEccMode) this.instance).clearFWVersion();
            return this;
        }

        public Builder clearSerialNumber() {
            copyOnWrite();
            ((NextGenProtocol$ConnectResponseInEccMode) this.instance).clearSerialNumber();
            return this;
        }

        public Builder clearSystemCode() {
            copyOnWrite();
            ((NextGenProtocol$ConnectResponseInEccMode) this.instance).clearSystemCode();
            return this;
        }

        public Builder clearCredentialSecretKeyVersionNumber() {
            copyOnWrite();
            ((NextGenProtocol$ConnectResponseInEccMode) this.instance).clearCredentialSecretKeyVersionNumber();
            return this;
        }

        public Builder clearEnvironmentPublicKeyVersion() {
            copyOnWrite();
            ((NextGenProtocol$ConnectResponseInEccMode) this.instance).clearEnvironmentPublicKeyVersion();
            return this;
        }

        public Builder clearSessionTime() {
            copyOnWrite();
            ((NextGenProtocol$ConnectResponseInEccMode) this.instance).clearSessionTime();
            return this;
        }

        public Builder clearBatteryStatus() {
            copyOnWrite();
            ((NextGenProtocol$ConnectResponseInEccMode) this.instance).clearBatteryStatus();
            return this;
        }

        public Builder clearDeviceRandomNonce() {
            copyOnWrite();
            ((NextGenProtocol$ConnectResponseInEccMode) this.instance).clearDeviceRandomNonce();
            return this;
        }

        public Builder clearDeviceCommPublicKey() {
            copyOnWrite();
            ((NextGenProtocol$ConnectResponseInEccMode) this.instance).clearDeviceCommPublicKey();
            return this;
        }

        public Builder clearDeviceCommPublicKeySignature() {
            copyOnWrite();
            ((NextGenProtocol$ConnectResponseInEccMode) this.instance).clearDeviceCommPublicKeySignature();
            return this;
        }

        public Builder setFamilyCode(int value) {
            copyOnWrite();
            ((NextGenProtocol$ConnectResponseInEccMode) this.instance).setFamilyCode(value);
            return this;
        }

        public Builder setSessionTime(NextGenCredential$DeviceDateTime.Builder builder) {
            copyOnWrite();
            ((NextGenProtocol$ConnectResponseInEccMode) this.instance).setSessionTime(builder.build());
            return this;
        }

        public Builder setSessionTime(NextGenCredential$DeviceDateTime sessionTime) {
            copyOnWrite();
            ((NextGenProtocol$ConnectResponseInEccMode) this.instance).setSessionTime(sessionTime);
            return this;
        }

        public Builder setBatteryStatus(ByteString bytes) {
            copyOnWrite();
            ((NextGenProtocol$ConnectResponseInEccMode) this.instance).setBatteryStatus(bytes);
            return this;
        }

        public Builder setDeviceRandomNonce(ByteString bytes) {
            copyOnWrite();
            ((NextGenProtocol$ConnectResponseInEccMode) this.instance).setDeviceRandomNonce(bytes);
            return this;
        }

        public Builder setProductCode(int value) {
            copyOnWrite();
            ((NextGenProtocol$ConnectResponseInEccMode) this.instance).setProductCode(value);
            return this;
        }

        public Builder setDeviceCommPublicKey(ByteString bytes) {
            copyOnWrite();
            ((NextGenProtocol$ConnectResponseInEccMode) this.instance).setDeviceCommPublicKey(bytes);
            return this;
        }

        public Builder setDeviceCommPublicKeySignature(ByteString bytes) {
            copyOnWrite();
            ((NextGenProtocol$ConnectResponseInEccMode) this.instance).setDeviceCommPublicKeySignature(bytes);
            return this;
        }

        public Builder setFWVersion(int value) {
            copyOnWrite();
            ((NextGenProtocol$ConnectResponseInEccMode) this.instance).setFWVersion(value);
            return this;
        }

        public Builder setSerialNumber(int value) {
            copyOnWrite();
            ((NextGenProtocol$ConnectResponseInEccMode) this.instance).setSerialNumber(value);
            return this;
        }

        public Builder setSystemCode(int value) {
            copyOnWrite();
            ((NextGenProtocol$ConnectResponseInEccMode) this.instance).setSystemCode(value);
            return this;
        }

        public Builder setCredentialSecretKeyVersionNumber(int value) {
            copyOnWrite();
            ((NextGenProtocol$ConnectResponseInEccMode) this.instance).setCredentialSecretKeyVersionNumber(value);
            return this;
        }

        public Builder setEnvironmentPublicKeyVersion(int value) {
            copyOnWrite();
            ((NextGenProtocol$ConnectResponseInEccMode) this.instance).setEnvironmentPublicKeyVersion(value);
            return this;
        }

        @Override
        public ByteString getBatteryStatus() {
            return this.instance.getBatteryStatus();
        }

        @Override
        public int getCredentialSecretKeyVersionNumber() {
            return this.instance.getCredentialSecretKeyVersionNumber();
        }

        @Override
        public ByteString getDeviceCommPublicKey() {
            return this.instance.getDeviceCommPublicKey();
        }

        @Override
        public ByteString getDeviceCommPublicKeySignature() {
            return this.instance.getDeviceCommPublicKeySignature();
        }

        @Override
        public ByteString getDeviceRandomNonce() {
            return this.instance.getDeviceRandomNonce();
        }

        @Override
        public int getEnvironmentPublicKeyVersion() {
            return this.instance.getEnvironmentPublicKeyVersion();
        }

        @Override
        public int getFWVersion() {
            return this.instance.getFWVersion();
        }

        @Override
        public int getFamilyCode() {
            return this.instance.getFamilyCode();
        }

        @Override
        public int getProductCode() {
            return this.instance.getProductCode();
        }

        @Override
        public int getSerialNumber() {
            return this.instance.getSerialNumber();
        }

        @Override
        public NextGenCredential$DeviceDateTime getSessionTime() {
            return this.instance.getSessionTime();
        }

        @Override
        public int getSystemCode() {
            return this.instance.getSystemCode();
        }

        @Override
        public boolean hasSessionTime() {
            return this.instance.hasSessionTime();
        }
    }
}
