/*
 * Maps payment-method strings to constants, where each constant keeps its wire string in rawValue.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum AltPayment {
  WECHAT("WeChat"),
  
  ALIPAY("Alipay"),
  
  $UNKNOWN("$UNKNOWN");
  
  private final String rawValue;
  
  AltPayment(String rawValue) {
    this.rawValue = rawValue;
  }
  
  /**
   * Exact, case-sensitive match on rawValue; a lowercased raw value, an empty string or null falls
   * through to $UNKNOWN.
   */
  public static AltPayment safeValueOf(String value) {
    AltPayment[] payments = values();
    int count = payments.length;
    for (int i = 0; i < count; i++) {
      AltPayment altPayment = payments[i];
      if (altPayment.rawValue.equals(value))
        return altPayment; 
    } 
    return $UNKNOWN;
  }
  
  public String rawValue() {
    return this.rawValue;
  }
}
