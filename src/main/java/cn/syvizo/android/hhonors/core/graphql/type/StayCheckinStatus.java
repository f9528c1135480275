/*
 * Maps lowercase check-in status strings to constants. safeValueOf scans the values in order and
 * matches case-sensitively, so "complete" gives COMPLETE, while "COMPLETE" or null gives $UNKNOWN.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

/**
 * Status of guest checkin
 */
public enum StayCheckinStatus {
  COMPLETE("complete"),
  FAILURE("failure"),
  REQUESTED("requested"),
  PRECHECKIN("precheckin"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  StayCheckinStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static StayCheckinStatus safeValueOf(String rawValue) {
    for (StayCheckinStatus enumValue : values()) {
      if(enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
