/*
 * Maps the perGuest and perRoom strings to constants, with $UNKNOWN for anything unrecognised.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum ReservationBasisType {
  PERGUEST("perGuest"),
  PERROOM("perRoom"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ReservationBasisType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Matching is exact on the camel-case raw value, so "PERGUEST" or null returns $UNKNOWN.
   */
  public static ReservationBasisType safeValueOf(String rawValue) {
    for (ReservationBasisType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    } 
    return $UNKNOWN;
  }
}
