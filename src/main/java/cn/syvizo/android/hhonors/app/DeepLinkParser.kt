package cn.syvizo.android.hhonors.app

import android.net.Uri
import cn.syvizo.android.hhonors.core.model.SearchParameters
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeParseException
import unnamed.DeepLinkHelper

/**
 * Reads the links that open the main screen: a login link, or a hotel search (by hotel, city,
 * province or nearby) with its dates, guests and codes as query parameters.
 */
object DeepLinkParser {

    fun linkType(uri: Uri): NavGraphIds.DeepLink =
        if (uri.host == DeepLinkHelper.PATH_LOGIN || uri.pathSegments.lastOrNull() == DeepLinkHelper.PATH_LOGIN) {
            NavGraphIds.DeepLink.LOGIN
        } else {
            NavGraphIds.DeepLink.SEARCH
        }

    /** The customer (channel) code a link carries, if any. */
    fun parseCustomer(uri: Uri): String? = uri.getQueryParameter(DeepLinkHelper.KEY_C)

    /**
     * The search a link asks for; null when its type is no search. The stored group, promotion
     * and corporate codes are used where the link gives none.
     */
    fun parseSearchParameters(url: String, groupCode: String, promotionCode: String, corporateCode: String): SearchParameters? {
        val uri = Uri.parse(url)
        val type = when (uri.getQueryParameter(DeepLinkHelper.KEY_TYPE)) {
            DeepLinkHelper.ACTION_SEARCH_BY_HOTEL_CTYHOCN, DeepLinkHelper.ACTION_SEARCH_BY_HOTEL_CYTHOCN,
            DeepLinkHelper.ACTION_SEARCH_BY_HOTEL_CTYHOC, DeepLinkHelper.ACTION_SEARCH_BY_HOTEL_CYTHOC,
            DeepLinkHelper.ACTION_SEARCH_BY_HOTEL_NAME -> SearchParameters.SearchType.HOTEL
            DeepLinkHelper.ACTION_SEARCH_BY_CITY -> SearchParameters.SearchType.CITY
            DeepLinkHelper.ACTION_SEARCH_BY_PROVINCE -> SearchParameters.SearchType.REGION
            DeepLinkHelper.ACTION_SEARCH_BY_NEAR -> SearchParameters.SearchType.COORD
            else -> return null
        }
        val arrival = date(uri.getQueryParameter(DeepLinkHelper.KEY_ARRIVAL)) ?: LocalDate.now()
        val departure = date(uri.getQueryParameter(DeepLinkHelper.KEY_DEPARTURE))?.takeIf { it.isAfter(arrival) }
            ?: arrival.plusDays(1L)
        val adults = uri.getQueryParameter(DeepLinkHelper.KEY_NUM_ADULTS)?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val children = uri.getQueryParameter(DeepLinkHelper.KEY_NUM_CHILDREN)?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        return SearchParameters(
            type = type,
            departureDate = arrival,
            leaveDate = departure,
            adultsNumber = adults,
            searchAdultsNumber = adults,
            childrenNumber = children,
            searchChildrenNumber = children,
            hotel = uri.getQueryParameter(DeepLinkHelper.KEY_HOTEL_NAME),
            hotelId = uri.getQueryParameter(DeepLinkHelper.KEY_CTYHOCN),
            city = uri.getQueryParameter(DeepLinkHelper.KEY_CITY),
            region = uri.getQueryParameter(DeepLinkHelper.KEY_PROVINCE),
            promotionCode = uri.getQueryParameter(DeepLinkHelper.KEY_PROMOTION_CODE) ?: promotionCode,
            groupCode = uri.getQueryParameter(DeepLinkHelper.KEY_GROUP_CODE) ?: groupCode,
            corporateCode = uri.getQueryParameter(DeepLinkHelper.KEY_CORPORATE_CODE) ?: corporateCode,
        )
    }

    /** Whether [url] asks for a hotel search (see parseSearchParameters). */
    fun isSearchUrl(url: String?): Boolean = url != null && parseSearchParameters(url, "", "", "") != null

    /** Whether [url] opens a campaign: its registration or its landing page. */
    fun isCampaignUrl(url: String?): Boolean = url != null &&
        Uri.parse(url).getQueryParameter(DeepLinkHelper.KEY_TYPE) in listOf(DeepLinkHelper.ACTION_CAMPAIGN_REGISTER, DeepLinkHelper.ACTION_CAMPAIGN_LP)

    private fun date(text: String?): LocalDate? = try {
        text?.let { LocalDate.parse(it) }
    } catch (e: DateTimeParseException) {
        null
    }
}
