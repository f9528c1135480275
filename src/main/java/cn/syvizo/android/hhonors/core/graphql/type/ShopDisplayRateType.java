package cn.syvizo.android.hhonors.core.graphql.type;

/**
 * Signifies the rate type to be displayed
 */
public enum ShopDisplayRateType {
  HIGH("high"),

  LOW("low"),

  AVERAGE("average"),

  ARRIVALDATE("arrivalDate"),

  /**
   * Generated when the enum is not recognized
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ShopDisplayRateType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Exact, case-sensitive match on the raw value, so "arrivaldate" or "ARRIVALDATE" yields
   * $UNKNOWN. Null does too.
   */
  public static ShopDisplayRateType safeValueOf(String rawValue) {
    for (ShopDisplayRateType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
