/*
 * Maps digital key status strings to constants by exact raw-value match in safeValueOf. For
 * example, "revokeRequested" gives REVOKEREQUESTED, while "REVOKE_REQUESTED", any other unmatched
 * string, or null gives $UNKNOWN instead of an exception.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

/**
 * Status of guest Dkey.
 */
public enum StayDkeyStatus {
  ACCEPTED("accepted"),
  APPROVED("approved"),
  PENDING("pending"),
  PROVISIONED("provisioned"),
  REJECTED("rejected"),
  REQUESTED("requested"),
  REVOKEREQUESTED("revokeRequested"),
  REVOKED("revoked"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  StayDkeyStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static StayDkeyStatus safeValueOf(String rawValue) {
    for (StayDkeyStatus enumValue : values()) {
      if(enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
