package com.brivono.fs.trframework;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.Parser;
import unnamed.ProtoSupport;

public final class NextGenCredential$RemoteMCSDevicePayloadCredential extends
   GeneratedMessageLite<
       NextGenCredential$RemoteMCSDevicePayloadCredential,
       NextGenCredential$RemoteMCSDevicePayloadCredential.Builder> implements
   // @@protoc_insertion_point(message_implements:NextGenCredential.RemoteMCSDevicePayloadCredential)
   NextGenCredential$RemoteMCSDevicePayloadCredentialOrBuilder {
 private NextGenCredential$RemoteMCSDevicePayloadCredential() {
   newEnvironmentPublicKey_ = com.google.protobuf.ByteString.EMPTY;
   newCommDevicePublicKeySignature_ = com.google.protobuf.ByteString.EMPTY;
   newKsys_ = com.google.protobuf.ByteString.EMPTY;
   newKbox_ = com.google.protobuf.ByteString.EMPTY;
 }
 public static final int NEWENVIRONMENTPUBLICKEYVERSION_FIELD_NUMBER = 1;
 private int newEnvironmentPublicKeyVersion_;
 @java.lang.Override
 public int getNewEnvironmentPublicKeyVersion() {
   return newEnvironmentPublicKeyVersion_;
 }
 private void setNewEnvironmentPublicKeyVersion(int value) {

   newEnvironmentPublicKeyVersion_ = value;
 }
 private void clearNewEnvironmentPublicKeyVersion() {

   newEnvironmentPublicKeyVersion_ = 0;
 }

 public static final int NEWENVIRONMENTPUBLICKEY_FIELD_NUMBER = 2;
 private com.google.protobuf.ByteString newEnvironmentPublicKey_;
 @java.lang.Override
 public com.google.protobuf.ByteString getNewEnvironmentPublicKey() {
   return newEnvironmentPublicKey_;
 }
 private void setNewEnvironmentPublicKey(com.google.protobuf.ByteString value) {
   value.getClass();
   newEnvironmentPublicKey_ = value;
 }
 private void clearNewEnvironmentPublicKey() {

   newEnvironmentPublicKey_ = getDefaultInstance().getNewEnvironmentPublicKey();
 }

 public static final int NEWCOMMDEVICEPUBLICKEYSIGNATURE_FIELD_NUMBER = 3;
 private com.google.protobuf.ByteString newCommDevicePublicKeySignature_;
 @java.lang.Override
 public com.google.protobuf.ByteString getNewCommDevicePublicKeySignature() {
   return newCommDevicePublicKeySignature_;
 }
 private void setNewCommDevicePublicKeySignature(com.google.protobuf.ByteString value) {
   value.getClass();
   newCommDevicePublicKeySignature_ = value;
 }
 private void clearNewCommDevicePublicKeySignature() {

   newCommDevicePublicKeySignature_ = getDefaultInstance().getNewCommDevicePublicKeySignature();
 }

 public static final int NEWSYSTEMCODE_FIELD_NUMBER = 4;
 private int newSystemCode_;
 @java.lang.Override
 public int getNewSystemCode() {
   return newSystemCode_;
 }
 private void setNewSystemCode(int value) {

   newSystemCode_ = value;
 }
 private void clearNewSystemCode() {

   newSystemCode_ = 0;
 }

 public static final int NEWKSYS_FIELD_NUMBER = 5;
 private com.google.protobuf.ByteString newKsys_;
 @java.lang.Override
 public com.google.protobuf.ByteString getNewKsys() {
   return newKsys_;
 }
 private void setNewKsys(com.google.protobuf.ByteString value) {
   value.getClass();
   newKsys_ = value;
 }
 private void clearNewKsys() {

   newKsys_ = getDefaultInstance().getNewKsys();
 }

 public static final int NEWKSYSVERSION_FIELD_NUMBER = 6;
 private int newKsysVersion_;
 @java.lang.Override
 public int getNewKsysVersion() {
   return newKsysVersion_;
 }
 private void setNewKsysVersion(int value) {

   newKsysVersion_ = value;
 }
 private void clearNewKsysVersion() {

   newKsysVersion_ = 0;
 }

 public static final int NEWKBOX_FIELD_NUMBER = 7;
 private com.google.protobuf.ByteString newKbox_;
 @java.lang.Override
 public com.google.protobuf.ByteString getNewKbox() {
   return newKbox_;
 }
 private void setNewKbox(com.google.protobuf.ByteString value) {
   value.getClass();
   newKbox_ = value;
 }
 private void clearNewKbox() {

   newKbox_ = getDefaultInstance().getNewKbox();
 }

 public static final int NEWDEVICEDATETIME_FIELD_NUMBER = 8;
 private NextGenCredential$DeviceDateTime newDeviceDateTime_;
 @java.lang.Override
 public boolean hasNewDeviceDateTime() {
   return newDeviceDateTime_ != null;
 }
 @java.lang.Override
 public NextGenCredential$DeviceDateTime getNewDeviceDateTime() {
   return newDeviceDateTime_ == null ? NextGenCredential$DeviceDateTime.getDefaultInstance() : newDeviceDateTime_;
 }
 private void setNewDeviceDateTime(NextGenCredential$DeviceDateTime value) {
   value.getClass();
   newDeviceDateTime_ = value;
 }
 @SuppressWarnings("ReferenceEquality")
private void mergeNewDeviceDateTime(NextGenCredential$DeviceDateTime value) {
   value.getClass();
  if (newDeviceDateTime_ != null &&
      newDeviceDateTime_ != NextGenCredential$DeviceDateTime.getDefaultInstance()) {
    newDeviceDateTime_ =
      NextGenCredential$DeviceDateTime.newBuilder(newDeviceDateTime_).mergeFrom(value).buildPartial();
  } else {
    newDeviceDateTime_ = value;
  }
 }
 private void clearNewDeviceDateTime() {  newDeviceDateTime_ = null;
 }

 public static final int DEVICETIMEZONEOFFSETINMINUTESFROMGMT_FIELD_NUMBER = 9;
 private int deviceTimezoneOffsetInMinutesFromGMT_;
 @java.lang.Override
 public int getDeviceTimezoneOffsetInMinutesFromGMT() {
   return deviceTimezoneOffsetInMinutesFromGMT_;
 }
 private void setDeviceTimezoneOffsetInMinutesFromGMT(int value) {

   deviceTimezoneOffsetInMinutesFromGMT_ = value;
 }
 private void clearDeviceTimezoneOffsetInMinutesFromGMT() {

   deviceTimezoneOffsetInMinutesFromGMT_ = 0;
 }

 public static final int NEWDEVICECODE_FIELD_NUMBER = 10;
 private int newDeviceCode_;
 @java.lang.Override
 public int getNewDeviceCode() {
   return newDeviceCode_;
 }
 private void setNewDeviceCode(int value) {

   newDeviceCode_ = value;
 }
 private void clearNewDeviceCode() {

   newDeviceCode_ = 0;
 }

 public static final int NEWACCESSCODE_FIELD_NUMBER = 11;
 private int newAccessCode_;
 @java.lang.Override
 public int getNewAccessCode() {
   return newAccessCode_;
 }
 private void setNewAccessCode(int value) {

   newAccessCode_ = value;
 }
 private void clearNewAccessCode() {

   newAccessCode_ = 0;
 }

 public static final int NEWACCESSCODEREQUIREDFLAG_FIELD_NUMBER = 12;
 private boolean newAccessCodeRequiredFlag_;
 @java.lang.Override
 public boolean getNewAccessCodeRequiredFlag() {
   return newAccessCodeRequiredFlag_;
 }
 private void setNewAccessCodeRequiredFlag(boolean value) {

   newAccessCodeRequiredFlag_ = value;
 }
 private void clearNewAccessCodeRequiredFlag() {

   newAccessCodeRequiredFlag_ = false;
 }

 public static final int NEWTIMEDACCESSFLAG_FIELD_NUMBER = 13;
 private boolean newTimedAccessFlag_;
 @java.lang.Override
 public boolean getNewTimedAccessFlag() {
   return newTimedAccessFlag_;
 }
 private void setNewTimedAccessFlag(boolean value) {

   newTimedAccessFlag_ = value;
 }
 private void clearNewTimedAccessFlag() {

   newTimedAccessFlag_ = false;
 }

 public static final int NEWACCESSHOURS1_FIELD_NUMBER = 14;
 private NextGenCredential$DeviceAccessHours newAccessHours1_;
 @java.lang.Override
 public boolean hasNewAccessHours1() {
   return newAccessHours1_ != null;
 }
 @java.lang.Override
 public NextGenCredential$DeviceAccessHours getNewAccessHours1() {
   return newAccessHours1_ == null ? NextGenCredential$DeviceAccessHours.getDefaultInstance() : newAccessHours1_;
 }
 private void setNewAccessHours1(NextGenCredential$DeviceAccessHours value) {
   value.getClass();
   newAccessHours1_ = value;
 }
 @SuppressWarnings("ReferenceEquality")
private void mergeNewAccessHours1(NextGenCredential$DeviceAccessHours value) {
   value.getClass();
  if (newAccessHours1_ != null &&
      newAccessHours1_ != NextGenCredential$DeviceAccessHours.getDefaultInstance()) {
    newAccessHours1_ =
      NextGenCredential$DeviceAccessHours.newBuilder(newAccessHours1_).mergeFrom(value).buildPartial();
  } else {
    newAccessHours1_ = value;
  }
 }
 private void clearNewAccessHours1() {  newAccessHours1_ = null;
 }

 public static final int NEWACCESSHOURS2_FIELD_NUMBER = 15;
 private NextGenCredential$DeviceAccessHours newAccessHours2_;
 @java.lang.Override
 public boolean hasNewAccessHours2() {
   return newAccessHours2_ != null;
 }
 @java.lang.Override
 public NextGenCredential$DeviceAccessHours getNewAccessHours2() {
   return newAccessHours2_ == null ? NextGenCredential$DeviceAccessHours.getDefaultInstance() : newAccessHours2_;
 }
 private void setNewAccessHours2(NextGenCredential$DeviceAccessHours value) {
   value.getClass();
   newAccessHours2_ = value;
 }
 @SuppressWarnings("ReferenceEquality")
private void mergeNewAccessHours2(NextGenCredential$DeviceAccessHours value) {
   value.getClass();
  if (newAccessHours2_ != null &&
      newAccessHours2_ != NextGenCredential$DeviceAccessHours.getDefaultInstance()) {
    newAccessHours2_ =
      NextGenCredential$DeviceAccessHours.newBuilder(newAccessHours2_).mergeFrom(value).buildPartial();
  } else {
    newAccessHours2_ = value;
  }
 }
 private void clearNewAccessHours2() {  newAccessHours2_ = null;
 }

 public static final int NEWACCESSHOURS3_FIELD_NUMBER = 16;
 private NextGenCredential$DeviceAccessHours newAccessHours3_;
 @java.lang.Override
 public boolean hasNewAccessHours3() {
   return newAccessHours3_ != null;
 }
 @java.lang.Override
 public NextGenCredential$DeviceAccessHours getNewAccessHours3() {
   return newAccessHours3_ == null ? NextGenCredential$DeviceAccessHours.getDefaultInstance() : newAccessHours3_;
 }
 private void setNewAccessHours3(NextGenCredential$DeviceAccessHours value) {
   value.getClass();
   newAccessHours3_ = value;
 }
 @SuppressWarnings("ReferenceEquality")
private void mergeNewAccessHours3(NextGenCredential$DeviceAccessHours value) {
   value.getClass();
  if (newAccessHours3_ != null &&
      newAccessHours3_ != NextGenCredential$DeviceAccessHours.getDefaultInstance()) {
    newAccessHours3_ =
      NextGenCredential$DeviceAccessHours.newBuilder(newAccessHours3_).mergeFrom(value).buildPartial();
  } else {
    newAccessHours3_ = value;
  }
 }
 private void clearNewAccessHours3() {  newAccessHours3_ = null;
 }

 public static final int NEWACCESSHOURS4_FIELD_NUMBER = 17;
 private NextGenCredential$DeviceAccessHours newAccessHours4_;
 @java.lang.Override
 public boolean hasNewAccessHours4() {
   return newAccessHours4_ != null;
 }
 @java.lang.Override
 public NextGenCredential$DeviceAccessHours getNewAccessHours4() {
   return newAccessHours4_ == null ? NextGenCredential$DeviceAccessHours.getDefaultInstance() : newAccessHours4_;
 }
 private void setNewAccessHours4(NextGenCredential$DeviceAccessHours value) {
   value.getClass();
   newAccessHours4_ = value;
 }
 @SuppressWarnings("ReferenceEquality")
private void mergeNewAccessHours4(NextGenCredential$DeviceAccessHours value) {
   value.getClass();
  if (newAccessHours4_ != null &&
      newAccessHours4_ != NextGenCredential$DeviceAccessHours.getDefaultInstance()) {
    newAccessHours4_ =
      NextGenCredential$DeviceAccessHours.newBuilder(newAccessHours4_).mergeFrom(value).buildPartial();
  } else {
    newAccessHours4_ = value;
  }
 }
 private void clearNewAccessHours4() {  newAccessHours4_ = null;
 }

 public static final int CBCMAC_FIELD_NUMBER = 18;
 private int cBCMAC_;
 @java.lang.Override
 public int getCBCMAC() {
   return cBCMAC_;
 }
 private void setCBCMAC(int value) {

   cBCMAC_ = value;
 }
 private void clearCBCMAC() {

   cBCMAC_ = 0;
 }

 public static NextGenCredential$RemoteMCSDevicePayloadCredential parseFrom(
     java.nio.ByteBuffer data)
     throws com.google.protobuf.InvalidProtocolBufferException {
   return com.google.protobuf.GeneratedMessageLite.parseFrom(
       DEFAULT_INSTANCE, data);
 }
 public static NextGenCredential$RemoteMCSDevicePayloadCredential parseFrom(
     java.nio.ByteBuffer data,
     com.google.protobuf.ExtensionRegistryLite extensionRegistry)
     throws com.google.protobuf.InvalidProtocolBufferException {
   return com.google.protobuf.GeneratedMessageLite.parseFrom(
       DEFAULT_INSTANCE, data, extensionRegistry);
 }
 public static NextGenCredential$RemoteMCSDevicePayloadCredential parseFrom(
     com.google.protobuf.ByteString data)
     throws com.google.protobuf.InvalidProtocolBufferException {
   return com.google.protobuf.GeneratedMessageLite.parseFrom(
       DEFAULT_INSTANCE, data);
 }
 public static NextGenCredential$RemoteMCSDevicePayloadCredential parseFrom(
     com.google.protobuf.ByteString data,
     com.google.protobuf.ExtensionRegistryLite extensionRegistry)
     throws com.google.protobuf.InvalidProtocolBufferException {
   return com.google.protobuf.GeneratedMessageLite.parseFrom(
       DEFAULT_INSTANCE, data, extensionRegistry);
 }
 public static NextGenCredential$RemoteMCSDevicePayloadCredential parseFrom(byte[] data)
     throws com.google.protobuf.InvalidProtocolBufferException {
   return com.google.protobuf.GeneratedMessageLite.parseFrom(
       DEFAULT_INSTANCE, data);
 }
 public static NextGenCredential$RemoteMCSDevicePayloadCredential parseFrom(
     byte[] data,
     com.google.protobuf.ExtensionRegistryLite extensionRegistry)
     throws com.google.protobuf.InvalidProtocolBufferException {
   return com.google.protobuf.GeneratedMessageLite.parseFrom(
       DEFAULT_INSTANCE, data, extensionRegistry);
 }

 public static NextGenCredential$RemoteMCSDevicePayloadCredential parseFrom(java.io.InputStream input)
     throws java.io.IOException {
   return com.google.protobuf.GeneratedMessageLite.parseFrom(
       DEFAULT_INSTANCE, input);
 }
 public static NextGenCredential$RemoteMCSDevicePayloadCredential parseFrom(
     java.io.InputStream input,
     com.google.protobuf.ExtensionRegistryLite extensionRegistry)
     throws java.io.IOException {
   return com.google.protobuf.GeneratedMessageLite.parseFrom(
       DEFAULT_INSTANCE, input, extensionRegistry);
 }
 public static NextGenCredential$RemoteMCSDevicePayloadCredential parseDelimitedFrom(java.io.InputStream input)
     throws java.io.IOException {
   return parseDelimitedFrom(DEFAULT_INSTANCE, input);
 }
 public static NextGenCredential$RemoteMCSDevicePayloadCredential parseDelimitedFrom(
     java.io.InputStream input,
     com.google.protobuf.ExtensionRegistryLite extensionRegistry)
     throws java.io.IOException {
   return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
 }
 public static NextGenCredential$RemoteMCSDevicePayloadCredential parseFrom(
     com.google.protobuf.CodedInputStream input)
     throws java.io.IOException {
   return com.google.protobuf.GeneratedMessageLite.parseFrom(
       DEFAULT_INSTANCE, input);
 }
 public static NextGenCredential$RemoteMCSDevicePayloadCredential parseFrom(
     com.google.protobuf.CodedInputStream input,
     com.google.protobuf.ExtensionRegistryLite extensionRegistry)
     throws java.io.IOException {
   return com.google.protobuf.GeneratedMessageLite.parseFrom(
       DEFAULT_INSTANCE, input, extensionRegistry);
 }

 public static Builder newBuilder() {
   return (Builder) DEFAULT_INSTANCE.createBuilder();
 }
 public static Builder newBuilder(NextGenCredential$RemoteMCSDevicePayloadCredential prototype) {
   return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
 }

 public static final class Builder extends
     com.google.protobuf.GeneratedMessageLite.Builder<
         NextGenCredential$RemoteMCSDevicePayloadCredential, Builder> implements
     // @@protoc_insertion_point(builder_implements:NextGenCredential.RemoteMCSDevicePayloadCredential)
     NextGenCredential$RemoteMCSDevicePayloadCredentialOrBuilder {
   private Builder() {
     super(DEFAULT_INSTANCE);
   }


   @java.lang.Override
   public int getNewEnvironmentPublicKeyVersion() {
     return instance.getNewEnvironmentPublicKeyVersion();
   }
   public Builder setNewEnvironmentPublicKeyVersion(int value) {
     copyOnWrite();
     instance.setNewEnvironmentPublicKeyVersion(value);
     return this;
   }
   public Builder clearNewEnvironmentPublicKeyVersion() {
     copyOnWrite();
     instance.clearNewEnvironmentPublicKeyVersion();
     return this;
   }

   @java.lang.Override
   public com.google.protobuf.ByteString getNewEnvironmentPublicKey() {
     return instance.getNewEnvironmentPublicKey();
   }
   public Builder setNewEnvironmentPublicKey(com.google.protobuf.ByteString value) {
     copyOnWrite();
     instance.setNewEnvironmentPublicKey(value);
     return this;
   }
   public Builder clearNewEnvironmentPublicKey() {
     copyOnWrite();
     instance.clearNewEnvironmentPublicKey();
     return this;
   }

   @java.lang.Override
   public com.google.protobuf.ByteString getNewCommDevicePublicKeySignature() {
     return instance.getNewCommDevicePublicKeySignature();
   }
   public Builder setNewCommDevicePublicKeySignature(com.google.protobuf.ByteString value) {
     copyOnWrite();
     instance.setNewCommDevicePublicKeySignature(value);
     return this;
   }
   public Builder clearNewCommDevicePublicKeySignature() {
     copyOnWrite();
     instance.clearNewCommDevicePublicKeySignature();
     return this;
   }

   @java.lang.Override
   public int getNewSystemCode() {
     return instance.getNewSystemCode();
   }
   public Builder setNewSystemCode(int value) {
     copyOnWrite();
     instance.setNewSystemCode(value);
     return this;
   }
   public Builder clearNewSystemCode() {
     copyOnWrite();
     instance.clearNewSystemCode();
     return this;
   }

   @java.lang.Override
   public com.google.protobuf.ByteString getNewKsys() {
     return instance.getNewKsys();
   }
   public Builder setNewKsys(com.google.protobuf.ByteString value) {
     copyOnWrite();
     instance.setNewKsys(value);
     return this;
   }
   public Builder clearNewKsys() {
     copyOnWrite();
     instance.clearNewKsys();
     return this;
   }

   @java.lang.Override
   public int getNewKsysVersion() {
     return instance.getNewKsysVersion();
   }
   public Builder setNewKsysVersion(int value) {
     copyOnWrite();
     instance.setNewKsysVersion(value);
     return this;
   }
   public Builder clearNewKsysVersion() {
     copyOnWrite();
     instance.clearNewKsysVersion();
     return this;
   }

   @java.lang.Override
   public com.google.protobuf.ByteString getNewKbox() {
     return instance.getNewKbox();
   }
   public Builder setNewKbox(com.google.protobuf.ByteString value) {
     copyOnWrite();
     instance.setNewKbox(value);
     return this;
   }
   public Builder clearNewKbox() {
     copyOnWrite();
     instance.clearNewKbox();
     return this;
   }

   @java.lang.Override
   public boolean hasNewDeviceDateTime() {
     return instance.hasNewDeviceDateTime();
   }
   @java.lang.Override
   public NextGenCredential$DeviceDateTime getNewDeviceDateTime() {
     return instance.getNewDeviceDateTime();
   }
   public Builder setNewDeviceDateTime(NextGenCredential$DeviceDateTime value) {
     copyOnWrite();
     instance.setNewDeviceDateTime(value);
     return this;
     }
   public Builder setNewDeviceDateTime(
       NextGenCredential$DeviceDateTime.Builder builderForValue) {
     copyOnWrite();
     instance.setNewDeviceDateTime(builderForValue.build());
     return this;
   }
   public Builder mergeNewDeviceDateTime(NextGenCredential$DeviceDateTime value) {
     copyOnWrite();
     instance.mergeNewDeviceDateTime(value);
     return this;
   }
   public Builder clearNewDeviceDateTime() {  copyOnWrite();
     instance.clearNewDeviceDateTime();
     return this;
   }

   @java.lang.Override
   public int getDeviceTimezoneOffsetInMinutesFromGMT() {
     return instance.getDeviceTimezoneOffsetInMinutesFromGMT();
   }
   public Builder setDeviceTimezoneOffsetInMinutesFromGMT(int value) {
     copyOnWrite();
     instance.setDeviceTimezoneOffsetInMinutesFromGMT(value);
     return this;
   }
   public Builder clearDeviceTimezoneOffsetInMinutesFromGMT() {
     copyOnWrite();
     instance.clearDeviceTimezoneOffsetInMinutesFromGMT();
     return this;
   }

   @java.lang.Override
   public int getNewDeviceCode() {
     return instance.getNewDeviceCode();
   }
   public Builder setNewDeviceCode(int value) {
     copyOnWrite();
     instance.setNewDeviceCode(value);
     return this;
   }
   public Builder clearNewDeviceCode() {
     copyOnWrite();
     instance.clearNewDeviceCode();
     return this;
   }

   @java.lang.Override
   public int getNewAccessCode() {
     return instance.getNewAccessCode();
   }
   public Builder setNewAccessCode(int value) {
     copyOnWrite();
     instance.setNewAccessCode(value);
     return this;
   }
   public Builder clearNewAccessCode() {
     copyOnWrite();
     instance.clearNewAccessCode();
     return this;
   }

   @java.lang.Override
   public boolean getNewAccessCodeRequiredFlag() {
     return instance.getNewAccessCodeRequiredFlag();
   }
   public Builder setNewAccessCodeRequiredFlag(boolean value) {
     copyOnWrite();
     instance.setNewAccessCodeRequiredFlag(value);
     return this;
   }
   public Builder clearNewAccessCodeRequiredFlag() {
     copyOnWrite();
     instance.clearNewAccessCodeRequiredFlag();
     return this;
   }

   @java.lang.Override
   public boolean getNewTimedAccessFlag() {
     return instance.getNewTimedAccessFlag();
   }
   public Builder setNewTimedAccessFlag(boolean value) {
     copyOnWrite();
     instance.setNewTimedAccessFlag(value);
     return this;
   }
   public Builder clearNewTimedAccessFlag() {
     copyOnWrite();
     instance.clearNewTimedAccessFlag();
     return this;
   }

   @java.lang.Override
   public boolean hasNewAccessHours1() {
     return instance.hasNewAccessHours1();
   }
   @java.lang.Override
   public NextGenCredential$DeviceAccessHours getNewAccessHours1() {
     return instance.getNewAccessHours1();
   }
   public Builder setNewAccessHours1(NextGenCredential$DeviceAccessHours value) {
     copyOnWrite();
     instance.setNewAccessHours1(value);
     return this;
     }
   public Builder setNewAccessHours1(
       NextGenCredential$DeviceAccessHours.Builder builderForValue) {
     copyOnWrite();
     instance.setNewAccessHours1(builderForValue.build());
     return this;
   }
   public Builder mergeNewAccessHours1(NextGenCredential$DeviceAccessHours value) {
     copyOnWrite();
     instance.mergeNewAccessHours1(value);
     return this;
   }
   public Builder clearNewAccessHours1() {  copyOnWrite();
     instance.clearNewAccessHours1();
     return this;
   }

   @java.lang.Override
   public boolean hasNewAccessHours2() {
     return instance.hasNewAccessHours2();
   }
   @java.lang.Override
   public NextGenCredential$DeviceAccessHours getNewAccessHours2() {
     return instance.getNewAccessHours2();
   }
   public Builder setNewAccessHours2(NextGenCredential$DeviceAccessHours value) {
     copyOnWrite();
     instance.setNewAccessHours2(value);
     return this;
     }
   public Builder setNewAccessHours2(
       NextGenCredential$DeviceAccessHours.Builder builderForValue) {
     copyOnWrite();
     instance.setNewAccessHours2(builderForValue.build());
     return this;
   }
   public Builder mergeNewAccessHours2(NextGenCredential$DeviceAccessHours value) {
     copyOnWrite();
     instance.mergeNewAccessHours2(value);
     return this;
   }
   public Builder clearNewAccessHours2() {  copyOnWrite();
     instance.clearNewAccessHours2();
     return this;
   }

   @java.lang.Override
   public boolean hasNewAccessHours3() {
     return instance.hasNewAccessHours3();
   }
   @java.lang.Override
   public NextGenCredential$DeviceAccessHours getNewAccessHours3() {
     return instance.getNewAccessHours3();
   }
   public Builder setNewAccessHours3(NextGenCredential$DeviceAccessHours value) {
     copyOnWrite();
     instance.setNewAccessHours3(value);
     return this;
     }
   public Builder setNewAccessHours3(
       NextGenCredential$DeviceAccessHours.Builder builderForValue) {
     copyOnWrite();
     instance.setNewAccessHours3(builderForValue.build());
     return this;
   }
   public Builder mergeNewAccessHours3(NextGenCredential$DeviceAccessHours value) {
     copyOnWrite();
     instance.mergeNewAccessHours3(value);
     return this;
   }
   public Builder clearNewAccessHours3() {  copyOnWrite();
     instance.clearNewAccessHours3();
     return this;
   }

   @java.lang.Override
   public boolean hasNewAccessHours4() {
     return instance.hasNewAccessHours4();
   }
   @java.lang.Override
   public NextGenCredential$DeviceAccessHours getNewAccessHours4() {
     return instance.getNewAccessHours4();
   }
   public Builder setNewAccessHours4(NextGenCredential$DeviceAccessHours value) {
     copyOnWrite();
     instance.setNewAccessHours4(value);
     return this;
     }
   public Builder setNewAccessHours4(
       NextGenCredential$DeviceAccessHours.Builder builderForValue) {
     copyOnWrite();
     instance.setNewAccessHours4(builderForValue.build());
     return this;
   }
   public Builder mergeNewAccessHours4(NextGenCredential$DeviceAccessHours value) {
     copyOnWrite();
     instance.mergeNewAccessHours4(value);
     return this;
   }
   public Builder clearNewAccessHours4() {  copyOnWrite();
     instance.clearNewAccessHours4();
     return this;
   }

   @java.lang.Override
   public int getCBCMAC() {
     return instance.getCBCMAC();
   }
   public Builder setCBCMAC(int value) {
     copyOnWrite();
     instance.setCBCMAC(value);
     return this;
   }
   public Builder clearCBCMAC() {
     copyOnWrite();
     instance.clearCBCMAC();
     return this;
   }

   // @@protoc_insertion_point(builder_scope:NextGenCredential.RemoteMCSDevicePayloadCredential)
 }
 @java.lang.Override
@SuppressWarnings({"unchecked", "fallthrough"})
 public final Object dynamicMethod(
     com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
     Object arg0, Object arg1) {
   switch (method) {
     case NEW_MUTABLE_INSTANCE: {
       return new NextGenCredential$RemoteMCSDevicePayloadCredential();
     }
     case NEW_BUILDER: {
       return new Builder();
     }
     case BUILD_MESSAGE_INFO: {
         Object[] objects = new Object[] {
           "newEnvironmentPublicKeyVersion_",
           "newEnvironmentPublicKey_",
           "newCommDevicePublicKeySignature_",
           "newSystemCode_",
           "newKsys_",
           "newKsysVersion_",
           "newKbox_",
           "newDeviceDateTime_",
           "deviceTimezoneOffsetInMinutesFromGMT_",
           "newDeviceCode_",
           "newAccessCode_",
           "newAccessCodeRequiredFlag_",
           "newTimedAccessFlag_",
           "newAccessHours1_",
           "newAccessHours2_",
           "newAccessHours3_",
           "newAccessHours4_",
           "cBCMAC_",
         };
         String info =
             "\u0000\u0012\u0000\u0000\u0001\u0012\u0012\u0000\u0000\u0000\u0001\u000b\u0002\n" +
             "\u0003\n" +
             "\u0004\u000b\u0005\n" +
             "\u0006\u000b\u0007\n" +
             "\b\t\t\u000f\n" +
             "\u000b\u000b\u000b\f\u0007\r" +
             "\u0007\u000e\t\u000f\t\u0010\t" +
             "\u0011\t\u0012\u000b";
         return newMessageInfo(DEFAULT_INSTANCE, info, objects);
     }
     case GET_DEFAULT_INSTANCE: {
       return DEFAULT_INSTANCE;
     }
     case GET_PARSER: {
       Parser<NextGenCredential$RemoteMCSDevicePayloadCredential> parser = PARSER;
       if (parser == null) {
         synchronized (NextGenCredential$RemoteMCSDevicePayloadCredential.class) {
           parser = PARSER;
           if (parser == null) {
             parser =
                 new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<NextGenCredential$RemoteMCSDevicePayloadCredential>(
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
     default: {
       ProtoSupport.handleUnexpectedMethod();
       break;
     }
   }
   return null;
 }


 // @@protoc_insertion_point(class_scope:NextGenCredential.RemoteMCSDevicePayloadCredential)
 private static final NextGenCredential$RemoteMCSDevicePayloadCredential DEFAULT_INSTANCE;
 static {
   // New instances are implicitly initialized to their default values, so we need to do nothing.
   DEFAULT_INSTANCE = new NextGenCredential$RemoteMCSDevicePayloadCredential();
   com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
     NextGenCredential$RemoteMCSDevicePayloadCredential.class, DEFAULT_INSTANCE);
 }

 public static NextGenCredential$RemoteMCSDevicePayloadCredential getDefaultInstance() {
   return DEFAULT_INSTANCE;
 }

 private static volatile Parser<NextGenCredential$RemoteMCSDevicePayloadCredential> PARSER;

 public static Parser<NextGenCredential$RemoteMCSDevicePayloadCredential> parser() {
   return DEFAULT_INSTANCE.getParserForType();
 }
}
