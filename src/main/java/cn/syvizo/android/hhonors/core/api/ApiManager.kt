package cn.syvizo.android.hhonors.core.api

import cn.syvizo.android.hhonors.core.graphql.account.GuestPointActivitySummaryQuery
import cn.syvizo.android.hhonors.core.graphql.account.MyWayBenefitsQuery
import cn.syvizo.android.hhonors.core.graphql.account.UpdateGuestPersonalizationsMutation
import cn.syvizo.android.hhonors.core.graphql.home.AlertsQuery
import cn.syvizo.android.hhonors.core.graphql.home.AppStartupDataQuery
import cn.syvizo.android.hhonors.core.graphql.home.BannersQuery
import cn.syvizo.android.hhonors.core.graphql.home.CampaignPromotionsQuery
import cn.syvizo.android.hhonors.core.graphql.home.GuestPromotionQuery
import cn.syvizo.android.hhonors.core.graphql.home.HolidayQuery
import cn.syvizo.android.hhonors.core.graphql.home.HomeContentQuery
import cn.syvizo.android.hhonors.core.graphql.search.CitiesQuery
import cn.syvizo.android.hhonors.core.graphql.search.HotelDetailQuery
import cn.syvizo.android.hhonors.core.graphql.search.SAYTQuery
import cn.syvizo.android.hhonors.core.graphql.search.SearchHotelsQuery
import cn.syvizo.android.hhonors.core.graphql.search.ShopAvailQuery
import cn.syvizo.android.hhonors.core.graphql.search.ShopMultiPropAvailQuery
import cn.syvizo.android.hhonors.core.graphql.search.ShopPaymentOptionsForUpdateQuery
import cn.syvizo.android.hhonors.core.graphql.search.ShopPaymentOptionsQuery
import cn.syvizo.android.hhonors.core.graphql.stays.CancelStayMutation
import cn.syvizo.android.hhonors.core.graphql.stays.CancelledStaysQuery
import cn.syvizo.android.hhonors.core.graphql.stays.PastStaysQuery
import cn.syvizo.android.hhonors.core.graphql.type.GuestActivitySummaryOptionsInput
import cn.syvizo.android.hhonors.core.graphql.type.GuestActivityType
import cn.syvizo.android.hhonors.core.graphql.type.GuestPersonalizationsInput
import cn.syvizo.android.hhonors.core.graphql.type.HotelsInput
import cn.syvizo.android.hhonors.core.graphql.type.PaymentDetailInput
import cn.syvizo.android.hhonors.core.graphql.search.PaymentDetailQuery
import cn.syvizo.android.hhonors.core.graphql.type.ReservationResCancelInput
import cn.syvizo.android.hhonors.core.graphql.type.ShopHHonorsTier
import cn.syvizo.android.hhonors.core.graphql.type.ShopRoomRateCodeInput
import cn.syvizo.android.hhonors.core.graphql.type.ShopSpecialRateInput
import cn.syvizo.android.hhonors.core.graphql.type.StayStatus
import cn.syvizo.android.hhonors.lib.tierjson.TierJson
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.exception.ApolloParseException
import java.io.IOException
import java.time.LocalDate
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import unnamed.ApiClientProvider
import unnamed.AppLocalStorage
import unnamed.GraphQlQueries
import unnamed.getGuestId

/**
 * The legacy screens' GraphQL client: sends the Apollo operations under core/graphql to the
 * backend's GraphQL endpoint over the app's shared OkHttp client (so the same auth and signing
 * interceptors apply) and parses the answers with the operations' own mappers.
 */
class ApiManager(
    private val httpClient: OkHttpClient = ApiClientProvider.getHttpClient(),
    private val baseUrl: String = System.getProperty("api.baseUrl", "https://api.example/")
) {

    companion object {
        /** Used when a caller gives execute no timeout of its own. */
        const val DEFAULT_TIMEOUT = 15_000L

        private val single by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApiManager() }

        @JvmStatic
        fun getInstance(): ApiManager = single

        @JvmStatic
        fun instance(): ApiManager = single
    }

    /** Sends one operation and parses its answer; HTTP and network failures raise Apollo's exceptions. */
    suspend fun <D : Operation.Data, T, V : Operation.Variables> query(operation: Operation<D, T, V>): Response<T> =
        withContext(Dispatchers.IO) {
            val body = operation.composeRequestBody(ScalarTypeAdapters.DEFAULT).toByteArray()
                .toRequestBody("application/json; charset=utf-8".toMediaType())
            val request = Request.Builder()
                .url("${baseUrl}v4/graphql?type=${operation.name().name()}")
                .post(body)
                .build()
            val response = try {
                httpClient.newCall(request).execute()
            } catch (e: IOException) {
                throw ApolloNetworkException("Failed to execute http call", e)
            }
            response.use {
                if (!it.isSuccessful) throw ApolloHttpException(it)
                val source = it.body?.source() ?: throw ApolloParseException("Empty response body")
                try {
                    operation.parse(source, ScalarTypeAdapters.DEFAULT)
                } catch (e: Exception) {
                    throw ApolloParseException("Failed to parse http response", e)
                }
            }
        }

    /**
     * Runs [block] within [timeout] ms; a timeout or any failure gives null, so a caller can go on
     * without the answer.
     */
    suspend fun <T> execute(block: suspend () -> T, timeout: Long = DEFAULT_TIMEOUT): T? =
        try {
            withTimeoutOrNull(timeout) { block() }
        } catch (e: Exception) {
            currentCoroutineContext().ensureActive()
            null
        }

    private fun guestId(): Long = AppLocalStorage.getInstance().getGuestId()

    private fun language(): String = Locale.getDefault().toLanguageTag()

    suspend fun fetchAlerts(version: String, osVersion: String) = query(AlertsQuery(version, osVersion))

    suspend fun fetchBanners() = query(BannersQuery(Input.absent(), Input.absent()))

    suspend fun fetchCampaignPromotions() = query(CampaignPromotionsQuery())

    suspend fun fetchFeatureToggles() = query(AppStartupDataQuery())

    suspend fun fetchHomeContent() = query(HomeContentQuery())

    suspend fun getHolidays() = query(HolidayQuery())

    suspend fun fetchCities() = query(CitiesQuery())

    /** The places and hotels whose names hold [text], as the member types it. */
    suspend fun getSayt(text: String) = query(SAYTQuery(text))

    suspend fun searchHotels(input: HotelsInput) = query(SearchHotelsQuery(input))

    /** The availability and lowest rates of the hotels [ctyhocns] for the stay, with the search's special rates. */
    suspend fun searchAvails(ctyhocns: List<String>, arrivalDate: String, departureDate: String, rooms: Int, adults: Int, children: Int,
                             specialRates: ShopSpecialRateInput) =
        query(ShopMultiPropAvailQuery(ctyhocns, arrivalDate, departureDate, adults, children, rooms,
            Input.optional(specialRates), Input.absent(), Input.absent()))

    suspend fun getGuestPromotion(guestId: Long) = query(GuestPromotionQuery(guestId, language()))

    /** One hotel's details, as the legacy hotel page shows them. */
    suspend fun queryHotelDetail(ctyhocn: String) = query(HotelDetailQuery(ctyhocn))

    /**
     * One hotel's rooms and rates for one room of [adults] and [children]: points rates with [usePoints], the
     * search's corporate, promotion and group codes (the first of each list). The query takes no tier, so
     * [tier] is not sent.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun queryShopAvail(ctyhocn: String, arrivalDate: String, departureDate: String, adults: Int, children: Int,
                               usePoints: Boolean, rateCode: String?, promoCodes: List<String>?, groupCodes: List<String>?,
                               tier: ShopHHonorsTier?) =
        query(ShopAvailQuery(arrivalDate, ctyhocn, departureDate, language(), adults, children, 1,
            Input.optional(ShopSpecialRateInput.builder().hhonors(usePoints).corporateId(rateCode?.takeIf { it.isNotBlank() })
                .promoCode(promoCodes?.firstOrNull()).groupCode(groupCodes?.firstOrNull()).build()),
            Input.absent(), Input.absent()))

    /** The prices of the booked rooms [rooms] of hotel [ctyhocn] (its code or property code) with their points steps, as the member [guestId] pays. */
    suspend fun shopPaymentOptions(arrivalDate: String, departureDate: String, guestId: Long, ctyhocn: String,
                                   specialRates: ShopSpecialRateInput, rooms: List<ShopRoomRateCodeInput>) =
        query(ShopPaymentOptionsQuery(arrivalDate, departureDate, language(), ctyhocn, Input.absent(),
            Input.optional(guestId), Input.optional(specialRates), rooms))

    /** The prices of one room of hotel [propCode] on its chosen points step. */
    suspend fun shopPaymentOptionsForUpdate(arrivalDate: String, departureDate: String, guestId: Long, propCode: String,
                                            specialRates: ShopSpecialRateInput, rooms: List<ShopRoomRateCodeInput>) =
        query(ShopPaymentOptionsForUpdateQuery(arrivalDate, departureDate, language(), propCode, Input.absent(),
            Input.optional(guestId), Input.optional(specialRates), rooms))

    /**
     * Past stays of the signed-in guest. The query selects the past timeframe itself and takes no
     * date, so [afterDate] only matters to the cancelled-stays query.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun fetchPastStays(afterDate: String) =
        query(PastStaysQuery(guestId(), Input.absent<List<StayStatus>>()))

    suspend fun fetchCancelledStays(afterDate: String) = query(CancelledStaysQuery(guestId(), afterDate))

    /** How the reservation [confNumber] was paid. */
    suspend fun fetchPaymentDetail(confNumber: String) =
        query(PaymentDetailQuery(PaymentDetailInput.builder().confNum(confNumber).build()))

    /** Cancels room [gnrNumber] of the reservation [confNumber]. */
    suspend fun cancelStay(confNumber: String, gnrNumber: Double) =
        query(CancelStayMutation(confNumber, gnrNumber, ReservationResCancelInput.builder().build()))

    /**
     * The guest's point activities of the last year up to today, stays and other activities, a stay of several
     * rooms as one entry with its rooms.
     */
    suspend fun guestPointActivitySummary(guestId: Long) = LocalDate.now().let { today ->
        query(GuestPointActivitySummaryQuery(guestId, GuestActivitySummaryOptionsInput.builder()
            .groupMultiRoomStays(true)
            .startDate(today.minusYears(1).toString())
            .endDate(today.toString())
            .guestActivityTypes(listOf(GuestActivityType.OTHER, GuestActivityType.PAST))
            .build()))
    }

    /** The guest's chosen benefits and the benefit options of the brands [brandCodes] names (all brands when absent). */
    suspend fun fetchMyWayBenefits(guestId: Long, brandCodes: Input<List<String>>) = query(MyWayBenefitsQuery(guestId, brandCodes))

    suspend fun updateGuestPersonalizations(guestId: Long, language: String) =
        query(UpdateGuestPersonalizationsMutation(guestId, GuestPersonalizationsInput.builder().preferredLanguage(language).build()))

    /** The tier definitions file; an unchanged file answers without a body. */
    suspend fun fetchHonorsTiers(): retrofit2.Response<TierJson> =
        GraphQlQueries.instance.graphQlClient.getTiers("")

    /** The app's installation package, as the backend serves it. */
    suspend fun downloadApk(): retrofit2.Response<ResponseBody> =
        GraphQlQueries.instance.graphQlClient.downloadApk()
}

typealias GraphQLApi = GraphQlQueries

typealias ApiClient = GraphQlQueries
