package cn.syvizo.android.hhonors.core.graphql.type;

/**
 * Unit of measure by which a reservation is priced.
 */
public enum ReservationBasis {
    /**
     * price is for all guests in the reservation
     */
    PERGUEST("perGuest"),
    /**
     * price is for all rooms in the reservation
     */
    PERROOM("perRoom"),
    /**
     * Auto generated constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    ReservationBasis(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return this.rawValue;
    }

    /**
     * Raw values are camel case: "perGuest" maps to PERGUEST, but "PERGUEST" or null returns
     * $UNKNOWN.
     */
    public static ReservationBasis safeValueOf(String rawValue) {
        for (ReservationBasis enumValue : values()) {
            if (enumValue.rawValue.equals(rawValue)) {
                return enumValue;
            }
        }
        return $UNKNOWN;
    }
}
