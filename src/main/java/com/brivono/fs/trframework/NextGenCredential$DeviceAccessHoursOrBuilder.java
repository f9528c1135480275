package com.brivono.fs.trframework;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side shared by the message and its Builder. Times are minutes after midnight, so 08:30 is
 * 510. An unset field reads as 0 or false, and no ordering of start and end is enforced here.
 */
public interface NextGenCredential$DeviceAccessHoursOrBuilder extends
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
