/*
 * Maps reservation status strings to constants, returning $UNKNOWN for unlisted values.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum StayResStatus {
  CANCELLED("cancelled"),

  /**
   * The raw string is "checkout", which differs from the "checkedOut" used in StayPepResStatus.
   */
  CHECKOUT("checkout"),

  CONFIRMED("confirmed"),

  INHOUSE("inHouse"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  StayResStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Case-sensitive scan with $UNKNOWN as the fallback, also for null.
   */
  public static StayResStatus safeValueOf(String rawValue) {
    for (StayResStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
