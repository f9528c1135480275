/*
 * Maps single-letter raw strings from the GraphQL schema to enum constants, with $UNKNOWN catching
 * any string not listed.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum ReservationTier {
  B("B"),

  D("D"),

  G("G"),

  L("L"),

  S("S"),

  /**
   * Generated when the enum is not recognized
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ReservationTier(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Case-sensitive linear scan, so "b" or a null argument both fall through to $UNKNOWN.
   */
  public static ReservationTier safeValueOf(String rawValue) {
    for (ReservationTier enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
