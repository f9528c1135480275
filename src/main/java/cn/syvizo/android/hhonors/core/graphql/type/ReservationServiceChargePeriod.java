package cn.syvizo.android.hhonors.core.graphql.type;

/**
 * Period for which a Service charge amount is valid.
 */
public enum ReservationServiceChargePeriod {
    PERNIGHT("perNight"),
    PERSTAY("perStay"),
    PERDAY("perDay"),
    /**
     * Auto generated constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    ReservationServiceChargePeriod(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return this.rawValue;
    }

    /**
     * Matching uses the camel-case raw value, so "perNight" maps to PERNIGHT; the enum names or
     * null return $UNKNOWN.
     */
    public static ReservationServiceChargePeriod safeValueOf(String rawValue) {
        for (ReservationServiceChargePeriod enumValue : values()) {
            if (enumValue.rawValue.equals(rawValue)) {
                return enumValue;
            }
        }
        return $UNKNOWN;
    }
}
