package com.brivono.fs.trframework;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.Parser;
import unnamed.ProtoSupport;

public final class NextGenProtocol$AuthorizeWithDeviceModuleCodeCommandInEccMode extends
        GeneratedMessageLite<NextGenProtocol$AuthorizeWithDeviceModuleCodeCommandInEccMode, NextGenProtocol$AuthorizeWithDeviceModuleCodeCommandInEccMode.Builder> implements
        NextGenProtocol$AuthorizeWithDeviceModuleCodeCommandInEccModeOrBuilder
{
    private NextGenProtocol$AuthorizeWithDeviceModuleCodeCommandInEccMode()
    {
        this.encryptedDeviceCodeByKUserDeviceSecretKeyMethodECB_ = com.google.protobuf.ByteString.EMPTY;
    }

    public static final int IDENTITY_FIELD_NUMBER = 1;
    private NextGenCredential$KeyIdentityCredential identity_;

    public boolean hasIdentity()
    {
        return this.identity_ != null;
    }

    public NextGenCredential$KeyIdentityCredential getIdentity()
    {
        return this.identity_ == null ? NextGenCredential$KeyIdentityCredential.getDefaultInstance() : this.identity_;
    }

    private void setIdentity(NextGenCredential$KeyIdentityCredential identity_)
    {
        identity_.getClass();
        this.identity_ = identity_;
    }

    private void mergeIdentity(NextGenCredential$KeyIdentityCredential identity_)
    {
        identity_.getClass();
        if (this.identity_ != null && this.identity_ != NextGenCredential$KeyIdentityCredential.getDefaultInstance()) {
            this.identity_ = NextGenCredential$KeyIdentityCredential.newBuilder(this.identity_).mergeFrom(identity_)
                    .buildPartial();
        } else
        {
            this.identity_ = identity_;
        }
    }

    private void clearIdentity()
    {
        this.identity_ = null;
    }

    public static final int CONFIGURATION_FIELD_NUMBER = 2;
    private NextGenCredential$KeyConfigurationCredential configuration_;

    public boolean hasConfiguration()
    {
        return this.configuration_ != null;
    }

    public NextGenCredential$KeyConfigurationCredential getConfiguration()
    {
        return this.configuration_ == null ? NextGenCredential$KeyConfigurationCredential.getDefaultInstance()
                : this.configuration_;
    }

    private void setConfiguration(NextGenCredential$KeyConfigurationCredential configuration_)
    {
        configuration_.getClass();
        this.configuration_ = configuration_;
    }

    private void mergeConfiguration(NextGenCredential$KeyConfigurationCredential configuration_)
    {
        configuration_.getClass();
        if (this.configuration_ != null
                && this.configuration_ != NextGenCredential$KeyConfigurationCredential.getDefaultInstance())
        {
            this.configuration_ = NextGenCredential$KeyConfigurationCredential.newBuilder(this.configuration_)
                    .mergeFrom(configuration_).buildPartial();
        } else
        {
            this.configuration_ = configuration_;
        }
    }

    private void clearConfiguration()
    {
        this.configuration_ = null;
    }

    public static final int AUTHORIZATION_FIELD_NUMBER = 3;
    private NextGenCredential$KeyAuthorizationCredentialWithSignature authorization_;

    public boolean hasAuthorization()
    {
        return this.authorization_ != null;
    }

    public NextGenCredential$KeyAuthorizationCredentialWithSignature getAuthorization()
    {
        return this.authorization_ == null ? NextGenCredential$KeyAuthorizationCredentialWithSignature
                .getDefaultInstance() : this.authorization_;
    }

    private void setAuthorization(NextGenCredential$KeyAuthorizationCredentialWithSignature authorization_)
    {
        authorization_.getClass();
        this.authorization_ = authorization_;
    }

    private void mergeAuthorization(NextGenCredential$KeyAuthorizationCredentialWithSignature authorization_)
    {
        authorization_.getClass();
        if (this.authorization_ != null
                && this.authorization_ != NextGenCredential$KeyAuthorizationCredentialWithSignature
                        .getDefaultInstance())
        {
            this.authorization_ = NextGenCredential$KeyAuthorizationCredentialWithSignature.newBuilder(
                    this.authorization_).mergeFrom(authorization_).buildPartial();
        } else
        {
            this.authorization_ = authorization_;
        }
    }

    private void clearAuthorization()
    {
        this.authorization_ = null;
    }

    public static final int ENCRYPTEDDEVICECODEBYKUSERDEVICESECRETKEYMETHODECB_FIELD_NUMBER = 4;
    private com.google.protobuf.ByteString encryptedDeviceCodeByKUserDeviceSecretKeyMethodECB_;

    public com.google.protobuf.ByteString getEncryptedDeviceCodeByKUserDeviceSecretKeyMethodECB()
    {
        return this.encryptedDeviceCodeByKUserDeviceSecretKeyMethodECB_;
    }

    private void setEncryptedDeviceCodeByKUserDeviceSecretKeyMethodECB(
            com.google.protobuf.ByteString encryptedDeviceCodeByKUserDeviceSecretKeyMethodECB_)
    {
        encryptedDeviceCodeByKUserDeviceSecretKeyMethodECB_.getClass();
        this.encryptedDeviceCodeByKUserDeviceSecretKeyMethodECB_ = encryptedDeviceCodeByKUserDeviceSecretKeyMethodECB_;
    }

    private void clearEncryptedDeviceCodeByKUserDeviceSecretKeyMethodECB()
    {
        this.encryptedDeviceCodeByKUserDeviceSecretKeyMethodECB_ = getDefaultInstance()
                .getEncryptedDeviceCodeByKUserDeviceSecretKeyMethodECB();
    }

    public static final int KEYDATETIME_FIELD_NUMBER = 5;
    private NextGenCredential$DeviceDateTime keyDateTime_;

    public boolean hasKeyDateTime()
    {
        return this.keyDateTime_ != null;
    }

    public NextGenCredential$DeviceDateTime getKeyDateTime()
    {
        return this.keyDateTime_ == null ? NextGenCredential$DeviceDateTime.getDefaultInstance() : this.keyDateTime_;
    }

    private void setKeyDateTime(NextGenCredential$DeviceDateTime keyDateTime_)
    {
        keyDateTime_.getClass();
        this.keyDateTime_ = keyDateTime_;
    }

    private void mergeKeyDateTime(NextGenCredential$DeviceDateTime keyDateTime_)
    {
        keyDateTime_.getClass();
        if (this.keyDateTime_ != null
                && this.keyDateTime_ != NextGenCredential$DeviceDateTime.getDefaultInstance())
        {
            this.keyDateTime_ = NextGenCredential$DeviceDateTime.newBuilder(this.keyDateTime_).mergeFrom(keyDateTime_)
                    .buildPartial();
        } else
        {
            this.keyDateTime_ = keyDateTime_;
        }
    }

    private void clearKeyDateTime()
    {
        this.keyDateTime_ = null;
    }

    public static NextGenProtocol$AuthorizeWithDeviceModuleCodeCommandInEccMode parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException
    {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenProtocol$AuthorizeWithDeviceModuleCodeCommandInEccMode parseFrom(ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenProtocol$AuthorizeWithDeviceModuleCodeCommandInEccMode parseFrom(com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException
    {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenProtocol$AuthorizeWithDeviceModuleCodeCommandInEccMode parseFrom(
            com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenProtocol$AuthorizeWithDeviceModuleCodeCommandInEccMode parseFrom(byte[] data)
            throws InvalidProtocolBufferException
    {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenProtocol$AuthorizeWithDeviceModuleCodeCommandInEccMode parseFrom(byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenProtocol$AuthorizeWithDeviceModuleCodeCommandInEccMode parseFrom(InputStream input)
            throws IOException
    {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenProtocol$AuthorizeWithDeviceModuleCodeCommandInEccMode parseFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException
    {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NextGenProtocol$AuthorizeWithDeviceModuleCodeCommandInEccMode parseDelimitedFrom(InputStream input)
            throws IOException
    {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenProtocol$AuthorizeWithDeviceModuleCodeCommandInEccMode parseDelimitedFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException
    {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NextGenProtocol$AuthorizeWithDeviceModuleCodeCommandInEccMode parseFrom(CodedInputStream input)
            throws IOException
    {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenProtocol$AuthorizeWithDeviceModuleCodeCommandInEccMode parseFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException
    {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder()
    {
        return ((Builder) DEFAULT_INSTANCE.createBuilder());
    }

    public static Builder newBuilder(NextGenProtocol$AuthorizeWithDeviceModuleCodeCommandInEccMode prototype)
    {
        return ((Builder) DEFAULT_INSTANCE.createBuilder(prototype));
    }

    /**
     * Protobuf type {@code NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<NextGenProtocol$AuthorizeWithDeviceModuleCodeCommandInEccMode, Builder>
            implements NextGenProtocol$AuthorizeWithDeviceModuleCodeCommandInEccModeOrBuilder
    {
        // Construct using
        // NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode.newBuilder()
        private Builder()
        {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>.NextGenCredential.KeyIdentityCredential identity = 1;</code>
         */
        public boolean hasIdentity()
        {
            return instance.hasIdentity();
        }

        /**
         * <code>.NextGenCredential.KeyIdentityCredential identity = 1;</code>
         */
        public NextGenCredential$KeyIdentityCredential getIdentity()
        {
            return instance.getIdentity();
        }

        /**
         * <code>.NextGenCredential.KeyIdentityCredential identity = 1;</code>
         */
        public Builder setIdentity(NextGenCredential$KeyIdentityCredential value)
        {
            copyOnWrite();
            instance.setIdentity(value);
            return this;
        }

        /**
         * <code>.NextGenCredential.KeyIdentityCredential identity = 1;</code>
         */
        public Builder setIdentity(NextGenCredential$KeyIdentityCredential.Builder builderForValue)
        {
            copyOnWrite();
            instance.setIdentity(builderForValue.build());
            return this;
        }

        /**
         * <code>.NextGenCredential.KeyIdentityCredential identity = 1;</code>
         */
        public Builder mergeIdentity(NextGenCredential$KeyIdentityCredential value)
        {
            copyOnWrite();
            instance.mergeIdentity(value);
            return this;
        }

        /**
         * <code>.NextGenCredential.KeyIdentityCredential identity = 1;</code>
         */
        public Builder clearIdentity()
        {
            copyOnWrite();
            instance.clearIdentity();
            return this;
        }

        /**
         * <code>.NextGenCredential.KeyConfigurationCredential configuration = 2;</code>
         */
        public boolean hasConfiguration()
        {
            return instance.hasConfiguration();
        }

        /**
         * <code>.NextGenCredential.KeyConfigurationCredential configuration = 2;</code>
         */
        public NextGenCredential$KeyConfigurationCredential getConfiguration()
        {
            return instance.getConfiguration();
        }

        /**
         * <code>.NextGenCredential.KeyConfigurationCredential configuration = 2;</code>
         */
        public Builder setConfiguration(NextGenCredential$KeyConfigurationCredential value)
        {
            copyOnWrite();
            instance.setConfiguration(value);
            return this;
        }

        /**
         * <code>.NextGenCredential.KeyConfigurationCredential configuration = 2;</code>
         */
        public Builder setConfiguration(NextGenCredential$KeyConfigurationCredential.Builder builderForValue)
        {
            copyOnWrite();
            instance.setConfiguration(builderForValue.build());
            return this;
        }

        /**
         * <code>.NextGenCredential.KeyConfigurationCredential configuration = 2;</code>
         */
        public Builder mergeConfiguration(NextGenCredential$KeyConfigurationCredential value)
        {
            copyOnWrite();
            instance.mergeConfiguration(value);
            return this;
        }

        /**
         * <code>.NextGenCredential.KeyConfigurationCredential configuration = 2;</code>
         */
        public Builder clearConfiguration()
        {
            copyOnWrite();
            instance.clearConfiguration();
            return this;
        }

        /**
         * <code>.NextGenCredential.KeyAuthorizationCredentialWithSignature authorization = 3;</code>
         */
        public boolean hasAuthorization()
        {
            return instance.hasAuthorization();
        }

        /**
         * <code>.NextGenCredential.KeyAuthorizationCredentialWithSignature authorization = 3;</code>
         */
        public NextGenCredential$KeyAuthorizationCredentialWithSignature getAuthorization()
        {
            return instance.getAuthorization();
        }

        /**
         * <code>.NextGenCredential.KeyAuthorizationCredentialWithSignature authorization = 3;</code>
         */
        public Builder setAuthorization(NextGenCredential$KeyAuthorizationCredentialWithSignature value)
        {
            copyOnWrite();
            instance.setAuthorization(value);
            return this;
        }

        /**
         * <code>.NextGenCredential.KeyAuthorizationCredentialWithSignature authorization = 3;</code>
         */
        public Builder setAuthorization(
                NextGenCredential$KeyAuthorizationCredentialWithSignature.Builder builderForValue)
        {
            copyOnWrite();
            instance.setAuthorization(builderForValue.build());
            return this;
        }

        /**
         * <code>.NextGenCredential.KeyAuthorizationCredentialWithSignature authorization = 3;</code>
         */
        public Builder mergeAuthorization(NextGenCredential$KeyAuthorizationCredentialWithSignature value)
        {
            copyOnWrite();
            instance.mergeAuthorization(value);
            return this;
        }

        /**
         * <code>.NextGenCredential.KeyAuthorizationCredentialWithSignature authorization = 3;</code>
         */
        public Builder clearAuthorization()
        {
            copyOnWrite();
            instance.clearAuthorization();
            return this;
        }

        /**
         * <code>bytes encryptedDeviceCodeByKUserDeviceSecretKeyMethodECB = 4;</code>
         */
        public com.google.protobuf.ByteString getEncryptedDeviceCodeByKUserDeviceSecretKeyMethodECB()
        {
            return instance.getEncryptedDeviceCodeByKUserDeviceSecretKeyMethodECB();
        }

        /**
         * <code>bytes encryptedDeviceCodeByKUserDeviceSecretKeyMethodECB = 4;</code>
         */
        public Builder setEncryptedDeviceCodeByKUserDeviceSecretKeyMethodECB(com.google.protobuf.ByteString value)
        {
            copyOnWrite();
            instance.setEncryptedDeviceCodeByKUserDeviceSecretKeyMethodECB(value);
            return this;
        }

        /**
         * <code>bytes encryptedDeviceCodeByKUserDeviceSecretKeyMethodECB = 4;</code>
         */
        public Builder clearEncryptedDeviceCodeByKUserDeviceSecretKeyMethodECB()
        {
            copyOnWrite();
            instance.clearEncryptedDeviceCodeByKUserDeviceSecretKeyMethodECB();
            return this;
        }

        /**
         * <code>.NextGenCredential.DeviceDateTime keyDateTime = 5;</code>
         */
        public boolean hasKeyDateTime()
        {
            return instance.hasKeyDateTime();
        }

        /**
         * <code>.NextGenCredential.DeviceDateTime keyDateTime = 5;</code>
         */
        public NextGenCredential$DeviceDateTime getKeyDateTime()
        {
            return instance.getKeyDateTime();
        }

        /**
         * <code>.NextGenCredential.DeviceDateTime keyDateTime = 5;</code>
         */
        public Builder setKeyDateTime(NextGenCredential$DeviceDateTime value)
        {
            copyOnWrite();
            instance.setKeyDateTime(value);
            return this;
        }

        /**
         * <code>.NextGenCredential.DeviceDateTime keyDateTime = 5;</code>
         */
        public Builder setKeyDateTime(NextGenCredential$DeviceDateTime.Builder builderForValue)
        {
            copyOnWrite();
            instance.setKeyDateTime(builderForValue.build());
            return this;
        }

        /**
         * <code>.NextGenCredential.DeviceDateTime keyDateTime = 5;</code>
         */
        public Builder mergeKeyDateTime(NextGenCredential$DeviceDateTime value)
        {
            copyOnWrite();
            instance.mergeKeyDateTime(value);
            return this;
        }

        /**
         * <code>.NextGenCredential.DeviceDateTime keyDateTime = 5;</code>
         */
        public Builder clearKeyDateTime()
        {
            copyOnWrite();
            instance.clearKeyDateTime();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode)
    }

    @Override
    @SuppressWarnings({ "unchecked", "fallthrough" })
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1)
    {
        switch (method)
        {
            case NEW_MUTABLE_INSTANCE:
            {
                return new NextGenProtocol$AuthorizeWithDeviceModuleCodeCommandInEccMode();
            }
            case NEW_BUILDER:
            {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO:
            {
                Object[] objects = new Object[] { "identity_", "configuration_", "authorization_",
                        "encryptedDeviceCodeByKUserDeviceSecretKeyMethodECB_", "keyDateTime_" };
                String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000"
                        + "\u0001\t\u0002\t\u0003\t\u0004\n\u0005\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
            {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER:
            {
                Parser<NextGenProtocol$AuthorizeWithDeviceModuleCodeCommandInEccMode> parser = PARSER;
                if (parser == null)
                {
                    synchronized (NextGenProtocol$AuthorizeWithDeviceModuleCodeCommandInEccMode.class)
                    {
                        parser = PARSER;
                        if (parser == null)
                        {
                            parser = new GeneratedMessageLite.DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
            {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED:
            {
                break;
            }
            default:
            {
                ProtoSupport.throwUnsupportedOperation();
                break;
            }
        }
        return null;
    }

    // @@protoc_insertion_point(class_scope:NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode)
    private static final NextGenProtocol$AuthorizeWithDeviceModuleCodeCommandInEccMode DEFAULT_INSTANCE;
    static
    {
        DEFAULT_INSTANCE = new NextGenProtocol$AuthorizeWithDeviceModuleCodeCommandInEccMode();
        GeneratedMessageLite.registerDefaultInstance(NextGenProtocol$AuthorizeWithDeviceModuleCodeCommandInEccMode.class,
                DEFAULT_INSTANCE);
    }

    public static NextGenProtocol$AuthorizeWithDeviceModuleCodeCommandInEccMode getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<NextGenProtocol$AuthorizeWithDeviceModuleCodeCommandInEccMode> PARSER;

    public static Parser<NextGenProtocol$AuthorizeWithDeviceModuleCodeCommandInEccMode> parser()
    {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
