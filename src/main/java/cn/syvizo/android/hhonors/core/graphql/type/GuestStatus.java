/*
 * Maps user status strings to enum constants: rawValue() gives the string, and safeValueOf() scans
 * all constants for an exact, case-sensitive match, returning $UNKNOWN for null or any unlisted
 * string such as "Active".
 */
package cn.syvizo.android.hhonors.core.graphql.type;

/**
 * User status
 */
public enum GuestStatus {
    ACTIVE("active"),
    CLOSED("closed"),
    GHOST("ghost"),
    INACTIVE("inactive"),
    PENDING("pending"),
    /**
     * Auto generated constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    GuestStatus(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    public static GuestStatus safeValueOf(String rawValue) {
        for (GuestStatus enumValue : values()) {
            if (enumValue.rawValue.equals(rawValue)) {
                return enumValue;
            }
        }
        return $UNKNOWN;
    }
}
