package com.brivono.fs.trframework;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.ErrorUtils;

/**
 * The lock SDK's credential messages (proto NextGenCredential), in protobuf-javalite form: one outer
 * class that holds the messages and enums as nested members.
 */
public final class NextGenCredential {
  private NextGenCredential() {}

/**
 * Protobuf lite enum whose numbers are the wire values 0 to 8. Each _VALUE constant must equal its
 * constructor argument, or the switch in forNumber and the stored numbers disagree.
 */
public enum CredentialType
    implements com.google.protobuf.Internal.EnumLite {
  ReservedCredentialType(0),
  KeyIdentity(1),
  KeyConfiguration(2),
  KeyIdentityConfigurationSignature(3),
  KeyAuthorization(4),
  KeyAuthorizationWithSignature(5),
  KeyEnvironmentPublicKeyUpdate(6),
  KeyEnvironmentPublicKeyUpdateWithSignature(7),
  RemoteMCSDevicePayload(8),
  /**
   * Stands for any wire number outside 0 to 8. Its -1 is never returned by getNumber.
   */
  UNRECOGNIZED(-1),
  ;

  public static final int ReservedCredentialType_VALUE = 0;
  public static final int KeyIdentity_VALUE = 1;
  public static final int KeyConfiguration_VALUE = 2;
  public static final int KeyIdentityConfigurationSignature_VALUE = 3;
  public static final int KeyAuthorization_VALUE = 4;
  public static final int KeyAuthorizationWithSignature_VALUE = 5;
  public static final int KeyEnvironmentPublicKeyUpdate_VALUE = 6;
  public static final int KeyEnvironmentPublicKeyUpdateWithSignature_VALUE = 7;
  public static final int RemoteMCSDevicePayload_VALUE = 8;


  @Override
  public final int getNumber() {
    // The 0 below is returned only if the error call returns normally.
    if (this == UNRECOGNIZED) {
      ErrorUtils.throwIllegalArgument(
          "Can't get the number of an unknown enum value.");
      return 0;
    }
    return value;
  }

  /**
   * Same result as forNumber, including null for unknown numbers.
   */
  @Deprecated
  public static NextGenCredential.CredentialType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Returns null for anything outside 0 to 8, for example 9 or -1, so callers must check for null.
   */
  public static NextGenCredential.CredentialType forNumber(int value) {
    switch (value) {
      case 0: return ReservedCredentialType;
      case 1: return KeyIdentity;
      case 2: return KeyConfiguration;
      case 3: return KeyIdentityConfigurationSignature;
      case 4: return KeyAuthorization;
      case 5: return KeyAuthorizationWithSignature;
      case 6: return KeyEnvironmentPublicKeyUpdate;
      case 7: return KeyEnvironmentPublicKeyUpdateWithSignature;
      case 8: return RemoteMCSDevicePayload;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<NextGenCredential.CredentialType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      NextGenCredential.CredentialType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<NextGenCredential.CredentialType>() {
          @Override
          public NextGenCredential.CredentialType findValueByNumber(int number) {
            return NextGenCredential.CredentialType.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return CredentialTypeVerifier.INSTANCE;
  }

  public static final class CredentialTypeVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
    static final com.google.protobuf.Internal.EnumVerifier
        INSTANCE = new CredentialTypeVerifier();

    private CredentialTypeVerifier() {}

    @Override
    public boolean isInRange(int number) {
      return NextGenCredential.CredentialType.forNumber(number) != null;
    }
  };


  private final int value;

  private CredentialType(int value) {
    this.value = value;
  }

}

/**
 * Protobuf lite enum whose numbers are the wire values. Changing a number breaks reading of data
 * already encoded; numbers 1 to 52 have no constant.
 */
public enum AuthorizationType
    implements com.google.protobuf.Internal.EnumLite {
  ReservedAuthorizationType(0),
  SingleLock(53),
  Systemwide(54),
  /**
   * Stands for any wire number not listed here. Its -1 is never returned by getNumber.
   */
  UNRECOGNIZED(-1),
  ;

  public static final int ReservedAuthorizationType_VALUE = 0;
  public static final int SingleLock_VALUE = 53;
  public static final int Systemwide_VALUE = 54;


  @Override
  public final int getNumber() {
    // The 0 below is returned only if the error call returns normally.
    if (this == UNRECOGNIZED) {
      ErrorUtils.throwIllegalArgument(
          "Can't get the number of an unknown enum value.");
      return 0;
    }
    return value;
  }

  @Deprecated
  public static NextGenCredential.AuthorizationType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Returns null for any number not listed, including -1, so callers must check for null.
   */
  public static NextGenCredential.AuthorizationType forNumber(int value) {
    switch (value) {
      case 0: return ReservedAuthorizationType;
      case 53: return SingleLock;
      case 54: return Systemwide;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<NextGenCredential.AuthorizationType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      NextGenCredential.AuthorizationType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<NextGenCredential.AuthorizationType>() {
          @Override
          public NextGenCredential.AuthorizationType findValueByNumber(int number) {
            return NextGenCredential.AuthorizationType.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return AuthorizationTypeVerifier.INSTANCE;
  }

  public static final class AuthorizationTypeVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
    static final com.google.protobuf.Internal.EnumVerifier
        INSTANCE = new AuthorizationTypeVerifier();

    private AuthorizationTypeVerifier() {}

    @Override
    public boolean isInRange(int number) {
      return NextGenCredential.AuthorizationType.forNumber(number) != null;
    }
  };


  private final int value;

  private AuthorizationType(int value) {
    this.value = value;
  }

}

  public interface DeviceDateTimeOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>uint32 year = 1;</code>
     */
    int getYear();

    /**
     * <code>uint32 month = 2;</code>
     */
    int getMonth();

    /**
     * <code>uint32 day = 3;</code>
     */
    int getDay();

    /**
     * <code>uint32 hour = 4;</code>
     */
    int getHour();

    /**
     * <code>uint32 minute = 5;</code>
     */
    int getMinute();

    /**
     * <code>uint32 second = 6;</code>
     */
    int getSecond();
  }
  /**
   * <pre>
   * A date and time as the device keeps it, read as UTC. The month runs from 1 (January) to 12.
   * </pre>
   */
  public static final class DeviceDateTime extends
      com.google.protobuf.GeneratedMessageLite<
          NextGenCredential.DeviceDateTime, NextGenCredential.DeviceDateTime.Builder> implements
      NextGenCredential.DeviceDateTimeOrBuilder {
    private DeviceDateTime() {
    }
    public static final int YEAR_FIELD_NUMBER = 1;
    private int year_;
    /**
     * <code>uint32 year = 1;</code>
     */
    @java.lang.Override
    public int getYear() {
      return year_;
    }
    private void setYear(int value) {
      year_ = value;
    }

    public static final int MONTH_FIELD_NUMBER = 2;
    private int month_;
    /**
     * <code>uint32 month = 2;</code>
     */
    @java.lang.Override
    public int getMonth() {
      return month_;
    }
    private void setMonth(int value) {
      month_ = value;
    }

    public static final int DAY_FIELD_NUMBER = 3;
    private int day_;
    /**
     * <code>uint32 day = 3;</code>
     */
    @java.lang.Override
    public int getDay() {
      return day_;
    }
    private void setDay(int value) {
      day_ = value;
    }

    public static final int HOUR_FIELD_NUMBER = 4;
    private int hour_;
    /**
     * <code>uint32 hour = 4;</code>
     */
    @java.lang.Override
    public int getHour() {
      return hour_;
    }
    private void setHour(int value) {
      hour_ = value;
    }

    public static final int MINUTE_FIELD_NUMBER = 5;
    private int minute_;
    /**
     * <code>uint32 minute = 5;</code>
     */
    @java.lang.Override
    public int getMinute() {
      return minute_;
    }
    private void setMinute(int value) {
      minute_ = value;
    }

    public static final int SECOND_FIELD_NUMBER = 6;
    private int second_;
    /**
     * <code>uint32 second = 6;</code>
     */
    @java.lang.Override
    public int getSecond() {
      return second_;
    }
    private void setSecond(int value) {
      second_ = value;
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(NextGenCredential.DeviceDateTime prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            NextGenCredential.DeviceDateTime, Builder> implements
        NextGenCredential.DeviceDateTimeOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public int getYear() {
        return instance.getYear();
      }
      public Builder setYear(int value) {
        copyOnWrite();
        instance.setYear(value);
        return this;
      }

      @java.lang.Override
      public int getMonth() {
        return instance.getMonth();
      }
      public Builder setMonth(int value) {
        copyOnWrite();
        instance.setMonth(value);
        return this;
      }

      @java.lang.Override
      public int getDay() {
        return instance.getDay();
      }
      public Builder setDay(int value) {
        copyOnWrite();
        instance.setDay(value);
        return this;
      }

      @java.lang.Override
      public int getHour() {
        return instance.getHour();
      }
      public Builder setHour(int value) {
        copyOnWrite();
        instance.setHour(value);
        return this;
      }

      @java.lang.Override
      public int getMinute() {
        return instance.getMinute();
      }
      public Builder setMinute(int value) {
        copyOnWrite();
        instance.setMinute(value);
        return this;
      }

      @java.lang.Override
      public int getSecond() {
        return instance.getSecond();
      }
      public Builder setSecond(int value) {
        copyOnWrite();
        instance.setSecond(value);
        return this;
      }
    }
    @java.lang.Override
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new NextGenCredential.DeviceDateTime();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "year_",
              "month_",
              "day_",
              "hour_",
              "minute_",
              "second_",
            };
            java.lang.String info =
                "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u000b\u0002\u000b\u0003\u000b\u0004\u000b\u0005\u000b\u0006\u000b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<NextGenCredential.DeviceDateTime> parser = PARSER;
          if (parser == null) {
            synchronized (NextGenCredential.DeviceDateTime.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<NextGenCredential.DeviceDateTime>(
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
      }
      throw new UnsupportedOperationException();
    }

    private static final NextGenCredential.DeviceDateTime DEFAULT_INSTANCE;
    static {
      NextGenCredential.DeviceDateTime defaultInstance = new NextGenCredential.DeviceDateTime();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        NextGenCredential.DeviceDateTime.class, defaultInstance);
    }

    public static NextGenCredential.DeviceDateTime getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<NextGenCredential.DeviceDateTime> PARSER;
  }

/**
 * Read side shared by the message and its Builder. Times are minutes after midnight, so 08:30 is
 * 510. An unset field reads as 0 or false, and no ordering of start and end is enforced here.
 */
public interface DeviceAccessHoursOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * The starting offset that access is allowed for in minute increments from midnight.
   * </pre>
   *
   * @return The startTimeInMinuteIncrementsFromMidnight.
   */
  int getStartTimeInMinuteIncrementsFromMidnight();

  /**
   * <pre>
   * The ending offset that access is allowed for in minute increments from midnight.
   * </pre>
   *
   * @return The endTimeInMinuteIncrementsFromMidnight.
   */
  int getEndTimeInMinuteIncrementsFromMidnight();

  /**
   * @return The mondayEnabled.
   */
  boolean getMondayEnabled();

  /**
   * @return The tuesdayEnabled.
   */
  boolean getTuesdayEnabled();

  /**
   * @return The wednesdayEnabled.
   */
  boolean getWednesdayEnabled();

  /**
   * @return The thursdayEnabled.
   */
  boolean getThursdayEnabled();

  /**
   * @return The fridayEnabled.
   */
  boolean getFridayEnabled();

  /**
   * @return The saturdayEnabled.
   */
  boolean getSaturdayEnabled();

  /**
   * @return The sundayEnabled.
   */
  boolean getSundayEnabled();
}

/**
 * <pre>
 * Daily restrictions are offset from mid night in minute increments.
 *  Weekly restrictions are by day of week.
 * </pre>
 */
public static final class DeviceAccessHours extends
    com.google.protobuf.GeneratedMessageLite<
        NextGenCredential.DeviceAccessHours, NextGenCredential.DeviceAccessHours.Builder> implements
    NextGenCredential.DeviceAccessHoursOrBuilder {
  private DeviceAccessHours() {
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

  public static NextGenCredential.DeviceAccessHours parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NextGenCredential.DeviceAccessHours parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NextGenCredential.DeviceAccessHours parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NextGenCredential.DeviceAccessHours parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NextGenCredential.DeviceAccessHours parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NextGenCredential.DeviceAccessHours parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NextGenCredential.DeviceAccessHours parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NextGenCredential.DeviceAccessHours parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NextGenCredential.DeviceAccessHours parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NextGenCredential.DeviceAccessHours parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NextGenCredential.DeviceAccessHours parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NextGenCredential.DeviceAccessHours parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(NextGenCredential.DeviceAccessHours prototype) {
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
          NextGenCredential.DeviceAccessHours, Builder> implements
      NextGenCredential.DeviceAccessHoursOrBuilder {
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
        return new NextGenCredential.DeviceAccessHours();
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
        Parser<NextGenCredential.DeviceAccessHours> parser = PARSER;
        if (parser == null) {
          synchronized (NextGenCredential.DeviceAccessHours.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<NextGenCredential.DeviceAccessHours>(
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
      throw new UnsupportedOperationException();
    }
    }
    return null;
  }

  private static final NextGenCredential.DeviceAccessHours DEFAULT_INSTANCE;
  static {
    NextGenCredential.DeviceAccessHours defaultInstance = new NextGenCredential.DeviceAccessHours();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      NextGenCredential.DeviceAccessHours.class, defaultInstance);
  }

  public static NextGenCredential.DeviceAccessHours getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<NextGenCredential.DeviceAccessHours> PARSER;

  public static Parser<NextGenCredential.DeviceAccessHours> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

  public interface KeyIdentityCredentialOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>uint32 serialNumber = 1;</code>
     */
    int getSerialNumber();

    /**
     * <code>uint32 systemCode = 2;</code>
     */
    int getSystemCode();
  }
  /**
   * Protobuf type {@code KeyIdentityCredential}
   */
  public static final class KeyIdentityCredential extends
      com.google.protobuf.GeneratedMessageLite<
          NextGenCredential.KeyIdentityCredential, NextGenCredential.KeyIdentityCredential.Builder> implements
      NextGenCredential.KeyIdentityCredentialOrBuilder {
    private KeyIdentityCredential() {
    }
    public static final int SERIALNUMBER_FIELD_NUMBER = 1;
    private int serialNumber_;
    /**
     * <code>uint32 serialNumber = 1;</code>
     */
    @java.lang.Override
    public int getSerialNumber() {
      return serialNumber_;
    }

    public static final int SYSTEMCODE_FIELD_NUMBER = 2;
    private int systemCode_;
    /**
     * <code>uint32 systemCode = 2;</code>
     */
    @java.lang.Override
    public int getSystemCode() {
      return systemCode_;
    }

    public static NextGenCredential.KeyIdentityCredential parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder(NextGenCredential.KeyIdentityCredential prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            NextGenCredential.KeyIdentityCredential, Builder> implements
        NextGenCredential.KeyIdentityCredentialOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public int getSerialNumber() {
        return instance.getSerialNumber();
      }

      @java.lang.Override
      public int getSystemCode() {
        return instance.getSystemCode();
      }
    }
    @java.lang.Override
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new NextGenCredential.KeyIdentityCredential();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "serialNumber_",
              "systemCode_",
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\u000b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<NextGenCredential.KeyIdentityCredential> parser = PARSER;
          if (parser == null) {
            synchronized (NextGenCredential.KeyIdentityCredential.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<NextGenCredential.KeyIdentityCredential>(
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
      }
      throw new UnsupportedOperationException();
    }

    private static final NextGenCredential.KeyIdentityCredential DEFAULT_INSTANCE;
    static {
      NextGenCredential.KeyIdentityCredential defaultInstance = new NextGenCredential.KeyIdentityCredential();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        NextGenCredential.KeyIdentityCredential.class, defaultInstance);
    }

    public static NextGenCredential.KeyIdentityCredential getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<NextGenCredential.KeyIdentityCredential> PARSER;
  }

/**
 * Shared by the message and its Builder; unset flags read as false.
 */
public interface KeyConfigurationOptionsOrBuilder extends MessageLiteOrBuilder {
    boolean getEnableExpiration();

    boolean getAccessCodeRequired();

    boolean getAllowPINReleaseShackle();
}

public static final class KeyConfigurationOptions
        extends GeneratedMessageLite<NextGenCredential.KeyConfigurationOptions, NextGenCredential.KeyConfigurationOptions.Builder>
        implements NextGenCredential.KeyConfigurationOptionsOrBuilder {
    public static final int ENABLEEXPIRATION_FIELD_NUMBER = 1;
    private boolean enableExpiration_;
    public static final int ACCESSCODEREQUIRED_FIELD_NUMBER = 2;
    private boolean accessCodeRequired_;
    public static final int ALLOWPINRELEASESHACKLE_FIELD_NUMBER = 3;
    private boolean allowPINReleaseShackle_;
    private static final NextGenCredential.KeyConfigurationOptions DEFAULT_INSTANCE;
    private static volatile Parser<NextGenCredential.KeyConfigurationOptions> PARSER;

    private KeyConfigurationOptions() {
    }

    @Override
    public boolean getEnableExpiration() {
        return this.enableExpiration_;
    }

    private void setEnableExpiration(boolean value) {
        this.enableExpiration_ = value;
    }

    private void clearEnableExpiration() {
        this.enableExpiration_ = false;
    }

    @Override
    public boolean getAccessCodeRequired() {
        return this.accessCodeRequired_;
    }

    private void setAccessCodeRequired(boolean value) {
        this.accessCodeRequired_ = value;
    }

    private void clearAccessCodeRequired() {
        this.accessCodeRequired_ = false;
    }

    @Override
    public boolean getAllowPINReleaseShackle() {
        return this.allowPINReleaseShackle_;
    }

    private void setAllowPINReleaseShackle(boolean value) {
        this.allowPINReleaseShackle_ = value;
    }

    private void clearAllowPINReleaseShackle() {
        this.allowPINReleaseShackle_ = false;
    }

    public static NextGenCredential.KeyConfigurationOptions parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenCredential.KeyConfigurationOptions parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenCredential.KeyConfigurationOptions parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenCredential.KeyConfigurationOptions parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenCredential.KeyConfigurationOptions parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenCredential.KeyConfigurationOptions parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenCredential.KeyConfigurationOptions parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenCredential.KeyConfigurationOptions parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NextGenCredential.KeyConfigurationOptions parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenCredential.KeyConfigurationOptions parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NextGenCredential.KeyConfigurationOptions parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenCredential.KeyConfigurationOptions parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(NextGenCredential.KeyConfigurationOptions prototype) {
        return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
    }

    static {
        DEFAULT_INSTANCE = new NextGenCredential.KeyConfigurationOptions();
        GeneratedMessageLite.registerDefaultInstance(NextGenCredential.KeyConfigurationOptions.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE:
                return new NextGenCredential.KeyConfigurationOptions();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"enableExpiration_", "accessCodeRequired_", "allowPINReleaseShackle_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u0007", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NextGenCredential.KeyConfigurationOptions> parser = PARSER;
                if (parser == null) {
                    synchronized(NextGenCredential.KeyConfigurationOptions.class) {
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
                throw new UnsupportedOperationException();
        }

        return null;
    }

    public static NextGenCredential.KeyConfigurationOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<NextGenCredential.KeyConfigurationOptions> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NextGenCredential.KeyConfigurationOptions, Builder> implements NextGenCredential.KeyConfigurationOptionsOrBuilder {
        private Builder() {
            super(NextGenCredential.KeyConfigurationOptions.DEFAULT_INSTANCE);
        }

        @Override
        public boolean getEnableExpiration() {
            return ((NextGenCredential.KeyConfigurationOptions)this.instance).getEnableExpiration();
        }

        public Builder setEnableExpiration(boolean value) {
            this.copyOnWrite();
            ((NextGenCredential.KeyConfigurationOptions)this.instance).setEnableExpiration(value);
            return this;
        }

        public Builder clearEnableExpiration() {
            this.copyOnWrite();
            ((NextGenCredential.KeyConfigurationOptions)this.instance).clearEnableExpiration();
            return this;
        }

        @Override
        public boolean getAccessCodeRequired() {
            return ((NextGenCredential.KeyConfigurationOptions)this.instance).getAccessCodeRequired();
        }

        public Builder setAccessCodeRequired(boolean value) {
            this.copyOnWrite();
            ((NextGenCredential.KeyConfigurationOptions)this.instance).setAccessCodeRequired(value);
            return this;
        }

        public Builder clearAccessCodeRequired() {
            this.copyOnWrite();
            ((NextGenCredential.KeyConfigurationOptions)this.instance).clearAccessCodeRequired();
            return this;
        }

        @Override
        public boolean getAllowPINReleaseShackle() {
            return ((NextGenCredential.KeyConfigurationOptions)this.instance).getAllowPINReleaseShackle();
        }

        public Builder setAllowPINReleaseShackle(boolean value) {
            this.copyOnWrite();
            ((NextGenCredential.KeyConfigurationOptions)this.instance).setAllowPINReleaseShackle(value);
            return this;
        }

        public Builder clearAllowPINReleaseShackle() {
            this.copyOnWrite();
            ((NextGenCredential.KeyConfigurationOptions)this.instance).clearAllowPINReleaseShackle();
            return this;
        }

        public Builder(MethodToInvoke marker) {
            this();
        }
    }
}

/**
 * Read view shared by the message and its Builder.
 */
public interface KeyConfigurationCredentialOrBuilder extends
        MessageLiteOrBuilder {

    int getEncryptedPINCMACByKCredentialSecretKeyMethodECBMAC();

    com.google.protobuf.ByteString getEncryptedKUserDeviceSecretKeyByKCredentialSecretKeyMethodECB();

    /**
     * getOptions returns a default instance when unset, never null; check this to tell unset from
     * empty.
     */
    boolean hasOptions();

    NextGenCredential.KeyConfigurationOptions getOptions();

    int getTimezoneOffsetInMinutesFromGMT();

    boolean hasExpirationStartTime();

    NextGenCredential.DeviceDateTime getExpirationStartTime();

    boolean hasExpirationEndTime();

    NextGenCredential.DeviceDateTime getExpirationEndTime();
}

public static final class KeyConfigurationCredential extends
        GeneratedMessageLite<NextGenCredential.KeyConfigurationCredential,
            NextGenCredential.KeyConfigurationCredential.Builder> implements
        NextGenCredential.KeyConfigurationCredentialOrBuilder {
    private static volatile Parser<NextGenCredential.KeyConfigurationCredential> PARSER;
    private static final NextGenCredential.KeyConfigurationCredential DEFAULT_INSTANCE = new NextGenCredential.KeyConfigurationCredential();

    static {
        GeneratedMessageLite.registerDefaultInstance(NextGenCredential.KeyConfigurationCredential.class,
                DEFAULT_INSTANCE);
    }

    private KeyConfigurationCredential() {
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
    private NextGenCredential.KeyConfigurationOptions options_;

    @Override
    public boolean hasOptions() {
      return options_ != null;
    }

    @Override
    public NextGenCredential.KeyConfigurationOptions getOptions() {
      return options_ == null ? NextGenCredential.KeyConfigurationOptions.getDefaultInstance() : options_;
    }

    private void setOptions(NextGenCredential.KeyConfigurationOptions value) {
      value.getClass();
    options_ = value;
      
    }

    private void mergeOptions(NextGenCredential.KeyConfigurationOptions value) {
      value.getClass();
  if (options_ != null &&
        options_ != NextGenCredential.KeyConfigurationOptions.getDefaultInstance()) {
      options_ =
        NextGenCredential.KeyConfigurationOptions.newBuilder(options_).mergeFrom(value).buildPartial();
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
    private NextGenCredential.DeviceDateTime expirationStartTime_;

    @Override
    public boolean hasExpirationStartTime() {
      return expirationStartTime_ != null;
    }

    @Override
    public NextGenCredential.DeviceDateTime getExpirationStartTime() {
      return expirationStartTime_ == null ? NextGenCredential.DeviceDateTime.getDefaultInstance() : expirationStartTime_;
    }

    private void setExpirationStartTime(NextGenCredential.DeviceDateTime value) {
      value.getClass();
    expirationStartTime_ = value;
      
    }

    private void mergeExpirationStartTime(NextGenCredential.DeviceDateTime value) {
      value.getClass();
  if (expirationStartTime_ != null &&
        expirationStartTime_ != NextGenCredential.DeviceDateTime.getDefaultInstance()) {
      expirationStartTime_ =
        NextGenCredential.DeviceDateTime.newBuilder(expirationStartTime_).mergeFrom(value).buildPartial();
    } else {
      expirationStartTime_ = value;
    }
      
    }

    private void clearExpirationStartTime() {  expirationStartTime_ = null;
      
    }

    public static final int EXPIRATIONENDTIME_FIELD_NUMBER = 6;
    private NextGenCredential.DeviceDateTime expirationEndTime_;

    @Override
    public boolean hasExpirationEndTime() {
      return expirationEndTime_ != null;
    }

    @Override
    public NextGenCredential.DeviceDateTime getExpirationEndTime() {
      return expirationEndTime_ == null ? NextGenCredential.DeviceDateTime.getDefaultInstance() : expirationEndTime_;
    }

    private void setExpirationEndTime(NextGenCredential.DeviceDateTime value) {
      value.getClass();
    expirationEndTime_ = value;
      
    }

    private void mergeExpirationEndTime(NextGenCredential.DeviceDateTime value) {
      value.getClass();
  if (expirationEndTime_ != null &&
        expirationEndTime_ != NextGenCredential.DeviceDateTime.getDefaultInstance()) {
      expirationEndTime_ =
        NextGenCredential.DeviceDateTime.newBuilder(expirationEndTime_).mergeFrom(value).buildPartial();
    } else {
      expirationEndTime_ = value;
    }
      
    }

    private void clearExpirationEndTime() {  expirationEndTime_ = null;
      
    }

    public static NextGenCredential.KeyConfigurationCredential parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NextGenCredential.KeyConfigurationCredential parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenCredential.KeyConfigurationCredential parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NextGenCredential.KeyConfigurationCredential parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NextGenCredential.KeyConfigurationCredential parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NextGenCredential.KeyConfigurationCredential parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NextGenCredential.KeyConfigurationCredential parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static NextGenCredential.KeyConfigurationCredential parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NextGenCredential.KeyConfigurationCredential parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static NextGenCredential.KeyConfigurationCredential parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NextGenCredential.KeyConfigurationCredential parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static NextGenCredential.KeyConfigurationCredential parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(NextGenCredential.KeyConfigurationCredential prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static NextGenCredential.KeyConfigurationCredential getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<NextGenCredential.KeyConfigurationCredential> parser() {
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
          return new NextGenCredential.KeyConfigurationCredential();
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
            Parser<NextGenCredential.KeyConfigurationCredential> parser = PARSER;
            if (parser == null) {
              synchronized (NextGenCredential.KeyConfigurationCredential.class) {
                parser = PARSER;
                if (parser == null) {
                  PARSER =
                      parser =
                          new GeneratedMessageLite.DefaultInstanceBasedParser<NextGenCredential.KeyConfigurationCredential>(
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
            throw new UnsupportedOperationException();
        }
      }
      return null;
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          NextGenCredential.KeyConfigurationCredential, Builder> implements
        NextGenCredential.KeyConfigurationCredentialOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      // Used by dynamicMethod(NEW_BUILDER), which passes null.
      public Builder(MethodToInvoke access) {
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
      public NextGenCredential.KeyConfigurationOptions getOptions() {
        return instance.getOptions();
      }

      public Builder setOptions(NextGenCredential.KeyConfigurationOptions value) {
        copyOnWrite();
        instance.setOptions(value);
        return this;
        }

      public Builder setOptions(
          NextGenCredential.KeyConfigurationOptions.Builder builderForValue) {
        copyOnWrite();
        instance.setOptions(builderForValue.build());
        return this;
      }

      public Builder mergeOptions(NextGenCredential.KeyConfigurationOptions value) {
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
      public NextGenCredential.DeviceDateTime getExpirationStartTime() {
        return instance.getExpirationStartTime();
      }

      public Builder setExpirationStartTime(NextGenCredential.DeviceDateTime value) {
        copyOnWrite();
        instance.setExpirationStartTime(value);
        return this;
        }

      public Builder setExpirationStartTime(
          NextGenCredential.DeviceDateTime.Builder builderForValue) {
        copyOnWrite();
        instance.setExpirationStartTime(builderForValue.build());
        return this;
      }

      public Builder mergeExpirationStartTime(NextGenCredential.DeviceDateTime value) {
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
      public NextGenCredential.DeviceDateTime getExpirationEndTime() {
        return instance.getExpirationEndTime();
      }

      public Builder setExpirationEndTime(NextGenCredential.DeviceDateTime value) {
        copyOnWrite();
        instance.setExpirationEndTime(value);
        return this;
        }

      public Builder setExpirationEndTime(
          NextGenCredential.DeviceDateTime.Builder builderForValue) {
        copyOnWrite();
        instance.setExpirationEndTime(builderForValue.build());
        return this;
      }

      public Builder mergeExpirationEndTime(NextGenCredential.DeviceDateTime value) {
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

  public interface KeyIdentityConfigurationCredentialSignatureOrBuilder extends
      MessageLiteOrBuilder {
  }
  /**
   * Protobuf type {@code KeyIdentityConfigurationCredentialSignature}; the SDK reads none of its fields,
   * so they are kept as unknown fields.
   */
  public static final class KeyIdentityConfigurationCredentialSignature extends
      com.google.protobuf.GeneratedMessageLite<
          NextGenCredential.KeyIdentityConfigurationCredentialSignature, NextGenCredential.KeyIdentityConfigurationCredentialSignature.Builder> implements
      NextGenCredential.KeyIdentityConfigurationCredentialSignatureOrBuilder {
    private KeyIdentityConfigurationCredentialSignature() {
    }
    public static NextGenCredential.KeyIdentityConfigurationCredentialSignature parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            NextGenCredential.KeyIdentityConfigurationCredentialSignature, Builder> implements
        NextGenCredential.KeyIdentityConfigurationCredentialSignatureOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
    @java.lang.Override
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new NextGenCredential.KeyIdentityConfigurationCredentialSignature();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = null;
            java.lang.String info =
                "\u0000\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<NextGenCredential.KeyIdentityConfigurationCredentialSignature> parser = PARSER;
          if (parser == null) {
            synchronized (NextGenCredential.KeyIdentityConfigurationCredentialSignature.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<NextGenCredential.KeyIdentityConfigurationCredentialSignature>(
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
      }
      throw new UnsupportedOperationException();
    }

    private static final NextGenCredential.KeyIdentityConfigurationCredentialSignature DEFAULT_INSTANCE;
    static {
      NextGenCredential.KeyIdentityConfigurationCredentialSignature defaultInstance = new NextGenCredential.KeyIdentityConfigurationCredentialSignature();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        NextGenCredential.KeyIdentityConfigurationCredentialSignature.class, defaultInstance);
    }

    public static NextGenCredential.KeyIdentityConfigurationCredentialSignature getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<NextGenCredential.KeyIdentityConfigurationCredentialSignature> PARSER;
  }

  public interface KeyAuthorizationOptionsOrBuilder extends
      MessageLiteOrBuilder {
  }
  /**
   * Protobuf type {@code KeyAuthorizationOptions}; the SDK reads none of its fields, so they are kept as
   * unknown fields.
   */
  public static final class KeyAuthorizationOptions extends
      com.google.protobuf.GeneratedMessageLite<
          NextGenCredential.KeyAuthorizationOptions, NextGenCredential.KeyAuthorizationOptions.Builder> implements
      NextGenCredential.KeyAuthorizationOptionsOrBuilder {
    private KeyAuthorizationOptions() {
    }
    public static Builder newBuilder(NextGenCredential.KeyAuthorizationOptions prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            NextGenCredential.KeyAuthorizationOptions, Builder> implements
        NextGenCredential.KeyAuthorizationOptionsOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
    @java.lang.Override
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new NextGenCredential.KeyAuthorizationOptions();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = null;
            java.lang.String info =
                "\u0000\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<NextGenCredential.KeyAuthorizationOptions> parser = PARSER;
          if (parser == null) {
            synchronized (NextGenCredential.KeyAuthorizationOptions.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<NextGenCredential.KeyAuthorizationOptions>(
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
      }
      throw new UnsupportedOperationException();
    }

    private static final NextGenCredential.KeyAuthorizationOptions DEFAULT_INSTANCE;
    static {
      NextGenCredential.KeyAuthorizationOptions defaultInstance = new NextGenCredential.KeyAuthorizationOptions();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        NextGenCredential.KeyAuthorizationOptions.class, defaultInstance);
    }

    public static NextGenCredential.KeyAuthorizationOptions getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<NextGenCredential.KeyAuthorizationOptions> PARSER;
  }

  public interface KeyAuthorizationCredentialOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>AuthorizationType authType = 1;</code>
     */
    int getAuthTypeValue();
    /**
     * <code>AuthorizationType authType = 1;</code>
     */
    NextGenCredential.AuthorizationType getAuthType();

    /**
     * <code>uint32 deviceSystemCodeOrSerialNumber = 2;</code>
     */
    int getDeviceSystemCodeOrSerialNumber();

    /**
     * <code>KeyAuthorizationOptions options = 3;</code>
     */
    boolean hasOptions();
    /**
     * <code>KeyAuthorizationOptions options = 3;</code>
     */
    NextGenCredential.KeyAuthorizationOptions getOptions();

    /**
     * <code>sint32 deviceTimezoneOffsetInMinutesFromGMT = 4;</code>
     */
    int getDeviceTimezoneOffsetInMinutesFromGMT();

    /**
     * <code>DeviceDateTime expirationStartTime = 5;</code>
     */
    boolean hasExpirationStartTime();
    /**
     * <code>DeviceDateTime expirationStartTime = 5;</code>
     */
    NextGenCredential.DeviceDateTime getExpirationStartTime();

    /**
     * <code>DeviceDateTime expirationEndTime = 6;</code>
     */
    boolean hasExpirationEndTime();
    /**
     * <code>DeviceDateTime expirationEndTime = 6;</code>
     */
    NextGenCredential.DeviceDateTime getExpirationEndTime();

    /**
     * <code>bytes encryptedKCredentialSecretKeyByKsysorKboxMethodECB = 7;</code>
     */
    com.google.protobuf.ByteString getEncryptedKCredentialSecretKeyByKsysorKboxMethodECB();

    /**
     * <code>uint32 credentialSecretKeyVersionNumber = 8;</code>
     */
    int getCredentialSecretKeyVersionNumber();

    /**
     * <code>bytes encryptedPayloadByKsysorKboxMethod1ByteCFB = 9;</code>
     */
    com.google.protobuf.ByteString getEncryptedPayloadByKsysorKboxMethod1ByteCFB();
  }

/**
 * Protobuf type {@code KeyAuthorizationCredential}
 */
public static final class KeyAuthorizationCredential extends
        com.google.protobuf.GeneratedMessageLite<
                NextGenCredential.KeyAuthorizationCredential, NextGenCredential.KeyAuthorizationCredential.Builder> implements
        NextGenCredential.KeyAuthorizationCredentialOrBuilder {
  private KeyAuthorizationCredential() {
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
  public NextGenCredential.AuthorizationType getAuthType() {
    NextGenCredential.AuthorizationType result = NextGenCredential.AuthorizationType.forNumber(authType_);
    return result == null ? NextGenCredential.AuthorizationType.UNRECOGNIZED : result;
  }
  /**
   * <code>AuthorizationType authType = 1;</code>
   * @param value The authType to set.
   */
  private void setAuthType(NextGenCredential.AuthorizationType value) {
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
  private NextGenCredential.KeyAuthorizationOptions options_;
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
  public NextGenCredential.KeyAuthorizationOptions getOptions() {
    return options_ == null ? NextGenCredential.KeyAuthorizationOptions.getDefaultInstance() : options_;
  }
  /**
   * <code>KeyAuthorizationOptions options = 3;</code>
   * @param value The options to set.
   */
  private void setOptions(NextGenCredential.KeyAuthorizationOptions value) {
    value.getClass();
  options_ = value;
    
    }
  /**
   * <code>KeyAuthorizationOptions options = 3;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeOptions(NextGenCredential.KeyAuthorizationOptions value) {
    value.getClass();
  if (options_ != null &&
        options_ != NextGenCredential.KeyAuthorizationOptions.getDefaultInstance()) {
      options_ =
        NextGenCredential.KeyAuthorizationOptions.newBuilder(options_).mergeFrom(value).buildPartial();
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
  private NextGenCredential.DeviceDateTime expirationStartTime_;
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
  public NextGenCredential.DeviceDateTime getExpirationStartTime() {
    return expirationStartTime_ == null ? NextGenCredential.DeviceDateTime.getDefaultInstance() : expirationStartTime_;
  }
  /**
   * <code>DeviceDateTime expirationStartTime = 5;</code>
   * @param value The expirationStartTime to set.
   */
  private void setExpirationStartTime(NextGenCredential.DeviceDateTime value) {
    value.getClass();
  expirationStartTime_ = value;
    
    }
  /**
   * <code>DeviceDateTime expirationStartTime = 5;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeExpirationStartTime(NextGenCredential.DeviceDateTime value) {
    value.getClass();
  if (expirationStartTime_ != null &&
        expirationStartTime_ != NextGenCredential.DeviceDateTime.getDefaultInstance()) {
      expirationStartTime_ =
        NextGenCredential.DeviceDateTime.newBuilder(expirationStartTime_).mergeFrom(value).buildPartial();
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
  private NextGenCredential.DeviceDateTime expirationEndTime_;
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
  public NextGenCredential.DeviceDateTime getExpirationEndTime() {
    return expirationEndTime_ == null ? NextGenCredential.DeviceDateTime.getDefaultInstance() : expirationEndTime_;
  }
  /**
   * <code>DeviceDateTime expirationEndTime = 6;</code>
   * @param value The expirationEndTime to set.
   */
  private void setExpirationEndTime(NextGenCredential.DeviceDateTime value) {
    value.getClass();
  expirationEndTime_ = value;
    
    }
  /**
   * <code>DeviceDateTime expirationEndTime = 6;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeExpirationEndTime(NextGenCredential.DeviceDateTime value) {
    value.getClass();
  if (expirationEndTime_ != null &&
        expirationEndTime_ != NextGenCredential.DeviceDateTime.getDefaultInstance()) {
      expirationEndTime_ =
        NextGenCredential.DeviceDateTime.newBuilder(expirationEndTime_).mergeFrom(value).buildPartial();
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

  public static NextGenCredential.KeyAuthorizationCredential parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NextGenCredential.KeyAuthorizationCredential parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NextGenCredential.KeyAuthorizationCredential parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NextGenCredential.KeyAuthorizationCredential parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NextGenCredential.KeyAuthorizationCredential parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NextGenCredential.KeyAuthorizationCredential parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NextGenCredential.KeyAuthorizationCredential parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NextGenCredential.KeyAuthorizationCredential parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NextGenCredential.KeyAuthorizationCredential parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static NextGenCredential.KeyAuthorizationCredential parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NextGenCredential.KeyAuthorizationCredential parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NextGenCredential.KeyAuthorizationCredential parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(NextGenCredential.KeyAuthorizationCredential prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code KeyAuthorizationCredential}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          NextGenCredential.KeyAuthorizationCredential, Builder> implements
      com.brivono.fs.trframework.NextGenCredential.KeyAuthorizationCredentialOrBuilder {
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
    public NextGenCredential.AuthorizationType getAuthType() {
      return instance.getAuthType();
    }
    /**
     * <code>AuthorizationType authType = 1;</code>
     * @param value The authType to set.
     * @return This builder for chaining.
     */
    public Builder setAuthType(NextGenCredential.AuthorizationType value) {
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
    public NextGenCredential.KeyAuthorizationOptions getOptions() {
      return instance.getOptions();
    }
    /**
     * <code>KeyAuthorizationOptions options = 3;</code>
     * @param value The options to set.
     * @return This builder for chaining.
     */
    public Builder setOptions(NextGenCredential.KeyAuthorizationOptions value) {
      copyOnWrite();
      instance.setOptions(value);
      return this;
      }
    /**
     * <code>KeyAuthorizationOptions options = 3;</code>
     */
    public Builder setOptions(
        NextGenCredential.KeyAuthorizationOptions.Builder builderForValue) {
      copyOnWrite();
      instance.setOptions(builderForValue.build());
      return this;
    }
    /**
     * <code>KeyAuthorizationOptions options = 3;</code>
     * @param value The options to set.
     * @return This builder for chaining.
     */
    public Builder mergeOptions(NextGenCredential.KeyAuthorizationOptions value) {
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
    public NextGenCredential.DeviceDateTime getExpirationStartTime() {
      return instance.getExpirationStartTime();
    }
    /**
     * <code>DeviceDateTime expirationStartTime = 5;</code>
     * @param value The expirationStartTime to set.
     * @return This builder for chaining.
     */
    public Builder setExpirationStartTime(NextGenCredential.DeviceDateTime value) {
      copyOnWrite();
      instance.setExpirationStartTime(value);
      return this;
      }
    /**
     * <code>DeviceDateTime expirationStartTime = 5;</code>
     */
    public Builder setExpirationStartTime(
        NextGenCredential.DeviceDateTime.Builder builderForValue) {
      copyOnWrite();
      instance.setExpirationStartTime(builderForValue.build());
      return this;
    }
    /**
     * <code>DeviceDateTime expirationStartTime = 5;</code>
     * @param value The expirationStartTime to set.
     * @return This builder for chaining.
     */
    public Builder mergeExpirationStartTime(NextGenCredential.DeviceDateTime value) {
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
    public NextGenCredential.DeviceDateTime getExpirationEndTime() {
      return instance.getExpirationEndTime();
    }
    /**
     * <code>DeviceDateTime expirationEndTime = 6;</code>
     * @param value The expirationEndTime to set.
     * @return This builder for chaining.
     */
    public Builder setExpirationEndTime(NextGenCredential.DeviceDateTime value) {
      copyOnWrite();
      instance.setExpirationEndTime(value);
      return this;
      }
    /**
     * <code>DeviceDateTime expirationEndTime = 6;</code>
     */
    public Builder setExpirationEndTime(
        NextGenCredential.DeviceDateTime.Builder builderForValue) {
      copyOnWrite();
      instance.setExpirationEndTime(builderForValue.build());
      return this;
    }
    /**
     * <code>DeviceDateTime expirationEndTime = 6;</code>
     * @param value The expirationEndTime to set.
     * @return This builder for chaining.
     */
    public Builder mergeExpirationEndTime(NextGenCredential.DeviceDateTime value) {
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
        return new NextGenCredential.KeyAuthorizationCredential();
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
        Parser<NextGenCredential.KeyAuthorizationCredential> parser = PARSER;
        if (parser == null) {
          synchronized (NextGenCredential.KeyAuthorizationCredential.class) {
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
      throw new UnsupportedOperationException();
    }
  }


  private static final NextGenCredential.KeyAuthorizationCredential DEFAULT_INSTANCE;
  static {
    NextGenCredential.KeyAuthorizationCredential defaultInstance = new NextGenCredential.KeyAuthorizationCredential();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      NextGenCredential.KeyAuthorizationCredential.class, defaultInstance);
  }

  public static NextGenCredential.KeyAuthorizationCredential getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<NextGenCredential.KeyAuthorizationCredential> PARSER;

  public static Parser<NextGenCredential.KeyAuthorizationCredential> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

  public interface KeyAuthorizationCredentialWithSignatureOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>KeyAuthorizationCredential credential = 1;</code>
     */
    NextGenCredential.KeyAuthorizationCredential getCredential();
  }
  /**
   * Protobuf type {@code KeyAuthorizationCredentialWithSignature}
   */
  public static final class KeyAuthorizationCredentialWithSignature extends
      com.google.protobuf.GeneratedMessageLite<
          NextGenCredential.KeyAuthorizationCredentialWithSignature, NextGenCredential.KeyAuthorizationCredentialWithSignature.Builder> implements
      NextGenCredential.KeyAuthorizationCredentialWithSignatureOrBuilder {
    private KeyAuthorizationCredentialWithSignature() {
    }
    public static final int CREDENTIAL_FIELD_NUMBER = 1;
    private NextGenCredential.KeyAuthorizationCredential credential_;
    /**
     * <code>KeyAuthorizationCredential credential = 1;</code>
     */
    @java.lang.Override
    public NextGenCredential.KeyAuthorizationCredential getCredential() {
      return credential_ == null ? NextGenCredential.KeyAuthorizationCredential.getDefaultInstance() : credential_;
    }

    public static NextGenCredential.KeyAuthorizationCredentialWithSignature parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder(NextGenCredential.KeyAuthorizationCredentialWithSignature prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            NextGenCredential.KeyAuthorizationCredentialWithSignature, Builder> implements
        NextGenCredential.KeyAuthorizationCredentialWithSignatureOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public NextGenCredential.KeyAuthorizationCredential getCredential() {
        return instance.getCredential();
      }
    }
    @java.lang.Override
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new NextGenCredential.KeyAuthorizationCredentialWithSignature();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "credential_",
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<NextGenCredential.KeyAuthorizationCredentialWithSignature> parser = PARSER;
          if (parser == null) {
            synchronized (NextGenCredential.KeyAuthorizationCredentialWithSignature.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<NextGenCredential.KeyAuthorizationCredentialWithSignature>(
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
      }
      throw new UnsupportedOperationException();
    }

    private static final NextGenCredential.KeyAuthorizationCredentialWithSignature DEFAULT_INSTANCE;
    static {
      NextGenCredential.KeyAuthorizationCredentialWithSignature defaultInstance = new NextGenCredential.KeyAuthorizationCredentialWithSignature();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        NextGenCredential.KeyAuthorizationCredentialWithSignature.class, defaultInstance);
    }

    public static NextGenCredential.KeyAuthorizationCredentialWithSignature getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<NextGenCredential.KeyAuthorizationCredentialWithSignature> PARSER;
  }

/**
 * Unset byte fields read as ByteString.EMPTY, and unset ints as 0.
 */
public interface KeyEnvironmentPublicKeyUpdateCredentialOrBuilder extends MessageLiteOrBuilder {
    int getSerialNumber();

    int getNewEnvironmentPublicKeyVersion();

    ByteString getNewEnvironmentPublicKey();

    ByteString getNewCommDevicePublicKeySignature();
}

public static final class KeyEnvironmentPublicKeyUpdateCredential
        extends GeneratedMessageLite<NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential, NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential.Builder>
        implements NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialOrBuilder {
    public static final int SERIALNUMBER_FIELD_NUMBER = 1;
    private int serialNumber_;
    public static final int NEWENVIRONMENTPUBLICKEYVERSION_FIELD_NUMBER = 2;
    private int newEnvironmentPublicKeyVersion_;
    public static final int NEWENVIRONMENTPUBLICKEY_FIELD_NUMBER = 3;
    private ByteString newEnvironmentPublicKey_;
    public static final int NEWCOMMDEVICEPUBLICKEYSIGNATURE_FIELD_NUMBER = 4;
    private ByteString newCommDevicePublicKeySignature_;
    private static final NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential DEFAULT_INSTANCE;
    private static volatile Parser<NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential> PARSER;

    private KeyEnvironmentPublicKeyUpdateCredential() {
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

    public static NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential prototype) {
        return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
    }

    static {
        DEFAULT_INSTANCE = new NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential();
        GeneratedMessageLite.registerDefaultInstance(NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE:
                return new NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"serialNumber_", "newEnvironmentPublicKeyVersion_", "newEnvironmentPublicKey_", "newCommDevicePublicKeySignature_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u000b\u0002\u000b\u0003\n\u0004\n", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential> parser = PARSER;
                if (parser == null) {
                    synchronized(NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential.class) {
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
                throw new UnsupportedOperationException();
        }

        return null;
    }

    public static NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential, Builder> implements NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialOrBuilder {
        private Builder() {
            super(NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential.DEFAULT_INSTANCE);
        }

        @Override
        public int getSerialNumber() {
            return ((NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential)this.instance).getSerialNumber();
        }

        public Builder setSerialNumber(int value) {
            this.copyOnWrite();
            ((NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential)this.instance).setSerialNumber(value);
            return this;
        }

        public Builder clearSerialNumber() {
            this.copyOnWrite();
            ((NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential)this.instance).clearSerialNumber();
            return this;
        }

        @Override
        public int getNewEnvironmentPublicKeyVersion() {
            return ((NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential)this.instance).getNewEnvironmentPublicKeyVersion();
        }

        public Builder setNewEnvironmentPublicKeyVersion(int value) {
            this.copyOnWrite();
            ((NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential)this.instance).setNewEnvironmentPublicKeyVersion(value);
            return this;
        }

        public Builder clearNewEnvironmentPublicKeyVersion() {
            this.copyOnWrite();
            ((NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential)this.instance).clearNewEnvironmentPublicKeyVersion();
            return this;
        }

        @Override
        public ByteString getNewEnvironmentPublicKey() {
            return ((NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential)this.instance).getNewEnvironmentPublicKey();
        }

        public Builder setNewEnvironmentPublicKey(ByteString value) {
            this.copyOnWrite();
            ((NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential)this.instance).setNewEnvironmentPublicKey(value);
            return this;
        }

        public Builder clearNewEnvironmentPublicKey() {
            this.copyOnWrite();
            ((NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential)this.instance).clearNewEnvironmentPublicKey();
            return this;
        }

        @Override
        public ByteString getNewCommDevicePublicKeySignature() {
            return ((NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential)this.instance).getNewCommDevicePublicKeySignature();
        }

        public Builder setNewCommDevicePublicKeySignature(ByteString value) {
            this.copyOnWrite();
            ((NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential)this.instance).setNewCommDevicePublicKeySignature(value);
            return this;
        }

        public Builder clearNewCommDevicePublicKeySignature() {
            this.copyOnWrite();
            ((NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential)this.instance).clearNewCommDevicePublicKeySignature();
            return this;
        }

        public Builder(MethodToInvoke marker) {
            this();
        }
    }
}

  public interface KeyEnvironmentPublicKeyUpdateCredentialWithSignatureOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>KeyEnvironmentPublicKeyUpdateCredential credential = 1;</code>
     */
    NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential getCredential();
  }
  /**
   * Protobuf type {@code KeyEnvironmentPublicKeyUpdateCredentialWithSignature}
   */
  public static final class KeyEnvironmentPublicKeyUpdateCredentialWithSignature extends
      com.google.protobuf.GeneratedMessageLite<
          NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignature, NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignature.Builder> implements
      NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignatureOrBuilder {
    private KeyEnvironmentPublicKeyUpdateCredentialWithSignature() {
    }
    public static final int CREDENTIAL_FIELD_NUMBER = 1;
    private NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential credential_;
    /**
     * <code>KeyEnvironmentPublicKeyUpdateCredential credential = 1;</code>
     */
    @java.lang.Override
    public NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential getCredential() {
      return credential_ == null ? NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential.getDefaultInstance() : credential_;
    }

    public static NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignature parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder(NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignature prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignature, Builder> implements
        NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignatureOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential getCredential() {
        return instance.getCredential();
      }
    }
    @java.lang.Override
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignature();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "credential_",
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignature> parser = PARSER;
          if (parser == null) {
            synchronized (NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignature.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignature>(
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
      }
      throw new UnsupportedOperationException();
    }

    private static final NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignature DEFAULT_INSTANCE;
    static {
      NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignature defaultInstance = new NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignature();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignature.class, defaultInstance);
    }

    public static NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignature getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignature> PARSER;
  }

  public interface RemoteMCSDevicePayloadCredentialOrBuilder extends
      MessageLiteOrBuilder {

    int getNewEnvironmentPublicKeyVersion();

    com.google.protobuf.ByteString getNewEnvironmentPublicKey();

    com.google.protobuf.ByteString getNewCommDevicePublicKeySignature();

    int getNewSystemCode();

    com.google.protobuf.ByteString getNewKsys();

    int getNewKsysVersion();

    com.google.protobuf.ByteString getNewKbox();

    boolean hasNewDeviceDateTime();
    NextGenCredential.DeviceDateTime getNewDeviceDateTime();

    int getDeviceTimezoneOffsetInMinutesFromGMT();

    int getNewDeviceCode();

    int getNewAccessCode();

    boolean getNewAccessCodeRequiredFlag();

    boolean getNewTimedAccessFlag();

    boolean hasNewAccessHours1();
    NextGenCredential.DeviceAccessHours getNewAccessHours1();

    boolean hasNewAccessHours2();
    NextGenCredential.DeviceAccessHours getNewAccessHours2();

    boolean hasNewAccessHours3();
    NextGenCredential.DeviceAccessHours getNewAccessHours3();

    boolean hasNewAccessHours4();
    NextGenCredential.DeviceAccessHours getNewAccessHours4();

    int getCBCMAC();
  }

public static final class RemoteMCSDevicePayloadCredential extends
   GeneratedMessageLite<
       NextGenCredential.RemoteMCSDevicePayloadCredential,
       NextGenCredential.RemoteMCSDevicePayloadCredential.Builder> implements
   // @@protoc_insertion_point(message_implements:NextGenCredential.RemoteMCSDevicePayloadCredential)
   NextGenCredential.RemoteMCSDevicePayloadCredentialOrBuilder {
 private RemoteMCSDevicePayloadCredential() {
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
 private NextGenCredential.DeviceDateTime newDeviceDateTime_;
 @java.lang.Override
 public boolean hasNewDeviceDateTime() {
   return newDeviceDateTime_ != null;
 }
 @java.lang.Override
 public NextGenCredential.DeviceDateTime getNewDeviceDateTime() {
   return newDeviceDateTime_ == null ? NextGenCredential.DeviceDateTime.getDefaultInstance() : newDeviceDateTime_;
 }
 private void setNewDeviceDateTime(NextGenCredential.DeviceDateTime value) {
   value.getClass();
   newDeviceDateTime_ = value;
 }
 @SuppressWarnings("ReferenceEquality")
private void mergeNewDeviceDateTime(NextGenCredential.DeviceDateTime value) {
   value.getClass();
  if (newDeviceDateTime_ != null &&
      newDeviceDateTime_ != NextGenCredential.DeviceDateTime.getDefaultInstance()) {
    newDeviceDateTime_ =
      NextGenCredential.DeviceDateTime.newBuilder(newDeviceDateTime_).mergeFrom(value).buildPartial();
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
 private NextGenCredential.DeviceAccessHours newAccessHours1_;
 @java.lang.Override
 public boolean hasNewAccessHours1() {
   return newAccessHours1_ != null;
 }
 @java.lang.Override
 public NextGenCredential.DeviceAccessHours getNewAccessHours1() {
   return newAccessHours1_ == null ? NextGenCredential.DeviceAccessHours.getDefaultInstance() : newAccessHours1_;
 }
 private void setNewAccessHours1(NextGenCredential.DeviceAccessHours value) {
   value.getClass();
   newAccessHours1_ = value;
 }
 @SuppressWarnings("ReferenceEquality")
private void mergeNewAccessHours1(NextGenCredential.DeviceAccessHours value) {
   value.getClass();
  if (newAccessHours1_ != null &&
      newAccessHours1_ != NextGenCredential.DeviceAccessHours.getDefaultInstance()) {
    newAccessHours1_ =
      NextGenCredential.DeviceAccessHours.newBuilder(newAccessHours1_).mergeFrom(value).buildPartial();
  } else {
    newAccessHours1_ = value;
  }
 }
 private void clearNewAccessHours1() {  newAccessHours1_ = null;
 }

 public static final int NEWACCESSHOURS2_FIELD_NUMBER = 15;
 private NextGenCredential.DeviceAccessHours newAccessHours2_;
 @java.lang.Override
 public boolean hasNewAccessHours2() {
   return newAccessHours2_ != null;
 }
 @java.lang.Override
 public NextGenCredential.DeviceAccessHours getNewAccessHours2() {
   return newAccessHours2_ == null ? NextGenCredential.DeviceAccessHours.getDefaultInstance() : newAccessHours2_;
 }
 private void setNewAccessHours2(NextGenCredential.DeviceAccessHours value) {
   value.getClass();
   newAccessHours2_ = value;
 }
 @SuppressWarnings("ReferenceEquality")
private void mergeNewAccessHours2(NextGenCredential.DeviceAccessHours value) {
   value.getClass();
  if (newAccessHours2_ != null &&
      newAccessHours2_ != NextGenCredential.DeviceAccessHours.getDefaultInstance()) {
    newAccessHours2_ =
      NextGenCredential.DeviceAccessHours.newBuilder(newAccessHours2_).mergeFrom(value).buildPartial();
  } else {
    newAccessHours2_ = value;
  }
 }
 private void clearNewAccessHours2() {  newAccessHours2_ = null;
 }

 public static final int NEWACCESSHOURS3_FIELD_NUMBER = 16;
 private NextGenCredential.DeviceAccessHours newAccessHours3_;
 @java.lang.Override
 public boolean hasNewAccessHours3() {
   return newAccessHours3_ != null;
 }
 @java.lang.Override
 public NextGenCredential.DeviceAccessHours getNewAccessHours3() {
   return newAccessHours3_ == null ? NextGenCredential.DeviceAccessHours.getDefaultInstance() : newAccessHours3_;
 }
 private void setNewAccessHours3(NextGenCredential.DeviceAccessHours value) {
   value.getClass();
   newAccessHours3_ = value;
 }
 @SuppressWarnings("ReferenceEquality")
private void mergeNewAccessHours3(NextGenCredential.DeviceAccessHours value) {
   value.getClass();
  if (newAccessHours3_ != null &&
      newAccessHours3_ != NextGenCredential.DeviceAccessHours.getDefaultInstance()) {
    newAccessHours3_ =
      NextGenCredential.DeviceAccessHours.newBuilder(newAccessHours3_).mergeFrom(value).buildPartial();
  } else {
    newAccessHours3_ = value;
  }
 }
 private void clearNewAccessHours3() {  newAccessHours3_ = null;
 }

 public static final int NEWACCESSHOURS4_FIELD_NUMBER = 17;
 private NextGenCredential.DeviceAccessHours newAccessHours4_;
 @java.lang.Override
 public boolean hasNewAccessHours4() {
   return newAccessHours4_ != null;
 }
 @java.lang.Override
 public NextGenCredential.DeviceAccessHours getNewAccessHours4() {
   return newAccessHours4_ == null ? NextGenCredential.DeviceAccessHours.getDefaultInstance() : newAccessHours4_;
 }
 private void setNewAccessHours4(NextGenCredential.DeviceAccessHours value) {
   value.getClass();
   newAccessHours4_ = value;
 }
 @SuppressWarnings("ReferenceEquality")
private void mergeNewAccessHours4(NextGenCredential.DeviceAccessHours value) {
   value.getClass();
  if (newAccessHours4_ != null &&
      newAccessHours4_ != NextGenCredential.DeviceAccessHours.getDefaultInstance()) {
    newAccessHours4_ =
      NextGenCredential.DeviceAccessHours.newBuilder(newAccessHours4_).mergeFrom(value).buildPartial();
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

 public static NextGenCredential.RemoteMCSDevicePayloadCredential parseFrom(
     java.nio.ByteBuffer data)
     throws com.google.protobuf.InvalidProtocolBufferException {
   return com.google.protobuf.GeneratedMessageLite.parseFrom(
       DEFAULT_INSTANCE, data);
 }
 public static NextGenCredential.RemoteMCSDevicePayloadCredential parseFrom(
     java.nio.ByteBuffer data,
     com.google.protobuf.ExtensionRegistryLite extensionRegistry)
     throws com.google.protobuf.InvalidProtocolBufferException {
   return com.google.protobuf.GeneratedMessageLite.parseFrom(
       DEFAULT_INSTANCE, data, extensionRegistry);
 }
 public static NextGenCredential.RemoteMCSDevicePayloadCredential parseFrom(
     com.google.protobuf.ByteString data)
     throws com.google.protobuf.InvalidProtocolBufferException {
   return com.google.protobuf.GeneratedMessageLite.parseFrom(
       DEFAULT_INSTANCE, data);
 }
 public static NextGenCredential.RemoteMCSDevicePayloadCredential parseFrom(
     com.google.protobuf.ByteString data,
     com.google.protobuf.ExtensionRegistryLite extensionRegistry)
     throws com.google.protobuf.InvalidProtocolBufferException {
   return com.google.protobuf.GeneratedMessageLite.parseFrom(
       DEFAULT_INSTANCE, data, extensionRegistry);
 }
 public static NextGenCredential.RemoteMCSDevicePayloadCredential parseFrom(byte[] data)
     throws com.google.protobuf.InvalidProtocolBufferException {
   return com.google.protobuf.GeneratedMessageLite.parseFrom(
       DEFAULT_INSTANCE, data);
 }
 public static NextGenCredential.RemoteMCSDevicePayloadCredential parseFrom(
     byte[] data,
     com.google.protobuf.ExtensionRegistryLite extensionRegistry)
     throws com.google.protobuf.InvalidProtocolBufferException {
   return com.google.protobuf.GeneratedMessageLite.parseFrom(
       DEFAULT_INSTANCE, data, extensionRegistry);
 }

 public static NextGenCredential.RemoteMCSDevicePayloadCredential parseFrom(java.io.InputStream input)
     throws java.io.IOException {
   return com.google.protobuf.GeneratedMessageLite.parseFrom(
       DEFAULT_INSTANCE, input);
 }
 public static NextGenCredential.RemoteMCSDevicePayloadCredential parseFrom(
     java.io.InputStream input,
     com.google.protobuf.ExtensionRegistryLite extensionRegistry)
     throws java.io.IOException {
   return com.google.protobuf.GeneratedMessageLite.parseFrom(
       DEFAULT_INSTANCE, input, extensionRegistry);
 }
 public static NextGenCredential.RemoteMCSDevicePayloadCredential parseDelimitedFrom(java.io.InputStream input)
     throws java.io.IOException {
   return parseDelimitedFrom(DEFAULT_INSTANCE, input);
 }
 public static NextGenCredential.RemoteMCSDevicePayloadCredential parseDelimitedFrom(
     java.io.InputStream input,
     com.google.protobuf.ExtensionRegistryLite extensionRegistry)
     throws java.io.IOException {
   return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
 }
 public static NextGenCredential.RemoteMCSDevicePayloadCredential parseFrom(
     com.google.protobuf.CodedInputStream input)
     throws java.io.IOException {
   return com.google.protobuf.GeneratedMessageLite.parseFrom(
       DEFAULT_INSTANCE, input);
 }
 public static NextGenCredential.RemoteMCSDevicePayloadCredential parseFrom(
     com.google.protobuf.CodedInputStream input,
     com.google.protobuf.ExtensionRegistryLite extensionRegistry)
     throws java.io.IOException {
   return com.google.protobuf.GeneratedMessageLite.parseFrom(
       DEFAULT_INSTANCE, input, extensionRegistry);
 }

 public static Builder newBuilder() {
   return (Builder) DEFAULT_INSTANCE.createBuilder();
 }
 public static Builder newBuilder(NextGenCredential.RemoteMCSDevicePayloadCredential prototype) {
   return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
 }

 public static final class Builder extends
     com.google.protobuf.GeneratedMessageLite.Builder<
         NextGenCredential.RemoteMCSDevicePayloadCredential, Builder> implements
     // @@protoc_insertion_point(builder_implements:NextGenCredential.RemoteMCSDevicePayloadCredential)
     NextGenCredential.RemoteMCSDevicePayloadCredentialOrBuilder {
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
   public NextGenCredential.DeviceDateTime getNewDeviceDateTime() {
     return instance.getNewDeviceDateTime();
   }
   public Builder setNewDeviceDateTime(NextGenCredential.DeviceDateTime value) {
     copyOnWrite();
     instance.setNewDeviceDateTime(value);
     return this;
     }
   public Builder setNewDeviceDateTime(
       NextGenCredential.DeviceDateTime.Builder builderForValue) {
     copyOnWrite();
     instance.setNewDeviceDateTime(builderForValue.build());
     return this;
   }
   public Builder mergeNewDeviceDateTime(NextGenCredential.DeviceDateTime value) {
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
   public NextGenCredential.DeviceAccessHours getNewAccessHours1() {
     return instance.getNewAccessHours1();
   }
   public Builder setNewAccessHours1(NextGenCredential.DeviceAccessHours value) {
     copyOnWrite();
     instance.setNewAccessHours1(value);
     return this;
     }
   public Builder setNewAccessHours1(
       NextGenCredential.DeviceAccessHours.Builder builderForValue) {
     copyOnWrite();
     instance.setNewAccessHours1(builderForValue.build());
     return this;
   }
   public Builder mergeNewAccessHours1(NextGenCredential.DeviceAccessHours value) {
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
   public NextGenCredential.DeviceAccessHours getNewAccessHours2() {
     return instance.getNewAccessHours2();
   }
   public Builder setNewAccessHours2(NextGenCredential.DeviceAccessHours value) {
     copyOnWrite();
     instance.setNewAccessHours2(value);
     return this;
     }
   public Builder setNewAccessHours2(
       NextGenCredential.DeviceAccessHours.Builder builderForValue) {
     copyOnWrite();
     instance.setNewAccessHours2(builderForValue.build());
     return this;
   }
   public Builder mergeNewAccessHours2(NextGenCredential.DeviceAccessHours value) {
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
   public NextGenCredential.DeviceAccessHours getNewAccessHours3() {
     return instance.getNewAccessHours3();
   }
   public Builder setNewAccessHours3(NextGenCredential.DeviceAccessHours value) {
     copyOnWrite();
     instance.setNewAccessHours3(value);
     return this;
     }
   public Builder setNewAccessHours3(
       NextGenCredential.DeviceAccessHours.Builder builderForValue) {
     copyOnWrite();
     instance.setNewAccessHours3(builderForValue.build());
     return this;
   }
   public Builder mergeNewAccessHours3(NextGenCredential.DeviceAccessHours value) {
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
   public NextGenCredential.DeviceAccessHours getNewAccessHours4() {
     return instance.getNewAccessHours4();
   }
   public Builder setNewAccessHours4(NextGenCredential.DeviceAccessHours value) {
     copyOnWrite();
     instance.setNewAccessHours4(value);
     return this;
     }
   public Builder setNewAccessHours4(
       NextGenCredential.DeviceAccessHours.Builder builderForValue) {
     copyOnWrite();
     instance.setNewAccessHours4(builderForValue.build());
     return this;
   }
   public Builder mergeNewAccessHours4(NextGenCredential.DeviceAccessHours value) {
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
       return new NextGenCredential.RemoteMCSDevicePayloadCredential();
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
       Parser<NextGenCredential.RemoteMCSDevicePayloadCredential> parser = PARSER;
       if (parser == null) {
         synchronized (NextGenCredential.RemoteMCSDevicePayloadCredential.class) {
           parser = PARSER;
           if (parser == null) {
             parser =
                 new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<NextGenCredential.RemoteMCSDevicePayloadCredential>(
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
       throw new UnsupportedOperationException();
     }
   }
 }


 // @@protoc_insertion_point(class_scope:NextGenCredential.RemoteMCSDevicePayloadCredential)
 private static final NextGenCredential.RemoteMCSDevicePayloadCredential DEFAULT_INSTANCE;
 static {
   // New instances are implicitly initialized to their default values, so we need to do nothing.
   DEFAULT_INSTANCE = new NextGenCredential.RemoteMCSDevicePayloadCredential();
   com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
     NextGenCredential.RemoteMCSDevicePayloadCredential.class, DEFAULT_INSTANCE);
 }

 public static NextGenCredential.RemoteMCSDevicePayloadCredential getDefaultInstance() {
   return DEFAULT_INSTANCE;
 }

 private static volatile Parser<NextGenCredential.RemoteMCSDevicePayloadCredential> PARSER;

 public static Parser<NextGenCredential.RemoteMCSDevicePayloadCredential> parser() {
   return DEFAULT_INSTANCE.getParserForType();
 }
}
}
