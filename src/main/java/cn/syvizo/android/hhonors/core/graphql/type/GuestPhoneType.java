package cn.syvizo.android.hhonors.core.graphql.type;

/**
 * The lower-case raw values are what goes over the wire. The constant names are never sent.
 */
public enum GuestPhoneType {
  BUSINESS("business"), 
  FAX("fax"), 
  HOME("home"), 
  MOBILE("mobile"), 
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  GuestPhoneType(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Returns the {@link GuestPhoneType} instance matching the provided raw value
   * or {@link GuestPhoneType#$UNKNOWN} if no matching instance is found. 
   * Note that this method does NOT return null.   
   * 
   * @param rawValue string to find the corresponding GuestPhoneType
   */
  public static GuestPhoneType safeValueOf(String rawValue) {
    // The match on the raw value is case-sensitive, so "MOBILE" or null returns $UNKNOWN rather
    // than throwing.
    for (GuestPhoneType value : values()) {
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
