/*
 * Maps client type strings to constants. Matching in safeValueOf is exact, so "travelAgent" gives
 * TRAVELAGENT, while "travelagent" or a null string gives $UNKNOWN.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

/**
 * Allowed values for client type
 */
public enum StayClientType {
  CORPORATE("corporate"),
  TRAVELAGENT("travelAgent"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  StayClientType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static StayClientType safeValueOf(String rawValue) {
    for (StayClientType enumValue : values()) {
      if(enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
