/*
 * Maps the phone type values used in GraphQL to Java constants, each holding its raw string.
 * safeValueOf looks a raw string up by exact match and falls back to $UNKNOWN.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum ReservationStayPhoneType {
  BUSINESS("business"),

  FAX("fax"),

  HOME("home"),

  MOBILE("mobile"),

  TRAVEL("travel"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ReservationStayPhoneType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Matching is exact and case-sensitive, so "mobile" gives MOBILE while "Mobile" or null gives
   * $UNKNOWN.
   */
  public static ReservationStayPhoneType safeValueOf(String rawValue) {
    for (ReservationStayPhoneType enumValue: values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
