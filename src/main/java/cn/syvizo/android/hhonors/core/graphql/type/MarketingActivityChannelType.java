/*
 * Maps the channel values exchanged with GraphQL to Java constants, each keeping its exact raw
 * string.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

/**
 * Enum values for MarketingActivityChannelType
 */
public enum MarketingActivityChannelType {
  HCN_IOS("HCN_iOS"),

  HCN_ANDROID("HCN_Android"),

  HCN_WECHAT("HCN_WeChat"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  MarketingActivityChannelType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static MarketingActivityChannelType safeValueOf(String rawValue) {
    for (MarketingActivityChannelType enumValue: values()) {
      // Matching is exact and case-sensitive: "HCN_Android" yields HCN_ANDROID, while
      // "HCN_ANDROID" or null falls through to $UNKNOWN.
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
