package cn.syvizo.android.hhonors.core.graphql.type;

/**
 * The single-letter constants are used as they stand, and rawValue is the string exchanged with
 * the server.
 */
public enum GuestNextTier {
  B("B"), 
  D("D"), 
  G("G"), 
  L("L"), 
  S("S"), 
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  GuestNextTier(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Returns the {@link GuestNextTier} instance matching the provided raw value
   * or {@link GuestNextTier#$UNKNOWN} if no matching instance is found. 
   * Note that this method does NOT return null.   
   * 
   * @param rawValue string to find the corresponding GuestNextTier
   */
  public static GuestNextTier safeValueOf(String rawValue) {
    // The match is exact and case-sensitive, so a lower-case letter or null gives $UNKNOWN, never
    // an exception.
    for (GuestNextTier value : values()) {
      if (value.rawValue.equals(rawValue)) {
        return value;
      }
    }
    return $UNKNOWN;
  }

  /**
   * Returns the raw string value. 
   */
  public String rawValue() {
    return rawValue;
  }
}
