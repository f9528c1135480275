package cn.syvizo.android.hhonors.core.search.result

import cn.syvizo.android.hhonors.core.bean.search.HotelsInput
import cn.syvizo.android.hhonors.core.bean.search.SearchHotelsQueryData
import cn.syvizo.android.hhonors.core.bean.search.ShopSpecialRateInput
import cn.syvizo.android.hhonors.core.bean.shopavail.ShopMultiPropAvailQueryData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLReqData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import cn.syvizo.android.hhonors.lib.search.SearchArguments
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import cn.syvizo.android.hhonors.lib.search.SearchHotelArguments
import retrofit2.Response
import unnamed.AppLocalStorage
import unnamed.GraphQlQueries
import unnamed.GraphQlQueries2
import unnamed.getGuestId

/** The hotel search and the multi-hotel availability request of the search results screen. */
object SearchResultsRepository {

    /** A hotel-name search asks for that hotel only; other searches ask for all hotels. */
    fun toHotelsInput(arguments: SearchArguments): HotelsInput =
        SearchHelper.createHotelsInput((arguments as? SearchHotelArguments)?.ctyhocn?.let { listOf(it) })

    suspend fun searchHotels(input: HotelsInput): Response<GraphQLResData<SearchHotelsQueryData>>? =
        GraphQlQueries.instance.searchHotels2(input)

    suspend fun fetchShopAvails(
        ctyhocns: List<String>,
        arrivalDate: String,
        departureDate: String,
        numAdults: Int,
        numChildren: Int,
        numRooms: Int,
        pamEnabled: Boolean,
        promotionCode: String?,
        corporateCode: String?,
        groupCode: String?
    ): Response<GraphQLResData<ShopMultiPropAvailQueryData>>? {
        // The ShopMultiPropAvailQueryInput fields of the query.
        val input = hashMapOf<String, Any?>(
            "arrivalDate" to arrivalDate,
            "departureDate" to departureDate,
            "guestId" to AppLocalStorage.getInstance().getGuestId(),
            "numAdults" to numAdults,
            "numChildren" to numChildren,
            "numRooms" to numRooms,
            "specialRates" to ShopSpecialRateInput(
                corporateId = corporateCode?.takeIf { it.isNotEmpty() },
                groupCode = groupCode?.takeIf { it.isNotEmpty() },
                hhonors = pamEnabled,
                promoCode = promotionCode?.takeIf { it.isNotEmpty() }
            )
        )
        val variables = hashMapOf<String, Any>(
            "ctyhocns" to ctyhocns,
            "input" to input,
            "language" to "zh-CN"
        )
        return GraphQlQueries.instance.graphQlClient.shopMultiPropAvail(
            GraphQLReqData("shopMultiPropAvail", GraphQlQueries2.shopMultiPropAvailQuery, variables)
        )
    }
}
