/*
 * Lists the feedback kinds a submission can carry, each paired with the raw string sent to or read
 * from the server.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum FeedbackType {
    APP_FEEDBACK("APP_FEEDBACK"),
    /**
     * Auto generated constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    FeedbackType(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return this.rawValue;
    }

    /**
     * A raw string that matches no constant, including null, returns $UNKNOWN.
     */
    public static FeedbackType safeValueOf(String rawValue) {
        for (FeedbackType enumValue : values()) {
            if (enumValue.rawValue.equals(rawValue)) {
                return enumValue;
            }
        }
        return $UNKNOWN;
    }
}
