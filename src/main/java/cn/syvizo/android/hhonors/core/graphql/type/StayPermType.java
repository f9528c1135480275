/*
 * Maps permission type strings to constants, with $UNKNOWN covering anything else.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum StayPermType {
  PRIMARY("primary"),

  SECONDARY("secondary"),

  SHARE("share"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  StayPermType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Compares exact raw strings, and an unmatched or null input returns $UNKNOWN rather than
   * throwing.
   */
  public static StayPermType safeValueOf(String rawValue) {
    for (StayPermType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
