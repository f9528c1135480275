/*
 * Converts between GraphQL reservation partner strings and constants. safeValueOf scans values()
 * and falls back to $UNKNOWN instead of throwing, as valueOf would.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

public enum ReservationPartnerType {
    AIR("air"),
    $UNKNOWN("$UNKNOWN");
    
    private final String rawValue;

    private ReservationPartnerType(String str) {
        this.rawValue = str;
    }

    public static ReservationPartnerType safeValueOf(String str) {
        for (ReservationPartnerType reservationPartnerType : values()) {
            // The match is exact and case-sensitive, so "AIR" or a null argument gives $UNKNOWN.
            if (reservationPartnerType.rawValue.equals(str)) {
                return reservationPartnerType;
            }
        }
        return $UNKNOWN;
    }

    public String rawValue() {
        return this.rawValue;
    }
}
