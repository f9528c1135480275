/*
 * Maps the elevator-placement strings AWAY_FROM_ELEVATOR and NEAR_ELEVATOR to constants, with
 * $UNKNOWN for anything else.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum ReservationElevatorType {
  AWAY_FROM_ELEVATOR("AWAY_FROM_ELEVATOR"),
  NEAR_ELEVATOR("NEAR_ELEVATOR"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ReservationElevatorType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Returns the first constant whose rawValue equals the input; unmatched or null input falls
   * through to $UNKNOWN.
   */
  public static ReservationElevatorType safeValueOf(String rawValue) {
    for (ReservationElevatorType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    } 
    return $UNKNOWN;
  }
}
