package com.brivono.fs.trframework;

import unnamed.ProtoSupport;
import com.google.protobuf.Parser;

/**
 * Protobuf type {@code KeyAuthorizationCredential}
 */
public final class NextGenCredential$KeyAuthorizationCredential extends
        com.google.protobuf.GeneratedMessageLite<
                NextGenCredential$KeyAuthorizationCredential, NextGenCredential$KeyAuthorizationCredential.Builder> implements
        NextGenCredential$KeyAuthorizationCredentialOrBuilder {
  private NextGenCredential$KeyAuthorizationCredential() {
    encryptedKCredentialSecretKeyByKsysorKboxMethodECB_ = com.google.protobuf.ByteString.EMPTY;
    encryptedPayloadByKsysorKboxMethod1ByteCFB_ = com.google.protobuf.ByteString.EMPTY;
  }
  public static final int AUTHTYPE_FIELD_NUMBER = 1;
  private int authType_;
  /**
   * <code>AuthorizationType authType = 1;</code>
   * @return The enum numeric value on the wire for authType.
   */
  @Override
  public int getAuthTypeValue() {
    return authType_;
  }
  /**
   * <code>AuthorizationType authType = 1;</code>
   * @param value The enum numeric value on the wire for authType to set.
   */
  private void setAuthTypeValue(int value) {
    authType_ = value;
  }
  /**
   * <code>AuthorizationType authType = 1;</code>
   * @return The authType.
   */
  @Override
  public NextGenCredential$AuthorizationType getAuthType() {
    NextGenCredential$AuthorizationType result = NextGenCredential$AuthorizationType.forNumber(authType_);
    return result == null ? NextGenCredential$AuthorizationType.UNRECOGNIZED : result;
  }
  /**
   * <code>AuthorizationType authType = 1;</code>
   * @param value The authType to set.
   */
  private void setAuthType(NextGenCredential$AuthorizationType value) {
    authType_ = value.getNumber();
  }
  /**
   * <code>AuthorizationType authType = 1;</code>
   */
  private void clearAuthType() {
    authType_ = 0;
  }

  public static final int DEVICESYSTEMCODEORSERIALNUMBER_FIELD_NUMBER = 2;
  private int deviceSystemCodeOrSerialNumber_;
  /**
   * <code>uint32 deviceSystemCodeOrSerialNumber = 2;</code>
   * @return The deviceSystemCodeOrSerialNumber.
   */
  @Override
  public int getDeviceSystemCodeOrSerialNumber() {
    return deviceSystemCodeOrSerialNumber_;
  }
  /**
   * <code>uint32 deviceSystemCodeOrSerialNumber = 2;</code>
   * @param value The deviceSystemCodeOrSerialNumber to set.
   */
  private void setDeviceSystemCodeOrSerialNumber(int value) {
    
    deviceSystemCodeOrSerialNumber_ = value;
  }
  /**
   * <code>uint32 deviceSystemCodeOrSerialNumber = 2;</code>
   */
  private void clearDeviceSystemCodeOrSerialNumber() {

    deviceSystemCodeOrSerialNumber_ = 0;
  }

  public static final int OPTIONS_FIELD_NUMBER = 3;
  private NextGenCredential$KeyAuthorizationOptions options_;
  /**
   * <code>KeyAuthorizationOptions options = 3;</code>
   */
  @Override
  public boolean hasOptions() {
    return options_ != null;
  }
  /**
   * <code>KeyAuthorizationOptions options = 3;</code>
   * @return The options.
   */
  @Override
  public NextGenCredential$KeyAuthorizationOptions getOptions() {
    return options_ == null ? NextGenCredential$KeyAuthorizationOptions.getDefaultInstance() : options_;
  }
  /**
   * <code>KeyAuthorizationOptions options = 3;</code>
   * @param value The options to set.
   */
  private void setOptions(NextGenCredential$KeyAuthorizationOptions value) {
    value.getClass();
  options_ = value;
    
    }
  /**
   * <code>KeyAuthorizationOptions options = 3;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeOptions(NextGenCredential$KeyAuthorizationOptions value) {
    value.getClass();
  if (options_ != null &&
        options_ != NextGenCredential$KeyAuthorizationOptions.getDefaultInstance()) {
      options_ =
        NextGenCredential$KeyAuthorizationOptions.newBuilder(options_).mergeFrom(value).buildPartial();
    } else {
      options_ = value;
    }
    
  }
  /**
   * <code>KeyAuthorizationOptions options = 3;</code>
   */
  private void clearOptions() {  options_ = null;
    
  }

  public static final int DEVICETIMEZONEOFFSETINMINUTESFROMGMT_FIELD_NUMBER = 4;
  private int deviceTimezoneOffsetInMinutesFromGMT_;
  /**
   * <code>sint32 deviceTimezoneOffsetInMinutesFromGMT = 4;</code>
   * @return The deviceTimezoneOffsetInMinutesFromGMT.
   */
  @Override
  public int getDeviceTimezoneOffsetInMinutesFromGMT() {
    return deviceTimezoneOffsetInMinutesFromGMT_;
  }
  /**
   * <code>sint32 deviceTimezoneOffsetInMinutesFromGMT = 4;</code>
   * @param value The deviceTimezoneOffsetInMinutesFromGMT to set.
   */
  private void setDeviceTimezoneOffsetInMinutesFromGMT(int value) {
    
    deviceTimezoneOffsetInMinutesFromGMT_ = value;
  }
  /**
   * <code>sint32 deviceTimezoneOffsetInMinutesFromGMT = 4;</code>
   */
  private void clearDeviceTimezoneOffsetInMinutesFromGMT() {

    deviceTimezoneOffsetInMinutesFromGMT_ = 0;
  }

  public static final int EXPIRATIONSTARTTIME_FIELD_NUMBER = 5;
  private NextGenCredential$DeviceDateTime expirationStartTime_;
  /**
   * <code>DeviceDateTime expirationStartTime = 5;</code>
   */
  @Override
  public boolean hasExpirationStartTime() {
    return expirationStartTime_ != null;
  }
  /**
   * <code>DeviceDateTime expirationStartTime = 5;</code>
   * @return The expirationStartTime.
   */
  @Override
  public NextGenCredential$DeviceDateTime getExpirationStartTime() {
    return expirationStartTime_ == null ? NextGenCredential$DeviceDateTime.getDefaultInstance() : expirationStartTime_;
  }
  /**
   * <code>DeviceDateTime expirationStartTime = 5;</code>
   * @param value The expirationStartTime to set.
   */
  private void setExpirationStartTime(NextGenCredential$DeviceDateTime value) {
    value.getClass();
  expirationStartTime_ = value;
    
    }
  /**
   * <code>DeviceDateTime expirationStartTime = 5;</code>
   */
  @SuppressWarnings("ReferenceEquality")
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
  /**
   * <code>DeviceDateTime expirationStartTime = 5;</code>
   */
  private void clearExpirationStartTime() {  expirationStartTime_ = null;
    
  }

  public static final int EXPIRATIONENDTIME_FIELD_NUMBER = 6;
  private NextGenCredential$DeviceDateTime expirationEndTime_;
  /**
   * <code>DeviceDateTime expirationEndTime = 6;</code>
   */
  @Override
  public boolean hasExpirationEndTime() {
    return expirationEndTime_ != null;
  }
  /**
   * <code>DeviceDateTime expirationEndTime = 6;</code>
   * @return The expirationEndTime.
   */
  @Override
  public NextGenCredential$DeviceDateTime getExpirationEndTime() {
    return expirationEndTime_ == null ? NextGenCredential$DeviceDateTime.getDefaultInstance() : expirationEndTime_;
  }
  /**
   * <code>DeviceDateTime expirationEndTime = 6;</code>
   * @param value The expirationEndTime to set.
   */
  private void setExpirationEndTime(NextGenCredential$DeviceDateTime value) {
    value.getClass();
  expirationEndTime_ = value;
    
    }
  /**
   * <code>DeviceDateTime expirationEndTime = 6;</code>
   */
  @SuppressWarnings("ReferenceEquality")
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
  /**
   * <code>DeviceDateTime expirationEndTime = 6;</code>
   */
  private void clearExpirationEndTime() {  expirationEndTime_ = null;
    
  }

  public static final int ENCRYPTEDKCREDENTIALSECRETKEYBYKSYSORKBOXMETHODECB_FIELD_NUMBER = 7;
  private com.google.protobuf.ByteString encryptedKCredentialSecretKeyByKsysorKboxMethodECB_;
  /**
   * <code>bytes encryptedKCredentialSecretKeyByKsysorKboxMethodECB = 7;</code>
   * @return The encryptedKCredentialSecretKeyByKsysorKboxMethodECB.
   */
  @Override
  public com.google.protobuf.ByteString getEncryptedKCredentialSecretKeyByKsysorKboxMethodECB() {
    return encryptedKCredentialSecretKeyByKsysorKboxMethodECB_;
  }
  /**
   * <code>bytes encryptedKCredentialSecretKeyByKsysorKboxMethodECB = 7;</code>
   * @param value The encryptedKCredentialSecretKeyByKsysorKboxMethodECB to set.
   */
  private void setEncryptedKCredentialSecretKeyByKsysorKboxMethodECB(com.google.protobuf.ByteString value) {
    value.getClass();
  
    encryptedKCredentialSecretKeyByKsysorKboxMethodECB_ = value;
  }
  /**
   * <code>bytes encryptedKCredentialSecretKeyByKsysorKboxMethodECB = 7;</code>
   */
  private void clearEncryptedKCredentialSecretKeyByKsysorKboxMethodECB() {

    encryptedKCredentialSecretKeyByKsysorKboxMethodECB_ = getDefaultInstance().getEncryptedKCredentialSecretKeyByKsysorKboxMethodECB();
  }

  public static final int CREDENTIALSECRETKEYVERSIONNUMBER_FIELD_NUMBER = 8;
  private int credentialSecretKeyVersionNumber_;
  /**
   * <code>uint32 credentialSecretKeyVersionNumber = 8;</code>
   * @return The credentialSecretKeyVersionNumber.
   */
  @Override
  public int getCredentialSecretKeyVersionNumber() {
    return credentialSecretKeyVersionNumber_;
  }
  /**
   * <code>uint32 credentialSecretKeyVersionNumber = 8;</code>
   * @param value The credentialSecretKeyVersionNumber to set.
   */
  private void setCredentialSecretKeyVersionNumber(int value) {
    
    credentialSecretKeyVersionNumber_ = value;
  }
  /**
   * <code>uint32 credentialSecretKeyVersionNumber = 8;</code>
   */
  private void clearCredentialSecretKeyVersionNumber() {

    credentialSecretKeyVersionNumber_ = 0;
  }

  public static final int ENCRYPTEDPAYLOADBYKSYSORKBOXMETHOD1BYTECFB_FIELD_NUMBER = 9;
  private com.google.protobuf.ByteString encryptedPayloadByKsysorKboxMethod1ByteCFB_;
  /**
   * <code>bytes encryptedPayloadByKsysorKboxMethod1ByteCFB = 9;</code>
   * @return The encryptedPayloadByKsysorKboxMethod1ByteCFB.
   */
  @Override
  public com.google.protobuf.ByteString getEncryptedPayloadByKsysorKboxMethod1ByteCFB() {
    return encryptedPayloadByKsysorKboxMethod1ByteCFB_;
  }
  /**
   * <code>bytes encryptedPayloadByKsysorKboxMethod1ByteCFB = 9;</code>
   * @param value The encryptedPayloadByKsysorKboxMethod1ByteCFB to set.
   */
  private void setEncryptedPayloadByKsysorKboxMethod1ByteCFB(com.google.protobuf.ByteString value) {
    value.getClass();
  
    encryptedPayloadByKsysorKboxMethod1ByteCFB_ = value;
  }
  /**
   * <code>bytes encryptedPayloadByKsysorKboxMethod1ByteCFB = 9;</code>
   */
  private void clearEncryptedPayloadByKsysorKboxMethod1ByteCFB() {

    encryptedPayloadByKsysorKboxMethod1ByteCFB_ = getDefaultInstance().getEncryptedPayloadByKsysorKboxMethod1ByteCFB();
  }

  public static NextGenCredential$KeyAuthorizationCredential parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NextGenCredential$KeyAuthorizationCredential parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NextGenCredential$KeyAuthorizationCredential parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NextGenCredential$KeyAuthorizationCredential parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NextGenCredential$KeyAuthorizationCredential parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NextGenCredential$KeyAuthorizationCredential parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NextGenCredential$KeyAuthorizationCredential parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NextGenCredential$KeyAuthorizationCredential parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NextGenCredential$KeyAuthorizationCredential parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static NextGenCredential$KeyAuthorizationCredential parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NextGenCredential$KeyAuthorizationCredential parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NextGenCredential$KeyAuthorizationCredential parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(NextGenCredential$KeyAuthorizationCredential prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code KeyAuthorizationCredential}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          NextGenCredential$KeyAuthorizationCredential, Builder> implements
      com.brivono.fs.trframework.NextGenCredential$KeyAuthorizationCredentialOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>AuthorizationType authType = 1;</code>
     * @return The enum numeric value on the wire for authType.
     */
    @Override
    public int getAuthTypeValue() {
      return instance.getAuthTypeValue();
    }
    /**
     * <code>AuthorizationType authType = 1;</code>
     * @param value The enum numeric value on the wire for authType to set.
     * @return This builder for chaining.
     */
    public Builder setAuthTypeValue(int value) {
      copyOnWrite();
      instance.setAuthTypeValue(value);
      return this;
    }
    /**
     * <code>AuthorizationType authType = 1;</code>
     * @return The authType.
     */
    @Override
    public NextGenCredential$AuthorizationType getAuthType() {
      return instance.getAuthType();
    }
    /**
     * <code>AuthorizationType authType = 1;</code>
     * @param value The authType to set.
     * @return This builder for chaining.
     */
    public Builder setAuthType(NextGenCredential$AuthorizationType value) {
      copyOnWrite();
      instance.setAuthType(value);
      return this;
    }
    /**
     * <code>AuthorizationType authType = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearAuthType() {
      copyOnWrite();
      instance.clearAuthType();
      return this;
    }

    /**
     * <code>uint32 deviceSystemCodeOrSerialNumber = 2;</code>
     * @return The deviceSystemCodeOrSerialNumber.
     */
    @Override
    public int getDeviceSystemCodeOrSerialNumber() {
      return instance.getDeviceSystemCodeOrSerialNumber();
    }
    /**
     * <code>uint32 deviceSystemCodeOrSerialNumber = 2;</code>
     * @param value The deviceSystemCodeOrSerialNumber to set.
     * @return This builder for chaining.
     */
    public Builder setDeviceSystemCodeOrSerialNumber(int value) {
      copyOnWrite();
      instance.setDeviceSystemCodeOrSerialNumber(value);
      return this;
    }
    /**
     * <code>uint32 deviceSystemCodeOrSerialNumber = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearDeviceSystemCodeOrSerialNumber() {
      copyOnWrite();
      instance.clearDeviceSystemCodeOrSerialNumber();
      return this;
    }

    /**
     * <code>KeyAuthorizationOptions options = 3;</code>
     */
    @Override
    public boolean hasOptions() {
      return instance.hasOptions();
    }
    /**
     * <code>KeyAuthorizationOptions options = 3;</code>
     * @return The options.
     */
    @Override
    public NextGenCredential$KeyAuthorizationOptions getOptions() {
      return instance.getOptions();
    }
    /**
     * <code>KeyAuthorizationOptions options = 3;</code>
     * @param value The options to set.
     * @return This builder for chaining.
     */
    public Builder setOptions(NextGenCredential$KeyAuthorizationOptions value) {
      copyOnWrite();
      instance.setOptions(value);
      return this;
      }
    /**
     * <code>KeyAuthorizationOptions options = 3;</code>
     */
    public Builder setOptions(
        NextGenCredential$KeyAuthorizationOptions.Builder builderForValue) {
      copyOnWrite();
      instance.setOptions(builderForValue.build());
      return this;
    }
    /**
     * <code>KeyAuthorizationOptions options = 3;</code>
     * @param value The options to set.
     * @return This builder for chaining.
     */
    public Builder mergeOptions(NextGenCredential$KeyAuthorizationOptions value) {
      copyOnWrite();
      instance.mergeOptions(value);
      return this;
    }
    /**
     * <code>KeyAuthorizationOptions options = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearOptions() { copyOnWrite();
      instance.clearOptions();
      return this;
    }

    /**
     * <code>sint32 deviceTimezoneOffsetInMinutesFromGMT = 4;</code>
     * @return The deviceTimezoneOffsetInMinutesFromGMT.
     */
    @Override
    public int getDeviceTimezoneOffsetInMinutesFromGMT() {
      return instance.getDeviceTimezoneOffsetInMinutesFromGMT();
    }
    /**
     * <code>sint32 deviceTimezoneOffsetInMinutesFromGMT = 4;</code>
     * @param value The deviceTimezoneOffsetInMinutesFromGMT to set.
     * @return This builder for chaining.
     */
    public Builder setDeviceTimezoneOffsetInMinutesFromGMT(int value) {
      copyOnWrite();
      instance.setDeviceTimezoneOffsetInMinutesFromGMT(value);
      return this;
    }
    /**
     * <code>sint32 deviceTimezoneOffsetInMinutesFromGMT = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearDeviceTimezoneOffsetInMinutesFromGMT() {
      copyOnWrite();
      instance.clearDeviceTimezoneOffsetInMinutesFromGMT();
      return this;
    }

    /**
     * <code>DeviceDateTime expirationStartTime = 5;</code>
     */
    @Override
    public boolean hasExpirationStartTime() {
      return instance.hasExpirationStartTime();
    }
    /**
     * <code>DeviceDateTime expirationStartTime = 5;</code>
     * @return The expirationStartTime.
     */
    @Override
    public NextGenCredential$DeviceDateTime getExpirationStartTime() {
      return instance.getExpirationStartTime();
    }
    /**
     * <code>DeviceDateTime expirationStartTime = 5;</code>
     * @param value The expirationStartTime to set.
     * @return This builder for chaining.
     */
    public Builder setExpirationStartTime(NextGenCredential$DeviceDateTime value) {
      copyOnWrite();
      instance.setExpirationStartTime(value);
      return this;
      }
    /**
     * <code>DeviceDateTime expirationStartTime = 5;</code>
     */
    public Builder setExpirationStartTime(
        NextGenCredential$DeviceDateTime.Builder builderForValue) {
      copyOnWrite();
      instance.setExpirationStartTime(builderForValue.build());
      return this;
    }
    /**
     * <code>DeviceDateTime expirationStartTime = 5;</code>
     * @param value The expirationStartTime to set.
     * @return This builder for chaining.
     */
    public Builder mergeExpirationStartTime(NextGenCredential$DeviceDateTime value) {
      copyOnWrite();
      instance.mergeExpirationStartTime(value);
      return this;
    }
    /**
     * <code>DeviceDateTime expirationStartTime = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearExpirationStartTime() { copyOnWrite();
      instance.clearExpirationStartTime();
      return this;
    }

    /**
     * <code>DeviceDateTime expirationEndTime = 6;</code>
     */
    @Override
    public boolean hasExpirationEndTime() {
      return instance.hasExpirationEndTime();
    }
    /**
     * <code>DeviceDateTime expirationEndTime = 6;</code>
     * @return The expirationEndTime.
     */
    @Override
    public NextGenCredential$DeviceDateTime getExpirationEndTime() {
      return instance.getExpirationEndTime();
    }
    /**
     * <code>DeviceDateTime expirationEndTime = 6;</code>
     * @param value The expirationEndTime to set.
     * @return This builder for chaining.
     */
    public Builder setExpirationEndTime(NextGenCredential$DeviceDateTime value) {
      copyOnWrite();
      instance.setExpirationEndTime(value);
      return this;
      }
    /**
     * <code>DeviceDateTime expirationEndTime = 6;</code>
     */
    public Builder setExpirationEndTime(
        NextGenCredential$DeviceDateTime.Builder builderForValue) {
      copyOnWrite();
      instance.setExpirationEndTime(builderForValue.build());
      return this;
    }
    /**
     * <code>DeviceDateTime expirationEndTime = 6;</code>
     * @param value The expirationEndTime to set.
     * @return This builder for chaining.
     */
    public Builder mergeExpirationEndTime(NextGenCredential$DeviceDateTime value) {
      copyOnWrite();
      instance.mergeExpirationEndTime(value);
      return this;
    }
    /**
     * <code>DeviceDateTime expirationEndTime = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearExpirationEndTime() { copyOnWrite();
      instance.clearExpirationEndTime();
      return this;
    }

    /**
     * <code>bytes encryptedKCredentialSecretKeyByKsysorKboxMethodECB = 7;</code>
     * @return The encryptedKCredentialSecretKeyByKsysorKboxMethodECB.
     */
    @Override
    public com.google.protobuf.ByteString getEncryptedKCredentialSecretKeyByKsysorKboxMethodECB() {
      return instance.getEncryptedKCredentialSecretKeyByKsysorKboxMethodECB();
    }
    /**
     * <code>bytes encryptedKCredentialSecretKeyByKsysorKboxMethodECB = 7;</code>
     * @param value The encryptedKCredentialSecretKeyByKsysorKboxMethodECB to set.
     * @return This builder for chaining.
     */
    public Builder setEncryptedKCredentialSecretKeyByKsysorKboxMethodECB(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setEncryptedKCredentialSecretKeyByKsysorKboxMethodECB(value);
      return this;
    }
    /**
     * <code>bytes encryptedKCredentialSecretKeyByKsysorKboxMethodECB = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearEncryptedKCredentialSecretKeyByKsysorKboxMethodECB() {
      copyOnWrite();
      instance.clearEncryptedKCredentialSecretKeyByKsysorKboxMethodECB();
      return this;
    }

    /**
     * <code>uint32 credentialSecretKeyVersionNumber = 8;</code>
     * @return The credentialSecretKeyVersionNumber.
     */
    @Override
    public int getCredentialSecretKeyVersionNumber() {
      return instance.getCredentialSecretKeyVersionNumber();
    }
    /**
     * <code>uint32 credentialSecretKeyVersionNumber = 8;</code>
     * @param value The credentialSecretKeyVersionNumber to set.
     * @return This builder for chaining.
     */
    public Builder setCredentialSecretKeyVersionNumber(int value) {
      copyOnWrite();
      instance.setCredentialSecretKeyVersionNumber(value);
      return this;
    }
    /**
     * <code>uint32 credentialSecretKeyVersionNumber = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearCredentialSecretKeyVersionNumber() {
      copyOnWrite();
      instance.clearCredentialSecretKeyVersionNumber();
      return this;
    }

    /**
     * <code>bytes encryptedPayloadByKsysorKboxMethod1ByteCFB = 9;</code>
     * @return The encryptedPayloadByKsysorKboxMethod1ByteCFB.
     */
    @Override
    public com.google.protobuf.ByteString getEncryptedPayloadByKsysorKboxMethod1ByteCFB() {
      return instance.getEncryptedPayloadByKsysorKboxMethod1ByteCFB();
    }
    /**
     * <code>bytes encryptedPayloadByKsysorKboxMethod1ByteCFB = 9;</code>
     * @param value The encryptedPayloadByKsysorKboxMethod1ByteCFB to set.
     * @return This builder for chaining.
     */
    public Builder setEncryptedPayloadByKsysorKboxMethod1ByteCFB(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setEncryptedPayloadByKsysorKboxMethod1ByteCFB(value);
      return this;
    }
    /**
     * <code>bytes encryptedPayloadByKsysorKboxMethod1ByteCFB = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearEncryptedPayloadByKsysorKboxMethod1ByteCFB() {
      copyOnWrite();
      instance.clearEncryptedPayloadByKsysorKboxMethod1ByteCFB();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new NextGenCredential$KeyAuthorizationCredential();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "authType_",
            "deviceSystemCodeOrSerialNumber_",
            "options_",
            "deviceTimezoneOffsetInMinutesFromGMT_",
            "expirationStartTime_",
            "expirationEndTime_",
            "encryptedKCredentialSecretKeyByKsysorKboxMethodECB_",
            "credentialSecretKeyVersionNumber_",
            "encryptedPayloadByKsysorKboxMethod1ByteCFB_",
          };
          String info =
              "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\f\u0002\u000b\u0003\t"
              + "\u0004\u000f\u0005\t\u0006\t\u0007\n\b\u000b\t\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<NextGenCredential$KeyAuthorizationCredential> parser = PARSER;
        if (parser == null) {
          synchronized (NextGenCredential$KeyAuthorizationCredential.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
    default:
      ProtoSupport.unsupportedMethod();
      break;
    }
    return null;
  }


  private static final NextGenCredential$KeyAuthorizationCredential DEFAULT_INSTANCE;
  static {
    NextGenCredential$KeyAuthorizationCredential defaultInstance = new NextGenCredential$KeyAuthorizationCredential();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      NextGenCredential$KeyAuthorizationCredential.class, defaultInstance);
  }

  public static NextGenCredential$KeyAuthorizationCredential getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<NextGenCredential$KeyAuthorizationCredential> PARSER;

  public static Parser<NextGenCredential$KeyAuthorizationCredential> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
