/*
 * Maps reservation status strings to constants, with $UNKNOWN standing in for any unrecognised
 * value.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum ReservationResStatus {
  CANCELLED("cancelled"),

  CHECKOUT("checkout"),

  CONFIRMED("confirmed"),

  INHOUSE("inHouse"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ReservationResStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Scans the constants and matches case-sensitively, so "inHouse" gives INHOUSE but "inhouse" or
   * null gives $UNKNOWN.
   */
  public static ReservationResStatus safeValueOf(String rawValue) {
    for (ReservationResStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
