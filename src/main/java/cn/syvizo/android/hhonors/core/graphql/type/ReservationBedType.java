/*
 * Maps the KING_BED and TWO_DOUBLE_BEDS strings to constants; $UNKNOWN takes any value not listed.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum ReservationBedType {
  KING_BED("KING_BED"),
  TWO_DOUBLE_BEDS("TWO_DOUBLE_BEDS"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ReservationBedType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * A linear, case-sensitive scan of values(); a null or unmatched string returns $UNKNOWN instead
   * of throwing as valueOf would.
   */
  public static ReservationBedType safeValueOf(String rawValue) {
    for (ReservationBedType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    } 
    return $UNKNOWN;
  }
}
