/*
 * Maps the corporate and travelAgent client strings to constants, using $UNKNOWN for any other
 * value.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum ReservationClientType {
  CORPORATE("corporate"),
  TRAVELAGENT("travelAgent"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ReservationClientType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Case-sensitive, so "travelagent" or null gives $UNKNOWN.
   */
  public static ReservationClientType safeValueOf(String rawValue) {
    for (ReservationClientType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    } 
    return $UNKNOWN;
  }
}
