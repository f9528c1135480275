/*
 * Builds each GraphQL request as a GraphQLReqData holding an operation name, the query or mutation
 * text and a variables map, passes it to the matching graphQlClient method and returns that
 * method's Response without inspecting it. Apart from graphQlClient the class keeps no state, so
 * its methods can be called in any order; the companion object creates three separate lazy
 * instances, each from a different service source. Most operations fix language to zh-CN, while a
 * few send en-US or zh-hans. Optional variables go into the map only when present, and a few
 * searches add a cacheId hashed from their key-sorted variables.
 */
package unnamed

import android.os.Build
import android.util.Log
import cn.syvizo.android.hhonors.core.graphql.type.StayStatus
import cn.syvizo.android.hhonors.core.api.FirstTimeLogInReqData
import cn.syvizo.android.hhonors.core.api.LogInReqData
import cn.syvizo.android.hhonors.core.api.LogInResData
import cn.syvizo.android.hhonors.core.bean.addons.GetReservationRoomAddOnsData
import cn.syvizo.android.hhonors.core.bean.addons.ReservationAddOnBookingInput
import cn.syvizo.android.hhonors.core.bean.addons.ShopAddOnAvailCategoryQueryInput
import cn.syvizo.android.hhonors.core.bean.addons.ShopPaymentOptionsForAddOnQueryData
import cn.syvizo.android.hhonors.core.bean.autocomplete.AutoCompleteResponse
import cn.syvizo.android.hhonors.core.bean.autocomplete.PopularCitiesResponse
import cn.syvizo.android.hhonors.core.bean.calendaravail.ShopCalendarAvail
import cn.syvizo.android.hhonors.core.bean.campaign.CampaignLandingList
import cn.syvizo.android.hhonors.core.bean.campaign.CreateCampaignRegistrationMutationData
import cn.syvizo.android.hhonors.core.bean.cobrand.CoBrandData
import cn.syvizo.android.hhonors.core.bean.dk.AllKeySSIConfigsQueryData
import cn.syvizo.android.hhonors.core.bean.dk.DKeyFAQData
import cn.syvizo.android.hhonors.core.bean.dk.DkShareAcceptDKInvitation
import cn.syvizo.android.hhonors.core.bean.dk.DkShareDeleteDKInvitation
import cn.syvizo.android.hhonors.core.bean.dk.KeyRSSIConfigFilters
import cn.syvizo.android.hhonors.core.bean.efapiao.CreateInvoiceRequestInput
import cn.syvizo.android.hhonors.core.bean.efapiao.EFapiaoPreview
import cn.syvizo.android.hhonors.core.bean.efapiao.EFapiaoPreviewConfirm
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceCustomerData
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoicesData
import cn.syvizo.android.hhonors.core.bean.efapiao.RequestInvoicePreviewData
import cn.syvizo.android.hhonors.core.bean.enroll.EnrollInput
import cn.syvizo.android.hhonors.core.bean.feature.AccountFeatureToggles
import cn.syvizo.android.hhonors.core.bean.filter.DcpFilterSortByBrand
import cn.syvizo.android.hhonors.core.bean.holiday.AppHolidayList
import cn.syvizo.android.hhonors.core.bean.hoteldetail.DcpHotelPromotionData
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetailQueryData
import cn.syvizo.android.hhonors.core.bean.latesthotel.CTAResourcesData
import cn.syvizo.android.hhonors.core.bean.latesthotel.LatestHotelLandingList
import cn.syvizo.android.hhonors.core.bean.latesthotel.SCLPResponseData
import cn.syvizo.android.hhonors.core.bean.layout.LayoutData
import cn.syvizo.android.hhonors.core.bean.logintoken.CreateScopedTokenResponse
import cn.syvizo.android.hhonors.core.bean.member.MemberZoneCTAData
import cn.syvizo.android.hhonors.core.bean.pipl.PiplData
import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermResponsesInput
import cn.syvizo.android.hhonors.core.bean.profile.CreateGuest2FATotpInput
import cn.syvizo.android.hhonors.core.bean.profile.CreateGuest2FATotpMutationData
import cn.syvizo.android.hhonors.core.bean.profile.CreateGuestAddressData
import cn.syvizo.android.hhonors.core.bean.profile.CreateGuestEmailData
import cn.syvizo.android.hhonors.core.bean.profile.CreateGuestPaymentMethodData
import cn.syvizo.android.hhonors.core.bean.profile.CreateGuestPhoneData
import cn.syvizo.android.hhonors.core.bean.profile.DeleteGuestAddressData
import cn.syvizo.android.hhonors.core.bean.profile.DeleteGuestEmailData
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.profile.Guest2FADeliveryMethod
import cn.syvizo.android.hhonors.core.bean.profile.GuestAddressInput
import cn.syvizo.android.hhonors.core.bean.profile.GuestBenefitPreferencesInput
import cn.syvizo.android.hhonors.core.bean.profile.GuestData
import cn.syvizo.android.hhonors.core.bean.profile.GuestEmail
import cn.syvizo.android.hhonors.core.bean.profile.GuestPaymentMethod
import cn.syvizo.android.hhonors.core.bean.profile.GuestPhone
import cn.syvizo.android.hhonors.core.bean.profile.GuestPointActivitySummaryData
import cn.syvizo.android.hhonors.core.bean.profile.GuestSetPasswordData
import cn.syvizo.android.hhonors.core.bean.profile.GuestSetPasswordInput
import cn.syvizo.android.hhonors.core.bean.profile.LinkAccountData
import cn.syvizo.android.hhonors.core.bean.profile.LinkedAccountData
import cn.syvizo.android.hhonors.core.bean.profile.UnLinkAccountData
import cn.syvizo.android.hhonors.core.bean.profile.UpdateGuestAccountEarningPreferences
import cn.syvizo.android.hhonors.core.bean.profile.UpdateGuestAddressData
import cn.syvizo.android.hhonors.core.bean.profile.UpdateGuestBenefitPreferencesData
import cn.syvizo.android.hhonors.core.bean.profile.UpdateGuestEmailData
import cn.syvizo.android.hhonors.core.bean.profile.UpdateGuestPaymentMethodData
import cn.syvizo.android.hhonors.core.bean.profile.UpdateGuestPersonalizationsMutationData
import cn.syvizo.android.hhonors.core.bean.push.NotificationPreferencesData
import cn.syvizo.android.hhonors.core.bean.push.PushNotificationCategoryID
import cn.syvizo.android.hhonors.core.bean.push.RegisterPushNotificationData
import cn.syvizo.android.hhonors.core.bean.push.SetPushNotificationPreferenceData
import cn.syvizo.android.hhonors.core.bean.push.UnregisterPushNotificationData
import cn.syvizo.android.hhonors.core.bean.search.CampaignReservationQueryData
import cn.syvizo.android.hhonors.core.bean.search.CreatePaymentReservationMutationData
import cn.syvizo.android.hhonors.core.bean.search.CreateReservationMfaInput
import cn.syvizo.android.hhonors.core.bean.search.CreateReservationMutationData
import cn.syvizo.android.hhonors.core.bean.search.GeneratedOffers
import cn.syvizo.android.hhonors.core.bean.search.GeneratedOffersCURInput
import cn.syvizo.android.hhonors.core.bean.search.GeocodeCoordinateInput
import cn.syvizo.android.hhonors.core.bean.search.HotelsInput
import cn.syvizo.android.hhonors.core.bean.search.PaymentReservationInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationInput
import cn.syvizo.android.hhonors.core.bean.search.SearchCtyhocnsQueryData
import cn.syvizo.android.hhonors.core.bean.search.SearchHotelsQueryData
import cn.syvizo.android.hhonors.core.bean.search.ShopAvailQueryData
import cn.syvizo.android.hhonors.core.bean.search.ShopPaymentOptionsQueryData
import cn.syvizo.android.hhonors.core.bean.search.ShopPaymentOptionsQueryInput
import cn.syvizo.android.hhonors.core.bean.search.ShopRoomRateCodeInput
import cn.syvizo.android.hhonors.core.bean.search.ShopSpecialRateInput
import cn.syvizo.android.hhonors.core.bean.startup.AppStartupRes
import cn.syvizo.android.hhonors.core.bean.startup.FoodAndBeveragePromotionMarketingActivityData
import cn.syvizo.android.hhonors.core.bean.startup.GetAppStartupRes
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLReqData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLVariablesInput
import cn.syvizo.android.hhonors.core.bean.startup.PromotionSlotsData
import cn.syvizo.android.hhonors.core.bean.stay.CancelReservationData
import cn.syvizo.android.hhonors.core.bean.stay.CancelledStaysData
import cn.syvizo.android.hhonors.core.bean.stay.PastStayData
import cn.syvizo.android.hhonors.core.bean.stay.PaymentDetailInput
import cn.syvizo.android.hhonors.core.bean.stay.PaymentDetailQueryData
import cn.syvizo.android.hhonors.core.bean.stay.PaymentReservationQueryData
import cn.syvizo.android.hhonors.core.bean.stay.PaymentReservationQueryInput
import cn.syvizo.android.hhonors.core.bean.stay.ReservationAuthInput
import cn.syvizo.android.hhonors.core.bean.stay.ReservationQrCodeData
import cn.syvizo.android.hhonors.core.bean.stay.ReservationQueryData
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayData
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStaysData
import cn.syvizo.android.hhonors.core.bean.web.UnlpEncryptData
import cn.syvizo.android.hhonors.core.bean.web.UnlpEncryptRequest
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.core.currency.CurrencyDataResponse
import cn.syvizo.android.hhonors.core.reservation.CardInfo
import cn.syvizo.android.hhonors.core.reservation.CreditCardResponse
import cn.syvizo.android.hhonors.core.reservation.CreditCardTokenize
import cn.syvizo.android.hhonors.core.graphql.type.GuestActivityType
import cn.syvizo.android.hhonors.lib.search.SearchArguments
import cn.syvizo.android.hhonors.lib.tierjson.TierJson
import com.google.gson.Gson
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

// Builds GraphQL queries and mutations and sends them through the API service.
class GraphQlQueries(
    val graphQlClient: GraphQlApiService
) : ApiRepository {

    /**
     * Holds three distinct GraphQlQueries objects: lazyInstance from
     * ApiClientProvider.createApiService(), the sharedInstance property from
     * GraphQlQueriesMgr.instance and instance from getCachedApiService(). The accessor a caller
     * picks decides which one it gets: getInstance() returns lazyInstance, while get(), the
     * sharedInstance() function and the Java getter cachedInstance() all return instance.
     */
    companion object {

        /**
         * Built on first access under LazyThreadSafetyMode.SYNCHRONIZED, so threads racing on the
         * first getInstance() call all receive the same object and createApiService() runs only
         * once for it.
         */
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GraphQlQueries(
                ApiClientProvider.createApiService(),
            )
        }

        /**
         * Returns lazyInstance, which is a different object from the one get() and
         * sharedInstance() return.
         */
        fun getInstance(): GraphQlQueries = lazyInstance

        /**
         * Returns instance; referring to a property declared further down works because the lazy
         * delegate is only evaluated when get() runs.
         */
        fun get(): GraphQlQueries = instance

        /**
         * Singleton instance
         */
        val sharedInstance by lazy {
            // by lazy without a mode uses Kotlin's synchronized default. The sharedInstance()
            // function below returns instance, not this property, so the two members with the same
            // name yield different objects.
            GraphQlQueries(GraphQlQueriesMgr.instance)
        }

        /**
         * Renames the Java getter to cachedInstance(): without it the getter of instance would
         * compile to getInstance(), which clashes on the JVM with the getInstance() function
         * above.
         */
        @get:JvmName("cachedInstance")
        val instance: GraphQlQueries by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GraphQlQueries(getCachedApiService())
        }

        @JvmStatic
        fun sharedInstance(): GraphQlQueries = instance
    }

    /**
     * Writes one debug log line, then makes the login call inside coroutineScope, which returns
     * the block's result and finishes only after any children started in it. logIn calls this
     * after switching to AppDispatchers.io, so on that path both the log and the request run on
     * that dispatcher.
     */
    suspend fun logInLogged(data: LogInReqData): Response<LogInResData> = coroutineScope {
        Log.d("AliTigerHelper", "logIn：LogInReqData")
        graphQlClient.login(data)
    }

    /**
     * Same pattern as logInLogged for first-time login; firstTimeLogIn reaches it after moving to
     * AppDispatchers.io, and the Response is passed back unchanged.
     */
    suspend fun firstTimeLogInLogged(data: FirstTimeLogInReqData): Response<LogInResData> = coroutineScope {
        Log.d("AliTigerHelper", "logIn FirstTimeLogInReqData")
        graphQlClient.firstTimeLogin(data)
    }

    /**
     * Sends the CreateInvoiceRequestInput whole under the input key and selects only invoiceHtml.
     * The comma after the single argument does no harm because GraphQL treats commas as
     * whitespace, which also covers the trailing commas in many variable lists below.
     * previewInvoice and checkPreviewInvoiceAndFolioExists ask for the same invoiceHtml field from
     * a different root field.
     */
    suspend fun requestInvoicePreview2(input: CreateInvoiceRequestInput): Response<GraphQLResData<RequestInvoicePreviewData>> {
        return graphQlClient.requestInvoicePreview(
            GraphQLReqData(
                operationName = "requestInvoicePreview",
                query = """
                    mutation requestInvoicePreview(${'$'}input: RequestInvoicePreviewInput!) {
                        requestInvoicePreview(
                            input: ${'$'}input,
                        ) {
                            invoiceHtml
                        }
                    }

                """.trimIndent(),
                variables = hashMapOf("input" to input)
            )
        )
    }

    /**
     * Puts only deviceId into a map wrapped in GraphQLVariablesInput, matching the mutation's
     * single $input variable, and selects deviceId and status. registerPushNotification2 sends the
     * same kind of wrapper with deviceName and deviceToken added.
     */
    suspend fun unregisterPushNotification2(deviceId: String): Response<GraphQLResData<UnregisterPushNotificationData>> {
        return graphQlClient.unregisterPushNotification(
            GraphQLReqData(
                operationName = "UnregisterPushNotificationMutation",
                query = """
                    mutation UnregisterPushNotificationMutation(${'$'}input: UnregisterPushNotificationInput!) {
                        unregisterPushNotification(input: ${'$'}input) {
                            deviceId
                            status
                        }
                    }

                """.trimIndent(),
                variables = GraphQLVariablesInput(
                    hashMapOf("deviceId" to deviceId)
                )
            )
        )
    }

    /**
     * Sends the PaymentReservationInput under input and, inside data, selects amount, currency,
     * orderId and two option blocks of signature fields, one of them with nonceStr, prepayId,
     * timeStamp and similar keys. The same body carries an error object with code, context,
     * message and per-field notifications, so a successful HTTP Response does not by itself mean
     * data is filled; both parts have to be read.
     */
    suspend fun createPaymentReservation2(input: PaymentReservationInput): Response<GraphQLResData<CreatePaymentReservationMutationData>> {
        return graphQlClient.createPaymentReservation(
            GraphQLReqData(
                operationName = "createPaymentReservation",
                query = """
                    mutation createPaymentReservation(${'$'}input: PaymentReservationInput!) {
                        createPaymentReservation(input: ${'$'}input) {
                            data {
                                alipayPaymentOptions {
                                    sign
                                }
                                amount
                                currency
                                orderId
                                wechatPaymentOptions {
                                    nonceStr
                                    package
                                    partnerId
                                    prepayId
                                    sign
                                    timeStamp
                                }
                            }
                            error {
                                code
                                context
                                message
                                notifications {
                                    code
                                    fields
                                    message
                                }
                            }
                        }
                    }

                """.trimIndent(),
                variables = hashMapOf("input" to input)
            )
        )
    }

    /**
     * Fetches the POPULAR_CITY collection with skip 0 and first 999, one page of at most 999
     * places, and sends no variables. The aliases place_id and structured_formatting rename
     * placeId and structuredFormatting in the response, so those keys arrive in snake_case and
     * whatever reads PopularCitiesResponse has to expect those names.
     */
    suspend fun getPopularCities(): Response<GraphQLResData<PopularCitiesResponse>> {
        return graphQlClient.getPopularCities(
            GraphQLReqData(
                operationName = "getPopularCities",
                query = """
                    query getPopularCities {
                        collectionsOfPoiPlaces(collectionCodes: ["POPULAR_CITY"], skip: 0, first: 999) {
                            places {
                                place_id: placeId
                                description
                                structured_formatting: structuredFormatting
                                type
                                address
                            }
                        }
                    }

                """.trimIndent()
            )
        )
    }

    /**
     * Sends guestId as id.toString(), where most methods here send the Long itself, and nests
     * type.value under firstMilestone in input; language is fixed to zh-CN and only firstMilestone
     * is read back. The arguments inside the mutation are separated only by line breaks, which
     * GraphQL accepts since commas are optional.
     */
    suspend fun updateEarningPreferences(id:Long,type:RewardChoice): Response<GraphQLResData<UpdateGuestAccountEarningPreferences>> {
        return graphQlClient.updateGuestAccountEarningPreferences(
            GraphQLReqData(
                operationName = "UpdateGuestAccountEarningPreferences",
                query =
                    """

                        mutation UpdateGuestAccountEarningPreferences (${'$'}guestId: BigInt!, ${'$'}language: String!, ${'$'}input:GuestEarningPreferencesInput!){
                            updateGuestAccountEarningPreferences(
                                guestId: ${'$'}guestId
                                        input: ${'$'}input
                                        language: ${'$'}language
                            ) {
                                data {
                                    firstMilestone
                                }
                            }
                        }

                    """.trimIndent(),
                variables = hashMapOf(
                    "guestId" to id.toString(),
                    "language" to "zh-CN",
                    "input" to mapOf("firstMilestone" to type.value),
                )
            )
        )

    }

    /**
     * Chooses one of two mutation texts by whether mfaInput is null. Both select confNumber, the
     * hotel name, mfa.transactionState and the usual error block; only the second declares
     * $mfaInput as ReservationMFAInput! and passes it to createReservation. A single text could
     * not serve both cases, because GraphQL rejects a request that gives no value for a non-null
     * variable, so the plain booking must use the text without it.
     */
    suspend fun createReservation2(
        input: ReservationInput,
        mfaInput: CreateReservationMfaInput? = null,
    ): Response<GraphQLResData<CreateReservationMutationData>> {
        val query = if (mfaInput == null) {
            """
                mutation createReservation(
                    ${'$'}input: ReservationInput!,
                    ${'$'}language: String!,
                ) {
                    createReservation(
                        input: ${'$'}input,
                        language: ${'$'}language,
                    ) {
                        data {
                            confNumber
                            hotel {
                                name
                            }
                            mfa {
                                transactionState
                            }
                        }
                        error {
                            code
                            context
                            message
                            notifications {
                                code
                                fields
                                message
                            }
                        }
                    }
                }

            """.trimIndent()
        } else {
            """
                mutation createReservation(
                    ${'$'}input: ReservationInput!,
                    ${'$'}language: String!,
                    ${'$'}mfaInput: ReservationMFAInput!,
                ) {
                    createReservation(
                        input: ${'$'}input,
                        language: ${'$'}language,
                        mfaInput: ${'$'}mfaInput,
                    ) {
                        data {
                            confNumber
                            hotel {
                                name
                            }
                            mfa {
                                transactionState
                            }
                        }
                        error {
                            code
                            context
                            message
                            notifications {
                                code
                                fields
                                message
                            }
                        }
                    }
                }

            """.trimIndent()
        }
        // operationName stays createReservation for both texts, so only the query string and the
        // map vary between the two cases.
        return graphQlClient.createReservation(
            GraphQLReqData(
                operationName = "createReservation",
                query = query,
                variables = hashMapOf(
                    "input" to input,
                    "language" to "zh-CN",
                ).apply {
                    // Adds mfaInput only in the case whose text declares it, so the chosen query
                    // and the map always agree; input and language zh-CN are sent either way.
                    if (mfaInput != null) {
                        put("mfaInput", mfaInput)
                    }
                }
            )
        )
    }

    /**
     * Loads marketing activities of type RETAIL_BANNER_QUICKENROLL for channel HCN_Android, up to
     * 999 of them in one page from skip 0. variables is explicitly null because the query declares
     * none. getSplashAd and fetchMarketingActivities use the same root field and the same
     * AppStartupRes result type with different filters and selections.
     */
    suspend fun getQuickEnrollBanner(): Response<GraphQLResData<AppStartupRes>> {
        return graphQlClient.getQuickEnrollBanner(
            GraphQLReqData(
                operationName = "quickEnrollBanner",
                query = """
                    query quickEnrollBanner {
                        marketingActivities(activityTypes: ["RETAIL_BANNER_QUICKENROLL"], channel: HCN_Android, first: 999, skip: 0) {
                            activityType {
                                code
                            }
                            campaignCode
                            channel
                            data
                            endDate
                            id
                            name
                            published
                            startDate
                        }
                    }

                """.trimIndent(),
                variables = null
            )
        )
    }

    /**
     * Sends guestId as a Long, the GuestAddressInput whole and language en-US, where most profile
     * mutations here send zh-CN; createGuestAddress2 uses en-US as well. The result selects the
     * saved address fields, an error block with per-field notifications and a separate
     * notifications list of title and message.
     */
    suspend fun updateGuestAddress2(
        guestId: Long,
        input: GuestAddressInput,
    ): Response<GraphQLResData<UpdateGuestAddressData>> {
        return graphQlClient.updateGuestAddress(
            GraphQLReqData(
                operationName = "updateGuestAddress",
                query = """
                    mutation updateGuestAddress(
                        ${'$'}guestId: BigInt!,
                        ${'$'}input: GuestAddressInput!,
                        ${'$'}language: String!,
                    ) {
                        updateGuestAddress(
                            guestId: ${'$'}guestId,
                            input: ${'$'}input,
                            language: ${'$'}language,
                        ) {
                            data {
                                addressId
                                addressLine1
                                addressLine2
                                addressLine3
                                city
                                country
                                postalCode
                                preferred
                                state
                            }
                            error {
                                code
                                context
                                message
                                notifications {
                                    code
                                    fields
                                    message
                                }
                            }
                            notifications {
                                message
                                title
                            }
                        }
                    }

                """.trimIndent(),
                variables = hashMapOf(
                    "guestId" to guestId,
                    "input" to input,
                    "language" to "en-US",
                )
            )
        )
    }

    /**
     * Reads the add-ons booked on one reservation, found by confNumber and gnrNumber with
     * authInput passed through unchanged, in zh-CN. Amounts are requested through their Fmt forms
     * with decimal: 2, and rateDetails(perNight: true) asks for a breakdown per night with service
     * charge and tax descriptions. addOnsResModifyEligible sits at top level next to the rooms
     * list; updateReservationRoomAddOns takes the same four inputs to change them.
     */
    suspend fun getReservationRoomAddOns(
        authInput: ReservationAuthInput, confNumber: String, gnrNumber: Long, input: ReservationAddOnBookingInput
    ): Response<GraphQLResData<GetReservationRoomAddOnsData>> {
        return graphQlClient.getReservationRoomAddOns(
            GraphQLReqData(
                operationName = "reservationRoomAddOns",
                query = """
                    query reservationRoomAddOns(
                        ${'$'}authInput: ReservationAuthInput,
                        ${'$'}confNumber: String!,
                        ${'$'}gnrNumber: BigInt!,
                        ${'$'}input: ReservationAddOnBookingInput!,
                        ${'$'}language: String!
                    ) {
                        reservationRoomAddOns(
                            authInput: ${'$'}authInput,
                            confNumber: ${'$'}confNumber,
                            gnrNumber: ${'$'}gnrNumber,
                            input: ${'$'}input,
                            language: ${'$'}language
                        ) {
                            addOnsResModifyEligible
                            rooms {
                                addOns {
                                    addOnCost {
                                        amountAfterTaxFmt(decimal: 2, format: "none")
                                        currencyCode
                                    }
                                    addOnDetails {
                                        addOnAvailType
                                        addOnCode
                                        addOnDescription
                                        addOnName
                                        addOnPricing
                                        amountAfterTaxFmt(decimal: 2, format: "none")
                                        averageDailyRateFmt(decimal: 2, format: "none")
                                        categoryCode
                                        counts {
                                            fulfillmentDate
                                        }
                                        numAddOnDays
                                        numAddOns
                                    }
                                }
                                cost {
                                    amountBeforeTaxFmt(decimal: 2, format: "none")
                                    amountAfterTaxFmt(decimal: 2, format: "none")
                                    guestTotalCostAfterTax
                                    guestTotalCostAfterTaxFmt(decimal: 2, format: "none")
                                    rateDetails(perNight: true) {
                                        effectiveDate
                                        roomRateFmt(decimal: 2, format: "none")
                                        serviceCharges {
                                            description
                                        }
                                        taxes {
                                            description
                                        }
                                    }
                                    totalServiceChargesFmt(decimal: 2, format: "none")
                                    totalTaxesFmt(decimal: 2, format: "none")
                                }
                                roomType {
                                    roomTypeName
                                }
                            }
                        }
                    }

                """.trimIndent(),
                variables = hashMapOf(
                    "authInput" to authInput,
                    "confNumber" to confNumber,
                    "gnrNumber" to gnrNumber,
                    "input" to input,
                    "language" to "zh-CN",
                )
            )
        )
    }

    /**
     * Sends guestId and a list of GuestBenefitPreferencesInput, matching the
     * [GuestBenefitPreferencesInput]! type, and no language. The error selection spreads
     * RESPONSE_ERROR_DETAIL_FRAGMENT, whose definition follows the operation in the same text;
     * GraphQL rejects a document that spreads a fragment it does not define, so the two must be
     * sent together. queryGuestBenefitPreferences2 reads these preferences back.
     */
    suspend fun updateBenefitPreferences(
        guestId: Long,
        input: List<GuestBenefitPreferencesInput>,
    ): Response<GraphQLResData<UpdateGuestBenefitPreferencesData>> {
        return graphQlClient.updateGuestBenefitPreferences(
            GraphQLReqData(
                operationName = "updateGuestBenefitPreferences",
                query = """
                    mutation updateGuestBenefitPreferences(
                        ${'$'}guestId: BigInt!,
                        ${'$'}input: [GuestBenefitPreferencesInput]!,
                    ) {
                        updateGuestBenefitPreferences(
                            guestId: ${'$'}guestId,
                            input: ${'$'}input,
                        ) {
                            data {
                                benefitId
                                benefitValue
                                brandCode
                            }
                            error {
                                ...RESPONSE_ERROR_DETAIL_FRAGMENT
                            }
                        }
                    }fragment RESPONSE_ERROR_DETAIL_FRAGMENT on ResponseErrorDetail {
                        code
                        context
                        message
                        notifications {
                            code
                            fields
                            message
                        }
                    }


                """.trimIndent(),
                variables = hashMapOf(
                    "guestId" to guestId,
                    "input" to input,
                )
            )
        )
    }

    /**
     * Asks for a token with the scope fixed to GLOBAL_CORE_PLUS, sent inside GraphQLVariablesInput
     * for $input. The result carries accessToken, the guestId and hhonorsNumber claims, expiresAt,
     * expiresIn, issuedAt, scope and type; nothing here stores or reuses the token, so keeping it
     * is up to the caller.
     */
    suspend fun createScopedToken2(): Response<GraphQLResData<CreateScopedTokenResponse>> {
        return graphQlClient.createScopedToken(
            GraphQLReqData(
                operationName = "createScopedToken",
                query = """
                    mutation createScopedToken(${'$'}input: CreateScopedTokenInput!) {
                        createScopedToken(input: ${'$'}input) {
                            accessToken
                            claims {
                                guestId
                                hhonorsNumber
                            }
                            expiresAt
                            expiresIn
                            issuedAt
                            scope
                            type
                        }
                    }

                """.trimIndent(),
                variables = GraphQLVariablesInput(
                    hashMapOf(
                        "scope" to "GLOBAL_CORE_PLUS"
                    )
                )
            )
        )
    }

    /**
     * Exposes graphQlClient so callers can reach service calls that have no wrapper in this class.
     */
    fun getClient() = graphQlClient

    /**
     * totp defaults to null, and then the key is left out of the map; $totp is declared as a
     * nullable String, so its absence is allowed, while a supplied code is sent unchanged.
     * Language is zh-CN, and the result has the email data with masked address and validation
     * flag, an error block and a notifications list.
     */
    suspend fun updateGuestEmail2(guestId: Long, input: GuestEmail, totp: String? = null): Response<GraphQLResData<UpdateGuestEmailData>> {
        return graphQlClient.updateGuestEmail(
            GraphQLReqData(
                operationName = "updateGuestEmail",
                query = """
                    mutation updateGuestEmail(
                        ${'$'}guestId: BigInt!,
                        ${'$'}input:GuestEmailInput!,
                        ${'$'}language: String!,
                        ${'$'}totp: String,
                    ) {
                        updateGuestEmail(
                            guestId: ${'$'}guestId,
                            input: ${'$'}input,
                            language: ${'$'}language,
                            totp: ${'$'}totp,
                        ) {
                            data {
                                emailAddress
                                emailAddressMasked
                                emailId
                                preferred
                                validated
                            }
                            error {
                                code
                                context
                                message
                                notifications {
                                    code
                                    fields
                                    message
                                }
                            }
                            notifications {
                                message
                                title
                            }
                        }
                    }

                """.trimIndent(),
                variables = hashMapOf(
                    "guestId" to guestId,
                    "input" to input,
                    "language" to "zh-CN",
                ).apply {
                    if (totp != null) {
                        put("totp", totp)
                    }
                }
            )
        )
    }

    /**
     * In this raw string $${"input"} is a literal dollar sign followed by a template that inserts
     * the word input, so the text sent reads $input. The string is not passed through trimIndent,
     * so its indentation goes out as written, which GraphQL ignores; the same style appears in
     * several methods that follow.
     */
    override suspend fun createUclpInfo2(input: UnlpEncryptRequest): Response<GraphQLResData<UnlpEncryptData>>? {
        return graphQlClient.createUclpInfo(
            data = GraphQLReqData(
                operationName = "createUclpInfo",
                query = """mutation createUclpInfo($${"input"}: CreateUclpInfoInput!) {
    createUclpInfo(input: $${"input"}) {
        data {
            uclpId
        }
    }
}
""",
                variables = hashMapOf(
                    "input" to input
                )
            )
        )
    }

    /**
     * Wraps stayId in GraphQLVariablesInput for the nullable $input variable. The result holds
     * ciphertext, iv and tag together with expiredTime and roomNum, returned exactly as the
     * service gives them; no decoding of those fields happens here.
     */
    override suspend fun getReservationQrCode(stayId: String): Response<GraphQLResData<ReservationQrCodeData>>? {
        return graphQlClient.getReservationQrCode(
            data = GraphQLReqData(
                operationName = "reservationQrCode",
                query = """query reservationQrCode($${"input"}: ReservationQrCodeInput) {
    reservationQrCode(input: $${"input"}) {
        ciphertext
        expiredTime
        iv
        roomNum
        tag
    }
}
""",
                variables = GraphQLVariablesInput(
                    hashMapOf(
                        "stayId" to stayId,
                    )
                )
            )
        )
    }

    /**
     * All four variables are strings, including guestId and stayId that the mutation declares
     * BigInt! and lsn declared StringInt!. lsn is not a top-level argument: the text places it
     * inside the dkey object argument as { lsn: $lsn }. Language is fixed to zh-CN, and the result
     * lists the key's access categories, access times, id, message and status.
     */
    override suspend fun deleteDkShare(
        stayId: String,
        lsn: String,
        guestId: String
    ): Response<GraphQLResData<DkShareDeleteDKInvitation>>? {
        return graphQlClient.deleteDKInvitation(
            data = GraphQLReqData(
                operationName = "deleteDKShare",
                query = """mutation deleteDKShare(
    $${"guestId"}: BigInt!,
    $${"language"}: String!,
    $${"lsn"}: StringInt!,
    $${"stayId"}: BigInt!,
) {
    deleteDKeyShare(
        dkey: { lsn: $${"lsn"} },
        guestId: $${"guestId"},
        language: $${"language"},
        stayId: $${"stayId"},
    ) {
        data {
            accessCategories
            accessEndTime
            accessStartTime
            dkeyId
            dkeyMessage
            dkeyStatus
        }
    }
}
""",
                variables = hashMapOf<String, String>().apply {
                    // Keys must match the variable names in the text exactly; a misspelt key would
                    // leave that non-null variable without a value and the server would reject the
                    // request.
                    put("guestId", guestId)
                    put("language", "zh-CN")
                    put("lsn", lsn)
                    put("stayId", stayId)
                }
            )
        )
    }

    /**
     * Builds a single KeyRSSIConfigFilters from deviceId and the hotels list and sends it as
     * $filters. Each item returned pairs a ctyhocn with a list of name and value attributes; the
     * hotels list, empty or not, is handed over as is.
     */
    override suspend fun getAllKeySsiConfigs(
        hotels: List<String>,
        deviceId: String
    ): Response<GraphQLResData<AllKeySSIConfigsQueryData>>? {
        return graphQlClient.allKeySSIConfigsQuery(
            data = GraphQLReqData(
                operationName = "AllKeySSIConfigsQuery",
                query = """query AllKeySSIConfigsQuery(${'$'}filters: KeyRSSIConfigFilters!) {
    allKeyRSSIConfigs(filters: ${'$'}filters) {
        attributes {
            name
            value
        }
        ctyhocn
    }
}
""",
                variables = hashMapOf<String, Any>(
                    "filters" to KeyRSSIConfigFilters(
                        deviceId,
                        hotels
                    )
                )
            )
        )
    }

    /**
     * The language argument is the value stored as input.preferredLanguage, while the request's
     * own language variable stays zh-CN. For example, passing en-US saves en-US as the preference
     * and still asks for zh-CN text in the reply, which returns businessTravel, leisureTravel and
     * preferredLanguage plus the usual error block.
     */
    override suspend fun updateGuestPersonalizations2(
        guestId: Long,
        language: String
    ): Response<GraphQLResData<UpdateGuestPersonalizationsMutationData>>? {
        return graphQlClient.updateGuestPersonalizations(
            data =
            GraphQLReqData(
                operationName = "updateGuestPersonalizations",
                query = """mutation updateGuestPersonalizations(
    ${'$'}guestId: BigInt!,
    ${'$'}input: GuestPersonalizationsInput!,
    ${'$'}language: String!,
) {
    updateGuestPersonalizations(
        guestId: ${'$'}guestId,
        input: ${'$'}input,
        language: ${'$'}language,
    ) {
        data {
            businessTravel
            leisureTravel
            preferredLanguage
        }
        error {
            code
            context
            message
            notifications {
                code
                fields
                message
            }
        }
    }
}
""",
                variables = hashMapOf<String, Any>(
                    "guestId" to guestId,
                    "input" to hashMapOf("preferredLanguage" to language),
                    "language" to "zh-CN"
                )
            )
        )
    }

    /**
     * Same marketingActivities shape as getQuickEnrollBanner, filtered to SPLASH_AD for
     * HCN_Android with first 999 and skip 0, and selecting campaignInternalTrackingCode and
     * campaignName instead of channel and published. No variables are sent.
     */
    override suspend fun getSplashAd(): Response<GraphQLResData<AppStartupRes>>? {
        return graphQlClient.getSplashAd(
            GraphQLReqData(
                operationName = "splashAd",
                query = """query splashAd {
    marketingActivities(
        activityTypes: ["SPLASH_AD"],
        channel: HCN_Android,
        first: 999,
        skip: 0,
    ) {
        activityType {
            code
        }
        campaignCode
        campaignInternalTrackingCode
        campaignName
        data
        endDate
        id
        name
    }
}
""",
                variables = null
            )
        )
    }

    /**
     * Sends the GuestSetPasswordInput unchanged with guestId and zh-CN. Unlike the other profile
     * mutations here, data is selected as a plain scalar, and error has code, context and message
     * but no notifications.
     */
    override suspend fun updateGuestPassword2(
        guestId: Long,
        guestSetPasswordInput: GuestSetPasswordInput
    ): Response<GraphQLResData<GuestSetPasswordData>>? {
        return graphQlClient.updateGuestPassword(
            data = GraphQLReqData(
                operationName = "updateGuestPassword",
                query = """mutation updateGuestPassword(
    $${"guestId"}: BigInt!,
    $${"input"}:GuestSetPasswordInput!,
    $${"language"}: String!,
) {
    updateGuestPassword(
        guestId: $${"guestId"},
        input: $${"input"},
        language: $${"language"},
    ) {
        data
        error {
            code
            context
            message
        }
    }
}
""",
                variables = hashMapOf(
                    "guestId" to guestId,
                    "input" to guestSetPasswordInput,
                    "language" to "zh-CN"
                )
            )
        )
    }

    /**
     * addressId is an Int and guestId a Long, matching Int! and BigInt!; language is zh-CN. The
     * selection is the same as updateGuestAddress2: address fields, an error block with per-field
     * notifications and a notifications list of title and message.
     */
    override suspend fun deleteGuestAddress2(
        guestId: Long,
        addressId: Int
    ): Response<GraphQLResData<DeleteGuestAddressData>>? {
        return graphQlClient.deleteGuestAddress(
            data = GraphQLReqData(
                operationName = "deleteGuestAddress",
                query = """mutation deleteGuestAddress(
    $${"addressId"}: Int!,
    $${"guestId"}: BigInt!,
    $${"language"}: String!,
) {
    deleteGuestAddress(
        addressId: $${"addressId"},
        guestId: $${"guestId"},
        language: $${"language"},
    ) {
        data {
            addressId
            addressLine1
            addressLine2
            addressLine3
            city
            country
            postalCode
            preferred
            state
        }
        error {
            code
            context
            message
            notifications {
                code
                fields
                message
            }
        }
        notifications {
            message
            title
        }
    }
}
""",
                variables = hashMapOf(
                    "addressId" to addressId,
                    "guestId" to guestId,
                    "language" to "zh-CN"
                )
            )
        )
    }

    /**
     * Loads one upcoming stay by guestId and stayId in zh-CN, with hotel filtered by
     * include_no_content: true inside the text as the other stay queries do. The selection covers
     * add-ons with costs, check-in state, digital key fields, the guarantee card, masked guest
     * contacts, the hotel's address, amenities, images, coordinates, room QR settings and check-in
     * times, plus prior and current room types; UpcomingStayData has to accept that shape.
     */
    override suspend fun getUpcomingStay(
        guestId: Long,
        stayId: Long
    ): Response<GraphQLResData<UpcomingStayData>>? {
        return graphQlClient.getUpcomingStay(
            data = GraphQLReqData(
                operationName = "upcomingStay",
                query =
                """query upcomingStay(
    ${'$'}guestId: BigInt!,
    ${'$'}language: String!,
    ${'$'}stayId: BigInt!,
) {
    upcomingStay(
        guestId: ${'$'}guestId,
        language: ${'$'}language,
        stayId: ${'$'}stayId,
    ) {
        addOns {
            addOnConf
            addOnCost {
                amountAfterTax
                amountAfterTaxFmt
                currencyCode
            }
            addOnDetails {
                addOnAvailType
                addOnCode
                addOnDescription
                addOnName
                addOnPostingCode
                addOnPricing
                categoryCode
                counts {
                    fulfillmentDate
                }
                creditAmount
                creditAmountFmt
                honorsBonusCode
            }
        }
        arrivalDate
        certificates {
            totalPoints
        }
        checkin {
            checkinCompleted
            checkinStatus
            roomAssigned
            roomRequested
        }
        clientAccounts {
            clientId
            clientType
        }
        confNumber
        cost {
            currencyCode
        }
        dKeys {
            accessCategories
            dkeyAlias
            dkeyStatus
            lsn
            permType
        }
        dkeyEligible
        dkeyShareCount
        dkeyShareEligible
        gnrNumber
        guarantee {
            paymentCard {
                cardCode
                cardNumber
                cardNumberMasked
            }
        }
        guest {
            emails {
                emailAddress
                emailAddressMasked
            }
            phones {
                phoneNumber
                phoneNumberMasked
            }
        }
        hotel (filter:{include_no_content: true}) {
            address {
                addressFmt
                addressLine1
                addressLine2
                addressLine3
                addressLine4
                city
                country
                postalCode
                state
            }
            amenities {
                id
                name
            }
            brandCode
            config {
                messaging {
                    chinaAppKipsuEnabled
                }
            }
            contactInfo {
                phoneNumber
            }
            ctyhocn
            extended {
                chinaCoordinate
                hotelExtension {
                    ctyhocn
                    inRoomDiningLink
                    roomQRAccessCategory(where: {}, orderBy: [], skip: 0) {
                        code
                        description
                        icon
                        name
                    }
                    roomQRState {
                        eligible
                    }
                }
                source
                status
            }
            facilityOverview {
                homeUrlTemplate
                shortDesc
            }
            images {
                gallery {
                    categories
                    image(variant: fullWidth) {
                        altText
                        caption
                        url
                    }
                }
                master {
                    altText
                    url
                }
            }
            localization {
                coordinate {
                    latitude
                    longitude
                }
                gmtHours
            }
            name
            overview {
                resortFeeDisclosureDesc
            }
            pmsSystem {
                pmsTypeCode
            }
            registration {
                checkinTime
                checkoutTime
            }
            display {
                treatments
            }
        }
        numAdults
        numChildren
        priorRoomType {
            carousel {
                url
            }
            roomTypeCode
            roomTypeDesc
            roomTypeName
        }
        ratePlan {
            confidentialRates
            ratePlanCode
            ratePlanDesc
            ratePlanName
        }
        resStatus
        roomType {
            carousel {
                url
            }
            roomTypeCode
            roomTypeDesc
            roomTypeName
        }
        stayId
        stayStatus
        upgradedStay
    }
}
""",
                variables = hashMapOf(
                    "guestId" to guestId, "language" to "zh-CN",
                    "stayId" to stayId
                )
            )
        )
    }

    /**
     * Sends the GuestPaymentMethod object whole with guestId and zh-CN. The result returns card
     * code, expiry, name, full and masked number, expired, paymentId and preferred, with the usual
     * error and notifications blocks; createGuestPaymentMethod2 and deleteGuestPaymentMethod2
     * select the same fields.
     */
    override suspend fun updateGuestPaymentMethod2(
        guestId: Long,
        input: GuestPaymentMethod
    ): Response<GraphQLResData<UpdateGuestPaymentMethodData>>? {
        return graphQlClient.updateGuestPaymentMethod(
            data = GraphQLReqData(
                operationName = "updateGuestPaymentMethod",
                query = """mutation updateGuestPaymentMethod(
    $${"guestId"}: BigInt!,
    $${"input"}: GuestPaymentMethodInput!,
    $${"language"}: String!,
) {
    updateGuestPaymentMethod(
        guestId: $${"guestId"},
        input: $${"input"},
        language: $${"language"},
    ) {
        data {
            cardCode
            cardExpireDate
            cardName
            cardNumber
            cardNumberMasked
            expired
            paymentId
            preferred
        }
        error {
            code
            context
            message
            notifications {
                code
                fields
                message
            }
        }
        notifications {
            message
            title
        }
    }
}
""",
                variables = hashMapOf(
                    "guestId" to guestId,
                    "input" to input,
                    "language" to "zh-CN"
                )
            )
        )
    }

    /**
     * The map is typed HashMap<String, Any>, so it cannot hold null; totp?.let puts the code in
     * only when it is present and otherwise leaves the nullable $totp unset. emailId is an Int,
     * matching Int!, and the selection matches updateGuestEmail2.
     */
    override suspend fun deleteGuestEmail2(
        guestId: Long,
        emailId: Int,
        totp: String?
    ): Response<GraphQLResData<DeleteGuestEmailData>>? {
        return graphQlClient.deleteGuestEmail(
            data = GraphQLReqData(
                operationName = "deleteGuestEmail",
                query = """mutation deleteGuestEmail(
    $${"emailId"}:Int!,
    $${"guestId"}: BigInt!,
    $${"language"}: String!,
    $${"totp"}: String,
) {
    deleteGuestEmail(
        emailId: $${"emailId"},
        guestId: $${"guestId"},
        language: $${"language"},
        totp: $${"totp"},
    ) {
        data {
            emailAddress
            emailAddressMasked
            emailId
            preferred
            validated
        }
        error {
            code
            context
            message
            notifications {
                code
                fields
                message
            }
        }
        notifications {
            message
            title
        }
    }
}
""",
                variables = hashMapOf<String, Any>(
                    "guestId" to guestId,
                    "emailId" to emailId,
                    "language" to "zh-CN"
                ).apply {
                    totp?.let {
                        put("totp", it)
                    }
                }
            )
        )
    }

    /**
     * Lists every upcoming stay of the guest in zh-CN, with no paging arguments. Compared with
     * getUpcomingStay it adds departureDate, cancelEligible, modifyEligible, deposit and guarantee
     * method, guest name and addresses, full dKeys data with share fields, hotel capabilities,
     * payment and eFapiao flags, vrLink, noShowIndicator, ota and rate plan advancePurchase.
     */
    override suspend fun getUpcomingStays(guestId: Long): Response<GraphQLResData<UpcomingStaysData>>? {
        return graphQlClient.getUpcomingStays(
            data = GraphQLReqData(
                operationName = "upcomingStays",
                query =
                """query upcomingStays(
    ${'$'}guestId: BigInt!,
    ${'$'}language: String!,
) {
    upcomingStays(
        guestId: ${'$'}guestId,
        language: ${'$'}language,
    ) {
        adjoiningRoomStay
        arrivalDate
        cancelEligible
        certificates {
            certType
            totalPoints
        }
        checkin {
            checkinCompleted
            checkinStatus
            roomAssigned
            roomRequested
        }
        clientAccounts {
            clientId
            clientName
            clientType
        }
        confNumber
        cost {
            amountAfterTax
            currencyCode
        }
        dKeys {
            accessCategories
            accessEndTime
            accessStartTime
            dkeyAlias
            dkeyId
            dkeyMessage
            dkeyStatus
            lsn
            parentLsn
            permType
            shareGuestId
        }
        departureDate
        dkeyEligible
        dkeyShareCount
        dkeyShareEligible
        gnrNumber
        guarantee {
            deposit {
                amount
            }
            guarMethodCode
            paymentCard {
                cardCode
                cardExpireDate
                cardNumber
                cardNumberMasked
            }
        }
        guest {
            addresses {
                addressLine1
                addressLine2
                addressLine3
                city
                country
                postalCode
                state
            }
            emails {
                emailAddress
                emailAddressMasked
            }
            name {
                firstName
                lastName
            }
            phones {
                phoneNumber
                phoneNumberMasked
            }
        }
        hotel (filter:{include_no_content: true}) {
            address {
            addressFmt
                addressLine1
                addressLine2
                addressLine3
                addressLine4
                city
                country
                postalCode
                state
            }
            amenities {
                id
                name
            }
            brandCode
            capabilities {
                digitalKey
                digitalKeyPassiveUnlock
                scaRequired
            }
            config {
                messaging {
                    chinaAppKipsuEnabled
                }
            }
            contactInfo {
                phoneNumber
            }
            ctyhocn
            display {
                treatments
            }
            extended {
                chinaCoordinate
                eFapiao
                hotelExtension {
                    ctyhocn
                    inRoomDiningLink
                    roomQRAccessCategory (where: {}, orderBy: [], skip: 0) {
                        code
                        description
                        icon
                        name
                    }
                    roomQRState {
                        eligible
                    }
                    vrLink
                }
                payment {
                    apPreAuth {
                        enabled
                        showNotice
                    }
                    deposit
                }
                source
                status
            }
            facilityOverview {
                homeUrlTemplate
                shortDesc
            }
            images {
                gallery {
                    categories
                    image(variant: fullWidth) {
                        altText
                        caption
                        url
                    }
                }
                master {
                    altText
                    url
                }
            }
            localization {
                coordinate {
                    latitude
                    longitude
                }
                gmtHours
            }
            name
            overview {
                resortFeeDisclosureDesc
            }
            pmsSystem {
                pmsTypeCode
            }
            registration {
                checkinTime
                checkoutTime
            }
        }
        modifyEligible
        noShowIndicator
        numAdults
        numChildren
        ota
        priorRoomType {
            carousel {
                url
            }
            roomTypeCode
            roomTypeDesc
            roomTypeName
        }
        ratePlan {
            advancePurchase
            confidentialRates
            ratePlanCode
            ratePlanDesc
            ratePlanName
        }
        resStatus
        roomType {
            carousel {
                url
            }
            roomTypeCode
            roomTypeDesc
            roomTypeName
        }
        stayId
        stayStatus
        upgradedStay
    }
}
""",
                variables = hashMapOf(
                    "guestId" to guestId,
                    "language" to "zh-CN"
                )
            )
        )
    }

    /**
     * Both are direct pass-throughs with no GraphQL text or arguments; their return types are
     * whatever getRateCodes and getDiscountRateMapping declare.
     */
    suspend fun getStringList() = graphQlClient.getRateCodes()
    suspend fun getJsonArray() = graphQlClient.getDiscountRateMapping()

    /**
     * Builds GraphQLReqData positionally as operation name, query, variables, with code sent for
     * the nullable $code. queryStayCardLayoutConfig asks for the same layoutConfig fields under a
     * different operation name and service method, and the return type here is inferred from
     * getHomeLayoutConfig.
     */
    suspend fun getHomeLayoutConfig(code: String) =
        graphQlClient.getHomeLayoutConfig(
            GraphQLReqData(
                "homeLayoutConfig",
                """
                query homeLayoutConfig(${'$'}code: String) {
                    layoutConfig(code: ${'$'}code) {
                        body
                        code
                        endDate
                        id
                        name
                        published
                        startDate
                    }
                }

                """.trimIndent(),
                hashMapOf("code" to code)
            )
        )


    /**
     * Runs on Dispatchers.IO. The four arguments become variables, while checkAppliedOffline: true
     * is written into the text's input object rather than sent as a variable. $propCode is
     * declared nullable, but the Kotlin parameter is non-null, so a value is always sent; the
     * reply describes one invoice request with its customer, dates, exchange amount, vendor number
     * and status.
     */
    suspend fun getInvoiceRequestStatus(
        confNumber: String,
        arrivalDate: String,
        checkinTime: String,
        propCode: String,
    ) = withContext(Dispatchers.IO) {
        val query = """
        query invoiceRequest(
            ${'$'}arrivalDate: String!,
            ${'$'}checkinTime: String!,
            ${'$'}confNumber: String!,
            ${'$'}propCode: String,
        ) {
            invoiceRequest(
                input: {
                    arrivalDate: ${'$'}arrivalDate,
                    checkAppliedOffline: true,
                    checkinTime: ${'$'}checkinTime,
                    confNumber: ${'$'}confNumber,
                    propCode: ${'$'}propCode,
                }
            ) {
                arrivalDate
                brandCode
                confNumber
                createdAt
                ctyhocn
                customer {
                    address
                    name
                    number
                    taxNumber
                }
                departureDate
                exchangeAmount
                hhonorsNumber
                hotelName
                id
                propCode
                status
                vendorReqNumber
            }
        }

        """.trimIndent()

        // withContext returns the value of this last expression, so the Response of invoiceRequest
        // is the method's result.
        graphQlClient.invoiceRequest(
            GraphQLReqData(
                "invoiceRequest",
                query,
                hashMapOf("confNumber" to confNumber, "arrivalDate" to arrivalDate, "checkinTime" to checkinTime, "propCode" to propCode)
            )
        )
    }

    /**
     * Sends offset and limit as Int variables that the text nests into one input object, so the
     * caller controls paging entirely. Each item returned has the same fields as
     * getInvoiceRequestStatus plus hotel display treatments.
     */
    suspend fun getInvoiceRequests(offset: Int, limit: Int) = graphQlClient.invoiceRequests(GraphQLReqData(
        "InvoiceRequests",
        """
            query InvoiceRequests(
                ${'$'}limit: Int!,
                ${'$'}offset: Int!,
            ) {
                invoiceRequests(
                    input: { offset: ${'$'}offset,
                    limit: ${'$'}limit },
                ) {
                    arrivalDate
                    brandCode
                    confNumber
                    createdAt
                    ctyhocn
                    customer {
                        address
                        name
                        number
                        taxNumber
                    }
                    departureDate
                    exchangeAmount
                    hotel {
                        display {
                            treatments
                        }
                    }
                    hotelName
                    id
                    propCode
                    status
                    vendorReqNumber
                }
            }

        """.trimIndent(),
        hashMapOf("offset" to offset, "limit" to limit)
    ))

    /**
     * Combines two root fields in one request: folioExists for the stayIds list and
     * previewInvoice, fed by inputOne, a nested map of confNumber and arrivalDate. Because they
     * share one response, GraphQL can deliver one field's data alongside an error for the other,
     * so each part of the result has to be checked on its own.
     */
    suspend fun checkPreviewInvoiceAndFolioExists(stayIds: List<Long>, confNumber: String, arrivalDate: String) = graphQlClient.previewInvoiceAndFiloExists(
        GraphQLReqData(
            "previewInvoiceAndFolioExists", """
                query previewInvoiceAndFolioExists(
                    ${'$'}inputOne: PreviewInvoiceInput!,
                    ${'$'}stayIds: [BigInt!]!,
                ) {
                    folioExists(stayIds: ${'$'}stayIds)
                    previewInvoice(input: ${'$'}inputOne) {
                        invoiceHtml
                    }
                }

            """.trimIndent(),
            hashMapOf(
                "stayIds" to stayIds,
                "inputOne" to hashMapOf(
                    "confNumber" to confNumber,
                    "arrivalDate" to arrivalDate
                )
            )
        )
    )

    /**
     * Sends an empty HashMap as variables, where some other no-argument queries here pass null,
     * and selects only the partnership status.
     */
    suspend fun getDidiPartnership() = graphQlClient.didiPartnership(
        GraphQLReqData(
            "didiPartnership",
            """
            query didiPartnership {
                didiPartnership {
                    status
                }
            }

        """.trimIndent(),
            HashMap<String, Any>()
        )
    )

    /**
     * Adds the fast-tracks list of id and campaignType to the partnership status, so both come
     * back in one request with an empty variables map.
     */
    suspend fun getDidiPartnershipAndFastTracks() = graphQlClient.didiPartnershipAndFastTracks(
        GraphQLReqData(
            "didiPartnershipAndFastTracks", """
            query didiPartnershipAndFastTracks {
                didiFastTracks {
                    id
                    campaignType
                }
                didiPartnership {
                    status
                }
            }

        """.trimIndent(),
            HashMap<String, Any>()
        )
    )

    /**
     * Wraps deviceId in GraphQLVariablesInput for $input; the result carries auth.token and
     * auth.expiresIn with deviceId and hhonorsNumber. Nothing is stored here, so keeping the token
     * is up to the caller.
     */
    suspend fun hmsLogin2(deviceId: String) = graphQlClient.hMSLoginMutation(
        GraphQLReqData(
            "HMSLoginMutation",
            """
        mutation HMSLoginMutation(${'$'}input: HMSLoginInput!) {
            hmsLogin(input: ${'$'}input) {
                auth {
                    expiresIn
                    token
                }
                deviceId
                hhonorsNumber
            }
        }

        """.trimIndent(),
            GraphQLVariablesInput(hashMapOf("deviceId" to deviceId))
        )
    )

    /**
     * Counterpart of hmsLogin2: the same deviceId wrapper for $input, with only deviceId selected
     * back.
     */
    suspend fun hmsLogout2(deviceId: String) = graphQlClient.hMSLogoutMutation(
        GraphQLReqData(
            "HMSLogoutMutation",
            """
        mutation HMSLogoutMutation(${'$'}input: HMSLogoutInput!) {
            hmsLogout(input: ${'$'}input) {
                deviceId
            }
        }

            """.trimIndent(),
            GraphQLVariablesInput(hashMapOf("deviceId" to deviceId))
        )
    )

    /**
     * Sends data as the single field of the $input object and reads back one data field; the
     * transformation is done by the server, not in this class.
     */
    suspend fun encryptData2(data: String) = graphQlClient.encryptData(
        GraphQLReqData(
            "encryptData",
            """
            mutation encryptData(${'$'}input: EncryptionInput!) {
                encryptData(input: ${'$'}input) {
                    data
                }
            }

            """.trimIndent(),
            GraphQLVariablesInput(hashMapOf("data" to data))
        )
    )

    /**
     * A mutation with the same four variables and zh-CN as getReservationRoomAddOns. Its result is
     * wrapped in data, adds requests.specialRequests.pets, and reduces cost to
     * guestTotalCostAfterTax and its formatted form, so code reading the rooms must not expect the
     * full per-night rate breakdown here.
     */
    suspend fun updateReservationRoomAddOns(
        authInput: ReservationAuthInput,
        confNumber: String,
        gnrNumber: Long,
        input: ReservationAddOnBookingInput
    ) = graphQlClient.updateReservationRoomAddOns(
        GraphQLReqData(
            "updateReservationRoomAddOns", """
            mutation updateReservationRoomAddOns(
                ${'$'}authInput: ReservationAuthInput,
                ${'$'}confNumber: String!,
                ${'$'}gnrNumber: BigInt!,
                ${'$'}input: ReservationAddOnBookingInput!,
                ${'$'}language: String!
            ) {
                updateReservationRoomAddOns(
                    authInput: ${'$'}authInput,
                    confNumber: ${'$'}confNumber,
                    gnrNumber: ${'$'}gnrNumber,
                    input: ${'$'}input,
                    language: ${'$'}language
                ) {
                    data {
                        addOnsResModifyEligible
                        requests {
                            specialRequests {
                                pets
                            }
                        }
                        rooms {
                            addOns {
                                addOnCost {
                                    amountAfterTaxFmt(decimal: 2, format: "none")
                                    currencyCode
                                }
                                addOnDetails {
                                    addOnAvailType
                                    addOnCode
                                    addOnDescription
                                    addOnName
                                    addOnPricing
                                    amountAfterTaxFmt(decimal: 2, format: "none")
                                    averageDailyRateFmt(decimal: 2, format: "none")
                                    categoryCode
                                    counts {
                                        fulfillmentDate
                                    }
                                    numAddOnDays
                                    numAddOns
                                }
                            }
                            cost {
                                guestTotalCostAfterTax
                                guestTotalCostAfterTaxFmt(decimal: 2, format: "none")
                            }
                        }
                    }
                }
            }

        """.trimIndent(),
            hashMapOf(
                "authInput" to authInput,
                "confNumber" to confNumber,
                "gnrNumber" to gnrNumber,
                "input" to input,
                "language" to "zh-CN"
            )
        )
    )

    /**
     * Nests start 0, days 5 and a latitude and longitude object into one input map, using the
     * Double values as given. Each forecast entry holds date, day and night codes and texts, high,
     * low, humidity, rainfall and name.
     */
    suspend fun getWeatherForecast(
        lat: Double,
        lng: Double
    ) = graphQlClient.getWeatherForecast(
        GraphQLReqData(
            "weatherForecast",
            """
                query weatherForecast(
                    ${'$'}input: WeatherForecastInput!
                ) {
                    weatherForecast(
                        input: ${'$'}input
                    ) {
                        codeDay
                        codeNight
                        date
                        high
                        humidity
                        low
                        name
                        rainfall
                        textDay
                        textNight
                    }
                }

        """.trimIndent(),
            hashMapOf(
                "input" to hashMapOf(
                    "start" to 0,
                    "days" to 5,
                    "location" to hashMapOf(
                        "latitude" to lat,
                        "longitude" to lng
                    )
                )
            )
        )
    )

    /**
     * Same location nesting as getWeatherForecast without start or days; the result is one current
     * reading with code, text, temperature, humidity, wind speed, name and updated time.
     */
    suspend fun getWeatherNow(
        lat: Double,
        lng: Double
    ) = graphQlClient.getWeatherNow(
        GraphQLReqData(
            "weatherNow",
            """
            query weatherNow(
                ${'$'}input: WeatherNowInput!
            ) {
                weatherNow(
                    input: ${'$'}input
                ) {
                    code
                    humidity
                    name
                    temperature
                    text
                    updated
                    windSpeed
                }
            }

        """.trimIndent(),
            hashMapOf(
                "input" to hashMapOf(
                    "location" to hashMapOf(
                        "latitude" to lat,
                        "longitude" to lng
                    )
                )
            )
        )
    )

    /**
     * The variable is named enrollInput and the root field is cnCreateGuest; the result gives the
     * new guestId and hhonorsNumber under data, and no error block is selected.
     */
    suspend fun enroll(
        input: EnrollInput
    ) = graphQlClient.enroll(
        GraphQLReqData(
            "enroll",
            """
            mutation enroll(${'$'}enrollInput: EnrollInput!) {
                cnCreateGuest(input: ${'$'}enrollInput) {
                    data {
                        guestId
                        hhonorsNumber
                    }
                }
            }

        """.trimIndent(),
            hashMapOf("enrollInput" to input)
        )
    )

    /**
     * phoneId is an Int and guestId a Long; totp is added through apply only when non-null, so the
     * map typed HashMap<String, Any> never holds null and $totp stays unset otherwise. The result
     * returns the phone fields plus error and notifications blocks.
     */
    suspend fun deleteGuestPhone2(
        guestId: Long,
        phoneId: Int,
        totp: String?
    ) = graphQlClient.deleteGuestPhone(
        GraphQLReqData(
            "deleteGuestPhone",
            """
            mutation deleteGuestPhone(
                ${'$'}guestId: BigInt!,
                ${'$'}language: String!,
                ${'$'}phoneId: Int!,
                ${'$'}totp: String,
            ) {
                deleteGuestPhone(
                    guestId:   ${'$'}guestId,
                    language: ${'$'}language,
                    phoneId: ${'$'}phoneId,
                    totp: ${'$'}totp,
                ) {
                    data {
                        phoneCountry
                        phoneId
                        phoneNumber
                        phoneNumberMasked
                        phoneType
                        preferred
                        validated
                    }
                    error {
                        code
                        context
                        message
                        notifications {
                            code
                            fields
                            message
                        }
                    }
                    notifications {
                        message
                        title
                    }
                }
            }

        """.trimIndent(),
            hashMapOf<String, Any>(
                "guestId" to guestId,
                "phoneId" to phoneId,
                "language" to "zh-CN"
            ).apply { if (null != totp) put("totp", totp) }
        )
    )

    /**
     * Sends the GuestPhone object whole with guestId, zh-CN and, only when present, totp; the
     * selection matches deleteGuestPhone2 and createGuestPhone2.
     */
    suspend fun updateGuestPhone2(
        guestId: Long,
        input: GuestPhone,
        totp: String?
    ) = graphQlClient.updateGuestPhone(
        GraphQLReqData(
            "updateGuestPhone",
            """
            mutation updateGuestPhone(
                ${'$'}guestId: BigInt!,
                ${'$'}input: GuestPhoneInput!,
                ${'$'}language: String!,
                ${'$'}totp: String,
            ) {
                updateGuestPhone(
                    guestId: ${'$'}guestId,
                    input: ${'$'}input,
                    language: ${'$'}language,
                    totp: ${'$'}totp,
                ) {
                    data {
                        phoneCountry
                        phoneId
                        phoneNumber
                        phoneNumberMasked
                        phoneType
                        preferred
                        validated
                    }
                    error {
                        code
                        context
                        message
                        notifications {
                            code
                            fields
                            message
                        }
                    }
                    notifications {
                        message
                        title
                    }
                }
            }

        """.trimIndent(),
            hashMapOf(
                "guestId" to guestId,
                "input" to input,
                "language" to "zh-CN"
            ).apply { if (null != totp) put("totp", totp) }
        )
    )

    /**
     * guestId comes in as a String here, not a Long, and the list of PiplTermResponsesInput goes
     * under input for the [GuestTermResponseInput]! type. Each returned entry has locale,
     * response, termId, timestamp and version, the same fields getGuestInfo reads under
     * termresponses.
     */
    suspend fun updateGuestTermResponses(guestId: String, termsList: List<PiplTermResponsesInput>) = graphQlClient.updateGuestTermResponses(
        GraphQLReqData(
            "updateGuestTermResponses",
            """
                mutation updateGuestTermResponses(
                    ${'$'}guestId: BigInt!,
                    ${'$'}input: [GuestTermResponseInput]!,
                    ${'$'}language: String!,
                ) {
                    updateGuestTermResponses(
                        guestId: ${'$'}guestId,
                        input: ${'$'}input,
                        language: ${'$'}language,
                    ) {
                        data {
                            locale
                            response
                            termId
                            timestamp
                            version
                        }
                    }
                }

            """.trimIndent(),
            hashMapOf(
                "guestId" to guestId,
                "input" to termsList,
                "language" to "zh-CN"
            )
        )
    )

    /**
     * Sends paymentId as an Int for Int! with guestId and zh-CN; no totp is taken, and the
     * selection matches updateGuestPaymentMethod2.
     */
    suspend fun deleteGuestPaymentMethod2(
        guestId: Long,
        paymentId: Int
    ) = graphQlClient.deleteGuestPaymentMethod(
        GraphQLReqData(
            "deleteGuestPaymentMethod",
            """
            mutation deleteGuestPaymentMethod(
                ${'$'}guestId: BigInt!,
                ${'$'}language: String!,
                ${'$'}paymentId: Int!,
            ) {
                deleteGuestPaymentMethod(
                    guestId:  ${'$'}guestId,
                    language: ${'$'}language,
                    paymentId:  ${'$'}paymentId,
                ) {
                    data {
                        cardCode
                        cardExpireDate
                        cardName
                        cardNumber
                        cardNumberMasked
                        expired
                        paymentId
                        preferred
                    }
                    error {
                        code
                        context
                        message
                        notifications {
                            code
                            fields
                            message
                        }
                    }
                    notifications {
                        message
                        title
                    }
                }
            }

        """.trimIndent(),
            hashMapOf(
                "guestId" to guestId,
                "paymentId" to paymentId,
                "language" to "zh-CN"
            )
        )
    )

    /**
     * Builds the request before the call; language and input share one map, and their order there
     * is irrelevant since GraphQL matches variables by name. Each offer returns offerId and room
     * types with an isCuc flag, code, name, description and image URLs.
     */
    override suspend fun fetchGeneratedOffers(input: GeneratedOffersCURInput): Response<GraphQLResData<GeneratedOffers>> {
        val query = GraphQLReqData(
            operationName = "generatedOffersCUR",
            query = """query generatedOffersCUR(${'$'}language: String!, ${'$'}input: GeneratedOffersQueryInput!) {
  generatedOffers(language: ${'$'}language, input: ${'$'}input) {
    offerId
    offeredRoomTypes {
      isCuc
      roomTypeCode
      roomTypeName
      roomTypeDesc
      images {url}
    }
  }
}
""",
            variables = hashMapOf("language" to "zh-CN", "input" to input)
        )
        return graphQlClient.generatedOffers(query)
    }

    /**
     * requestId is declared ID! and sent as the given String; each invoice returned has
     * amountAfterTax, billingDate, brandCode, category, customerCompanyName, hotelName, pdfUrl and
     * status.
     */
    override suspend fun fetchInvoices(requestId: String): Response<GraphQLResData<InvoicesData>> {
        val query = GraphQLReqData(
            operationName = "Invoices",
            query = """query Invoices(
    ${'$'}requestId: ID!,
) {
    invoices(requestId: ${'$'}requestId) {
        amountAfterTax
        billingDate
        brandCode
        category
        customerCompanyName
        hotelName
        pdfUrl
        status
    }
}
""",
            variables = hashMapOf<String, Any>("requestId" to requestId)
        )
        return graphQlClient.invoices(query)
    }

    /**
     * Asks for three toggle names written into the text, with an empty context object, so no
     * variables are built and GraphQLReqData's default for them applies; the type argument
     * HashMap<String, Any> only pins its generic parameter. Each toggle returns name and enabled.
     */
    override suspend fun fetchFeatureToggles(): Response<GraphQLResData<AccountFeatureToggles>> {
        val query = GraphQLReqData<HashMap<String, Any>>(
            operationName = "FeatureToggles",
            query = """query FeatureToggles {
    featureToggles(context: {}, names: ["CP-5306", "suppressHonorsMeter", "milestoneBonusMeter"]) {
        enabled
        name
    }
}
"""
        )
        return graphQlClient.getFeatureToggles(query)
    }

    /**
     * Builds the link input as platform MOBILE_NUMBER, the phone map and, when given, the
     * validation map, then wraps it in GraphQLVariablesInput for $input. Both maps are passed
     * through unchanged, and only platform is read back.
     */
    override suspend fun linkMobileAccount(phone : HashMap<String, Any>, validation: HashMap<String, Any>?): Response<GraphQLResData<LinkAccountData>> {
        val variables = HashMap<String, Any>()
        variables["platform"] = "MOBILE_NUMBER"
        variables["phone"]= phone
        // A null validation leaves the key out rather than sending it as null.
        validation?.let {
            variables["validation"] = validation
        }
        val query = GraphQLReqData(
            operationName = "linkAccount",
            query = """mutation linkAccount(${'$'}input: LinkAccountInput!){
    linkAccount(input: ${'$'}input) {
        platform
    }
}
""",
            variables = GraphQLVariablesInput(variables)
        )
        return graphQlClient.linkAccount(query)
    }

    /**
     * guestId is sent as id.toString(); input asks for cachedData false and offerTypes CUC, and
     * only masked codes and end dates of issued smart coupons come back. getGuestInfo sends the
     * same input values inside its larger guest query.
     */
    override suspend fun fetchCouponCURs(id: Long): Response<GraphQLResData<GuestData>> {
        val variables = HashMap<String, Any>()
        variables["guestId"] = id.toString()
        variables["language"] = "zh-CN"
        val input = mapOf( "cachedData" to false,
            "offerTypes" to listOf("CUC") )
        variables["input"] = input

        val query = GraphQLReqData(
            operationName = "getCURs",
            query = """
query getCURs(${'$'}guestId: BigInt!, ${'$'}language: String!, ${'$'}input: GuestHHonorsSmartCouponsInput) {
  guest(guestId: ${'$'}guestId, language: ${'$'}language) {
    hhonors {
      smartCoupons(input: ${'$'}input) {
        issued {
          coupon {
            codeMasked
            endDate
          }
        }
      }
    }
  }
}
""",
            variables = variables
        )
        return graphQlClient.getCURs(query)
    }

    /**
     * The platform MOBILE_NUMBER is written into the text, so no variables are passed;
     * GraphQLVariablesInput only fixes GraphQLReqData's type parameter. getGuestInfo selects
     * linkedAccount with the same fields as a second root field.
     */
    override suspend fun fetchLinkedAccount(): Response<GraphQLResData<LinkedAccountData>> {
        val query = GraphQLReqData<GraphQLVariablesInput>(
            operationName = "linkedAccount",
            query = """query linkedAccount{
    linkedAccount(platform: MOBILE_NUMBER){
        createdAt
        id
        optIn
        platform
        validatedAt
    }
}
""")
        return graphQlClient.linkedAccount(query)
    }

    /**
     * Wraps the single code in a list for $codes and sets channel to Android, not the HCN_Android
     * value the marketingActivities queries use. Each landing returns header, footer, content
     * categories and collections, FAQ and terms text with their flags, enableSearching, order,
     * tracking codes and start and end dates.
     */
    override suspend fun fetchCampaignLandings(code: String): Response<GraphQLResData<CampaignLandingList>> {
        val variables = HashMap<String, Any>()
        variables["channel"] = "Android"
        variables["codes"] = listOf(code)
        val query = GraphQLReqData(
            operationName = "campaignLandings",
            query = """query campaignLandings(
    ${'$'}channel: String,
    ${'$'}codes: [String!],
) {
    campaignLandings(
        channel: ${'$'}channel,
        codes: ${'$'}codes,
    ) {
        campaignInternalTrackingCode
        campaignName
        campaignType
        channel
        code
        containFaq
        containTC
        content {
            categories {
                name
            }
            collections {
                category
                link
                name
                url
            }
        }
        enableSearching
        endDate
        faq
        footer {
            campaignInternalTrackingCode
            link
            orientation
            type
            url
        }
        header {
            link
            orientation
            type
            url
        }
        name
        order
        startDate
        termsAndConditions
        trackingCode
    }
}
""",
            variables = variables
        )
        return graphQlClient.getCampaignLandings(query)
    }

    /**
     * Filters by the LocalCampaign tag rather than by activity type, for HCN_Android with first
     * 999 and skip 0. tags(where:{}, orderBy:[], skip:0) passes empty filter and order arguments,
     * and the AppStartupRes result type is the one getQuickEnrollBanner and getSplashAd share.
     */
    override suspend fun fetchMarketingActivities(): Response<GraphQLResData<AppStartupRes>> {
        val query = GraphQLReqData<HashMap<String, Any>>(
            operationName = "marketingActivities",
            query = """query marketingActivities{
    marketingActivities(
        channel: HCN_Android,
        first: 999,
        skip: 0,
        tags: ["LocalCampaign"],
    ) {
        activityType {
            id
            name
        }
        campaignInternalTrackingCode
        campaignCode
        campaignName
        channel
        data
        endDate
        id
        name
        published
        startDate
        tags(where:{}, orderBy:[], skip:0) {
            tag
        }
    }
}
"""
        )
        return graphQlClient.getMarketingActivities(query)
    }

    /**
     * Switches to AppDispatchers.io, then delegates to firstTimeLogInLogged; return@withContext
     * makes its Response the value of withContext and so of this method.
     */
    override suspend fun firstTimeLogIn(data: FirstTimeLogInReqData): Response<LogInResData> = withContext(AppDispatchers.io) {
        return@withContext firstTimeLogInLogged(data)
    }

    /**
     * query is built as a standalone val with no expected type, so the typed null lets
     * GraphQLReqData infer HashMap<String, Any> as its type argument. getLoyaltyCampaign sends the
     * same operation name loyaltyCampaign but selects campaignCode and endDate instead of channel
     * and name and calls a different service method.
     */
    override suspend fun fetchLoyaltyCampaign() : Response<GraphQLResData<CampaignReservationQueryData>> {
        val variables: HashMap<String, Any>? = null

        val query = GraphQLReqData(
            operationName = "loyaltyCampaign",
            query = """query loyaltyCampaign {
    marketingActivities(
        activityTypes: ["LOYALTY_CAMPAIGN"],
        channel:HCN_Android,
        first: 999,
        skip: 0,
    ) {
        activityType {
            code
        }
        campaignInternalTrackingCode
        campaignName
        channel
        data
        id
        name
        published
    }
}
""",
            variables = variables
        )
        return graphQlClient.getLoyaltyCampaignReservation(query)
    }

    /**
     * Switches to AppDispatchers.io and delegates to logInLogged, which logs and makes the call;
     * the Response is returned unchanged.
     */
    override suspend fun logIn(data: LogInReqData): Response<LogInResData> = withContext(AppDispatchers.io) {
        return@withContext logInLogged(data)
    }

    /**
     * Sends guestId as a Long, zh-CN and a startDate one year before today; sortOrder desc and
     * stayStatuses [cancelled] are written into the text. Each stay returns cxlNumber, confNumber,
     * dates, cost, gnrNumber, stayId and hotel details fetched with include_no_content: true.
     */
    override suspend fun fetchCancelledStays(guestId: Long): Response<GraphQLResData<CancelledStaysData>> {
        val variables = HashMap<String, Any>()
        variables["guestId"] = guestId
        variables["language"] = "zh-CN"
        // LocalDate.now() uses the device's default time zone, so the start date follows the
        // phone's local calendar day.
        val today = LocalDate.now()
        // withYear keeps month and day but moves a leap day to the 28th, so on February 29 the
        // start date becomes February 28 of the previous year.
        val oneYearAgo = today.withYear(today.year - 1)
        // ISO_LOCAL_DATE formats as yyyy-MM-dd, the text the String! variable receives.
        variables["startDate"] = oneYearAgo.format(DateTimeFormatter.ISO_LOCAL_DATE)
        val query = GraphQLReqData(
            operationName = "cancelledStays",
            query = """query cancelledStays(
    ${'$'}guestId: BigInt!,
    ${'$'}language: String!,
    ${'$'}startDate: String!,
) {
    guestStays(
        guestId: ${'$'}guestId,
        language: ${'$'}language,
        sortOrder:desc,
        startDate: ${'$'}startDate,
        stayStatuses: [cancelled],
    ) {
        arrivalDate
        confNumber
        cost {
            amountAfterTax
            currencyCode
        }
        cxlNumber
        departureDate
        gnrNumber
        hotel (filter:{include_no_content: true}) {
            address{
                addressFmt
                addressLine1
                addressLine2
                addressLine3
                addressLine4
                city
                country
                postalCode
                state
            }
            amenities {
                id
                name
            }
            brandCode
            capabilities {
                digitalKey
                scaRequired
            }
            contactInfo {
                phoneNumber
            }
            ctyhocn
            extended {
                chinaCoordinate
                payment {
                    apPreAuth {
                        enabled
                        showNotice
                    }
                    deposit
                }
                source
                status
            }
            facilityOverview {
                homeUrlTemplate
                shortDesc
            }
            images {
                master {
                    altText
                    url
                }
            }
            localization {
                coordinate {
                    latitude
                    longitude
                }
                gmtHours
            }
            name
            overview {
                resortFeeDisclosureDesc
            }
            registration {
                checkinTime
                checkoutTime
            }
            display {
                treatments
            }
        }
        stayId
    }
}
""",
            variables = variables
        )

        return graphQlClient.getCancelledStays(query)
    }

    /**
     * Hands the possibly null guestId and the access token straight to graphQlClient.logout; no
     * GraphQL text is built and the raw ResponseBody comes back.
     */
    override suspend fun requestLogout(guestId: Long?,accessToken : String): Response<ResponseBody> {
        return graphQlClient.logout(guestId,accessToken)
    }

    /**
     * Runs on AppDispatchers.io and asks for every currency's code and conversionFactor in zh-CN;
     * return@withContext makes the service Response the method result.
     */
    override suspend fun fetchCurrencies() : Response<GraphQLResData<CurrencyDataResponse>> = withContext(AppDispatchers.io) {
        val  query =  GraphQLReqData(
            operationName = "currencies",
            query = """query currencies(${'$'}language: String) {
  currencies(language: ${'$'}language) {
    conversionFactor
    currencyCode
  }
}
""",
            variables = hashMapOf<String, Any>("language" to "zh-CN")
        )
        return@withContext graphQlClient.getCurrencies(query)
    }

    /**
     * Wraps locale zh-CN and a one-element guestOperations list in GraphQLVariablesInput; the root
     * argument is named data even though the variable is $input. The terms returned hold
     * description, document, locale, termId and version for the named operation.
     */
    override suspend fun fetchOperationTerms(operation: String) : Response<GraphQLResData<PiplData>> {
        val  query =  GraphQLReqData(
            operationName = "operationTerms",
            query = """query operationTerms(${'$'}input: OperationTermsInput){
    operationTerms(data: ${'$'}input) {
        operationName
        terms {
            description
            document
            locale
            termId
            version
        }
    }
}
""",
            variables = GraphQLVariablesInput(
                hashMapOf(
                "locale" to "zh-CN",
                "guestOperations" to arrayListOf(operation)
                )
            )
        )
        return graphQlClient.getOperationTerms(query)
    }

    /**
     * input is fixed to channel HCN_Android and the NewHotels tag; the result is a campaign entry
     * with deeplink and title, plus new hotels with ctyhocn, cover and tag images, deeplink,
     * description, opening prefix and time and promotion text.
     */
    override suspend fun fetchNewHotels(): Response<GraphQLResData<CTAResourcesData>> {
        val query = GraphQLReqData(
            operationName = "queryNewHotels",
            query = """query queryNewHotels(${'$'}input: CTAResourcesInput!) {
    CTAResources(input: ${'$'}input) {
        newHotels {
          campaignEntry {
            deeplink
            title
          }
          hotels {
            ctyhocn
            coverImage {
              url
            }
            deeplink
            description
            name
            open {
              time
              prefix
            }
            promotion
            tagImage {
              url
            }
          }
          title
        }
    }
}""",
            variables = hashMapOf<String, Any>(
                "input" to hashMapOf(
                    "channel" to "HCN_Android",
                    "tags" to listOf("NewHotels")
                )
            )
        )
        return graphQlClient.queryNewHotels(query)
    }

    /**
     * Searches around an address, a placeId or a coordinate, each of which may be null, in zh-hans
     * with queryLimit 150, sortBy distance and forceExpandBounds true in input. country and
     * nextCursor are declared but not put in the map, so no cursor is sent. The result gives the
     * matched place's type, address, location and bounds, the _hotels paging fields and the
     * ctyhocn list.
     */
    override suspend fun searchPoiGeocode(address: String?, placeId: String?, location: GeocodeCoordinateInput?): Response<GraphQLResData<SearchCtyhocnsQueryData>> {
        // hashMapOf infers nullable values here, so a null address, placeId or location is kept as
        // a null entry.
        val variables = hashMapOf(
            "address" to address,
            "language" to "zh-hans",
            "queryLimit" to 150,
            "location" to location,
            "placeId" to placeId,
            "sortBy" to "distance",
            "input" to mapOf("forceExpandBounds" to true)
        )
        // The unchecked cast changes only the static type to HashMap<String, Any>; it does not
        // remove those null entries.
        val query = GraphQLReqData(
            operationName = "poiGeocode",
            query = """query poiGeocode(
        ${'$'}address: String,
        ${'$'}country: String,
        ${'$'}input: PoiHotelSummaryOptionsInput,
        ${'$'}language: String!,
        ${'$'}location: PoiGeocodeCoordinateInput,
        ${'$'}nextCursor: String,
        ${'$'}placeId: String,
        ${'$'}queryLimit: Int!,
        ${'$'}sortBy: PoiHotelSortByType,
    ) {
    poiGeocode(
        address: ${'$'}address,
        country: ${'$'}country,
        input: ${'$'}input,
        language: ${'$'}language,
        location: ${'$'}location,
        nextCursor: ${'$'}nextCursor,
        placeId: ${'$'}placeId,
        queryLimit: ${'$'}queryLimit,
        sortBy: ${'$'}sortBy,
    ) {
        match {
            type
            forceGeospatial
            address {
                city
                countryName
                stateName
            }
            geometry {
                location {
                    latitude
                    longitude
                }
                bounds {
                    northeast {
                        latitude
                        longitude
                    }
                    southwest {
                        latitude
                        longitude
                    }
                }
            }
        }
        hotelSummaryOptions {
            _hotels {
                totalSize
                start
                end
                prevCursor
                nextCursor
            }
            hotels {
                ctyhocn
            }
        }
    }
}
""",
            variables = @Suppress("UNCHECKED_CAST") (variables as HashMap<String, Any>)
        )
        return graphQlClient.searchPoiGeocode(query)
    }

    /**
     * Wraps shareId and deviceId in GraphQLVariablesInput for $input; the result describes the
     * shared stay with arrivalAt, departureAt, confNumber, ctyhocn, hotelName and stayId.
     */
    override suspend fun acceptDigitalKeyInvitation(shareId: String, deviceId: String): Response<GraphQLResData<DkShareAcceptDKInvitation>> {
        val query = GraphQLReqData(
            operationName = "acceptDKInvitation",
            query = """mutation acceptDKInvitation(${'$'}input: AcceptDKInvitationInput!) {
    acceptDKInvitation(input: ${'$'}input) {
        arrivalAt
        confNumber
        ctyhocn
        departureAt
        hotelName
        stayId
    }
}
""",
            variables = GraphQLVariablesInput(
                hashMapOf(
                "shareId" to shareId,
                "deviceId" to deviceId
                )
            )
        )
        return graphQlClient.acceptDKInvitation(query)
    }

    /**
     * Nests ctyhocn into input; the result lists room promotions by room type code with
     * featuredExperience, and recommended rate plans by code with promotion text and banner URL.
     */
    override suspend fun fetchDcpHotelPromotions(ctyhocn: String): Response<GraphQLResData<DcpHotelPromotionData>> {
        val query = GraphQLReqData(
            operationName = "DcpHotelPromotions",
            query = """query DcpHotelPromotions(${'$'}input: GetDcpHotelPromotionsInput!) {
  dcpHotelPromotions(input: ${'$'}input) {
    roomPromotions {
      roomTypes {
        code
      }
      featuredExperience
    }
    recommendedSrps {
      ratePlans {
        code
      }
      promotionText
      promotionBanner {
        url
      }
    }
  }
}""",
            variables = hashMapOf<String, Any>("input" to mapOf("ctyhocn" to ctyhocn))
        )
        return graphQlClient.getDcpHotelPromotions(query)
    }

    /**
     * Same previewInvoice field as checkPreviewInvoiceAndFolioExists, but confNumber and
     * arrivalDate are wrapped in GraphQLVariablesInput instead of a named key; issueInvoice takes
     * the same two values.
     */
    override suspend fun previewInvoice(confNumber: String, arrivalDate: String): Response<GraphQLResData<EFapiaoPreview>> {
        val query = GraphQLReqData(
            operationName = "previewInvoice",
            query = """query previewInvoice(${'$'}input: PreviewInvoiceInput!) {
    previewInvoice(input: ${'$'}input) {
        invoiceHtml
    }
}
""",
            variables = GraphQLVariablesInput(
                hashMapOf(
                "confNumber" to confNumber,
                "arrivalDate" to arrivalDate
                )
            )
        )
        return graphQlClient.previewInvoice(query)
    }

    /**
     * No variables; the explicit HashMap<String, Any> type argument only pins GraphQLReqData's
     * generic parameter. Each FAQ entry has id, order, question and answer.
     */
    override suspend fun fetchDigitalKeyFaq(): Response<GraphQLResData<DKeyFAQData>> {
        val query = GraphQLReqData<HashMap<String, Any>>(
            operationName = "dKeyFAQ",
            query = """query dKeyFAQ{
    dKeyFAQ {
        answer
        id
        order
        question
    }
}
"""
        )
        return graphQlClient.getDkeyFaq(query)
    }

    /**
     * tags is declared [String]! but receives the single String Layout; GraphQL input coercion
     * accepts a lone value where a list is expected and treats it as a one-item list. Only the raw
     * data of each activity is selected, for HCN_Android with first 999 and skip 0. The text is an
     * escaped ordinary string, so \$ yields a literal dollar sign.
     */
    suspend fun getPromotionSlots(): Response<GraphQLResData<PromotionSlotsData>> {
        val req = GraphQLReqData(
            operationName = "promotionSlots",
            query = "query promotionSlots(\$tags: [String]!) {\n    marketingActivities(tags: \$tags, skip: 0, first: 999, channel: HCN_Android) {\n        data\n    }\n}\n",
            variables = hashMapOf<String, Any>("tags" to "Layout")
        )
        return graphQlClient.getPromotionSlots(req)
    }

    /**
     * activityTypes receives the literal FOOD_AND_BEVERAGE rather than a list, and code
     * food_and_beverage is passed too; with no variables, the GraphQLVariablesInput type argument
     * only pins GraphQLReqData's generic parameter.
     */
    suspend fun getFoodAndBeveragePromotions(): Response<GraphQLResData<FoodAndBeveragePromotionMarketingActivityData>> {
        val req = GraphQLReqData<GraphQLVariablesInput>(
            operationName = "foodAndBeveragePromotion",
            query = "query foodAndBeveragePromotion{\n    marketingActivities(\n        activityTypes: \"FOOD_AND_BEVERAGE\",\n        channel: HCN_Android,\n        code: \"food_and_beverage\",\n        first: 999,\n        skip: 0,\n    ) {\n        activityType {\n            code\n        }\n        campaignCode\n        campaignInternalTrackingCode\n        campaignName\n        channel\n        data\n        endDate\n        id\n        name\n        published\n        startDate\n    }\n}\n"
        )

        return graphQlClient.getFoodAndBeveragePromotion(req)
    }

    /**
     * The caller's map is sent unchanged as input, null values included, since it is typed
     * Map<String, Any?>; each collection returns art description and image URL, createdAt, hotel
     * name and id.
     */
    suspend fun getCollections(collectionType: Map<String, Any?>): Response<GraphQLResData<Guest>> {
        val req = GraphQLReqData(
            operationName = "collections",
            query = "query collections(\$input: QueryCollectionsInput!) {\n     collections(input: \$input) {\n        art{\n            description\n            imageUrl\n        }\n        createdAt\n            hotel {\n               name\n            }\n            id\n        }\n    }",
            variables = hashMapOf<String, Any>("input" to collectionType)
        )

        return graphQlClient.queryCollections(req)
    }

    /**
     * Runs on ServiceHolder.tertiaryService rather than the caller's context. The language is
     * fixed to zh-hans, and the timestamp is read at call time, so no two calls share it.
     */
    suspend fun searchAutoComplete(j: String): Response<AutoCompleteResponse> = withContext(ServiceHolder.tertiaryService) {
        graphQlClient.autoComplete(j, "zh-hans", System.currentTimeMillis())
    }

    /**
     * Combines featureToggles for the given names with upgradeNotices for version and osVersion in
     * one request, so both arrive in one GetAppStartupRes. The notice fields describe dialog
     * buttons, confirmUrl, message, title, type and enableStore.
     */
    suspend fun getAppStartup2(
        featureNames: List<String>,
        version: String,
        osVersion: String
    ): Response<GraphQLResData<GetAppStartupRes>> {
        val req = GraphQLReqData(
            operationName = "getAppStartup",
            query = "query getAppStartup(\$featureNames: [String]!, \$input: UpgradeNoticesInput!) {\n    featureToggles(names: \$featureNames) {\n        enabled\n        name\n    }\n    upgradeNotices(input: \$input) {\n        cancelButtonName\n        confirmButtonName\n        confirmUrl\n        hasCancel\n        hasConfirm\n        message\n        title\n        type\n        enableStore\n    }\n}\n",
            variables = hashMapOf(
                "featureNames" to featureNames,
                "input" to hashMapOf(
                    "version" to version,
                    "osVersion" to osVersion
                )
            )
        )
        return graphQlClient.getAppStartup(req)
    }

    /**
     * Sends the PaymentDetailInput under input; the result is altPaymentType, orderId and
     * paymentMethod.
     */
    suspend fun getPaymentDetail(input: PaymentDetailInput): Response<GraphQLResData<PaymentDetailQueryData>> {
        val req = GraphQLReqData(
            operationName = "paymentDetail",
            query = "query paymentDetail(\$input: PaymentDetailInput!) {\n    paymentDetail(input: \$input) {\n        altPaymentType\n        orderId\n        paymentMethod\n    }\n}\n",
            variables = hashMapOf<String, Any>("input" to input)
        )
        return graphQlClient.paymentDetail(req)
    }

    /**
     * orderBy is a one-element list holding {order: asc}, matching [BrandDisplayOrderByInput!];
     * the root field BrandDisplayOrder is capitalized and returns code, name and order for each
     * brand.
     */
    suspend fun getBrandDisplayOrder(): Response<GraphQLResData<DcpFilterSortByBrand>> {
        val orders = hashMapOf<String, String>("order" to "asc")
        val req = GraphQLReqData(
            operationName = "brandDisplayOrder",
            query = "query brandDisplayOrder(\$orderBy: [BrandDisplayOrderByInput!]) {\n    BrandDisplayOrder(orderBy: \$orderBy) {\n        code\n        name\n        order\n    }\n}\n",
            variables = hashMapOf<String, Any>("orderBy" to listOf(orders))
        )
        return graphQlClient.getBrandDisplayOrder(req)
    }

    /**
     * Loads the full guest profile in zh-CN: membership state, tier summary with qualifying counts
     * and milestones, smart coupons, personal info with addresses, emails, payment methods and
     * phones sorted by preferred, preferences and travel accounts. linkedAccount(platform:
     * MOBILE_NUMBER) comes along as a second root field. input is declared non-null here and
     * carries cachedData false and offerTypes CUC, the values fetchCouponCURs sends.
     */
    suspend fun getGuestInfo(id: Long): Response<GraphQLResData<GuestData>> {
        val req = GraphQLReqData(
            operationName = "GuestInfo", query = "query GuestInfo(\n    \$guestId: BigInt!,\n    \$language: String!,\n    \$input: GuestHHonorsSmartCouponsInput!,\n) {\n    guest(\n        guestId: \$guestId,\n        language: \$language,\n    ) {\n        guestId\n        hhonors {\n            active\n            enrollmentDate\n            enrollmentDateFmt\n            expireDate\n            expireDateFmt\n            hhonorsNumber\n            isLifetimeDiamond\n            isFamilyAndFriends\n            isTeamMember\n            isTeamMemberSpouse\n            packages {\n                packageName\n            }\n            promotions {\n                active {\n                    promotionCode\n                }\n                eligible {\n                    promotionCode\n                }\n            }\n            smartCoupons(input: \$input) {\n                issued {\n                    coupon {\n                        codeMasked\n                        endDate\n                    }\n                }\n            }\n            status\n            statusReason\n            summary {\n                consecutiveYearsDiamond\n                earnedTier\n                earningStyle\n                lifetimeBasePoints\n                lifetimeBasePointsFmt\n                lifetimeBonusPoints\n                lifetimeBonusPointsFmt\n                lifetimeExpiredPoints\n                lifetimeExpiredPointsFmt\n                lifetimeNetFolio\n                lifetimeNights\n                lifetimeStays\n                lifetimeWithdrawnPoints\n                lifetimeWithdrawnPointsFmt\n                maxPointsPurchase\n                maxPointsPurchaseFmt\n                milestones {\n                    applicableNights\n                    maxNights\n                    tiers {\n                        bonusPoints\n                        bonusPointsFmt\n                        requiredNights\n                    }\n                }\n                nextTier\n                \n                qualifiedSpend\n                qualifiedSpendFmt\n                qualifiedSpendMaint\n                qualifiedSpendMaintFmt\n                qualifiedSpendNext\n                qualifiedSpendNextFmt\n            \n                qualifiedNights\n                qualifiedNightsMaint\n                qualifiedNightsNext\n                \n                qualifiedPoints\n                qualifiedPointsFmt\n                qualifiedPointsMaint\n                qualifiedPointsMaintFmt\n                qualifiedPointsNext\n                qualifiedPointsNextFmt\n                \n                qualifiedStays\n                qualifiedStaysMaint\n                qualifiedStaysNext\n              \n                tier\n                totalPoints\n                totalPointsFmt\n            }\n            survivorHhonorsNumber\n            survivorId\n        }\n        lastUpdate {\n            modificationTime\n        }\n        personalinfo {\n            addlName {\n                firstName\n                lastName\n                middleInit\n                nameFmt\n                title\n            }\n            addresses {\n                addressFmt\n                addressId\n                addressLine1\n                addressLine2\n                addressLine3\n                addressType\n                city\n                company\n                country\n                countryName\n                postalCode\n                preferred\n                state\n                stateName\n                validated\n            }\n            emails {\n                emailAddress\n                emailAddressMasked\n                emailId\n                preferred\n                validated\n            }\n            name {\n                firstName\n                lastName\n                middleInit\n                nameFmt\n                title\n            }\n            paymentMethods {\n                cardCode\n                cardExpireDate\n                cardExpireDateFmt\n                cardName\n                cardNumber\n                cardNumberMasked\n                expired\n                paymentId\n                preferred\n            }\n            phones(sort:[{by: preferred}]) {\n                phoneCountry\n                phoneExtension\n                phoneId\n                phoneNumber\n                phoneNumberMasked\n                phoneType\n                preferred\n                validated\n            }\n        }\n        preferences {\n            earningprefs {\n                firstMilestone\n            }\n            personalizations {\n                businessTravel\n                leisureTravel\n                preferredLanguage\n            }\n            termresponses {\n                locale\n                response\n                termId\n                timestamp\n                version\n            }\n        }\n        profileStatus\n        travelAccounts {\n            aaaInternationalNumber\n            aaaNumber\n            aarpNumber\n            corporateAccount\n            governmentMilitary\n            travelAgentNumber\n            unlimitedBudgetNumber\n        }\n    }\n    linkedAccount(platform: MOBILE_NUMBER) {\n        createdAt\n        id\n        optIn\n        platform\n        validatedAt\n    }\n}\n",
            variables = hashMapOf(
                "guestId" to id,
                "language" to "zh-CN",
                "input" to mapOf(
                    "cachedData" to false,
                    "offerTypes" to listOf("CUC")
                )
            )
        )

        return graphQlClient.getGuestInfo(req)
    }

    /**
     * Sends the PaymentReservationQueryInput under input and reads back confNum and status.
     */
    suspend fun getPaymentReservation(input: PaymentReservationQueryInput): Response<GraphQLResData<PaymentReservationQueryData>> {
        val req = GraphQLReqData(
            operationName = "paymentReservation",
            query = "query paymentReservation(\$input: PaymentReservationQueryInput!) {\n    paymentReservation(input: \$input) {\n        confNum\n        status\n    }\n}\n",
            variables = hashMapOf<String, Any>("input" to input)
        )
        return graphQlClient.paymentReservation(req)
    }

    /*
    * Query SCLP
    * */
    suspend fun getCampaignResource(keyword: String?): Response<GraphQLResData<SCLPResponseData>> {
        // keyword may be null and is then sent as a null campaignCode inside input, next to
        // channel HCN_Android. The result carries the campaign's codes, name, key visuals, sharing
        // link and tabs with filter definitions and hotels.
        val req = GraphQLReqData(
            operationName = "querySCLP",
            query = "query querySCLP(\$input: CampaignResourceInput!) {\n  campaignResource(input: \$input) {\n    campaignCode\n    campaignInternalTrackingCode\n    name\n    data {\n      keyVisuals {\n        deeplink\n        postURL\n        type\n        url\n      }\n      sharingLink\n      tabs {\n        filterDefinitions {\n          displayName\n          field\n          multipleSelect\n          type\n        }\n        hotels {\n          carousel {\n            postURL\n            type\n            url\n          }\n          corporateCode\n          coverImage {\n            url\n          }\n          ctyhocn\n          deeplink\n          description\n          duration\n          filterProps {\n            filter1\n            filter2\n            filter3\n            filter4\n          }\n          isNewHotel\n          leadTime\n          name\n          open {\n            prefix\n            time\n          }\n          promotion\n          seniorRate\n          tagImage {\n            url\n          }\n          vr {\n            icon {\n              url\n            }\n            link\n          }\n        }\n        keyVisuals {\n          deeplink\n          postURL\n          type\n          url\n        }\n        title\n      }\n      title\n    }\n  }\n}",
            variables = hashMapOf<String, Any>(
                "input" to hashMapOf(
                    "channel" to "HCN_Android",
                    "campaignCode" to keyword
                )
            )
        )
        return graphQlClient.querySCLP(req)
    }

    suspend fun getGuestActivitySummary(guestId: Long): Response<GraphQLResData<GuestPointActivitySummaryData>> {
        val isoFormatter = DateTimeFormatter.ISO_LOCAL_DATE
        // Pairs one year before today with today; withYear moves a leap day to the 28th, so on
        // February 29 the range starts on February 28 of the prior year.
        val (startDate, endDate) = LocalDate.now().let {
            it.withYear(it.year - 1) to it
        }
        // Asks for the OTHER and PAST activity types through rawValue(), with groupMultiRoomStays
        // true and both dates in yyyy-MM-dd. Each summary returns stay dates, hotel, points and
        // transactions, with per-room details.
        val req = GraphQLReqData(
            operationName = "guestActivitySummary",
            query = "query guestActivitySummary(\n    \$guestId: BigInt!,\n    \$input: GuestActivitySummaryOptionsInput!,\n    \$language: String!,\n) {\n    guestActivitySummaryOptions(\n        guestId: \$guestId,\n        input:\$input,\n        language: \$language,\n    ) {\n        guestActivitiesSummary {\n            arrivalDate\n            confNumber\n            ctyhocn\n            departureDate\n            desc\n            earnedPointsFmt\n            guestActivityType\n            hotelName\n            roomDetails {\n                cxlNumber\n                earnedPointsFmt\n                roomTypeName\n                stayId\n                totalPoints\n                totalPointsFmt\n                transactions {\n                    basePoints\n                    basePointsFmt\n                    bonusPoints\n                    bonusPointsFmt\n                    description\n                }\n                usedPointsFmt\n            }\n            totalPoints\n            totalPointsFmt\n            transactions {\n                basePoints\n                basePointsFmt\n                bonusPoints\n                bonusPointsFmt\n                description\n            }\n            usedPointsFmt\n        }\n    }\n}\n",
            variables = hashMapOf<String, Any>(
                "guestId" to guestId,
                "input" to hashMapOf(
                    "groupMultiRoomStays" to true,
                    "startDate" to isoFormatter.format(startDate),
                    "endDate" to isoFormatter.format(endDate),
                    "guestActivityTypes" to listOf(
                        GuestActivityType.OTHER.rawValue(),
                        GuestActivityType.PAST.rawValue()
                    ),
                ),
                "language" to "zh-CN",
            )
        )
        return graphQlClient.getGuestActivitySummary(req)
    }

    /**
     * Looks up a reservation by confNumber with authInput holding only guestId, in zh-CN. The
     * selection includes costs with two-decimal formatting, the guarantee, masked guest contacts,
     * hotel pets and check-in times, per-room add-ons, rate details, offers, rate plan disclaimers
     * and termResponses.
     */
    suspend fun queryReservation(
        confNumber: String, guestId: Long, arrivalDate: String
    ): Response<GraphQLResData<ReservationQueryData>> = graphQlClient.reservation(
        GraphQLReqData(
            "reservation",
            "query reservation(\n    \$authInput: ReservationAuthInput,\n    \$confNumber: String,\n    \$language: String!\n) {\n    reservation(\n        authInput: \$authInput,\n        confNumber: \$confNumber,\n        language: \$language\n    ) {\n        \n    addOnsResModifyEligible\n    adjoiningRoomStay\n    arrivalDate\n    autoUpgradedStay\n    brandCode\n    cancelEligible\n    certificates {\n      totalPoints\n      totalPointsFmt\n    }\n    clientAccounts {\n      clientId\n    }\n    confNumber\n    cost {\n      currencyCode\n      guestTotalCostAfterTax\n      guestTotalCostAfterTaxFmt(decimal: 2, format: \"none\")\n    }\n    departureDate\n    guarantee {\n      guarMethodCode\n      guarPolicyDesc\n      paymentCard {\n        cardCode\n        cardExpireDate\n        cardNumberMasked\n      }\n    }\n    guest {\n      addresses {\n        addressLine1\n        city\n        country\n        postalCode\n      }\n      emails {\n        emailAddressMasked\n      }\n      name {\n        firstName\n        lastName\n      }\n      phones {\n        phoneNumberMasked\n      }\n    }\n    hotel {\n      address {\n        addressFmt\n        addressLine1\n        country\n      }\n      amenities {\n        id\n        name\n      }\n      contactInfo {\n        phoneNumber\n      }\n      ctyhocn\n      extended {\n        source\n        chinaCoordinate\n      }\n      images {\n        master {\n          url\n        }\n        gallery(first: 1) {\n          image(variant: fullWidth) {\n            url\n          }\n        }\n      }\n      localization {\n        coordinate {\n          latitude\n          longitude\n        }\n      }\n      name\n      pets {\n        petsAllowed\n        description\n      }\n      registration {\n        checkinTime\n        checkoutTime\n      }\n      display {\n        treatments\n      }\n    }\n    modifyEligible\n    requests {\n      specialRequests {\n        accessible\n        bedType\n        pets\n        servicePets\n        smokingType\n      }\n    }\n    rooms {\n      addOns {\n        addOnCost {\n          amountAfterTaxFmt(decimal: 2, format: \"none\")\n          currencyCode\n        }\n        addOnDetails {\n          addOnAvailType\n          addOnCode\n          addOnDescription\n          addOnName\n          addOnPricing\n          amountAfterTaxFmt(decimal: 2, format: \"none\")\n          averageDailyRateFmt(decimal: 2, format: \"none\")\n          categoryCode\n          counts {\n            fulfillmentDate\n          }\n          numAddOnDays\n          numAddOns\n        }\n      }\n      certificates {\n        certType\n        totalPoints\n        totalPointsFmt\n      }\n      cost {\n        amountBeforeTaxFmt(decimal: 2, format: \"none\")\n        amountAfterTaxFmt(decimal: 2, format: \"none\")\n        currencyCode\n        guestTotalCostAfterTax\n        guestTotalCostAfterTaxFmt(decimal: 2, format: \"none\")\n        rateDetails(perNight: true) {\n          effectiveDate\n          roomRateFmt(decimal: 2, format: \"none\")\n          serviceCharges {\n            description\n          }\n          taxes {\n            description\n          }\n        }\n        rateAmount\n        totalServiceChargesFmt(decimal: 2, format: \"none\")\n        totalTaxesFmt(decimal: 2, format: \"none\")\n      }\n      gnrNumber\n      guarantee {\n        cxlPolicyDesc\n        deposit {\n          amount\n        }\n        disclaimer {\n          legal\n        }\n        guarPolicyDesc\n      }\n      numAdults\n      numChildren\n      offers {\n        originalRoomTypeName\n        originalRoomTypeDesc\n      }\n      priorRoomType {\n        roomTypeDesc\n        roomTypeName\n      }\n      ratePlan {\n        confidentialRates\n        disclaimer {\n          lengthOfStay\n          rightToCancel\n          totalRate\n        }\n        ratePlanDesc\n        ratePlanCode\n        ratePlanName\n        specialRateType\n      }\n      roomType {\n        roomTypeName\n        roomTypeCode\n        roomTypeDesc\n      }\n    }\n    termResponses {\n      locale\n      response\n      termId\n      timestamp\n      version\n    }\n\n    }\n}\n",
            hashMapOf(
                "confNumber" to confNumber, "language" to "zh-CN", "authInput" to hashMapOf(
                    "guestId" to guestId
                )
            )
        )
    )

    /**
     * No variables; each holiday returns color, date and name.
     */
    suspend fun queryHolidays(): Response<GraphQLResData<AppHolidayList>> =
        graphQlClient.getHolidays(
            GraphQLReqData(
                "holidays",
                "query holidays {\n    holidays {\n        color\n        date\n        name\n    }\n}\n"
            )
        )

    /**
     * Takes its query text from GraphQlQueries2.buildShopCalendarQuery(currType), so the text and
     * the displayCurrency handling below depend on the same currType. The ten fixed variables,
     * including language zh-CN, are always sent.
     */
    suspend fun queryShopCalendarAvail(
        ctyhocn: String,
        firstArrivalDate: String,
        lengthOfStay: Int,
        numAdults: Int,
        numChildren: Int,
        numRooms: Int,
        specialRates: ShopSpecialRateInput,
        arrivalDate: String,
        departureDate: String,
        currType: CurrencyType,
        guestId: Long
    ): Response<GraphQLResData<ShopCalendarAvail>> = graphQlClient.queryShopCalendarPropAvail(
        GraphQLReqData(
            "queryShopCalendarPropAvail",
            GraphQlQueries2.buildShopCalendarQuery(currType),
            hashMapOf<String, Any>(
                "ctyhocn" to ctyhocn,
                "firstArrivalDate" to firstArrivalDate,
                "lengthOfStay" to lengthOfStay,
                "arrivalDate" to arrivalDate,
                "departureDate" to departureDate,
                "numAdults" to numAdults,
                "numChildren" to numChildren,
                "numRooms" to numRooms,
                "specialRates" to specialRates,
                "language" to "zh-CN"
            ).also {
                // A guestId of 0 or below is treated as no guest and leaves the key out.
                if (guestId > 0) {
                    it["guestId"] = guestId
                }
                // Only USD and CNY set displayCurrency, to currType.toString(); any other
                // CurrencyType sends no displayCurrency.
                when (currType) {
                    CurrencyType.USD, CurrencyType.CNY -> {
                        it["displayCurrency"] = currType.toString()
                    }

                    else -> {
                    }
                }
            }
        )
    )

    /**
     * The operation named cancelReservation calls the deleteReservation root field; input requests
     * sendConfirmation true with languageCode CN, and only confNumber, cxlNumber and error.code
     * come back.
     */
    suspend fun cancelReservation3(
        confNumber: String
    ): Response<GraphQLResData<CancelReservationData>> =
        graphQlClient.cancelReservation(
            GraphQLReqData(
                "cancelReservation",
                "mutation cancelReservation(\n    \$confNumber: String!,\n    \$input: ReservationResCancelInput!,\n    \$language: String!\n) {\n    deleteReservation(\n        confNumber: \$confNumber,\n        input: \$input,\n        language: \$language\n    ) {\n        data {\n            confNumber\n            cxlNumber\n        }\n        error {\n            code\n        }\n    }\n}\n",
                hashMapOf(
                    "confNumber" to confNumber,
                    "language" to "zh-CN",
                    "input" to hashMapOf(
                        "sendConfirmation" to true,
                        "languageCode" to "CN"
                    )
                )
            )
        )

    /**
     * Passes sign straight to graphQlClient.getTiers; no GraphQL text is built.
     */
    suspend fun fetchTierJson(sign: String): Response<TierJson> =
        graphQlClient.getTiers(sign)

    /**
     * Sends an empty HashMap of variables; the result is an hhonorsNumber nested under the cobrand
     * field.
     */
    suspend fun queryCoBrand(): Response<GraphQLResData<CoBrandData>> =
        graphQlClient.cobrand(
            GraphQLReqData(
                "cobrand",
                "query cobrand {\n    cobrand {\n        bocom {\n            hhonorsNumber\n        }\n    }\n}\n",
                HashMap()
            )

        )

    /**
     * Builds the availability variables from the search arguments and rooms, optionally adds
     * specialRates, displayCurrency and a cacheId, then picks one of two service calls by xSource.
     * The query text comes from GraphQlQueries2.buildShopAvailQuery(currType), the same currType
     * that decides displayCurrency.
     */
    suspend fun queryShopAvail(
        ctyhocn: String,
        numAdults: Int,
        numChild: Int,
        roomSize: Int,
        adjoiningRoomStay: Boolean,
        rooms: ArrayList<GuestRoomInfo>,
        searchArguments: SearchArguments,
        xSource: String?,
        campaignCode: String?,
        enableCache: Boolean,
        currType: CurrencyType?,
        curAvailable: Boolean
    ): Response<GraphQLResData<ShopAvailQueryData>> {
        // Inside this let, it is graphQlClient, and the let's value is the Response of whichever
        // of the two calls runs at the end.
        return graphQlClient.let {
            // Dates come from searchArguments via toString(), so their text form is whatever those
            // types produce.
            val arrivalDate = searchArguments.arrivalDate.toString()
            val departureDate = searchArguments.leaveDate.toString()
            val map = HashMap<String, Any>().apply {
                this["ctyhocn"] = ctyhocn
                this["language"] = "zh-CN"
                this["arrivalDate"] = arrivalDate
                this["departureDate"] = departureDate
                this["numAdults"] = numAdults
                this["numChildren"] = numChild
                this["numRooms"] = roomSize
                this["adjoiningRoomStay"] = adjoiningRoomStay
                // Only rooms where isHotelSelected() is true are added, each with
                // adjoiningRoomStay, adult and child counts, and its rate plan and room type
                // codes; a missing code becomes an empty string. For example three rooms with two
                // selected give a list of two, and none selected gives an empty list.
                this["selectedRoomRateCodes"] = mutableListOf<ShopRoomRateCodeInput>().apply {
                    rooms.forEach { subRoomInfo ->
                        if (subRoomInfo.isHotelSelected()) {
                            add(
                                ShopRoomRateCodeInput(
                                    adjoiningRoomStay,
                                    null,
                                    subRoomInfo.adultNum,
                                    subRoomInfo.childNum,
                                    null,
                                    null,
                                    subRoomInfo.roomRate?.ratePlan?.ratePlanCode ?: "",
                                    subRoomInfo.roomType?.roomTypeCode ?: "",
                                    null,
                                    null
                                )
                            )
                        }
                    }
                }

                // includeCUCEligibility is always sent, true or false.
                this["includeCUCEligibility"] = curAvailable

                // specialRates is set only when specialRateInputValued() reports that the search
                // carries one.
                if (searchArguments.specialRateInputValued()) {
                    this["specialRates"] =
                        buildShopSpecialRateInput(searchArguments)
                }
                // Only USD and CNY add displayCurrency; null or any other type leaves it out.
                when (currType) {
                    CurrencyType.USD, CurrencyType.CNY -> {
                        this["displayCurrency"] = currType.toString()
                    }

                    else -> {
                    }
                }
                // Serializes the map with its keys sorted in natural String order, so the same
                // variables always give the same JSON whatever the HashMap order, and hashes that
                // into cacheId. It runs after every other key is set so all of them count, and
                // cacheId is put in only after hashing, so it never feeds its own hash.
                if (enableCache) {
                    val rawContent = Gson().toJson(this.toSortedMap(compareBy { it }))
                    this["cacheId"] = CacheKeyHasher.hash(rawContent)
                }
            }
            val data = GraphQLReqData(
                "shopAvail",
                GraphQlQueries2.buildShopAvailQuery(currType),
                map
            )
            // A non-empty campaignCode becomes a one-entry header map; null or empty gives an
            // empty map.
            val propCampaignHeader =
                campaignCode.takeIf { !it.isNullOrEmpty() }?.let {
                    hashMapOf(
                        "campaignCode" to it
                    )
                } ?: emptyMap<String, String>()

            // A null or empty xSource goes through shopAvail with the campaign header; any other
            // value uses shopAvailForCalendar, which receives only the request, neither the header
            // nor xSource.
            if (xSource.isNullOrEmpty()) {
                it.shopAvail(data, propCampaignHeader)
            } else it.shopAvailForCalendar(data)
        }

    }

    /**
     * Reads only totalPoints and totalPointsFmt from the guest's hhonors summary, in zh-CN.
     */
    suspend fun refreshGuestTotalPoints2(id: Long): Response<GraphQLResData<GuestData>> {
        return graphQlClient.refreshGuestTotalPoints(
            GraphQLReqData(
                "refreshGuestTotalPoints",
                "query refreshGuestTotalPoints(\$guestId: BigInt!, \$language: String!) {\n    guest(guestId: \$guestId, language: \$language) {\n        hhonors {\n          summary {\n            totalPoints\n            totalPointsFmt\n          }\n        }\n    }\n}",
                hashMapOf(
                    "guestId" to id,
                    "language" to "zh-CN"
                )
            )
        )
    }

    /**
     * Wraps confNumber and arrivalDate in GraphQLVariablesInput for $input; the result gives the
     * issued request's id, status, emailAddress and phoneNumber.
     */
    suspend fun issueInvoice(
        confNumber: String,
        arrivalDate: String
    ): Response<GraphQLResData<EFapiaoPreviewConfirm>> {
        return graphQlClient.confirmPreviewAndIssueInvoice(
            GraphQLReqData(
                "confirmPreviewAndIssueInvoice",
                "mutation confirmPreviewAndIssueInvoice(\$input: ConfirmPreviewAndIssueInvoiceInput!) {\n    confirmPreviewAndIssueInvoice(\n        input: \$input,\n    ) {\n        emailAddress\n        id\n        phoneNumber\n        status\n    }\n}\n",
                GraphQLVariablesInput(
                    hashMapOf(
                        "confNumber" to confNumber,
                        "arrivalDate" to arrivalDate
                    )
                )
            )
        )
    }

    /**
     * Wraps deviceId, deviceToken and deviceName in GraphQLVariablesInput, reading deviceName from
     * android.os.Build.MODEL at call time; the result selects deviceId and status.
     */
    suspend fun registerPushNotification2(
        deviceId: String,
        deviceToken: String
    ): Response<GraphQLResData<RegisterPushNotificationData>> {
        return graphQlClient.registerPushNotification(
            GraphQLReqData(
                "RegisterPushNotificationMutation",
                "mutation RegisterPushNotificationMutation(\$input: RegisterPushNotificationInput!) {\n    registerPushNotification(input: \$input) {\n        deviceId\n        status\n    }\n}\n",
                GraphQLVariablesInput(
                    hashMapOf(
                        "deviceId" to deviceId,
                        "deviceName" to Build.MODEL,
                        "deviceToken" to deviceToken
                    )
                )
            )
        )
    }
    /**
     * Registers the guest for a promotion code through the createGuestPromoRegistration root
     * field; the result lists active and eligible promotion codes, and error carries only codes.
     */
    suspend fun createCampaignRegistration(
        guestId: Long,
        code: String
    ): Response<GraphQLResData<CreateCampaignRegistrationMutationData>> =
        graphQlClient.createCampaignRegistration(
            GraphQLReqData(
                "createCampaignRegistration",
                "mutation createCampaignRegistration (\n    \$guestId: BigInt!,\n    \$promotionCode: String!,\n    )  {\n        createGuestPromoRegistration(\n            guestId: \$guestId,\n            promotionCode: \$promotionCode,\n        ) {\n            data {\n                active {\n                    promotionCode\n                }\n                eligible {\n                    promotionCode\n                }\n            }\n            error {\n                code\n                notifications {\n                    code\n                }\n            }\n        }\n    }\n",
                hashMapOf(
                    "guestId" to guestId,
                    "promotionCode" to code
                )
            )
        )

    /*** 商城支付积分增量 */
    suspend fun getShopPaymentIncrements(
        searchArguments: SearchArguments,
        guestId: Long,
        ctyhocn: String,
        selectedRoomRateCodes: List<ShopRoomRateCodeInput>
    ): Response<GraphQLResData<ShopPaymentOptionsQueryData>> {
        // Sends dates from arrivalDateStr and leaveDateStr, guestId even when 0, zh-CN, ctyhocn,
        // the caller's selectedRoomRateCodes and specialRates from buildShopSpecialRateInput;
        // $displayCurrency is declared but not in the map. The result gives, per room rate,
        // amountBeforeTax, the rate plan, and pamIncrements with amountBeforeTax, totalCostPoints
        // and incrementIndex.
        return graphQlClient.shopPaymentIncrements(
            GraphQLReqData(
                "shopPaymentIncrements",
                """query shopPaymentIncrements(
    ${'$'}arrivalDate: String!,
    ${'$'}ctyhocn: String!,
    ${'$'}departureDate: String!,
    ${'$'}displayCurrency: String,
    ${'$'}guestId: BigInt,
    ${'$'}language: String!,
    ${'$'}selectedRoomRateCodes: [ShopRoomRateCodeInput!]!,
    ${'$'}specialRates: ShopSpecialRateInput,
) {
    shopPaymentOptions(
        arrivalDate: ${'$'}arrivalDate,
        ctyhocn: ${'$'}ctyhocn,
        departureDate: ${'$'}departureDate,
        displayCurrency: ${'$'}displayCurrency,
        guestId: ${'$'}guestId,
        language: ${'$'}language,
        selectedRoomRateCodes: ${'$'}selectedRoomRateCodes,
        specialRates: ${'$'}specialRates,
    ) {
        totals {
            roomRates {
                amountBeforeTax
                ratePlan {
                    ratePlanCode
                    ratePlanName
                }
                pamEligibleRoomRate {
                    pamIncrements {
                        amountBeforeTax
                        totalCostPoints
                        incrementIndex
                    }
                }
            }
        }
    }
}
""",
                hashMapOf(
                    "arrivalDate" to searchArguments.arrivalDateStr,
                    "departureDate" to searchArguments.leaveDateStr,
                    "language" to "zh-CN",
                    "guestId" to guestId,
                    "ctyhocn" to ctyhocn,
                    "selectedRoomRateCodes" to selectedRoomRateCodes,
                    "specialRates" to buildShopSpecialRateInput(searchArguments),
                )
            ),
        )
    }

    /**
     * Wraps deliveryId and deliveryMethod in CreateGuest2FATotpInput, sent under input with zh-CN;
     * only error.code is selected, so the body carries nothing beyond possible error codes.
     */
    suspend fun createGuest2FATotp(deliveryId: Int, deliveryMethod: Guest2FADeliveryMethod): Response<GraphQLResData<CreateGuest2FATotpMutationData>> =
        graphQlClient.createGuest2FATotp(
            GraphQLReqData(
                "createGuest2FATotp",
                """mutation createGuest2FATotp(
    ${'$'}input: CreateGuest2FATotpInput,
    ${'$'}language: String!,
) {
    createGuest2FATotp(
        input: ${'$'}input,
        language: ${'$'}language,
    ) {
        error {
            code
        }
    }
}
""",
                hashMapOf(
                    "input" to CreateGuest2FATotpInput(deliveryId, deliveryMethod),
                    "language" to "zh-CN"
                )
            )
        )

    /*** 酒店 */
    suspend fun searchHotels2(input: HotelsInput, enableCache: Boolean = true): Response<GraphQLResData<SearchHotelsQueryData>>? {
        // Puts the HotelsInput under query with zh-CN. The result lists hotels with address,
        // amenities, capabilities, adjoining-room config, display flags, extended payment,
        // promotion and selling-point data, master image, coordinates, currencyCode, parking,
        // pets, propCode and check-in times.
        val variablesMap = hashMapOf<String, Any>("query" to input, "language" to "zh-CN")
        // When enableCache is true, the default, the map is serialized with sorted keys and hashed
        // into cacheId; the hash covers only query and language, since cacheId is added after the
        // JSON is built.
        if (enableCache) {
            val json = Gson().toJson(variablesMap.toSortedMap { a, b -> a.compareTo(b) })
            variablesMap["cacheId"] = CacheKeyHasher.hash(json)
        }
        return graphQlClient.searchHotels(
            GraphQLReqData(
                operationName = "searchHotels",
                query = """query searchHotels(
        ${'$'}language: String!,
        ${'$'}query: HotelsInput!,
    ) {
    hotels(
        language: ${'$'}language,
        query: ${'$'}query,
    ) {
        address{
            addressFmt
            addressLine1
            addressLine2
            addressLine3
            addressLine4
            city
            country
            postalCode
            state
        }
        amenities {
            id
            name
        }
        brandCode
        capabilities {
            digitalKey
            scaRequired
        }
        config {
            adjoiningRooms{
                active
            }
        }
        contactInfo {
            phoneNumber
        }
        ctyhocn
        display {
            open
            openDate
            resEnabled
            resEnabledDate
            treatments
        }
        extended {
            chinaCoordinate
            hotelExtension {
                ctyhocn
                inRoomDiningLink
                roomQRAccessCategory(where: {}, orderBy: [], skip: 0) {
                    code
                    description
                    icon
                    name
                }
                roomQRState {
                    eligible
                }
                vrLink
            }
            newHotel
            payment {
                apPreAuth {
                    enabled
                    showNotice
                }
                deposit
            }
            promotions {
                promotionConfig
                campaign {
                    name
                    termsAndConditions
                    tags {
                        tag
                    }
                }
            }
            resortHotel
            sellingPoints
            source
        }
        facilityOverview {
            homeUrlTemplate
            shortDesc
        }
        images {
            master {
                altText
                url
            }
        }
        localization {
            coordinate {
                latitude
                longitude
            }
            currencyCode
            gmtHours
        }
        name
        overview {
            resortFeeDisclosureDesc
        }
        parking {
            evCharging {
                hasChargingOnsite
            }
            hasAccessibleParking
            hasCoveredParking
            hasFreeParking
            hasOnsiteParking
            hasParkingFacility
            hasSecuredParking
            hasSelfParking
            hasValetParking
        }
        pets {
            description
            petsAllowed
        }
        propCode
        registration {
            checkinTime
            checkoutTime
        }
    }
}
""",
                variables = variablesMap
            )
        )
    }

    /**
     * Fetches basic data for one ctyhocn in zh-CN: address, brand, phone, status, chinaCoordinate,
     * master image, coordinates and pmsTypeCode.
     */
    suspend fun getHotelDetail2(ctyhocn: String, enableCache: Boolean = true): Response<GraphQLResData<HotelDetailQueryData>> {
        val variablesMap = hashMapOf<String, Any>("ctyhocn" to ctyhocn, "language" to "zh-CN")
        // Same cacheId scheme as searchHotels2 over ctyhocn and language; here $cacheId is
        // declared and passed to the hotel field, and with enableCache false it is left out and
        // counts as not provided.
        if (enableCache) {
            val json = Gson().toJson(variablesMap.toSortedMap { a, b -> a.compareTo(b) })
            variablesMap["cacheId"] = CacheKeyHasher.hash(json)
        }
        return graphQlClient.getHotel(
            GraphQLReqData(
                operationName = "hotel",
                query = """query hotel(
    ${'$'}cacheId: String,
    ${'$'}ctyhocn: String!,
    ${'$'}language: String!,
) {
    hotel(
        cacheId: ${'$'}cacheId,
        ctyhocn: ${'$'}ctyhocn,
        language: ${'$'}language,
    ) {
        address {
            addressLine1
            addressLine2
            city
            country
            state
        }
        brandCode
        contactInfo {
            phoneNumber
        }
        ctyhocn
        extended {
            chinaCoordinate
            status
        }
        images {
            master {
                url
            }
        }
        localization {
            coordinate {
                latitude
                longitude
            }
        }
        name
        pmsSystem {
            pmsTypeCode
        }
    }
}
""",
                variables = variablesMap
            )
        )
    }

    /** 查询营销活动 */
    suspend fun getLoyaltyCampaign(): Response<GraphQLResData<AppStartupRes>> = graphQlClient.getLoyaltyCampaign(
        GraphQLReqData(
            "loyaltyCampaign",
            """query loyaltyCampaign {
    marketingActivities(
        activityTypes: ["LOYALTY_CAMPAIGN"],
        channel: HCN_Android,
        first: 999,
        skip: 0,
    ) {
        activityType {
            code
        }
        campaignCode
        campaignInternalTrackingCode
        campaignName
        data
        endDate
        id
        published
    }
}
""",
            null,
        )
    )

    /**
     * input fixes tags to MemberZone and channel to HCN_Android; each member zone block returns
     * type, layout and items with text, order, start and end times, deeplink, tracking code,
     * orientation and image.
     */
    suspend fun getMemberZone(): Response<GraphQLResData<MemberZoneCTAData>> = graphQlClient.getMemberZone(
        GraphQLReqData(
            "MemberZone", """query MemberZone(${'$'}input: CTAResourcesInput!) {
  CTAResources(input: ${'$'}input) {
    memberZone {
      type
      layout
      items {
        text
        order
        endTime
        startTime
        deeplink
        internalTrackingCode
        style {
          orientation
        }
        image {
          url
        }
      }
    }
  }
}
""", hashMapOf("input" to hashMapOf("tags" to listOf("MemberZone"), "channel" to "HCN_Android"))
        )
    )

    /** 商城支付选项 */
    suspend fun getShopPaymentOptions(
        searchArguments: SearchArguments,
        guestId: Long,
        ctyhocn: String,
        selectedRoomRateCodes: List<ShopRoomRateCodeInput>
    ): Response<GraphQLResData<ShopPaymentOptionsQueryData>> {
        // Same variables as getShopPaymentIncrements with a much fuller selection: currency and
        // guest totals, and per room rate the add-on categories, amounts, guarantee and
        // cancellation policy, deposit, rate details, rate plan disclaimers and service charges,
        // room type with adjoiningRoom, points cost and taxes, plus tax periods and
        // totalAddOnsAmount.
        return graphQlClient.shopPaymentOptions(
            GraphQLReqData(
                "shopPaymentOptions",
                """query shopPaymentOptions(
    ${'$'}arrivalDate: String!,
    ${'$'}ctyhocn: String!,
    ${'$'}departureDate: String!,
    ${'$'}displayCurrency: String,
    ${'$'}guestId: BigInt,
    ${'$'}language: String!,
    ${'$'}selectedRoomRateCodes: [ShopRoomRateCodeInput!]!,
    ${'$'}specialRates: ShopSpecialRateInput,
) {
    shopPaymentOptions(
        arrivalDate: ${'$'}arrivalDate,
        ctyhocn: ${'$'}ctyhocn,
        departureDate: ${'$'}departureDate,
        displayCurrency: ${'$'}displayCurrency,
        guestId: ${'$'}guestId,
        language: ${'$'}language,
        selectedRoomRateCodes: ${'$'}selectedRoomRateCodes,
        specialRates: ${'$'}specialRates,
    ) {
        totals {
            currencyCode
            guestTotalCostAfterTax
            roomRates {
                addOnAvailCategories {
                    addOns {
                        addOnAvailType
                        addOnCode
                        addOnName
                        addOnPricing
                        currencyCode
                        numAddOnDays
                        rates {
                            amountAfterTax
                            averageDailyRate
                        }
                    }
                }
                amountAfterTax
                amountBeforeTax
                guarantee {
                    cxlPolicyDesc
                    deposit {
                        amount
                    }
                    disclaimer {
                        legal
                    }
                    guarMethodCode
                    guarMethodDepositType
                    guarPolicyCode
                    guarPolicyDesc
                }
                guestTotalCostAfterTax
                pamEligibleRoomRate {
                    _id
                }
                rateDetails {
                    effectiveDate
                    numAdultsRate
                }
                ratePlan {
                    currencyCode
                    confidentialRates
                    disclaimer {
                        lengthOfStay
                        rightToCancel
                        totalRate
                    }
                    ratePlanCode
                    ratePlanDesc
                    ratePlanName
                    serviceChargePeriods {
                        charges {
                            description
                        }
                        effectiveDate
                    }
                    specialRateType
                }
                roomType {
                    roomTypeCode
                    roomTypeName
                    adjoiningRoom
                }
                serviceChargeDetails
                totalCostPoints
                totalServiceCharges
                totalTaxes
            }
            taxPeriods {
                effectiveDate
                taxes {
                    description
                }
            }
            totalAddOnsAmount
            totalCostPoints
        }
    }
}
""",
                hashMapOf(
                    "arrivalDate" to searchArguments.arrivalDateStr,
                    "departureDate" to searchArguments.leaveDateStr,
                    "language" to "zh-CN",
                    "guestId" to guestId,
                    "ctyhocn" to ctyhocn,
                    "selectedRoomRateCodes" to selectedRoomRateCodes,
                    "specialRates" to buildShopSpecialRateInput(searchArguments),
                )
            ),
        )
    }

    /**
     * Creates an address with guestId, the GuestAddressInput and language en-US, as
     * updateGuestAddress2 does; the selection matches that method.
     */
    suspend fun createGuestAddress2(guestId: Long, input: GuestAddressInput): Response<GraphQLResData<CreateGuestAddressData>> =
        graphQlClient.createGuestAddress(
            GraphQLReqData(
                "createGuestAddress",
                """mutation createGuestAddress(
    ${'$'}guestId: BigInt!,
    ${'$'}input: GuestAddressInput!,
    ${'$'}language: String!,
) {
    createGuestAddress(
        guestId: ${'$'}guestId,
        input: ${'$'}input,
        language: ${'$'}language,
    ) {
        data {
            addressId
            addressLine1
            addressLine2
            addressLine3
            city
            country
            postalCode
            preferred
            state
        }
        error {
            code
            context
            message
            notifications {
                code
                fields
                message
            }
        }
        notifications {
            message
            title
        }
    }
}
""",
                hashMapOf("guestId" to guestId, "input" to input, "language" to "en-US")
            )
        )

    /**
     * Wraps category and enabled in GraphQLVariablesInput for $input; the root field is
     * setPushNotificationPreference and selects category and enabled, the pairs
     * queryNotificationPreferences reads.
     */
    suspend fun setNotificationPreference2(category: PushNotificationCategoryID, enabled: Boolean): Response<GraphQLResData<SetPushNotificationPreferenceData>> =
        graphQlClient.setNotificationPreference(
            GraphQLReqData(
                "setNotificationPreference",
                """mutation setNotificationPreference(${'$'}input: PushNotificationPreferenceInput!) {
    setPushNotificationPreference(input: ${'$'}input){
        category
        enabled
    }
}
""",
                GraphQLVariablesInput(
                    hashMapOf(
                        "category" to category,
                        "enabled" to enabled,
                    )
                )
            )
        )

    /**
     * hashMapOf infers HashMap<String, Any> from three non-null values, so totp is added
     * afterwards only when non-null; otherwise the nullable $totp is left unset. The selection
     * matches updateGuestEmail2.
     */
    suspend fun createGuestEmail2(guestId: Long, input: GuestEmail, totp: String?): Response<GraphQLResData<CreateGuestEmailData>> {
        val map = hashMapOf(
            "guestId" to guestId,
            "input" to input,
            "language" to "zh-CN"
        )
        if (totp != null) {
            map["totp"] = totp
        }
        return graphQlClient.createGuestEmail(
            GraphQLReqData(
                "createGuestEmail",
                """mutation createGuestEmail(
    ${'$'}guestId: BigInt!,
    ${'$'}input:GuestEmailInput!,
    ${'$'}language: String!,
    ${'$'}totp: String,
) {
    createGuestEmail(
        guestId: ${'$'}guestId,
        input:  ${'$'}input,
        language: ${'$'}language,
        totp: ${'$'}totp,
    ) {
        data {
            emailAddress
            emailAddressMasked
            emailId
            preferred
            validated
        }
        error {
            code
            context
            message
            notifications {
                code
                fields
                message
            }
        }
        notifications {
            message
            title
        }
    }
}
""",
                map
            )
        )
    }

    /**
     * Only non-empty name and taxNumber are sent; with both empty the map is empty, and the text
     * still places both nullable variables in the input object, where they count as not provided.
     */
    suspend fun getInvoiceCustomer(name: String?, taxNumber: String?): Response<GraphQLResData<InvoiceCustomerData>>? {
        val map = hashMapOf<String, Any>()
        if (!name.isNullOrEmpty()) {
            map["name"] = name
        }
        if (!taxNumber.isNullOrEmpty()) {
            map["taxNumber"] = taxNumber
        }
        return graphQlClient.invoiceCustomer(
            GraphQLReqData(
                "InvoiceCustomer",
                """query InvoiceCustomer(
    ${'$'}name: String,
    ${'$'}taxNumber: String,
) {
    invoiceCustomer(
        input: {name: ${'$'}name,
        taxNumber: ${'$'}taxNumber},
    ) {
        address
        name
        number
        taxNumber
    }
}
""", map
            )
        )
    }

    /**
     * Chooses one of three requests by the two flags: both true sends the combined
     * shopAddOnAvailCategoriesAndPaymentOptions query, only withShopPaymentOptions sends
     * shopPaymentOptionsForAddOn, and every other case, both false included, sends
     * shopAddOnAvailCategories. Language is zh-CN in all three.
     */
    suspend fun fetchShopAddOnsAndPaymentOptions(
        ctyhocn: String,
        shopAddOnAvailCategoryQueryInput: ShopAddOnAvailCategoryQueryInput,
        guestId: Long?,
        shopPaymentOptionsQueryInput: ShopPaymentOptionsQueryInput,
        withShopAddOnAvailCategories: Boolean,
        withShopPaymentOptions: Boolean
    ): Response<GraphQLResData<ShopPaymentOptionsForAddOnQueryData>>? {
        val languageCode = "zh-CN"

        return if (withShopAddOnAvailCategories && withShopPaymentOptions) {
            // guestId is added only when non-null and not 0L, so 0 is treated as no guest; the
            // add-on input goes under shopAddOnAvailCategoryQueryInput and the payment input under
            // shopPaymentOptionsQueryInput.
            val variables = hashMapOf<String, Any>(
                "ctyhocn" to ctyhocn,
                "language" to languageCode,
                "shopPaymentOptionsQueryInput" to shopPaymentOptionsQueryInput,
                "shopAddOnAvailCategoryQueryInput" to shopAddOnAvailCategoryQueryInput
            ).let { params ->
                guestId?.takeIf { it != 0L }?.let { params["guestId"] = it }
                params
            }

            // One text with two root fields, so add-on categories with availability and rates and
            // the payment totals arrive in the same response.
            val paymentInfoQuery = "query shopAddOnAvailCategoriesAndPaymentOptions(\n" +
                "    \$ctyhocn: String!,\n" +
                "    \$guestId: BigInt,\n" +
                "    \$language: String!,\n" +
                "    \$shopAddOnAvailCategoryQueryInput: ShopAddOnAvailCategoryQueryInput!,\n" +
                "    \$shopPaymentOptionsQueryInput: ShopPaymentOptionsQueryInput!,\n" +
                ") {\n" +
                "    shopAddOnAvailCategories(\n" +
                "        ctyhocn: \$ctyhocn,\n" +
                "        input: \$shopAddOnAvailCategoryQueryInput,\n" +
                "        language: \$language,\n" +
                "    ) {\n" +
                "        addOns {\n" +
                "            addOnAvailType\n" +
                "            addOnCode\n" +
                "            addOnName\n" +
                "            addOnPricing\n" +
                "            availability {\n" +
                "                effectiveDate\n" +
                "                numAddOns\n" +
                "            }\n" +
                "            categoryCode\n" +
                "            currencyCode\n" +
                "            description\n" +
                "            numAddOnDays\n" +
                "            numAddOns\n" +
                "            rates {\n" +
                "                amountAfterTax\n" +
                "                averageDailyRate\n" +
                "                rateDetails {\n" +
                "                    effectiveDate\n" +
                "                    rate\n" +
                "                }\n" +
                "            }\n" +
                "        }\n" +
                "    }\n" +
                "    shopPaymentOptions(\n" +
                "        ctyhocn: \$ctyhocn,\n" +
                "        guestId: \$guestId,\n" +
                "        input: \$shopPaymentOptionsQueryInput,\n" +
                "        language: \$language,\n" +
                "    ) {\n" +
                "        totals {\n" +
                "            currencyCode\n" +
                "            dailyTotals {\n" +
                "                effectiveDate\n" +
                "                totalRateAmount\n" +
                "            }\n" +
                "            guestTotalCostAfterTax\n" +
                "            roomRates {\n" +
                "                addOnAvailCategories {\n" +
                "                    addOns {\n" +
                "                        addOnAvailType\n" +
                "                        addOnCode\n" +
                "                        addOnName\n" +
                "                        addOnPricing\n" +
                "                        currencyCode\n" +
                "                        numAddOnDays\n" +
                "                        rates {\n" +
                "                            amountAfterTax\n" +
                "                            averageDailyRate\n" +
                "                        }\n" +
                "                    }\n" +
                "                }\n" +
                "                amountBeforeTax\n" +
                "                guestTotalCostAfterTax\n" +
                "                ratePlan {\n" +
                "                    serviceChargePeriods {\n" +
                "                        charges {\n" +
                "                            description\n" +
                "                        }\n" +
                "                    }\n" +
                "                }\n" +
                "                roomType {\n" +
                "                    roomTypeName\n" +
                "                }\n" +
                "                totalCostPoints\n" +
                "                totalServiceCharges\n" +
                "                totalTaxes\n" +
                "            }\n" +
                "            taxPeriods {\n" +
                "                taxes {\n" +
                "                    description\n" +
                "                }\n" +
                "            }\n" +
                "            totalAddOnsAmount\n" +
                "        }\n" +
                "    }\n" +
                "}\n"

            graphQlClient.shopAddOnAvailCategoriesAndPaymentOptions(
                GraphQLReqData(
                    "shopAddOnAvailCategoriesAndPaymentOptions",
                    paymentInfoQuery,
                    variables
                )
            )
        } else if (withShopPaymentOptions) {
            // Same guestId rule as the combined case, without the add-on input; this text also
            // selects amountAfterTax per room rate and totalCostPoints in totals.
            val variables = hashMapOf<String, Any>(
                "ctyhocn" to ctyhocn,
                "language" to languageCode,
                "shopPaymentOptionsQueryInput" to shopPaymentOptionsQueryInput
            ).let { params ->
                guestId?.takeIf { it != 0L }?.let { params["guestId"] = it }
                params
            }

            val shopPaymentOptionsForAddOnQuery = "query shopPaymentOptionsForAddOn(\n" +
                "    \$ctyhocn: String!,\n" +
                "    \$guestId: BigInt,\n" +
                "    \$language: String!,\n" +
                "    \$shopPaymentOptionsQueryInput: ShopPaymentOptionsQueryInput!,\n" +
                ") {\n" +
                "    shopPaymentOptions(\n" +
                "        ctyhocn: \$ctyhocn,\n" +
                "        guestId: \$guestId,\n" +
                "        input: \$shopPaymentOptionsQueryInput,\n" +
                "        language: \$language,\n" +
                "    ) {\n" +
                "        totals {\n" +
                "            currencyCode\n" +
                "            dailyTotals {\n" +
                "                effectiveDate\n" +
                "                totalRateAmount\n" +
                "            }\n" +
                "            guestTotalCostAfterTax\n" +
                "            roomRates {\n" +
                "                addOnAvailCategories {\n" +
                "                    addOns {\n" +
                "                        addOnAvailType\n" +
                "                        addOnCode\n" +
                "                        addOnName\n" +
                "                        addOnPricing\n" +
                "                        currencyCode\n" +
                "                        numAddOnDays\n" +
                "                        rates {\n" +
                "                            amountAfterTax\n" +
                "                            averageDailyRate\n" +
                "                        }\n" +
                "                    }\n" +
                "                }\n" +
                "                amountAfterTax\n" +
                "                amountBeforeTax\n" +
                "                guestTotalCostAfterTax\n" +
                "                ratePlan {\n" +
                "                    serviceChargePeriods {\n" +
                "                        charges {\n" +
                "                            description\n" +
                "                        }\n" +
                "                    }\n" +
                "                }\n" +
                "                roomType {\n" +
                "                    roomTypeName\n" +
                "                }\n" +
                "                totalCostPoints\n" +
                "                totalServiceCharges\n" +
                "                totalTaxes\n" +
                "            }\n" +
                "            taxPeriods {\n" +
                "                taxes {\n" +
                "                    description\n" +
                "                }\n" +
                "            }\n" +
                "            totalAddOnsAmount\n" +
                "            totalCostPoints\n" +
                "        }\n" +
                "    }\n" +
                "}\n"

            graphQlClient.shopPaymentOptionsForAddOn(
                GraphQLReqData(
                    "shopPaymentOptionsForAddOn",
                    shopPaymentOptionsForAddOnQuery,
                    variables
                )
            )
        } else {
            // Reached when withShopPaymentOptions is false, whatever withShopAddOnAvailCategories
            // is; the add-on input is keyed as input here and guestId is never sent.
            val variables = hashMapOf(
                "ctyhocn" to ctyhocn,
                "language" to languageCode,
                "input" to shopAddOnAvailCategoryQueryInput
            )

            val shopAddOnAvailCategoriesQuery = "query shopAddOnAvailCategories(\n" +
                "    \$ctyhocn: String!,\n" +
                "    \$input: ShopAddOnAvailCategoryQueryInput!,\n" +
                "    \$language: String!,\n" +
                ") {\n" +
                "    shopAddOnAvailCategories(\n" +
                "        ctyhocn: \$ctyhocn,\n" +
                "        input: \$input,\n" +
                "        language: \$language,\n" +
                "    ) {\n" +
                "        addOns {\n" +
                "            addOnAvailType\n" +
                "            addOnCode\n" +
                "            addOnName\n" +
                "            addOnPricing\n" +
                "            availability {\n" +
                "                effectiveDate\n" +
                "                numAddOns\n" +
                "            }\n" +
                "            categoryCode\n" +
                "            currencyCode\n" +
                "            description\n" +
                "            numAddOnDays\n" +
                "            numAddOns\n" +
                "            rates {\n" +
                "                amountAfterTax\n" +
                "                averageDailyRate\n" +
                "                rateDetails {\n" +
                "                    effectiveDate\n" +
                "                    rate\n" +
                "                }\n" +
                "            }\n" +
                "        }\n" +
                "    }\n" +
                "}\n"

            graphQlClient.shopAddOnAvailCategories(
                GraphQLReqData(
                    "shopAddOnAvailCategories",
                    shopAddOnAvailCategoriesQuery,
                    variables
                )
            )
        }
    }

    /**
     * Sends the GuestPaymentMethod whole with guestId and zh-CN; the text is built by
     * concatenating escaped lines, and the selection matches updateGuestPaymentMethod2.
     */
    suspend fun createGuestPaymentMethod2(
        guestId: Long,
        input: GuestPaymentMethod
    ): Response<GraphQLResData<CreateGuestPaymentMethodData>>? =
        graphQlClient.createGuestPaymentMethod(
            GraphQLReqData(
                "createGuestPaymentMethod",
                "mutation createGuestPaymentMethod(\n" +
                    "    \$guestId: BigInt!,\n" +
                    "    \$input:GuestPaymentMethodInput!,\n" +
                    "    \$language: String!,\n" +
                    ") {\n" +
                    "    createGuestPaymentMethod(\n" +
                    "        guestId: \$guestId,\n" +
                    "        input: \$input,\n" +
                    "        language: \$language,\n" +
                    "    ) {\n" +
                    "        data {\n" +
                    "            cardCode\n" +
                    "            cardExpireDate\n" +
                    "            cardName\n" +
                    "            cardNumber\n" +
                    "            cardNumberMasked\n" +
                    "            expired\n" +
                    "            paymentId\n" +
                    "            preferred\n" +
                    "        }\n" +
                    "        error {\n" +
                    "            code\n" +
                    "            context\n" +
                    "            message\n" +
                    "            notifications {\n" +
                    "                code\n" +
                    "                fields\n" +
                    "                message\n" +
                    "            }\n" +
                    "        }\n" +
                    "        notifications {\n" +
                    "            message\n" +
                    "            title\n" +
                    "        }\n" +
                    "    }\n" +
                    "}\n",
                hashMapOf<String, Any>(
                    "guestId" to guestId,
                    "input" to input,
                    "language" to "zh-CN"
                )
            )
        )

    /**
     * Reads the guest's hhonorsNumber and tierName, the hotel benefit options per brand with
     * nested choices, and stored benefit preferences, in zh-CN. The alias id: guestId returns the
     * guest id under the key id.
     */
    suspend fun queryGuestBenefitPreferences2(id:Long):
        Response<GraphQLResData<GuestData>>?{

        return graphQlClient.getMyWayBenefits(
        GraphQLReqData(
            "queryGuestBenefitPreferences",
            "query queryGuestBenefitPreferences(\n" +
                "    \$guestId: BigInt!,\n" +
                "    \$language: String!,\n" +
                ") {\n" +
                "    guest(\n" +
                "        guestId: \$guestId,\n" +
                "        language: \$language,\n" +
                "    ) {\n" +
                "        hhonors {\n" +
                "            hhonorsNumber\n" +
                "            summary {\n" +
                "                tierName\n" +
                "            }\n" +
                "        }\n" +
                "        hotelBenefitOptions {\n" +
                "            benefits {\n" +
                "                benefitId\n" +
                "                benefits {\n" +
                "                    benefitId\n" +
                "                    description\n" +
                "                    inputType\n" +
                "                    selected\n" +
                "                }\n" +
                "                description\n" +
                "                disabled\n" +
                "                inputType\n" +
                "                maxNumBenefits\n" +
                "                selected\n" +
                "            }\n" +
                "            brandCode\n" +
                "            brandHeaderText\n" +
                "            brandInstructionsText\n" +
                "        }\n" +
                "        id: guestId\n" +
                "        preferences {\n" +
                "            benefitprefs {\n" +
                "                benefitGroup\n" +
                "                benefitId\n" +
                "                benefitValue\n" +
                "                brandCode\n" +
                "            }\n" +
                "        }\n" +
                "    }\n" +
                "}\n",
            hashMapOf(
                "guestId" to id,
                "language" to "zh-CN"
            )
        )
    )
    }

    /**
     * Same layoutConfig fields as getHomeLayoutConfig under the operation name
     * stayCardLayoutConfig, sent through getStayCardLayoutConfig with the given code.
     */
    suspend fun queryStayCardLayoutConfig(code: String):Response<GraphQLResData<LayoutData>>? {
        return graphQlClient.getStayCardLayoutConfig(
            GraphQLReqData(
                "stayCardLayoutConfig",
                "query stayCardLayoutConfig(\$code: String) {\n" +
                    "    layoutConfig(code: \$code) {\n" +
                    "        body\n" +
                    "        code\n" +
                    "        endDate\n" +
                    "        id\n" +
                    "        name\n" +
                    "        published\n" +
                    "        startDate\n" +
                    "    }\n" +
                    "}\n",
                hashMapOf<String, Any>(
                    "code" to code
                )
            )
        )
    }

    suspend fun createGuestPhone2(guestId:Long,
                                  input:GuestPhone,totp:String?):
        Response<GraphQLResData<CreateGuestPhoneData>>? {
            // Starts from three non-null values and adds totp only when it is not null, leaving
            // the nullable $totp unset otherwise; the selection matches updateGuestPhone2.
            val variables = hashMapOf<String, Any>(
                "guestId" to guestId,
                "input" to input,
                "language" to "zh-CN"
            )
            if (totp != null){
                variables["totp"]=totp
            }
            return graphQlClient.createGuestPhone(
                GraphQLReqData(
                    "createGuestPhone",
                    "mutation createGuestPhone(\n" +
                            "    \$guestId: BigInt!,\n" +
                            "    \$input: GuestPhoneInput!,\n" +
                            "    \$language: String!,\n" +
                            "    \$totp: String,\n" +
                            ") {\n" +
                            "    createGuestPhone(\n" +
                            "        guestId: \$guestId,\n" +
                            "        input: \$input,\n" +
                            "        language: \$language,\n" +
                            "        totp: \$totp,\n" +
                            "    ) {\n" +
                            "        data {\n" +
                            "            phoneCountry\n" +
                            "            phoneId\n" +
                            "            phoneNumber\n" +
                            "            phoneNumberMasked\n" +
                            "            phoneType\n" +
                            "            preferred\n" +
                            "            validated\n" +
                            "        }\n" +
                            "        error {\n" +
                            "            code\n" +
                            "            context\n" +
                            "            message\n" +
                            "            notifications {\n" +
                            "                code\n" +
                            "                fields\n" +
                            "                message\n" +
                            "            }\n" +
                            "        }\n" +
                            "        notifications {\n" +
                            "            message\n" +
                            "            title\n" +
                            "        }\n" +
                            "    }\n" +
                            "}\n",
                    variables
                )
            )
    }

    /**
     * activityTypes receives the literal NEW_HOTEL_PROMOTION instead of a list, for HCN_Android
     * with first 999 and skip 0; no variables argument is passed, so GraphQLReqData's default
     * applies.
     */
    suspend fun queryNewHotelPromotion():Response<GraphQLResData<LatestHotelLandingList>>? {
        return graphQlClient.getNewHotelPromotion(
            GraphQLReqData(
                "newHotelPromotion",
                "query newHotelPromotion{\n" +
                    "    marketingActivities(\n" +
                    "        activityTypes: \"NEW_HOTEL_PROMOTION\",\n" +
                    "        channel: HCN_Android,\n" +
                    "        first: 999,\n" +
                    "        skip: 0,\n" +
                    "    ) {\n" +
                    "        activityType {\n" +
                    "            code\n" +
                    "        }\n" +
                    "        campaignCode\n" +
                    "        campaignInternalTrackingCode\n" +
                    "        campaignName\n" +
                    "        channel\n" +
                    "        data\n" +
                    "        endDate\n" +
                    "        id\n" +
                    "        name\n" +
                    "        published\n" +
                    "        startDate\n" +
                    "    }\n" +
                    "}\n"
            )
        )
    }

    /**
     * Runs on Dispatchers.IO and builds the body as CreditCardTokenize(CardInfo(cardNumber,
     * expirationMonth, expirationYear)); no GraphQL text is involved, and the three strings are
     * passed as given.
     */
    suspend fun tokenizeCreditCard(cardNumber: String,
                                   expirationMonth: String,
                                   expirationYear: String
    ): Response<CreditCardResponse> =
        withContext(Dispatchers.IO) {
                val body = CardInfo(cardNumber, expirationMonth, expirationYear).run {
                    CreditCardTokenize(this)
                }
                graphQlClient.tokenizeCreditCard(body)
        }

    /**
     * Reads two root fields at once: the available push categories with default, description, id
     * and name, and the guest's category and enabled pairs; variables is null.
     */
    suspend fun queryNotificationPreferences():
        Response<GraphQLResData<NotificationPreferencesData>>? =
        graphQlClient.getNotificationPreferences(
            GraphQLReqData(
                "getNotificationPreferences",
                "query getNotificationPreferences {\n" +
                        "    pushNotificationCategories {\n" +
                        "        default\n" +
                        "        description\n" +
                        "        id\n" +
                        "        name\n" +
                        "    }\n" +
                        "    pushNotificationPreferences {\n" +
                        "        category\n" +
                        "        enabled\n" +
                        "    }\n" +
                        "}\n",
                null
            )
        )



    suspend fun triggerRefreshEmsgToken(guestId:Long):
        Response<GraphQLResData<GuestData>>? {
        // Asks only for the guest's hhonorsNumber with guestId and zh-CN, through the
        // triggerRefreshEMSGToken service method.
        return graphQlClient.triggerRefreshEMSGToken(
            GraphQLReqData(
                "triggerRefreshEMSGToken",
                "query triggerRefreshEMSGToken(\n" +
                    "    \$guestId: BigInt!,\n" +
                    "    \$language: String!,\n" +
                    ") {\n" +
                    "    guest(\n" +
                    "        guestId: \$guestId,\n" +
                    "        language: \$language,\n" +
                    "    ) {\n" +
                    "        hhonors {\n" +
                    "            hhonorsNumber\n" +
                    "        }\n" +
                    "    }\n" +
                    "}\n",
                hashMapOf(
                    "guestId" to guestId,
                    "language" to "zh-CN"
                )
            )
        )
    }

    /**
     * Loads past stays sorted desc, with timeframe past written into the text, filtered by the
     * stayStatuses list chosen below. Each stay returns dates, cost, earned and used points with
     * transactions, check-in completion, hotel details, invoice request id and status,
     * noShowIndicator and ota.
     */
    suspend fun getPastStay(guestId:Long,fromPA:Boolean):
        Response<GraphQLResData<PastStayData>>? {
        // fromPA true asks for CHECKOUT and CONFIRMED stays; false asks for CHECKOUT only.
        val stayStatus = if (fromPA) {
            listOf(StayStatus.CHECKOUT, StayStatus.CONFIRMED)
        } else {
            listOf(StayStatus.CHECKOUT)
        }

        return graphQlClient.getPastStays(
            GraphQLReqData(
                "PastStays",
                "query PastStays(\n" +
                    "    \$guestId: BigInt!,\n" +
                    "    \$language: String!,\n" +
                    "    \$stayStatuses:[StayStatus],\n" +
                    ") {\n" +
                    "    guestStays(\n" +
                    "        guestId: \$guestId,\n" +
                    "        language: \$language,\n" +
                    "        sortOrder: desc,\n" +
                    "        stayStatuses: \$stayStatuses,\n" +
                    "        timeframe: past,\n" +
                    "    ) {\n" +
                    "        arrivalDate\n" +
                    "        checkin {\n" +
                    "            checkinCompleted\n" +
                    "        }\n" +
                    "        confNumber\n" +
                    "        cost {\n" +
                    "            amountAfterTax\n" +
                    "            currencyCode\n" +
                    "        }\n" +
                    "        departureDate\n" +
                    "        earnedPointsFmt\n" +
                    "        gnrNumber\n" +
                    "        hotel(filter:{include_no_content: true}) {\n" +
                    "            address{\n" +
                    "                addressFmt\n" +
                    "                addressLine1\n" +
                    "                addressLine2\n" +
                    "                addressLine3\n" +
                    "                addressLine4\n" +
                    "                city\n" +
                    "                country\n" +
                    "                postalCode\n" +
                    "                state\n" +
                    "            }\n" +
                    "            amenities {\n" +
                    "                id\n" +
                    "                name\n" +
                    "            }\n" +
                    "            brandCode\n" +
                    "            capabilities {\n" +
                    "                digitalKey\n" +
                    "                scaRequired\n" +
                    "            }\n" +
                    "            config {\n" +
                    "                messaging {\n" +
                    "                    chinaAppKipsuEnabled\n" +
                    "                }\n" +
                    "            }\n" +
                    "            contactInfo {\n" +
                    "                phoneNumber\n" +
                    "            }\n" +
                    "            ctyhocn\n" +
                    "            extended {\n" +
                    "                chinaCoordinate\n" +
                    "                eFapiao\n" +
                    "                payment {\n" +
                    "                    apPreAuth {\n" +
                    "                        enabled\n" +
                    "                        showNotice\n" +
                    "                    }\n" +
                    "                    deposit\n" +
                    "                }\n" +
                    "                source\n" +
                    "                status\n" +
                    "            }\n" +
                    "            images {\n" +
                    "                master {\n" +
                    "                    url\n" +
                    "                }\n" +
                    "            }\n" +
                    "            localization {\n" +
                    "                coordinate {\n" +
                    "                    latitude\n" +
                    "                    longitude\n" +
                    "                }\n" +
                    "                gmtHours\n" +
                    "            }\n" +
                    "            name\n" +
                    "            overview {\n" +
                    "                resortFeeDisclosureDesc\n" +
                    "            }\n" +
                    "            propCode\n" +
                    "            registration {\n" +
                    "                checkinTime\n" +
                    "                checkoutTime\n" +
                    "            }\n" +
                    "            display {\n" +
                    "                treatments\n" +
                    "            }\n" +
                    "        }\n" +
                    "        invoiceRequest {\n" +
                    "            id\n" +
                    "            status\n" +
                    "        }\n" +
                    "        noShowIndicator\n" +
                    "        ota\n" +
                    "        ratePlan {\n" +
                    "            confidentialRates\n" +
                    "            ratePlanCode\n" +
                    "        }\n" +
                    "        roomType {\n" +
                    "            roomTypeName\n" +
                    "        }\n" +
                    "        stayId\n" +
                    "        totalPoints\n" +
                    "        totalPointsFmt\n" +
                    "        transactions {\n" +
                    "            basePoints\n" +
                    "            basePointsFmt\n" +
                    "            bonusPoints\n" +
                    "            bonusPointsFmt\n" +
                    "            description\n" +
                    "        }\n" +
                    "        usedPointsFmt\n" +
                    "    }\n" +
                    "}\n",
                hashMapOf(
                    "guestId" to guestId,
                    "language" to "zh-CN",
                    "stayStatuses" to stayStatus
                )
            )
        )
    }

    /**
     * Always sends platform MOBILE_NUMBER inside GraphQLVariablesInput for $input, and selects
     * only platform.
     */
    suspend fun unlinkAccount2(code:String?):
        Response<GraphQLResData<UnLinkAccountData>>? {
        val validation = mapOf(
            "code" to code,
            "method" to "sms"
        )
        val inputPlatform: HashMap<String,Any> =  hashMapOf("platform" to "MOBILE_NUMBER")
        // The validation map of method sms and the code is attached only for a non-empty code;
        // null or empty sends the platform alone.
        if(!code.isNullOrEmpty())
            inputPlatform["validation"] = validation
        return graphQlClient.unlinkAccount(
            GraphQLReqData(
                "unlinkAccount",
                "mutation unlinkAccount(\$input: UnlinkAccountInput!){\n" +
                    "    unlinkAccount(input: \$input) {\n" +
                    "        platform\n" +
                    "    }\n" +
                    "}\n",
                GraphQLVariablesInput(inputPlatform)
            )
        )
    }

    /**
     * The three logging overrides have empty bodies, so any message passed to them is discarded.
     */
    override fun error2(message: Any?) {
    }

    override fun verbose(message: Any?) {

    }

    override fun debug(message: Any?) {

    }
}
