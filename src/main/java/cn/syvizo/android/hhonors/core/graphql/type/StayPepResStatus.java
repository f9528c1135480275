/*
 * Maps reservation status strings to constants, with $UNKNOWN for any value not listed.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum StayPepResStatus {
  /**
   * Constant names drop the camel case of the raw strings, so lookups must use safeValueOf with
   * the wire string such as "inHouse", not valueOf with a name.
   */
  CANCELLED("cancelled"),

  CHECKEDOUT("checkedOut"),

  CHECKINREQUESTED("checkinRequested"),

  INHOUSE("inHouse"),

  LATECANCELLED("lateCancelled"),

  NOSHOW("noShow"),

  RESERVED("reserved"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  StayPepResStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Scans values() in order and falls back to $UNKNOWN on no match, including null.
   */
  public static StayPepResStatus safeValueOf(String rawValue) {
    for (StayPepResStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
