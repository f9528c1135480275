/*
 * Lists the guest activity kinds a query can filter on, each tied to the raw string used on the
 * wire and by Gson's SerializedName; safeValueOf maps a raw string back to a constant.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

import com.google.gson.annotations.SerializedName;

public enum GuestActivityType {
  @SerializedName("cancelled") CANCELLED("cancelled"),
  @SerializedName("other") OTHER("other"),
  @SerializedName("past") PAST("past"),
  @SerializedName("upcoming") UPCOMING("upcoming"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  GuestActivityType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Scans values() linearly; a string that matches no constant, or a null string, returns
   * $UNKNOWN.
   */
  public static GuestActivityType safeValueOf(String rawValue) {
    for (GuestActivityType enumValue : GuestActivityType.values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
