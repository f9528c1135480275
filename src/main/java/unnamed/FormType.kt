package unnamed

/**
 * The screen that a cover carousel (HotelDetailCoverAdapter) sits on; it decides the video's
 * layout, its auto-play and its playback tracking.
 */
enum class FormType {
    HOTEL_DETAIL,
    MINI_HOTEL_DETAIL,
    HOTEL_LANDING_PAGE,
    SEASONAL_HOTEL_LANDING_PAGE,
    SEASONAL_HOTEL_LANDING_PAGE_ITEM,
}
