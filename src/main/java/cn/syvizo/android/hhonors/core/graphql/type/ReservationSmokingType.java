/*
 * Maps reservation smoking values to constants. safeValueOf matches raw strings exactly and
 * returns $UNKNOWN for any unmatched string or for null, so an unexpected value does not throw.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum ReservationSmokingType {
  NON_SMOKING("NON_SMOKING"),

  SMOKING("SMOKING"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ReservationSmokingType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static ReservationSmokingType safeValueOf(String rawValue) {
    for (ReservationSmokingType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
