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

public final class NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential
        extends GeneratedMessageLite<NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential, NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential.Builder>
        implements NextGenCredential$KeyEnvironmentPublicKeyUpdateCredentialOrBuilder {
    public static final int SERIALNUMBER_FIELD_NUMBER = 1;
    private int serialNumber_;
    public static final int NEWENVIRONMENTPUBLICKEYVERSION_FIELD_NUMBER = 2;
    private int newEnvironmentPublicKeyVersion_;
    public static final int NEWENVIRONMENTPUBLICKEY_FIELD_NUMBER = 3;
    private ByteString newEnvironmentPublicKey_;
    public static final int NEWCOMMDEVICEPUBLICKEYSIGNATURE_FIELD_NUMBER = 4;
    private ByteString newCommDevicePublicKeySignature_;
    private static final NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential DEFAULT_INSTANCE;
    private static volatile Parser<NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential> PARSER;

    private NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential() {
        this.newEnvironmentPublicKey_ = ByteString.EMPTY;
        this.newCommDevicePublicKeySignature_ = ByteString.EMPTY;
    }

    @Override
    public int getSerialNumber() {
        return this.serialNumber_;
    }

    private void setSerialNumber(int value) {
        this.serialNumber_ = value;
    }

    private void clearSerialNumber() {
        this.serialNumber_ = 0;
    }

    @Override
    public int getNewEnvironmentPublicKeyVersion() {
        return this.newEnvironmentPublicKeyVersion_;
    }

    private void setNewEnvironmentPublicKeyVersion(int value) {
        this.newEnvironmentPublicKeyVersion_ = value;
    }

    private void clearNewEnvironmentPublicKeyVersion() {
        this.newEnvironmentPublicKeyVersion_ = 0;
    }

    @Override
    public ByteString getNewEnvironmentPublicKey() {
        return this.newEnvironmentPublicKey_;
    }

    private void setNewEnvironmentPublicKey(ByteString value) {
        // Rejects null values
        value.getClass();
        this.newEnvironmentPublicKey_ = value;
    }

    private void clearNewEnvironmentPublicKey() {
        this.newEnvironmentPublicKey_ = getDefaultInstance().getNewEnvironmentPublicKey();
    }

    @Override
    public ByteString getNewCommDevicePublicKeySignature() {
        return this.newCommDevicePublicKeySignature_;
    }

    private void setNewCommDevicePublicKeySignature(ByteString value) {
        // Rejects null values
        value.getClass();
        this.newCommDevicePublicKeySignature_ = value;
    }

    private void clearNewCommDevicePublicKeySignature() {
        this.newCommDevicePublicKeySignature_ = getDefaultInstance().getNewCommDevicePublicKeySignature();
    }

    public static NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential prototype) {
        return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
    }

    static {
        DEFAULT_INSTANCE = new NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential();
        GeneratedMessageLite.registerDefaultInstance(NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE:
                return new NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"serialNumber_", "newEnvironmentPublicKeyVersion_", "newEnvironmentPublicKey_", "newCommDevicePublicKeySignature_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u000b\u0002\u000b\u0003\n\u0004\n", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential> parser = PARSER;
                if (parser == null) {
                    synchronized(NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential.class) {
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

    public static NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential, Builder> implements NextGenCredential$KeyEnvironmentPublicKeyUpdateCredentialOrBuilder {
        private Builder() {
            super(NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential.DEFAULT_INSTANCE);
        }

        @Override
        public int getSerialNumber() {
            return ((NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential)this.instance).getSerialNumber();
        }

        public Builder setSerialNumber(int value) {
            this.copyOnWrite();
            ((NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential)this.instance).setSerialNumber(value);
            return this;
        }

        public Builder clearSerialNumber() {
            this.copyOnWrite();
            ((NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential)this.instance).clearSerialNumber();
            return this;
        }

        @Override
        public int getNewEnvironmentPublicKeyVersion() {
            return ((NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential)this.instance).getNewEnvironmentPublicKeyVersion();
        }

        public Builder setNewEnvironmentPublicKeyVersion(int value) {
            this.copyOnWrite();
            ((NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential)this.instance).setNewEnvironmentPublicKeyVersion(value);
            return this;
        }

        public Builder clearNewEnvironmentPublicKeyVersion() {
            this.copyOnWrite();
            ((NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential)this.instance).clearNewEnvironmentPublicKeyVersion();
            return this;
        }

        @Override
        public ByteString getNewEnvironmentPublicKey() {
            return ((NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential)this.instance).getNewEnvironmentPublicKey();
        }

        public Builder setNewEnvironmentPublicKey(ByteString value) {
            this.copyOnWrite();
            ((NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential)this.instance).setNewEnvironmentPublicKey(value);
            return this;
        }

        public Builder clearNewEnvironmentPublicKey() {
            this.copyOnWrite();
            ((NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential)this.instance).clearNewEnvironmentPublicKey();
            return this;
        }

        @Override
        public ByteString getNewCommDevicePublicKeySignature() {
            return ((NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential)this.instance).getNewCommDevicePublicKeySignature();
        }

        public Builder setNewCommDevicePublicKeySignature(ByteString value) {
            this.copyOnWrite();
            ((NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential)this.instance).setNewCommDevicePublicKeySignature(value);
            return this;
        }

        public Builder clearNewCommDevicePublicKeySignature() {
            this.copyOnWrite();
            ((NextGenCredential$KeyEnvironmentPublicKeyUpdateCredential)this.instance).clearNewCommDevicePublicKeySignature();
            return this;
        }

        public Builder(UnusedMarker marker) {
            this();
        }
    }
}
