/*
 * Maps status reason strings to enum constants by exact match, so safeValueOf("memberrequest")
 * misses MEMBERREQUEST's "memberRequest" and returns $UNKNOWN, as it does for null or any unlisted
 * string.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

/**
 * Status reason
 */
public enum GuestStatusReason {
    DECEASED("deceased"),
    MEMBERREQUEST("memberRequest"),
    MERGE("merge"),
    OTHER("other"),
    /**
     * Auto generated constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    GuestStatusReason(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    public static GuestStatusReason safeValueOf(String rawValue) {
        for (GuestStatusReason enumValue : values()) {
            if (enumValue.rawValue.equals(rawValue)) {
                return enumValue;
            }
        }
        return $UNKNOWN;
    }
}
