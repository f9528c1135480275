/*
 * Maps the raw strings "business" and "home" to constants; safeValueOf matches exactly and
 * case-sensitively over every constant, returning $UNKNOWN for any other string, including null.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum GuestAddressType {
  BUSINESS("business"),

  HOME("home"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  GuestAddressType(String rawValue) {
    this.rawValue = rawValue;
  }

  private final String rawValue;

  public String rawValue() {
    return this.rawValue;
  }

  public static GuestAddressType safeValueOf(String rawValue) {
    for (GuestAddressType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
