/*
 * Maps the business, home, other and travel email-type strings to constants, with $UNKNOWN
 * catching the rest.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum ReservationEmailType {
  BUSINESS("business"),
  HOME("home"),
  OTHER("other"),
  TRAVEL("travel"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ReservationEmailType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Case-sensitive, so "Home" yields $UNKNOWN rather than HOME.
   */
  public static ReservationEmailType safeValueOf(String rawValue) {
    for (ReservationEmailType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    } 
    return $UNKNOWN;
  }
}
