/*
 * Maps two-letter digital payment codes to constants, keeping each code in rawValue.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum DigitalPaymentOptionEnum {
  WX("WX"),
  
  AP("AP"),
  
  $UNKNOWN("$UNKNOWN");
  
  private final String rawValue;
  
  DigitalPaymentOptionEnum(String rawValue) {
    this.rawValue = rawValue;
  }
  
  /**
   * Matches codes exactly and case-sensitively; "wx", an empty string or null all return $UNKNOWN.
   */
  public static DigitalPaymentOptionEnum safeValueOf(String value) {
    DigitalPaymentOptionEnum[] options = values();
    int count = options.length;
    for (int i = 0; i < count; i++) {
      DigitalPaymentOptionEnum digitalPaymentOptionEnum = options[i];
      if (digitalPaymentOptionEnum.rawValue.equals(value))
        return digitalPaymentOptionEnum; 
    } 
    return $UNKNOWN;
  }
  
  public String rawValue() {
    return this.rawValue;
  }
}
