/*
 * Lists the special rate kinds a reservation can name, each tied to the camelCase raw string used
 * on the wire, with $UNKNOWN as the fallback.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum ReservationSpecialRateType {
  AAA("aaa"),

  AARP("aarp"),

  CARP("carp"),

  CORPORATE("corporate"),

  DIAMOND48("diamond48"),

  FAMILYANDFRIENDS("familyAndFriends"),

  GOVERNMENTMILITARY("governmentMilitary"),

  GROUP("group"),

  HHONORS("hhonors"),

  OFFER("offer"),

  OWNER("owner"),

  OWNERHGV("ownerHGV"),

  PROMO("promo"),

  RATEPLAN("ratePlan"),

  SENIOR("senior"),

  TEAMMEMBER("teamMember"),

  TRAVELAGENT("travelAgent"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ReservationSpecialRateType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Scans every constant and compares raw values case-sensitively. "familyAndFriends" gives
   * FAMILYANDFRIENDS, while "FAMILYANDFRIENDS" or null gives $UNKNOWN.
   */
  public static ReservationSpecialRateType safeValueOf(String rawValue) {
    for (ReservationSpecialRateType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
