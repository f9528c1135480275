/*
 * Maps points-activity wire strings to constants, falling back to $UNKNOWN for any string that
 * matches none of them.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum GuestActivityPointsType {
  POINTSUSED("pointsUsed"),

  POINTSEARNED("pointsEarned"),

  /**
   * Fallback for raw values that match no other constant
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  GuestActivityPointsType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Exact, case-sensitive comparison: "pointsused" or null falls through the loop and returns
   * $UNKNOWN instead of throwing.
   */
  public static GuestActivityPointsType safeValueOf(String rawValue) {
    for (GuestActivityPointsType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
