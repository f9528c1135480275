/*
 * Push notification category ids; safeValueOf maps an unmatched or null string to $UNKNOWN rather
 * than throwing.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum PushNotificationCategoryID {
  STAY_REMINDERS("STAY_REMINDERS"),

  HILTON_OFFERS("HILTON_OFFERS"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PushNotificationCategoryID(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * The literal "$UNKNOWN" also matches, so it maps to that same constant.
   */
  public static PushNotificationCategoryID safeValueOf(String rawValue) {
    for (PushNotificationCategoryID enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
