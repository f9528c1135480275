/*
 * Maps stay status strings to constants, with $UNKNOWN standing in for any unlisted value.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum StayPepStayStatus {
  RESERVED("reserved"),

  RESERVEDCHECKINREQUESTED("reservedCheckInRequested"),

  DUEIN("dueIn"),

  DUEINCHECKINREQUESTED("dueInCheckInRequested"),

  INHOUSE("inHouse"),

  DUEOUT("dueOut"),

  CHECKEDOUT("checkedOut"),

  CANCELLED("cancelled"),

  /**
   * The raw string here is "lateCancel", not the "lateCancelled" used by StayPepResStatus, so a
   * raw value cannot be reused across the two enums.
   */
  LATECANCEL("lateCancel"),

  NOSHOW("noShow"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  StayPepStayStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Linear, case-sensitive scan, and any miss, including null, returns $UNKNOWN.
   */
  public static StayPepStayStatus safeValueOf(String rawValue) {
    for (StayPepStayStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
