/*
 * Maps the parking-choice strings used in GraphQL data to constants, with $UNKNOWN taking any
 * unrecognized value.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum StayParkingChoice {
  NONE("none"),

  SELF("self"),

  VALET("valet"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  StayParkingChoice(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * The match is exact and case-sensitive on rawValue, so "Valet" or null yields $UNKNOWN instead
   * of throwing.
   */
  public static StayParkingChoice safeValueOf(String rawValue) {
    for (StayParkingChoice enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
