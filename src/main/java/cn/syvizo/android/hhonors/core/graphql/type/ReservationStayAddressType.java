/*
 * Maps three stay address kinds to lowercase raw strings, with $UNKNOWN catching any other raw
 * value.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum ReservationStayAddressType {
  BUSINESS("business"),

  HOME("home"),

  TRAVEL("travel"),

  /**
   * Fallback for raw values that match no other constant
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ReservationStayAddressType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Exact, case-sensitive match: "home" gives HOME, while "Home" or null gives $UNKNOWN.
   */
  public static ReservationStayAddressType safeValueOf(String rawValue) {
    for (ReservationStayAddressType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
