/*
 * Protobuf message on Tink's shaded lite runtime, holding an int version and an optional KeyParams
 * sub-message. The message's mutators are private and are reached only through the nested Builder,
 * which calls W6 before each change. Presence of params is tracked by bit 0 of bitField0_. Version
 * has no presence bit and reads 0 when unset. Parsing, builder creation and runtime metadata all
 * go through the static DEFAULT_INSTANCE and the U6 dispatcher.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.x;

public final class VersionedParameters extends
    com.google.crypto.tink.shaded.protobuf.h0<VersionedParameters, VersionedParameters.Builder> implements
    VersionedParametersOrBuilder {
  public VersionedParameters() {
  }
  /**
   * Presence word. Only bit 0x1 is used here, and it marks params as set.
   */
  private int bitField0_;
  /**
   * Wire field number for version.
   */
  public static final int VERSION_FIELD_NUMBER = 1;
  /**
   * Zero is both the default and the value after clearing.
   */
  private int version_;

  @Override
  public int getVersion() {
    return version_;
  }

  /**
   * Reached only through Builder.setVersion. No presence bit is set, so setting 0 cannot be told
   * apart from clearing.
   */
  private void setVersion(int value) {
    
    version_ = value;
  }

  private void clearVersion() {
    

    version_ = 0;
  }

  /**
   * Wire field number for params.
   */
  public static final int PARAMS_FIELD_NUMBER = 2;
  private KeyParams params_;

  @Override
  public boolean hasParams() {
    // True only after setParams or mergeParams and until clearParams. Reading getParams never sets
    // it.
    return ((bitField0_ & 0x00000001) != 0);
  }

  @Override
  public KeyParams getParams() {
    // Never returns null. An unset field yields the shared default KeyParams, so use hasParams to
    // tell unset apart from explicitly default.
    return params_ == null ? KeyParams.getDefaultInstance() : params_;
  }

  public final void setParams(KeyParams value) {
    // Calling getClass throws NullPointerException for a null argument before any state changes.
    value.getClass();
  params_ = value;
    bitField0_ |= 0x00000001;
    }

  /**
   * Both the reference and the presence bit are reset, so hasParams and getParams stay consistent.
   */
  private void clearParams() {  params_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }

  public final void mergeParams(KeyParams value) {
    value.getClass();
  // With no current value, or only the default instance, the incoming message is stored as is.
  // Otherwise a builder seeded with the current params is combined with it.
  if (params_ != null &&
        params_ != KeyParams.getDefaultInstance()) {
      com.google.crypto.tink.shaded.protobuf.h0.b builder = KeyParams.newBuilder(params_);
      builder.b7(value);
      // buildPartial produces the result without an initialization check.
      params_ = (KeyParams) builder.buildPartial();
    } else {
      params_ = value;
    }
    // Set in both branches, so any merge marks params as present.
    bitField0_ |= 0x00000001;
  }

  /**
   * Every parseFrom and parseDelimitedFrom overload delegates to a base-class helper with
   * DEFAULT_INSTANCE as the prototype. They differ only in input source and the optional extension
   * registry.
   */
  public static VersionedParameters parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.h0.I7(DEFAULT_INSTANCE, data);
  }
  public static VersionedParameters parseFrom(
      java.nio.ByteBuffer data,
      x extensionRegistry)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.h0.J7(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VersionedParameters parseFrom(com.google.crypto.tink.shaded.protobuf.k data)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.h0.C7(DEFAULT_INSTANCE, data);
  }
  public static VersionedParameters parseFrom(
      com.google.crypto.tink.shaded.protobuf.k data,
      x extensionRegistry)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.h0.D7(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VersionedParameters parseFrom(byte[] data)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.h0.K7(DEFAULT_INSTANCE, data);
  }
  public static VersionedParameters parseFrom(
      byte[] data,
      x extensionRegistry)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return com.google.crypto.tink.shaded.protobuf.h0.L7(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VersionedParameters parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.crypto.tink.shaded.protobuf.h0.A7(DEFAULT_INSTANCE, input);
  }
  public static VersionedParameters parseFrom(
      java.io.InputStream input,
      x extensionRegistry)
      throws java.io.IOException {
    return com.google.crypto.tink.shaded.protobuf.h0.B7(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Delimited variants read a length prefix before the message, so several messages can share one
   * stream.
   */
  public static VersionedParameters parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.crypto.tink.shaded.protobuf.h0.G7(DEFAULT_INSTANCE, input);
  }
  public static VersionedParameters parseDelimitedFrom(
      java.io.InputStream input,
      x extensionRegistry)
      throws java.io.IOException {
    return com.google.crypto.tink.shaded.protobuf.h0.H7(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VersionedParameters parseFrom(
      com.google.crypto.tink.shaded.protobuf.m input)
      throws java.io.IOException {
    return com.google.crypto.tink.shaded.protobuf.h0.E7(DEFAULT_INSTANCE, input);
  }
  public static VersionedParameters parseFrom(
      com.google.crypto.tink.shaded.protobuf.m input,
      x extensionRegistry)
      throws java.io.IOException {
    return com.google.crypto.tink.shaded.protobuf.h0.F7(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * The cast relies on U6 returning this class's Builder for NEW_BUILDER.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.Q6();
  }
  public static Builder newBuilder(VersionedParameters prototype) {
    return (Builder) DEFAULT_INSTANCE.R6(prototype);
  }

  /**
   * Mutable front end for the message. Getters read the wrapped instance, and each setter calls W6
   * before invoking the message's private mutator, then returns this for chaining.
   */
  public static final class Builder extends
      com.google.crypto.tink.shaded.protobuf.h0.b<
          VersionedParameters, Builder>
      implements VersionedParametersOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public int getVersion() {
      return instance.getVersion();
    }

    public Builder setVersion(int value) {
      W6();
      ((VersionedParameters) instance).setVersion(value);
      return this;
    }

    public Builder clearVersion() {  W6();
      ((VersionedParameters) instance).clearVersion();
      return this;
    }

    @Override
    public boolean hasParams() {
      return ((VersionedParameters) instance).hasParams();
    }

    @Override
    public KeyParams getParams() {
      return ((VersionedParameters) instance).getParams();
    }

    public Builder setParams(KeyParams value) {
      W6();
      ((VersionedParameters) instance).setParams(value);
      return this;
    }

    /**
     * builderForValue is built at once, so later changes to that builder do not reach this
     * message.
     */
    public Builder setParams(
        KeyParams.Builder builderForValue) {
      W6();
      ((VersionedParameters) instance).setParams((KeyParams) builderForValue.build());
      return this;
    }

    public Builder mergeParams(KeyParams value) {
      W6();
      ((VersionedParameters) instance).mergeParams(value);
      return this;
    }

    public Builder clearParams() { W6();
      ((VersionedParameters) instance).clearParams();
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object U6(
      com.google.crypto.tink.shaded.protobuf.h0.i method,
      Object arg0, Object arg1) {
    // Dispatcher the runtime uses for instance creation, schema info, the default instance, the
    // parser and memoized initialization.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new VersionedParameters();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Names the backing fields for the runtime schema: the presence word first, then version
          // and params.
          Object[] objects = new Object[] {
            "bitField0_",
            "version_",
            "params_",
          };
          VersionedParameters defaultInstance = DEFAULT_INSTANCE;
          String info = "";
          return new MessageSchemaInfo(defaultInstance, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        MessageParser<VersionedParameters> parser = PARSER;
        // Double-checked locking. PARSER is volatile, so the unsynchronized first read is valid
        // and concurrent first calls create only one parser.
        if (parser == null) {
          synchronized (VersionedParameters.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  PARSER = new com.google.crypto.tink.shaded.protobuf.h0.c<>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Always reports initialized. Nothing is stored, so the SET case returns null without
      // effect.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    default: {
      // Unknown methods go to UnexpectedCase.handle. If that returns, the method falls through and
      // returns null.
      UnexpectedCase.handle();
    }
    }
    return null;
  }


  private static final VersionedParameters DEFAULT_INSTANCE;
  static {
    // New instances are implicitly initialized as "default" instances, so there is no
    // need to set them to their default values.
    VersionedParameters defaultInstance = new VersionedParameters();
    DEFAULT_INSTANCE = defaultInstance;
    // Passes the class and its default instance to the base-class S7 hook. Because this runs
    // during static initialization, it happens once, before any method here.
    com.google.crypto.tink.shaded.protobuf.h0.S7(VersionedParameters.class, DEFAULT_INSTANCE);
  }

  public static VersionedParameters getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Created lazily in the GET_PARSER case of U6. It is volatile for the double-checked locking
   * there.
   */
  private static volatile MessageParser<VersionedParameters> PARSER;

  public static MessageParser<VersionedParameters> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
