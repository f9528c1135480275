package unnamed

/** The pages that open the special-rate screen, for its analytics. */
enum class AnalyticsPage {
    SEARCH_FORM_PAGE,
    SEARCH_RESULT_PAGE,
    HOTEL_DETAIL_PAGE,
}
