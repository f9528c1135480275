/*
 * Maps the OFF and ON status strings to constants, with $UNKNOWN catching any other value.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum PushNotificationRegistrationStatus {
  OFF("OFF"),
  ON("ON"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PushNotificationRegistrationStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Matching is exact and case-sensitive, so "on" or null returns $UNKNOWN.
   */
  public static PushNotificationRegistrationStatus safeValueOf(String rawValue) {
    for (PushNotificationRegistrationStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    } 
    return $UNKNOWN;
  }
}
