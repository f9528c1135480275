package cn.syvizo.android.hhonors.core.graphql.type;

/**
 * Types of alternative payment supported by Hilton
 */
public enum AltPaymentType {
    WECHAT("WeChat"),
    ALIPAY("Alipay"),
    /**
     * Auto generated constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    AltPaymentType(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return this.rawValue;
    }

    /**
     * Matching is exact and case-sensitive on the raw value, so "WECHAT" or null returns $UNKNOWN
     * instead of throwing like valueOf.
     */
    public static AltPaymentType safeValueOf(String rawValue) {
        for (AltPaymentType enumValue : values()) {
            if (enumValue.rawValue.equals(rawValue)) {
                return enumValue;
            }
        }
        return $UNKNOWN;
    }
}
