package unnamed

import cn.syvizo.android.hhonors.core.bean.autocomplete.AutoCompleteResponse
import cn.syvizo.android.hhonors.core.bean.filter.DcpFilterSortByBrand
import cn.syvizo.android.hhonors.core.bean.latesthotel.SCLPResponseData
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.profile.GuestData
import cn.syvizo.android.hhonors.core.bean.profile.GuestPointActivitySummaryData
import cn.syvizo.android.hhonors.core.bean.startup.FoodAndBeveragePromotionMarketingActivityData
import cn.syvizo.android.hhonors.core.bean.startup.GetAppStartupRes
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLReqData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import cn.syvizo.android.hhonors.core.bean.startup.PromotionSlotsData
import cn.syvizo.android.hhonors.core.bean.stay.PaymentDetailInput
import cn.syvizo.android.hhonors.core.bean.stay.PaymentDetailQueryData
import cn.syvizo.android.hhonors.core.bean.stay.PaymentReservationQueryData
import cn.syvizo.android.hhonors.core.bean.stay.PaymentReservationQueryInput
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Each request's operationName must stay identical to the name after "query" in its document.
 * GraphQL rejects an operationName that names no operation in the document, so renaming one
 * without the other breaks the call.
 */
class GraphQlQueries(private val graphQlClient: ApiService) : Logger2 {

    companion object {
        // Backed by the lazily created shared instance
        val instance: GraphQlQueries
            get() = instanceDelegate.value
    }

    suspend fun getPromotionSlots(): Response<GraphQLResData<PromotionSlotsData>> {
        // The query declares $tags as [String]! but a single string is sent. GraphQL input
        // coercion turns a lone value into a one-element list, so this acts as ["Layout"]. first:
        // 999 with skip: 0 fetches everything up to 999 activities in one page.
        val req = GraphQLReqData(
            operationName = "promotionSlots",
            query = "query promotionSlots(\$tags: [String]!) {\n    marketingActivities(tags: \$tags, skip: 0, first: 999, channel: HCN_Android) {\n        data\n    }\n}\n",
            variables = hashMapOf("tags" to "Layout")
        )
        return graphQlClient.getPromotionSlots(req)
    }

    /**
     * This query takes no variables; activity type, code, channel and paging are written into the
     * document, so changing any of them means editing the query string.
     */
    suspend fun getFoodAndBeveragePromotions(): Response<GraphQLResData<FoodAndBeveragePromotionMarketingActivityData>> {
        val req = GraphQLReqData(
            operationName = "foodAndBeveragePromotion",
            query = "query foodAndBeveragePromotion{\n    marketingActivities(\n        activityTypes: \"FOOD_AND_BEVERAGE\",\n        channel: HCN_Android,\n        code: \"food_and_beverage\",\n        first: 999,\n        skip: 0,\n    ) {\n        activityType {\n            code\n        }\n        campaignCode\n        campaignInternalTrackingCode\n        campaignName\n        channel\n        data\n        endDate\n        id\n        name\n        published\n        startDate\n    }\n}\n"
        )

        return graphQlClient.getFoodAndBeveragePromotion(req)
    }

    /**
     * collectionType is passed through unchanged as $input. Its keys must therefore match the
     * fields of QueryCollectionsInput, and a null value inside it is sent as null.
     */
    suspend fun getCollections(collectionType: Map<String, Any?>): Response<GraphQLResData<Guest>> {
        val req = GraphQLReqData(
            operationName = "collections",
            query = "query collections(\$input: QueryCollectionsInput!) {\n     collections(input: \$input) {\n        art{\n            description\n            imageUrl\n        }\n        createdAt\n            hotel {\n               name\n            }\n            id\n        }\n    }",
            variables = hashMapOf("input" to collectionType)
        )

        return graphQlClient.getCollections(req)
    }

    /**
     * Runs on ServiceHolder.tertiaryDispatcher rather than the caller's context. The language is
     * fixed to zh-hans, and the timestamp is read at call time, so no two calls share it.
     */
    suspend fun searchAutoComplete(j: String): Response<AutoCompleteResponse> = withContext(ServiceHolder.tertiaryDispatcher) {
        graphQlClient.autocompletePoi(j, "zh-hans", System.currentTimeMillis())
    }

    /**
     * Feature toggles and upgrade notices are fetched in one round trip. version and osVersion are
     * nested under "input" to match UpgradeNoticesInput, while featureNames stays top-level.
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
     * input is placed under "input" as-is, so its serialized fields must line up with
     * PaymentDetailInput.
     */
    suspend fun getPaymentDetail(input: PaymentDetailInput): Response<GraphQLResData<PaymentDetailQueryData>> {
        val req = GraphQLReqData(
            operationName = "paymentDetail",
            query = "query paymentDetail(\$input: PaymentDetailInput!) {\n    paymentDetail(input: \$input) {\n        altPaymentType\n        orderId\n        paymentMethod\n    }\n}\n",
            variables = hashMapOf("input" to input)
        )
        return graphQlClient.getPaymentDetail(req)
    }

    suspend fun getBrandDisplayOrder(): Response<GraphQLResData<DcpFilterSortByBrand>> {
        // The declared type is a list of BrandDisplayOrderByInput, so the single ascending order
        // map is wrapped in a one-element list.
        val orders = hashMapOf<String, String>("order" to "asc")
        val req = GraphQLReqData(
            operationName = "brandDisplayOrder",
            query = "query brandDisplayOrder(\$orderBy: [BrandDisplayOrderByInput!]) {\n    BrandDisplayOrder(orderBy: \$orderBy) {\n        code\n        name\n        order\n    }\n}\n",
            variables = hashMapOf<String, List<HashMap<String, String>>>("orderBy" to listOf(orders))
        )
        return graphQlClient.getBrandDisplayOrder(req)
    }

    /**
     * The language is fixed to zh-CN. cachedData is false and offerTypes is limited to CUC for the
     * smart-coupon part of the query. The same response also carries the linked MOBILE_NUMBER
     * account, and phones come back sorted by preferred.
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
     * input is placed under "input" as-is, so its serialized fields must line up with
     * PaymentReservationQueryInput.
     */
    suspend fun getPaymentReservation(input: PaymentReservationQueryInput): Response<GraphQLResData<PaymentReservationQueryData>> {
        val req = GraphQLReqData(
            operationName = "paymentReservation",
            query = "query paymentReservation(\$input: PaymentReservationQueryInput!) {\n    paymentReservation(input: \$input) {\n        confNum\n        status\n    }\n}\n",
            variables = hashMapOf("input" to input)
        )
        return graphQlClient.getPaymentReservation(req)
    }

    /*
    * Query SCLP
    * */
    suspend fun getCampaignResource(keyword: String?): Response<GraphQLResData<SCLPResponseData>> {
        val req = GraphQLReqData(
            operationName = "querySCLP",
            query = "query querySCLP(\$input: CampaignResourceInput!) {\n  campaignResource(input: \$input) {\n    campaignCode\n    campaignInternalTrackingCode\n    name\n    data {\n      keyVisuals {\n        deeplink\n        postURL\n        type\n        url\n      }\n      sharingLink\n      tabs {\n        filterDefinitions {\n          displayName\n          field\n          multipleSelect\n          type\n        }\n        hotels {\n          carousel {\n            postURL\n            type\n            url\n          }\n          corporateCode\n          coverImage {\n            url\n          }\n          ctyhocn\n          deeplink\n          description\n          duration\n          filterProps {\n            filter1\n            filter2\n            filter3\n            filter4\n          }\n          isNewHotel\n          leadTime\n          name\n          open {\n            prefix\n            time\n          }\n          promotion\n          seniorRate\n          tagImage {\n            url\n          }\n          vr {\n            icon {\n              url\n            }\n            link\n          }\n        }\n        keyVisuals {\n          deeplink\n          postURL\n          type\n          url\n        }\n        title\n      }\n      title\n    }\n  }\n}",
            variables = hashMapOf(
                "input" to hashMapOf(
                    "channel" to "HCN_Android",
                    "campaignCode" to keyword
                )
            )
        )
        return graphQlClient.querySclp(req)
    }

    /**
     * guestId is sent as the BigInt variable. The language is fixed to zh-CN, as in getGuestInfo.
     */
    suspend fun getGuestActivitySummary(guestId: Long): Response<GraphQLResData<GuestPointActivitySummaryData>> {
        // ISO_LOCAL_DATE renders dates as yyyy-MM-dd with no time or offset, which is the form
        // sent as startDate and endDate.
        val isoFormatter = DateTimeFormatter.ISO_LOCAL_DATE
        // The window runs from the same day one year earlier up to today, in the device's default
        // time zone. withYear clamps an invalid day, so a leap-day "today" starts the window on
        // the 28th of February of the previous year.
        val (startDate, endDate) = LocalDate.now().let {
            it.withYear(it.year - 1) to it
        }
        // Both OTHER and PAST activity types are requested in one call. groupMultiRoomStays is
        // always true, so a multi-room stay comes back as one entry with its rooms under
        // roomDetails.
        val req = GraphQLReqData(
            operationName = "guestActivitySummary",
            query = "query guestActivitySummary(\n    \$guestId: BigInt!,\n    \$input: GuestActivitySummaryOptionsInput!,\n    \$language: String!,\n) {\n    guestActivitySummaryOptions(\n        guestId: \$guestId,\n        input:\$input,\n        language: \$language,\n    ) {\n        guestActivitiesSummary {\n            arrivalDate\n            confNumber\n            ctyhocn\n            departureDate\n            desc\n            earnedPointsFmt\n            guestActivityType\n            hotelName\n            roomDetails {\n                cxlNumber\n                earnedPointsFmt\n                roomTypeName\n                stayId\n                totalPoints\n                totalPointsFmt\n                transactions {\n                    basePoints\n                    basePointsFmt\n                    bonusPoints\n                    bonusPointsFmt\n                    description\n                }\n                usedPointsFmt\n            }\n            totalPoints\n            totalPointsFmt\n            transactions {\n                basePoints\n                basePointsFmt\n                bonusPoints\n                bonusPointsFmt\n                description\n            }\n            usedPointsFmt\n        }\n    }\n}\n",
            variables = hashMapOf(
                "guestId" to guestId,
                "input" to hashMapOf(
                    "groupMultiRoomStays" to true,
                    "startDate" to isoFormatter.format(startDate),
                    "endDate" to isoFormatter.format(endDate),
                    "guestActivityTypes" to listOf(
                        GuestActivityType.OTHER,
                        GuestActivityType.PAST
                    ),
                ),
                "language" to "zh-CN",
            )
        )
        return graphQlClient.getGuestActivitySummary(req)
    }
}
