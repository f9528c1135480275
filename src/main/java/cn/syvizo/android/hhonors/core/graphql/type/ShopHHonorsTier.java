/*
 * Enum of tier codes, each holding its raw string.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum ShopHHonorsTier  {
  B("B"), 

  S("S"), 

  G("G"), 

  D("D"), 

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN"), 
  ;

  private final String rawValue;

  ShopHHonorsTier(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Scans values() in order; a string that matches no raw value, null included, returns $UNKNOWN
   * instead of throwing as valueOf does.
   */
  public static ShopHHonorsTier safeValueOf(String rawValue) {
    for (ShopHHonorsTier enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
