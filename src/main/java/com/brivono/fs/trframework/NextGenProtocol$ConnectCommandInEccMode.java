package com.brivono.fs.trframework;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.MessageParser;
import unnamed.ProtoSupport;

public final class NextGenProtocol$ConnectCommandInEccMode extends
        GeneratedMessageLite<
            NextGenProtocol$ConnectCommandInEccMode,
            NextGenProtocol$ConnectCommandInEccMode.Builder> implements
        NextGenProtocol$ConnectCommandInEccModeOrBuilder {
  private NextGenProtocol$ConnectCommandInEccMode() {
  }
  public static final int CONNECTMODE_FIELD_NUMBER = 1;
  private int connectMode_;
  @Override
  public int getConnectModeValue() {
    return connectMode_;
  }
  @Override
  public NextGenProtocol$EccConnectMode getConnectMode() {
    NextGenProtocol$EccConnectMode result = NextGenProtocol$EccConnectMode.forNumber(connectMode_);
    return result == null ? NextGenProtocol$EccConnectMode.UNRECOGNIZED : result;
  }
  private void setConnectModeValue(int value) {
      connectMode_ = value;
  }
  private void setConnectMode(NextGenProtocol$EccConnectMode value) {
    connectMode_ = value.getNumber();
  }
  private void clearConnectMode() {
    connectMode_ = 0;
  }

  public static final int COMMPHONEORBASEPUBLICKEY_FIELD_NUMBER = 2;
  private com.google.protobuf.ByteString commPhoneOrBasePublicKey_ = com.google.protobuf.ByteString.EMPTY;
  @Override
  public com.google.protobuf.ByteString getCommPhoneOrBasePublicKey() {
    return commPhoneOrBasePublicKey_;
  }
  private void setCommPhoneOrBasePublicKey(com.google.protobuf.ByteString value) {
    value.getClass();

    commPhoneOrBasePublicKey_ = value;
  }
  private void clearCommPhoneOrBasePublicKey() {

    commPhoneOrBasePublicKey_ = getDefaultInstance().getCommPhoneOrBasePublicKey();
  }

  public static final int PHONEORBASERANDOMNONCE_FIELD_NUMBER = 3;
  private com.google.protobuf.ByteString phoneOrBaseRandomNonce_ = com.google.protobuf.ByteString.EMPTY;
  @Override
  public com.google.protobuf.ByteString getPhoneOrBaseRandomNonce() {
    return phoneOrBaseRandomNonce_;
  }
  private void setPhoneOrBaseRandomNonce(com.google.protobuf.ByteString value) {
    value.getClass();

    phoneOrBaseRandomNonce_ = value;
  }
  private void clearPhoneOrBaseRandomNonce() {

    phoneOrBaseRandomNonce_ = getDefaultInstance().getPhoneOrBaseRandomNonce();
  }

  public static NextGenProtocol$ConnectCommandInEccMode parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NextGenProtocol$ConnectCommandInEccMode parseFrom(
      ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NextGenProtocol$ConnectCommandInEccMode parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NextGenProtocol$ConnectCommandInEccMode parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NextGenProtocol$ConnectCommandInEccMode parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NextGenProtocol$ConnectCommandInEccMode parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NextGenProtocol$ConnectCommandInEccMode parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static NextGenProtocol$ConnectCommandInEccMode parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static NextGenProtocol$ConnectCommandInEccMode parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static NextGenProtocol$ConnectCommandInEccMode parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NextGenProtocol$ConnectCommandInEccMode parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static NextGenProtocol$ConnectCommandInEccMode parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(NextGenProtocol$ConnectCommandInEccMode prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          NextGenProtocol$ConnectCommandInEccMode, Builder> implements
      NextGenProtocol$ConnectCommandInEccModeOrBuilder {
    // Construct using com.brivono.fs.trframework.NextGenProtocol$ConnectCommandInEccMode.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder(AccessMarker marker) {
      this();
    }


    @Override
    public int getConnectModeValue() {
      return instance.getConnectModeValue();
    }
    public Builder setConnectModeValue(int value) {
      copyOnWrite();
      instance.setConnectModeValue(value);
      return this;
    }
    @Override
    public NextGenProtocol$EccConnectMode getConnectMode() {
      return instance.getConnectMode();
    }
    public Builder setConnectMode(NextGenProtocol$EccConnectMode value) {
      copyOnWrite();
      instance.setConnectMode(value);
      return this;
    }
    public Builder clearConnectMode() {
      copyOnWrite();
      instance.clearConnectMode();
      return this;
    }

    @Override
    public com.google.protobuf.ByteString getCommPhoneOrBasePublicKey() {
      return instance.getCommPhoneOrBasePublicKey();
    }
    public Builder setCommPhoneOrBasePublicKey(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCommPhoneOrBasePublicKey(value);
      return this;
    }
    public Builder clearCommPhoneOrBasePublicKey() {
      copyOnWrite();
      instance.clearCommPhoneOrBasePublicKey();
      return this;
    }

    @Override
    public com.google.protobuf.ByteString getPhoneOrBaseRandomNonce() {
      return instance.getPhoneOrBaseRandomNonce();
    }
    public Builder setPhoneOrBaseRandomNonce(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPhoneOrBaseRandomNonce(value);
      return this;
    }
    public Builder clearPhoneOrBaseRandomNonce() {
      copyOnWrite();
      instance.clearPhoneOrBaseRandomNonce();
      return this;
    }

  }
  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "connectMode_",
            "commPhoneOrBasePublicKey_",
            "phoneOrBaseRandomNonce_",
          };
          String info =
              "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\f\u0002\n\u0003\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case NEW_MUTABLE_INSTANCE: {
        return new NextGenProtocol$ConnectCommandInEccMode();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        MessageParser<NextGenProtocol$ConnectCommandInEccMode> parser = PARSER;
        if (parser == null) {
          synchronized (NextGenProtocol$ConnectCommandInEccMode.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new DefaultInstanceBasedParser<NextGenProtocol$ConnectCommandInEccMode>(DEFAULT_INSTANCE);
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
    ProtoSupport.unsupportedOperation();
    return null;
  }

  private static final NextGenProtocol$ConnectCommandInEccMode DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new NextGenProtocol$ConnectCommandInEccMode();
    GeneratedMessageLite.registerDefaultInstance(
      NextGenProtocol$ConnectCommandInEccMode.class, DEFAULT_INSTANCE);
  }

  public static NextGenProtocol$ConnectCommandInEccMode getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile MessageParser<NextGenProtocol$ConnectCommandInEccMode> PARSER;

  public static MessageParser<NextGenProtocol$ConnectCommandInEccMode> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
