package com.brivono.fs.trframework;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.MessageParser;
import unnamed.ProtoSupport;

public final class NextGenCredential$KeyConfigurationCredential extends
        GeneratedMessageLite<NextGenCredential$KeyConfigurationCredential,
            NextGenCredential$KeyConfigurationCredential.Builder> implements
        NextGenCredential$KeyConfigurationCredentialOrBuilder {
    private static volatile MessageParser<NextGenCredential$KeyConfigurationCredential> PARSER;
    private static final NextGenCredential$KeyConfigurationCredential DEFAULT_INSTANCE = new NextGenCredential$KeyConfigurationCredential();

    static {
        GeneratedMessageLite.registerDefaultInstance(NextGenCredential$KeyConfigurationCredential.class,
                DEFAULT_INSTANCE);
    }

    private NextGenCredential$KeyConfigurationCredential() {
        encryptedKUserDeviceSecretKeyByKCredentialSecretKeyMethodECB_ = com.google.protobuf.ByteString.EMPTY;
    }

    public static final int ENCRYPTEDPINCMACBYKCREDENTIALSECRETKEYMETHODECBMAC_FIELD_NUMBER = 1;
    private int encryptedPINCMACByKCredentialSecretKeyMethodECBMAC_;

    @Override
    public int getEncryptedPINCMACByKCredentialSecretKeyMethodECBMAC() {
      return encryptedPINCMACByKCredentialSecretKeyMethodECBMAC_;
    }

    private void setEncryptedPINCMACByKCredentialSecretKeyMethodECBMAC(int value) {

      encryptedPINCMACByKCredentialSecretKeyMethodECBMAC_ = value;
    }

    private void clearEncryptedPINCMACByKCredentialSecretKeyMethodECBMAC() {

      encryptedPINCMACByKCredentialSecretKeyMethodECBMAC_ = 0;
    }

    public static final int ENCRYPTEDKUSERDEVICESECRETKEYBYKCREDENTIALSECRETKEYMETHODECB_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString encryptedKUserDeviceSecretKeyByKCredentialSecretKeyMethodECB_;

    @Override
    public com.google.protobuf.ByteString getEncryptedKUserDeviceSecretKeyByKCredentialSecretKeyMethodECB() {
      return encryptedKUserDeviceSecretKeyByKCredentialSecretKeyMethodECB_;
    }

    private void setEncryptedKUserDeviceSecretKeyByKCredentialSecretKeyMethodECB(
        com.google.protobuf.ByteString value) {
      value.getClass();

      encryptedKUserDeviceSecretKeyByKCredentialSecretKeyMethodECB_ = value;
    }

    private void clearEncryptedKUserDeviceSecretKeyByKCredentialSecretKeyMethodECB() {

      encryptedKUserDeviceSecretKeyByKCredentialSecretKeyMethodECB_ = getDefaultInstance().getEncryptedKUserDeviceSecretKeyByKCredentialSecretKeyMethodECB();
    }

    public static final int OPTIONS_FIELD_NUMBER = 3;
    private NextGenCredential$KeyConfigurationOptions options_;

    @Override
    public boolean hasOptions() {
      return options_ != null;
    }

    @Override
    public NextGenCredential$KeyConfigurationOptions getOptions() {
      return options_ == null ? NextGenCredential$KeyConfigurationOptions.getDefaultInstance() : options_;
    }

    private void setOptions(NextGenCredential$KeyConfigurationOptions value) {
      value.getClass();
    options_ = value;
      
    }

    private void mergeOptions(NextGenCredential$KeyConfigurationOptions value) {
      value.getClass();
  if (options_ != null &&
        options_ != NextGenCredential$KeyConfigurationOptions.getDefaultInstance()) {
      options_ =
        NextGenCredential$KeyConfigurationOptions.newBuilder(options_).mergeFrom(value).buildPartial();
    } else {
      options_ = value;
    }
      
    }

    private void clearOptions() {  options_ = null;
      
    }

    public static final int TIMEZONEOFFSETINMINUTESFROMGMT_FIELD_NUMBER = 4;
    private int timezoneOffsetInMinutesFromGMT_;

    @Override
    public int getTimezoneOffsetInMinutesFromGMT() {
      return timezoneOffsetInMinutesFromGMT_;
    }

    private void setTimezoneOffsetInMinutesFromGMT(int value) {
      
      timezoneOffsetInMinutesFromGMT_ = value;
    }

    private void clearTimezoneOffsetInMinutesFromGMT() {
      
      timezoneOffsetInMinutesFromGMT_ = 0;
    }

    public static final int EXPIRATIONSTARTTIME_FIELD_NUMBER = 5;
    private NextGenCredential$DeviceDateTime expirationStartTime_;

    @Override
    public boolean hasExpirationStartTime() {
      return expirationStartTime_ != null;
    }

    @Override
    public NextGenCredential$DeviceDateTime getExpirationStartTime() {
      return expirationStartTime_ == null ? NextGenCredential$DeviceDateTime.getDefaultInstance() : expirationStartTime_;
    }

    private void setExpirationStartTime(NextGenCredential$DeviceDateTime value) {
      value.getClass();
    expirationStartTime_ = value;
      
    }

    private void mergeExpirationStartTime(NextGenCredential$DeviceDateTime value) {
      value.getClass();
  if (expirationStartTime_ != null &&
        expirationStartTime_ != NextGenCredential$DeviceDateTime.getDefaultInstance()) {
      expirationStartTime_ =
        NextGenCredential$DeviceDateTime.newBuilder(expirationStartTime_).mergeFrom(value).buildPartial();
    } else {
      expirationStartTime_ = value;
    }
      
    }

    private void clearExpirationStartTime() {  expirationStartTime_ = null;
      
    }

    public static final int EXPIRATIONENDTIME_FIELD_NUMBER = 6;
    private NextGenCredential$DeviceDateTime expirationEndTime_;

    @Override
    public boolean hasExpirationEndTime() {
      return expirationEndTime_ != null;
    }

    @Override
    public NextGenCredential$DeviceDateTime getExpirationEndTime() {
      return expirationEndTime_ == null ? NextGenCredential$DeviceDateTime.getDefaultInstance() : expirationEndTime_;
    }

    private void setExpirationEndTime(NextGenCredential$DeviceDateTime value) {
      value.getClass();
    expirationEndTime_ = value;
      
    }

    private void mergeExpirationEndTime(NextGenCredential$DeviceDateTime value) {
      value.getClass();
  if (expirationEndTime_ != null &&
        expirationEndTime_ != NextGenCredential$DeviceDateTime.getDefaultInstance()) {
      expirationEndTime_ =
        NextGenCredential$DeviceDateTime.newBuilder(expirationEndTime_).mergeFrom(value).buildPartial();
    } else {
      expirationEndTime_ = value;
    }
      
    }

    private void clearExpirationEndTime() {  expirationEndTime_ = null;
      
    }

    public static NextGenCredential$KeyConfigurationCredential parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NextGenCredential$KeyConfigurationCredential parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenCredential$KeyConfigurationCredential parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NextGenCredential$KeyConfigurationCredential parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NextGenCredential$KeyConfigurationCredential parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NextGenCredential$KeyConfigurationCredential parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NextGenCredential$KeyConfigurationCredential parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static NextGenCredential$KeyConfigurationCredential parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NextGenCredential$KeyConfigurationCredential parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static NextGenCredential$KeyConfigurationCredential parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NextGenCredential$KeyConfigurationCredential parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static NextGenCredential$KeyConfigurationCredential parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(NextGenCredential$KeyConfigurationCredential prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static NextGenCredential$KeyConfigurationCredential getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static MessageParser<NextGenCredential$KeyConfigurationCredential> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    // Runtime hook used by GeneratedMessageLite to create instances and builders,
    // describe the fields and hand out the shared parser.
    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new NextGenCredential$KeyConfigurationCredential();
        }
        case NEW_BUILDER: {
          return new Builder(null);
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "encryptedPINCMACByKCredentialSecretKeyMethodECBMAC_",
              "encryptedKUserDeviceSecretKeyByKCredentialSecretKeyMethodECB_",
              "options_",
              "timezoneOffsetInMinutesFromGMT_",
              "expirationStartTime_",
              "expirationEndTime_",
            };
             String info =
                "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u000b\u0002\n"
                + "\u0003\t\u0004\u000f\u0005\t\u0006\t";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
            MessageParser<NextGenCredential$KeyConfigurationCredential> parser = PARSER;
            if (parser == null) {
              synchronized (NextGenCredential$KeyConfigurationCredential.class) {
                parser = PARSER;
                if (parser == null) {
                  PARSER =
                      parser =
                          new GeneratedMessageLite.DefaultInstanceBasedParser<NextGenCredential$KeyConfigurationCredential>(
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
            break;
        }
        default: {
            ProtoSupport.unsupportedOperation();
            break;
        }
      }
      return null;
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          NextGenCredential$KeyConfigurationCredential, Builder> implements
        NextGenCredential$KeyConfigurationCredentialOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      // Used by dynamicMethod(NEW_BUILDER), which passes null.
      public Builder(BuilderAccess access) {
        this();
      }

      @Override
      public int getEncryptedPINCMACByKCredentialSecretKeyMethodECBMAC() {
        return instance.getEncryptedPINCMACByKCredentialSecretKeyMethodECBMAC();
      }

      public Builder setEncryptedPINCMACByKCredentialSecretKeyMethodECBMAC(int value) {
        copyOnWrite();
        instance.setEncryptedPINCMACByKCredentialSecretKeyMethodECBMAC(value);
        return this;
      }

      public Builder clearEncryptedPINCMACByKCredentialSecretKeyMethodECBMAC() {
        copyOnWrite();
        instance.clearEncryptedPINCMACByKCredentialSecretKeyMethodECBMAC();
        return this;
      }

      @Override
      public com.google.protobuf.ByteString getEncryptedKUserDeviceSecretKeyByKCredentialSecretKeyMethodECB() {
        return instance.getEncryptedKUserDeviceSecretKeyByKCredentialSecretKeyMethodECB();
      }

      public Builder setEncryptedKUserDeviceSecretKeyByKCredentialSecretKeyMethodECB(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setEncryptedKUserDeviceSecretKeyByKCredentialSecretKeyMethodECB(value);
        return this;
      }

      public Builder clearEncryptedKUserDeviceSecretKeyByKCredentialSecretKeyMethodECB() {
        copyOnWrite();
        instance.clearEncryptedKUserDeviceSecretKeyByKCredentialSecretKeyMethodECB();
        return this;
      }

      @Override
      public boolean hasOptions() {
        return instance.hasOptions();
      }

      @Override
      public NextGenCredential$KeyConfigurationOptions getOptions() {
        return instance.getOptions();
      }

      public Builder setOptions(NextGenCredential$KeyConfigurationOptions value) {
        copyOnWrite();
        instance.setOptions(value);
        return this;
        }

      public Builder setOptions(
          NextGenCredential$KeyConfigurationOptions.Builder builderForValue) {
        copyOnWrite();
        instance.setOptions(builderForValue.build());
        return this;
      }

      public Builder mergeOptions(NextGenCredential$KeyConfigurationOptions value) {
        copyOnWrite();
        instance.mergeOptions(value);
        return this;
        }

      public Builder clearOptions() { copyOnWrite();
        instance.clearOptions();
        return this;
      }

      @Override
      public int getTimezoneOffsetInMinutesFromGMT() {
        return instance.getTimezoneOffsetInMinutesFromGMT();
      }

      public Builder setTimezoneOffsetInMinutesFromGMT(int value) {
        copyOnWrite();
        instance.setTimezoneOffsetInMinutesFromGMT(value);
        return this;
      }

      public Builder clearTimezoneOffsetInMinutesFromGMT() {
        copyOnWrite();
        instance.clearTimezoneOffsetInMinutesFromGMT();
        return this;
      }

      @Override
      public boolean hasExpirationStartTime() {
        return instance.hasExpirationStartTime();
      }

      @Override
      public NextGenCredential$DeviceDateTime getExpirationStartTime() {
        return instance.getExpirationStartTime();
      }

      public Builder setExpirationStartTime(NextGenCredential$DeviceDateTime value) {
        copyOnWrite();
        instance.setExpirationStartTime(value);
        return this;
        }

      public Builder setExpirationStartTime(
          NextGenCredential$DeviceDateTime.Builder builderForValue) {
        copyOnWrite();
        instance.setExpirationStartTime(builderForValue.build());
        return this;
      }

      public Builder mergeExpirationStartTime(NextGenCredential$DeviceDateTime value) {
        copyOnWrite();
        instance.mergeExpirationStartTime(value);
        return this;
        }

      public Builder clearExpirationStartTime() { copyOnWrite();
        instance.clearExpirationStartTime();
        return this;
      }

      @Override
      public boolean hasExpirationEndTime() {
        return instance.hasExpirationEndTime();
      }

      @Override
      public NextGenCredential$DeviceDateTime getExpirationEndTime() {
        return instance.getExpirationEndTime();
      }

      public Builder setExpirationEndTime(NextGenCredential$DeviceDateTime value) {
        copyOnWrite();
        instance.setExpirationEndTime(value);
        return this;
        }

      public Builder setExpirationEndTime(
          NextGenCredential$DeviceDateTime.Builder builderForValue) {
        copyOnWrite();
        instance.setExpirationEndTime(builderForValue.build());
        return this;
      }

      public Builder mergeExpirationEndTime(NextGenCredential$DeviceDateTime value) {
        copyOnWrite();
        instance.mergeExpirationEndTime(value);
        return this;
        }

      public Builder clearExpirationEndTime() { copyOnWrite();
        instance.clearExpirationEndTime();
        return this;
      }
    }
}
