/*
 * Maps stay status strings to constants, with $UNKNOWN catching unrecognized values.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum StayStatus {
  CANCELLED("cancelled"),

  CHECKINREQUESTED("checkinRequested"),

  CHECKOUT("checkout"),

  CONFIRMED("confirmed"),

  INHOUSE("inHouse"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  StayStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Returns the first constant whose raw string equals the input exactly, otherwise $UNKNOWN, null
   * included.
   */
  public static StayStatus safeValueOf(String rawValue) {
    for (StayStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
