package cn.syvizo.android.hhonors.core.graphql.type;

/**
 * Reservation booking status as a single enumerated value.
 */
public enum ReservationStatus {
    /**
     * Booking completed.
     */
    COMPLETE("COMPLETE"),
    /**
     * A new reservation is pending.
     */
    PENDING("PENDING"),
    /**
     * The reservation failed.
     */
    FAILED("FAILED"),
    /**
     * Auto generated constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    ReservationStatus(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return this.rawValue;
    }

    /**
     * Raw values equal the constant names here, but matching is still exact: "complete" or null
     * returns $UNKNOWN rather than throwing.
     */
    public static ReservationStatus safeValueOf(String rawValue) {
        for (ReservationStatus enumValue : values()) {
            if (enumValue.rawValue.equals(rawValue)) {
                return enumValue;
            }
        }
        return $UNKNOWN;
    }
}
