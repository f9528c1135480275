/*
 * Converts between the rate-period strings perNight, perStay and perDay and their constants.
 * safeValueOf scans values() and returns $UNKNOWN for anything else, so "PerNight" and null both
 * give $UNKNOWN.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum ReservationPeriodType {
    PERNIGHT("perNight"),
    PERSTAY("perStay"),
    PERDAY("perDay"),
    $UNKNOWN("$UNKNOWN");
    
    private final String rawValue;

    private ReservationPeriodType(String str) {
        this.rawValue = str;
    }

    public static ReservationPeriodType safeValueOf(String str) {
        for (ReservationPeriodType reservationPeriodType : values()) {
            if (reservationPeriodType.rawValue.equals(str)) {
                return reservationPeriodType;
            }
        }
        return $UNKNOWN;
    }

    public String rawValue() {
        return this.rawValue;
    }
}
