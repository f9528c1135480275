/*
 * Maps floor-preference strings to constants, and safeValueOf falls back to $UNKNOWN for any
 * string it does not recognise.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

/**
 * 楼层类型
 */
public enum ReservationFloorType {
  /**
   * 高楼层
   */
  HIGH_FLOOR("HIGH_FLOOR"),
  /**
   * 低楼层
   */
  LOW_FLOOR("LOW_FLOOR"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ReservationFloorType(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * Null input never matches, since equals is called on the constant's string, so it also yields
   * $UNKNOWN.
   */
  public static ReservationFloorType safeValueOf(String rawValue) {
    for (ReservationFloorType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }

  public String rawValue() {
    return rawValue;
  }
}
