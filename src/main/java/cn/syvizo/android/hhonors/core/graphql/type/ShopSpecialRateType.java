/*
 * Maps the special-rate type strings used by the GraphQL schema to constants, each paired with its
 * raw string. safeValueOf scans the values in declaration order and matches case-sensitively.
 * safeValueOf("familyAndFriends") returns FAMILYANDFRIENDS, while "FAMILYANDFRIENDS" or null
 * returns $UNKNOWN.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

/**
 * Allowable special rate types
 */
public enum ShopSpecialRateType {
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
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ShopSpecialRateType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Unlike valueOf, this matches the raw string rather than the constant name, and it never throws
   * for unmatched input.
   */
  public static ShopSpecialRateType safeValueOf(String rawValue) {
    for (ShopSpecialRateType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
