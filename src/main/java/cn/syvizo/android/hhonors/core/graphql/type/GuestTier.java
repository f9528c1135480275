/*
 * Maps one-letter tier strings to constants whose raw value equals the constant name;
 * safeValueOf() returns the matching constant, or $UNKNOWN for null, lower case such as "b", or
 * any other string.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

/**
 * User tier
 */
public enum GuestTier {
    B("B"),
    S("S"),
    G("G"),
    D("D"),
    L("L"),
    /**
     * Auto generated constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    GuestTier(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    public static GuestTier safeValueOf(String rawValue) {
        for (GuestTier enumValue : values()) {
            if (enumValue.rawValue.equals(rawValue)) {
                return enumValue;
            }
        }
        return $UNKNOWN;
    }
}
