package cn.syvizo.android.hhonors.core.graphql.type;

public enum GuestActivityType {
  CANCELLED("cancelled"),
  OTHER("other"),
  PAST("past"),
  UPCOMING("upcoming"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  GuestActivityType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Maps a raw string back to its constant. A null or unrecognised value yields $UNKNOWN instead
   * of throwing.
   */
  public static GuestActivityType safeValueOf(String rawValue) {
    for (GuestActivityType enumValue : GuestActivityType.values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
