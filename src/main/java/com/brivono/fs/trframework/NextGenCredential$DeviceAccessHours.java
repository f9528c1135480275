package com.brivono.fs.trframework;

import unnamed.MessageParser;
import unnamed.ProtoSupport;

/**
 * <pre>
 * Daily restrictions are offset from mid night in minute increments.
 *  Weekly restrictions are by day of week.
 * </pre>
 */
public  final class NextGenCredential$DeviceAccessHours extends
    com.google.protobuf.GeneratedMessageLite<
        NextGenCredential$DeviceAccessHours, NextGenCredential$DeviceAccessHours.Builder> implements
    NextGenCredential$DeviceAccessHoursOrBuilder {
  private NextGenCredential$DeviceAccessHours() {
  }
  public static final int STARTTIMEINMINUTEINCREMENTSFROMMIDNIGHT_FIELD_NUMBER = 1;
  private int startTimeInMinuteIncrementsFromMidnight_;
  /**
   * <pre>
   * The starting offset that access is allowed for in minute increments from midnight.
   * </pre>
   *
   * @return The startTimeInMinuteIncrementsFromMidnight.
   */
  @java.lang.Override
  public int getStartTimeInMinuteIncrementsFromMidnight() {
    return startTimeInMinuteIncrementsFromMidnight_;
  }
  /**
   * <pre>
   * The starting offset that access is allowed for in minute increments from midnight.
   * </pre>
   *
   * @param value The startTimeInMinuteIncrementsFromMidnight to set.
   */
  private void setStartTimeInMinuteIncrementsFromMidnight(int value) {
    
    startTimeInMinuteIncrementsFromMidnight_ = value;
  }
  /**
   * <pre>
   * The starting offset that access is allowed for in minute increments from midnight.
   * </pre>
   */
  private void clearStartTimeInMinuteIncrementsFromMidnight() {
    
    startTimeInMinuteIncrementsFromMidnight_ = 0;
  }

  public static final int ENDTIMEINMINUTEINCREMENTSFROMMIDNIGHT_FIELD_NUMBER = 2;
  private int endTimeInMinuteIncrementsFromMidnight_;
  /**
   * <pre>
   * The ending offset that access is allowed for in minute increments from midnight.
   * </pre>
   *
   * @return The endTimeInMinuteIncrementsFromMidnight.
   */
  @java.lang.Override
  public int getEndTimeInMinuteIncrementsFromMidnight() {
    return endTimeInMinuteIncrementsFromMidnight_;
  }
  /**
   * <pre>
   * The ending offset that access is allowed for in minute increments from midnight.
   * </pre>
   *
   * @param value The endTimeInMinuteIncrementsFromMidnight to set.
   */
  private void setEndTimeInMinuteIncrementsFromMidnight(int value) {
    
    endTimeInMinuteIncrementsFromMidnight_ = value;
  }
  /**
   * <pre>
   * The ending offset that access is allowed for in minute increments from midnight.
   * </pre>
   */
  private void clearEndTimeInMinuteIncrementsFromMidnight() {
    
    endTimeInMinuteIncrementsFromMidnight_ = 0;
  }

  public static final int MONDAYENABLED_FIELD_NUMBER = 3;
  private boolean mondayEnabled_;
  /**
   * @return The mondayEnabled.
   */
  @java.lang.Override
  public boolean getMondayEnabled() {
    return mondayEnabled_;
  }
  /**
   * @param value The mondayEnabled to set.
   */
  private void setMondayEnabled(boolean value) {
    
    mondayEnabled_ = value;
  }
  private void clearMondayEnabled() {
    
    mondayEnabled_ = false;
  }

  public static final int TUESDAYENABLED_FIELD_NUMBER = 4;
  private boolean tuesdayEnabled_;
  /**
   * @return The tuesdayEnabled.
   */
  @java.lang.Override
  public boolean getTuesdayEnabled() {
    return tuesdayEnabled_;
  }
  /**
   * @param value The tuesdayEnabled to set.
   */
  private void setTuesdayEnabled(boolean value) {
    
    tuesdayEnabled_ = value;
  }
  private void clearTuesdayEnabled() {
    
    tuesdayEnabled_ = false;
  }

  public static final int WEDNESDAYENABLED_FIELD_NUMBER = 5;
  private boolean wednesdayEnabled_;
  /**
   * @return The wednesdayEnabled.
   */
  @java.lang.Override
  public boolean getWednesdayEnabled() {
    return wednesdayEnabled_;
  }
  /**
   * @param value The wednesdayEnabled to set.
   */
  private void setWednesdayEnabled(boolean value) {
    
    wednesdayEnabled_ = value;
  }
  private void clearWednesdayEnabled() {
    
    wednesdayEnabled_ = false;
  }

  public static final int THURSDAYENABLED_FIELD_NUMBER = 6;
  private boolean thursdayEnabled_;
  /**
   * @return The thursdayEnabled.
   */
  @java.lang.Override
  public boolean getThursdayEnabled() {
    return thursdayEnabled_;
  }
  /**
   * @param value The thursdayEnabled to set.
   */
  private void setThursdayEnabled(boolean value) {
    
    thursdayEnabled_ = value;
  }
  private void clearThursdayEnabled() {
    
    thursdayEnabled_ = false;
  }

  public static final int FRIDAYENABLED_FIELD_NUMBER = 7;
  private boolean fridayEnabled_;
  /**
   * @return The fridayEnabled.
   */
  @java.lang.Override
  public boolean getFridayEnabled() {
    return fridayEnabled_;
  }
  /**
   * @param value The fridayEnabled to set.
   */
  private void setFridayEnabled(boolean value) {
    
    fridayEnabled_ = value;
  }
  private void clearFridayEnabled() {
    
    fridayEnabled_ = false;
  }

  public static final int SATURDAYENABLED_FIELD_NUMBER = 8;
  private boolean saturdayEnabled_;
  /**
   * @return The saturdayEnabled.
   */
  @java.lang.Override
  public boolean getSaturdayEnabled() {
    return saturdayEnabled_;
  }
  /**
   * @param value The saturdayEnabled to set.
   */
  private void setSaturdayEnabled(boolean value) {
    
    saturdayEnabled_ = value;
  }
  private void clearSaturdayEnabled() {
    
    saturdayEnabled_ = false;
  }

  public static final int SUNDAYENABLED_FIELD_NUMBER = 9;
  private boolean sundayEnabled_;
  /**
   * @return The sundayEnabled.
   */
  @java.lang.Override
  public boolean getSundayEnabled() {
    return sundayEnabled_;
  }
  /**
   * @param value The sundayEnabled to set.
   */
  private void setSundayEnabled(boolean value) {
    
    sundayEnabled_ = value;
  }
  private void clearSundayEnabled() {
    
    sundayEnabled_ = false;
  }

  public static NextGenCredential$DeviceAccessHours parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NextGenCredential$DeviceAccessHours parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NextGenCredential$DeviceAccessHours parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NextGenCredential$DeviceAccessHours parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NextGenCredential$DeviceAccessHours parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NextGenCredential$DeviceAccessHours parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NextGenCredential$DeviceAccessHours parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NextGenCredential$DeviceAccessHours parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NextGenCredential$DeviceAccessHours parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NextGenCredential$DeviceAccessHours parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NextGenCredential$DeviceAccessHours parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NextGenCredential$DeviceAccessHours parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(NextGenCredential$DeviceAccessHours prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * Daily restrictions are offset from mid night in minute increments.
   *  Weekly restrictions are by day of week.
   * </pre>
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          NextGenCredential$DeviceAccessHours, Builder> implements
      NextGenCredential$DeviceAccessHoursOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * The starting offset that access is allowed for in minute increments from midnight.
     * </pre>
     *
     * @return The startTimeInMinuteIncrementsFromMidnight.
     */
    @java.lang.Override
    public int getStartTimeInMinuteIncrementsFromMidnight() {
      return instance.getStartTimeInMinuteIncrementsFromMidnight();
    }
    /**
     * <pre>
     * The starting offset that access is allowed for in minute increments from midnight.
     * </pre>
     *
     * @param value The startTimeInMinuteIncrementsFromMidnight to set.
     * @return This builder for chaining.
     */
    public Builder setStartTimeInMinuteIncrementsFromMidnight(int value) {
      copyOnWrite();
      instance.setStartTimeInMinuteIncrementsFromMidnight(value);
      return this;
    }
    /**
     * <pre>
     * The starting offset that access is allowed for in minute increments from midnight.
     * </pre>
     *
     * @return This builder for chaining.
     */
    public Builder clearStartTimeInMinuteIncrementsFromMidnight() {
      copyOnWrite();
      instance.clearStartTimeInMinuteIncrementsFromMidnight();
      return this;
    }

    /**
     * <pre>
     * The ending offset that access is allowed for in minute increments from midnight.
     * </pre>
     *
     * @return The endTimeInMinuteIncrementsFromMidnight.
     */
    @java.lang.Override
    public int getEndTimeInMinuteIncrementsFromMidnight() {
      return instance.getEndTimeInMinuteIncrementsFromMidnight();
    }
    /**
     * <pre>
     * The ending offset that access is allowed for in minute increments from midnight.
     * </pre>
     *
     * @param value The endTimeInMinuteIncrementsFromMidnight to set.
     * @return This builder for chaining.
     */
    public Builder setEndTimeInMinuteIncrementsFromMidnight(int value) {
      copyOnWrite();
      instance.setEndTimeInMinuteIncrementsFromMidnight(value);
      return this;
    }
    /**
     * <pre>
     * The ending offset that access is allowed for in minute increments from midnight.
     * </pre>
     *
     * @return This builder for chaining.
     */
    public Builder clearEndTimeInMinuteIncrementsFromMidnight() {
      copyOnWrite();
      instance.clearEndTimeInMinuteIncrementsFromMidnight();
      return this;
    }

    /**
     * @return The mondayEnabled.
     */
    @java.lang.Override
    public boolean getMondayEnabled() {
      return instance.getMondayEnabled();
    }
    /**
     * @param value The mondayEnabled to set.
     * @return This builder for chaining.
     */
    public Builder setMondayEnabled(boolean value) {
      copyOnWrite();
      instance.setMondayEnabled(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearMondayEnabled() {
      copyOnWrite();
      instance.clearMondayEnabled();
      return this;
    }

    /**
     * @return The tuesdayEnabled.
     */
    @java.lang.Override
    public boolean getTuesdayEnabled() {
      return instance.getTuesdayEnabled();
    }
    /**
     * @param value The tuesdayEnabled to set.
     * @return This builder for chaining.
     */
    public Builder setTuesdayEnabled(boolean value) {
      copyOnWrite();
      instance.setTuesdayEnabled(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearTuesdayEnabled() {
      copyOnWrite();
      instance.clearTuesdayEnabled();
      return this;
    }

    /**
     * @return The wednesdayEnabled.
     */
    @java.lang.Override
    public boolean getWednesdayEnabled() {
      return instance.getWednesdayEnabled();
    }
    /**
     * @param value The wednesdayEnabled to set.
     * @return This builder for chaining.
     */
    public Builder setWednesdayEnabled(boolean value) {
      copyOnWrite();
      instance.setWednesdayEnabled(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearWednesdayEnabled() {
      copyOnWrite();
      instance.clearWednesdayEnabled();
      return this;
    }

    /**
     * @return The thursdayEnabled.
     */
    @java.lang.Override
    public boolean getThursdayEnabled() {
      return instance.getThursdayEnabled();
    }
    /**
     * @param value The thursdayEnabled to set.
     * @return This builder for chaining.
     */
    public Builder setThursdayEnabled(boolean value) {
      copyOnWrite();
      instance.setThursdayEnabled(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearThursdayEnabled() {
      copyOnWrite();
      instance.clearThursdayEnabled();
      return this;
    }

    /**
     * @return The fridayEnabled.
     */
    @java.lang.Override
    public boolean getFridayEnabled() {
      return instance.getFridayEnabled();
    }
    /**
     * @param value The fridayEnabled to set.
     * @return This builder for chaining.
     */
    public Builder setFridayEnabled(boolean value) {
      copyOnWrite();
      instance.setFridayEnabled(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearFridayEnabled() {
      copyOnWrite();
      instance.clearFridayEnabled();
      return this;
    }

    /**
     * @return The saturdayEnabled.
     */
    @java.lang.Override
    public boolean getSaturdayEnabled() {
      return instance.getSaturdayEnabled();
    }
    /**
     * @param value The saturdayEnabled to set.
     * @return This builder for chaining.
     */
    public Builder setSaturdayEnabled(boolean value) {
      copyOnWrite();
      instance.setSaturdayEnabled(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearSaturdayEnabled() {
      copyOnWrite();
      instance.clearSaturdayEnabled();
      return this;
    }

    /**
     * @return The sundayEnabled.
     */
    @java.lang.Override
    public boolean getSundayEnabled() {
      return instance.getSundayEnabled();
    }
    /**
     * @param value The sundayEnabled to set.
     * @return This builder for chaining.
     */
    public Builder setSundayEnabled(boolean value) {
      copyOnWrite();
      instance.setSundayEnabled(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearSundayEnabled() {
      copyOnWrite();
      instance.clearSundayEnabled();
      return this;
    }

  }
  @java.lang.Override
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new NextGenCredential$DeviceAccessHours();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "startTimeInMinuteIncrementsFromMidnight_",
            "endTimeInMinuteIncrementsFromMidnight_",
            "mondayEnabled_",
            "tuesdayEnabled_",
            "wednesdayEnabled_",
            "thursdayEnabled_",
            "fridayEnabled_",
            "saturdayEnabled_",
            "sundayEnabled_",
          };
          java.lang.String info =
              "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u000b\u0002\u000b\u0003\u0007" +
              "\u0004\u0007\u0005\u0007\u0006\u0007\u0007\u0007\b\u0007\t\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        MessageParser<NextGenCredential$DeviceAccessHours> parser = PARSER;
        if (parser == null) {
          synchronized (NextGenCredential$DeviceAccessHours.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<NextGenCredential$DeviceAccessHours>(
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
      break;
    }
    default: {
      ProtoSupport.throwUnsupportedOperation();
      break;
    }
    }
    return null;
  }

  private static final NextGenCredential$DeviceAccessHours DEFAULT_INSTANCE;
  static {
    NextGenCredential$DeviceAccessHours defaultInstance = new NextGenCredential$DeviceAccessHours();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      NextGenCredential$DeviceAccessHours.class, defaultInstance);
  }

  public static NextGenCredential$DeviceAccessHours getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile MessageParser<NextGenCredential$DeviceAccessHours> PARSER;

  public static MessageParser<NextGenCredential$DeviceAccessHours> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
