/*
 * Maps amenity identifier strings to enum constants: rawValue() returns the camel-case string, and
 * safeValueOf() does a linear, case-sensitive scan over all constants, falling back to $UNKNOWN
 * for null or unlisted strings. MISSING_ID is a listed constant with its own raw value, so the
 * string "MISSING_ID" maps to it and not to $UNKNOWN.
 */
package cn.syvizo.android.hhonors.core.graphql.type;

/**
 * amenityID
 */
public enum HotelAmenityId {
    ADJOININGROOMS("adjoiningRooms"),
    FREEBREAKFAST("freeBreakfast"),
    FREEWIFI("freeWifi"),
    NONSMOKING("nonSmoking"),
    DIGITALKEY("digitalKey"),
    DINING("dining"),
    INDOORPOOL("indoorPool"),
    OUTDOORPOOL("outdoorPool"),
    FREEPARKING("freeParking"),
    AIRPORTSHUTTLE("airportShuttle"),
    FITNESSCENTER("fitnessCenter"),
    ROOMSERVICE("roomService"),
    EXECUTIVELOUNGE("executiveLounge"),
    BUSINESSCENTER("businessCenter"),
    PETSALLOWED("petsAllowed"),
    PETSNOTALLOWED("petsNotAllowed"),
    RESORT("resort"),
    GOLF("golf"),
    SPA("spa"),
    TENNISCOURT("tennisCourt"),
    MEETINGROOMS("meetingRooms"),
    NOPETSALLOWED("noPetsAllowed"),
    SMOKINGALLOWED("smokingAllowed"),
    CHINESESERVICE("chineseService"),
    OUTDOORSWIMMINGPOOL("outdoorSwimmingPool"),
    WIFIINTERNETACCESS("wifiInternetAccess"),
    PARKING("parking"),
    PROVIDECHINESEFOOD("provideChineseFood"),
    NOSMOKING("noSmoking"),
    INDOORSWIMMINGPOOL("indoorSwimmingPool"),
    GYM("gym"),
    CHILDRENSPARADISE("childrensParadise"),
    BEACH("beach"),
    PETCARE("petCare"),
    ONLINESELECTIONBEFORECHECKIN("onlineSelectionBeforeCheckIn"),
    MEMBERSPOINTS("membersPoints"),
    FREEINTERNETFORMEMBERS("freeInternetForMembers"),
    CHILDCARE("childCare"),
    RENTACAR("rentACar"),
    CITYTOUR("cityTour"),
    CHINESETV("chineseTv"),
    FLIPFLOP("flipFlop"),
    KETTLE("kettle"),
    QUICKCHECKOUT("quickCheckOut"),
    CHOCOLATECOOKIE("chocolateCookie"),
    CONRADBEAR("conradBear"),
    TOORDERBEFORETHESHOP("toOrderBeforeTheShop"),
    BUTLERSERVICE("butlerService"),
    MISSING_ID("MISSING_ID"),
    /**
     * Auto generated constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    HotelAmenityId(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * Matching uses the raw value, not the constant name, so "FREEWIFI" and "freewifi" both return
     * $UNKNOWN and only "freeWifi" returns FREEWIFI. Look-alike constants such as NONSMOKING and
     * NOSMOKING have different raw values, so each string maps to one constant.
     */
    public static HotelAmenityId safeValueOf(String rawValue) {
        for (HotelAmenityId enumValue : values()) {
            if (enumValue.rawValue.equals(rawValue)) {
                return enumValue;
            }
        }
        return $UNKNOWN;
    }
}
