/*
 * Maps SMS type strings to ENROLL, LOGIN or $UNKNOWN. safeValueOf compares the raw strings
 * exactly, so "login" or null falls back to $UNKNOWN instead of throwing.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

/**
 * Allowable SMS types
 */
public enum SmsType {
  ENROLL("ENROLL"),
  LOGIN("LOGIN"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  SmsType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static SmsType safeValueOf(String rawValue) {
    for (SmsType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
