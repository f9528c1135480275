package cn.syvizo.android.hhonors.core.graphql.type;

/**
 * The status of the request indicates whether the request was successful or not
 */
public enum ResponseStatus {
  SUCCESS("success"),

  FAILURE("failure"),

  /**
   * Generated when the enum is not recognized
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ResponseStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Raw values are lowercase and compared case-sensitively. "SUCCESS" or null maps to $UNKNOWN,
   * not SUCCESS.
   */
  public static ResponseStatus safeValueOf(String rawValue) {
    for (ResponseStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
