/*
 * Maps a payment reservation status string to its constant; safeValueOf returns $UNKNOWN for any
 * other string or null instead of throwing.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum PaymentsReservationStatus {
  COMPLETE("COMPLETE"),

  PENDING("PENDING"),

  FAILED("FAILED"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PaymentsReservationStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Linear scan over all four constants; rawValue is never null, so a null argument just fails
   * every match.
   */
  public static PaymentsReservationStatus safeValueOf(String rawValue) {
    for (PaymentsReservationStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
