/*
 * Maps alert kind strings to constants; each constant stores its exact wire string, which rawValue
 * returns unchanged.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum AlertType {
  OSUPGRADE("osUpgrade"),
  
  MESSAGE("message"),
  
  FORCEUPGRADE("forceUpgrade"),
  
  RECOMMENDEDUPGRADE("recommendedUpgrade"),
  
  $UNKNOWN("$UNKNOWN");
  
  private final String rawValue;
  
  AlertType(String rawValue) {
    this.rawValue = rawValue;
  }
  
  /**
   * Case-sensitive linear scan over values(); null or any unmatched string, such as "OsUpgrade",
   * returns $UNKNOWN instead of throwing.
   */
  public static AlertType safeValueOf(String value) {
    AlertType[] types = values();
    int count = types.length;
    for (int i = 0; i < count; i++) {
      AlertType alertType = types[i];
      if (alertType.rawValue.equals(value))
        return alertType; 
    } 
    return $UNKNOWN;
  }
  
  public String rawValue() {
    return this.rawValue;
  }
}
