package com.brivono.fs.trframework;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.MessageParser;
import unnamed.ProtoSupport;

/**
 * Response to AuthorizeWithUserPinCode
 */
public final class NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccMode extends
        GeneratedMessageLite<
            NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccMode,
            NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccMode.Builder> implements
        NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccModeOrBuilder {
  /**
   * Instances come only from the default instance, NEW_MUTABLE_INSTANCE or a Builder, so outside
   * code never calls this constructor.
   */
  private NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccMode() {
  }

  public static NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccMode parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload parses against DEFAULT_INSTANCE and throws
    // InvalidProtocolBufferException on malformed input.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccMode parseFrom(
      ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccMode parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccMode parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccMode parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccMode parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccMode parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccMode parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccMode parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix before the message body, so several messages can share one
    // stream.
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccMode parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccMode parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccMode parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The cast holds because NEW_BUILDER in dynamicMethod always returns a Builder.
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccMode prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Response to AuthorizeWithUserPinCode
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccMode, Builder> implements
      NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccModeOrBuilder {
    // Construct using com.brivono.fs.trframework.NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccMode.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * The marker is ignored; this builds the same empty builder as the private constructor.
     */
    public Builder(AccessMarker marker) {
      this();
    }

  }

  public static NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccMode getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case BUILD_MESSAGE_INFO: {
          // This message declares no fields, so there is no field-name array to pass.
          java.lang.Object[] objects = null;
          String info =
              "\0\0";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case NEW_MUTABLE_INSTANCE: {
        return new NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccMode();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        MessageParser<NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccMode> parser = PARSER;
        // Double-checked locking, so only the first caller takes the class lock to create the
        // shared parser.
        if (parser == null) {
          synchronized (NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccMode.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new DefaultInstanceBasedParser<NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccMode>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Always reports initialized; with no fields there is nothing to check or cache.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    // Any other MethodToInvoke value ends here; the null return only satisfies the declared return
    // type.
    ProtoSupport.unsupportedOperation();
    return null;
  }

  private static final NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccMode DEFAULT_INSTANCE;
  static {
    // DEFAULT_INSTANCE must be created and registered in this static block before any parseFrom or
    // newBuilder call can use it.
    DEFAULT_INSTANCE = new NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccMode();
    GeneratedMessageLite.registerDefaultInstance(
      NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccMode.class, DEFAULT_INSTANCE);
  }


  /**
   * Volatile, so a parser published inside the lock is seen fully built by threads that skip the
   * lock.
   */
  private static volatile MessageParser<NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccMode> PARSER;

  public static MessageParser<NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccMode> parser() {
    // Reaches the GET_PARSER branch, so every caller shares one lazily created parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
