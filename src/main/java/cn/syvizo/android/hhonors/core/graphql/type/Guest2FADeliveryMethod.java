/*
 * Maps two-factor delivery-method wire strings to constants, with $UNKNOWN as the result for any
 * string that matches none of them.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum Guest2FADeliveryMethod {
  EMAIL("email"),

  SMS("sms"),

  /**
   * Fallback for raw values that match no other constant
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  Guest2FADeliveryMethod(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Case-sensitive linear scan: "SMS" or null matches nothing and yields $UNKNOWN rather than
   * throwing.
   */
  public static Guest2FADeliveryMethod safeValueOf(String rawValue) {
    for (Guest2FADeliveryMethod enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
