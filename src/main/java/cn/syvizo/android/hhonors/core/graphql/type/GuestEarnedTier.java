/*
 * Maps each single-letter raw string to the constant of the same name; safeValueOf compares
 * exactly and falls back to $UNKNOWN for any unmatched or null input instead of throwing.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum GuestEarnedTier {
  B("B"),

  D("D"),

  G("G"),

  L("L"),

  S("S"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  GuestEarnedTier(String rawValue) {
    this.rawValue = rawValue;
  }

  private final String rawValue;

  public String rawValue() {
    return this.rawValue;
  }

  public static GuestEarnedTier safeValueOf(String rawValue) {
    for (GuestEarnedTier enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
