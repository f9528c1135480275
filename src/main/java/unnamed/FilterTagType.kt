package unnamed

/** The kinds of filter tags on the search results screen. */
enum class FilterTagType {
    UNKNOWN,
    CURR_EXCHANGE,
    POINT_FLASH,
    PAM_ENABLE,
    ROOM_TYPE,
    HOTEL_PREAUTHORIZE,
    HOTEL_PARKING,
    HOTEL_EVCHARGING,
    HOTEL_RESORT,
    HOTEL_ADJOINING,
    HOTEL_POLICY_PET_ALLOWED,
    DIGITAL_KEY,
}
