package cn.syvizo.android.hhonors.core.graphql.type;

/**
 * premium | standard | $UNKNOWN
 */
public enum ShopRedemptionType {
  PREMIUM("premium"), 
  STANDARD("standard"), 
  // Fallback for raw values that match no other constant
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ShopRedemptionType(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Matches raw values exactly; null or unknown strings yield $UNKNOWN instead of throwing as
   * valueOf would.
   */
  public static ShopRedemptionType safeValueOf(String rawValue) {
    for (ShopRedemptionType $enum : values()) {
      if ($enum.rawValue.equals(rawValue)) return $enum;
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
  
  
}
