package cn.syvizo.android.hhonors.core.graphql.type;

/**
 * Type of a customer's phone number.
 */
public enum ReservationPhoneType {
    /**
     * Type value used for both business and personal numbers.
     */
    BUSINESS("business"),
    /**
     * Type value used when number is a fax.
     */
    FAX("fax"),
    HOME("home"),
    /**
     * Type value used when phone number is mobile.
     */
    MOBILE("mobile"),
    /**
     * Type value used when either the phone number or the address to which it is attached are those a customer may wish to use when traveling.
     */
    TRAVEL("travel"),
    /**
     * Auto generated constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    ReservationPhoneType(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return this.rawValue;
    }

    /**
     * Raw values are lower case, so "mobile" maps to MOBILE while "Mobile", "MOBILE" or null
     * return $UNKNOWN. Values are scanned in declaration order and the first match wins.
     */
    public static ReservationPhoneType safeValueOf(String rawValue) {
        for (ReservationPhoneType enumValue : values()) {
            if (enumValue.rawValue.equals(rawValue)) {
                return enumValue;
            }
        }
        return $UNKNOWN;
    }
}
