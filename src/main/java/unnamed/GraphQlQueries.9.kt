package unnamed

import cn.syvizo.android.hhonors.core.bean.addons.ShopAddOnAvailCategoryQueryInput
import cn.syvizo.android.hhonors.core.bean.addons.ShopPaymentOptionsForAddOnQueryData
import cn.syvizo.android.hhonors.core.bean.latesthotel.LatestHotelLandingList
import cn.syvizo.android.hhonors.core.bean.layout.LayoutData
import cn.syvizo.android.hhonors.core.bean.profile.CreateGuestPaymentMethodData
import cn.syvizo.android.hhonors.core.bean.profile.CreateGuestPhoneData
import cn.syvizo.android.hhonors.core.bean.profile.GuestData
import cn.syvizo.android.hhonors.core.bean.profile.GuestPaymentMethod
import cn.syvizo.android.hhonors.core.bean.profile.GuestPhone
import cn.syvizo.android.hhonors.core.bean.profile.UnLinkAccountData
import cn.syvizo.android.hhonors.core.bean.push.NotificationPreferencesData
import cn.syvizo.android.hhonors.core.bean.search.ShopPaymentOptionsQueryInput
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLReqData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLVariablesInput
import cn.syvizo.android.hhonors.core.bean.stay.PastStayData
import cn.syvizo.android.hhonors.core.reservation.CardInfo
import cn.syvizo.android.hhonors.core.reservation.CreditCardResponse
import cn.syvizo.android.hhonors.core.reservation.CreditCardTokenize
import kotlinx.coroutines.withContext
import retrofit2.Response

// Builds GraphQL requests and sends them through the API client;
// the companion gives access to the shared instance.
class GraphQlQueries private constructor(private val graphQlClient: HhonorsApi) : Logger2 {

    companion object {
        /**
         * The instance is created on first access under a lock. getCachedApiService() is therefore
         * called exactly once, and every caller shares the same client.
         */
        val instance: GraphQlQueries by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GraphQlQueries(getCachedApiService())
        }

        /**
         * Exposes the same lazy instance to Java callers as a static method.
         */
        @JvmStatic
        fun sharedInstance(): GraphQlQueries = instance
    }


    /**
     * Fetches add-on categories, payment options, or both for the hotel identified by ctyhocn in
     * one round trip. All three paths return the same Response type, so the caller must use the
     * same flags to know which parts of the data can be present.
     */
    suspend fun fetchShopAddOnsAndPaymentOptions(
        ctyhocn: String,
        shopAddOnAvailCategoryQueryInput: ShopAddOnAvailCategoryQueryInput,
        guestId: Long?,
        shopPaymentOptionsQueryInput: ShopPaymentOptionsQueryInput,
        withShopAddOnAvailCategories: Boolean,
        withShopPaymentOptions: Boolean
    ): Response<GraphQLResData<ShopPaymentOptionsForAddOnQueryData>>? {
        // Every request in this class sends the fixed language "zh-CN". None of the methods takes
        // the language from the caller or the device locale.
        val languageCode = "zh-CN"

        // The two flags choose one of three requests. Both true sends the combined query. Only
        // withShopPaymentOptions true sends the payment-only query. Every other case, including
        // both false, sends the add-on-only query, so at least one request always goes out.
        return if (withShopAddOnAvailCategories && withShopPaymentOptions) {
            val variables = hashMapOf<String, Any>(
                "ctyhocn" to ctyhocn,
                "language" to languageCode,
                "shopPaymentOptionsQueryInput" to shopPaymentOptionsQueryInput,
                "shopAddOnAvailCategoryQueryInput" to shopAddOnAvailCategoryQueryInput
            ).let { params ->
                guestId?.takeIf { it != 0L }?.let { params["guestId"] = it }
                params
            }

            // GraphQL treats commas as insignificant, so the trailing commas after the last
            // variable and argument are accepted. Each $name declared here must have a matching
            // key in variables, or a null/absent value is sent for it.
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

            // The operation name passed to GraphQLReqData matches the name declared in the query
            // text. A query string that holds only one operation does not strictly need it.
            graphQlClient.getShopAddOnsAndPaymentOptions(
                GraphQLReqData(
                    "shopAddOnAvailCategoriesAndPaymentOptions",
                    paymentInfoQuery,
                    variables
                )
            )
        } else if (withShopPaymentOptions) {
            val variables = hashMapOf<String, Any>(
                "ctyhocn" to ctyhocn,
                "language" to languageCode,
                "shopPaymentOptionsQueryInput" to shopPaymentOptionsQueryInput
            ).let { params ->
                guestId?.takeIf { it != 0L }?.let { params["guestId"] = it }
                params
            }

            // This selection also asks for amountAfterTax on each room rate and totalCostPoints on
            // totals, which the combined query does not request. Code that reads those two fields
            // gets them filled only when this branch runs.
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

            graphQlClient.getShopPaymentOptionsForAddOn(
                GraphQLReqData(
                    "shopPaymentOptionsForAddOn",
                    shopPaymentOptionsForAddOnQuery,
                    variables
                )
            )
        } else {
            // The add-on-only query declares its input variable as $input, not
            // $shopAddOnAvailCategoryQueryInput. The map key must stay "input" to match. guestId
            // and shopPaymentOptionsQueryInput are ignored on this path.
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

            graphQlClient.getShopAddOnAvailCategories(
                GraphQLReqData(
                    "shopAddOnAvailCategories",
                    shopAddOnAvailCategoriesQuery,
                    variables
                )
            )
        }
    }

    /**
     * guestId is required here (BigInt!) and is always sent. The response selection includes both
     * data and error, so a failure reported in error can arrive alongside a successful HTTP
     * response.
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
                hashMapOf<String, Any?>(
                    "guestId" to guestId,
                    "input" to input,
                    "language" to "zh-CN"
                )
            )
        )

    /**
     * Reads the guest's benefit options and saved benefit preferences together with the HHonors
     * number and tier name. The query aliases guestId as id, so the response field is named id,
     * not guestId.
     */
    suspend fun queryGuestBenefitPreferences2(id:Long):
        Response<GraphQLResData<GuestData>>?{

        return graphQlClient.getGuestBenefitPreferences(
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
     * The query declares $code as a nullable String, but this method always supplies a non-null
     * code. The layoutConfig lookup is keyed only by that code.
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
                hashMapOf<String, Any?>(
                    "code" to code
                )
            )
        )
    }

    /**
     * Adds a phone to the guest profile. The optional totp is forwarded only when the caller
     * supplies one.
     */
    suspend fun createGuestPhone2(guestId:Long,
                                  input:GuestPhone,totp:String?):
        Response<GraphQLResData<CreateGuestPhoneData>>? {
            // The map is declared with non-null Any values, so an optional entry is added
            // afterwards rather than stored as null.
            val variables = hashMapOf<String, Any>(
                "guestId" to guestId,
                "input" to input,
                "language" to "zh-CN"
            )
            // totp is added only when non-null. The query declares $totp as a nullable String, so
            // leaving it out sends the mutation without a one-time password. An empty string is
            // still sent as a value.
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
     * All arguments are literals in the query text and no variables map is passed. The request
     * fetches a single page of at most 999 NEW_HOTEL_PROMOTION activities for the HCN_Android
     * channel, starting at offset 0.
     */
    suspend fun queryNewHotelPromotion():Response<GraphQLResData<LatestHotelLandingList>>? {
        return graphQlClient.getNewHotelPromotions(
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

    suspend fun tokenizeCreditCard(cardNumber: String,
                                   expirationDate: String,
                                   cvv: String
    ): Response<CreditCardResponse> =
        withContext(xp3.c()) {
                // The raw card fields are wrapped in CardInfo and then in CreditCardTokenize. This
                // object is the whole request body.
                val body = CardInfo(cardNumber, expirationDate, cvv).run {
                    CreditCardTokenize(this)
                }
                graphQlClient.tokenizeCreditCard(body)
        }

    /**
     * Variables are null because this query declares no $ parameters. Both category definitions
     * and the guest's per-category enabled flags come back in one request.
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



    /**
     * Requests only hhonorsNumber for the guest, and returns it in the same GuestData wrapper as
     * the fuller guest query. Fields not selected here come back absent.
     */
    suspend fun triggerRefreshEmsgToken(guestId:Long):
        Response<GraphQLResData<GuestData>>? {
        return graphQlClient.refreshEmsgToken(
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
     * Lists the guest's past stays, newest first by the query's desc sort order, with hotel
     * details for each stay. The filter include_no_content true asks for hotel entries even when
     * the hotel has no content.
     */
    suspend fun getPastStay(guestId:Long,fromPA:Boolean):
        Response<GraphQLResData<PastStayData>>? {
        // With fromPA true, both CHECKOUT and CONFIRMED stays are requested. Otherwise only
        // CHECKOUT stays are requested. timeframe past and sortOrder desc are fixed in the query
        // text and do not depend on fromPA.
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

    suspend fun unlinkAccount2(code:String?):
        Response<GraphQLResData<UnLinkAccountData>>? {
        // The validation map is built on every call, but it is attached only when code is neither
        // null nor empty. Otherwise the input carries just the platform, with no SMS validation
        // block.
        val validation = mapOf(
            "code" to code,
            "method" to "sms"
        )
        // The map must stay mutable because "validation" may be added after it is created. Its
        // value type is Any so that it can hold both the platform string and the nested validation
        // map.
        val inputPlatform: MutableMap<String,Any> =  hashMapOf("platform" to "MOBILE_NUMBER")
        // isNullOrEmpty treats null and "" alike. A blank but non-empty code such as " " still
        // passes and is sent as the validation code.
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
     * error2, verbose and debug have empty bodies, so any Logger2 output sent through this class
     * is dropped.
     */
    override fun error2(message: Any?) {
    }

    override fun verbose(message: Any?) {

    }

    override fun debug(message: Any?) {

    }
}
