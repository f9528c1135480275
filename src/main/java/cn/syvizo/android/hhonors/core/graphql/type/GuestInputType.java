/*
 * Maps the raw strings "checkbox", "radio" and "text" to constants; safeValueOf matches each
 * exactly and returns $UNKNOWN for any other string, including null.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum GuestInputType {
  CHECKBOX("checkbox"),

  RADIO("radio"),

  TEXT("text"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  GuestInputType(String rawValue) {
    this.rawValue = rawValue;
  }

  private final String rawValue;

  public String rawValue() {
    return this.rawValue;
  }

  public static GuestInputType safeValueOf(String rawValue) {
    for (GuestInputType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
