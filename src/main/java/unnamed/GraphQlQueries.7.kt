package unnamed

import android.os.Build
import cn.syvizo.android.hhonors.core.bean.calendaravail.ShopCalendarAvail
import cn.syvizo.android.hhonors.core.bean.campaign.CreateCampaignRegistrationMutationData
import cn.syvizo.android.hhonors.core.bean.cobrand.CoBrandData
import cn.syvizo.android.hhonors.core.bean.efapiao.EFapiaoPreviewConfirm
import cn.syvizo.android.hhonors.core.bean.holiday.AppHolidayList
import cn.syvizo.android.hhonors.core.bean.profile.GuestData
import cn.syvizo.android.hhonors.core.bean.push.RegisterPushNotificationData
import cn.syvizo.android.hhonors.core.bean.search.ShopAvailQueryData
import cn.syvizo.android.hhonors.core.bean.search.ShopRoomRateCodeInput
import cn.syvizo.android.hhonors.core.bean.search.ShopSpecialRateInput
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLReqData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLVariablesInput
import cn.syvizo.android.hhonors.core.bean.stay.CancelReservationData
import cn.syvizo.android.hhonors.core.bean.stay.ReservationQueryData
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.lib.search.SearchArguments
import cn.syvizo.android.hhonors.lib.tierjson.TierJson
import com.google.gson.Gson
import retrofit2.Response

// Builds and sends the GraphQL queries and mutations for reservations, holidays,
// shop availability, invoices, push registration and campaigns.
class GraphQlQueries(private val graphQlClient: HhonorsApi) : GraphQlDataSource {

    /**
     * $language is declared String!, so it is always sent, fixed to "zh-CN". guestId goes inside
     * authInput rather than as a top-level variable.
     */
    suspend fun queryReservation(
        confNumber: String, guestId: Long, arrivalDate: String
    ): Response<GraphQLResData<ReservationQueryData>> = graphQlClient.postQuery(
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

    suspend fun queryHolidays(): Response<GraphQLResData<AppHolidayList>> =
        graphQlClient.getHolidays(
            GraphQLReqData(
                "holidays",
                "query holidays {\n    holidays {\n        color\n        date\n        name\n    }\n}\n"
            )
        )

    /**
     * The query text is chosen by currType, and the variables below must match what that text
     * declares.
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
    ): Response<GraphQLResData<ShopCalendarAvail>> = graphQlClient.postShopQuery(
        GraphQLReqData(
            "queryShopCalendarPropAvail",
            GraphQlQueries2.instance.buildShopCalendarQuery(currType),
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
                // A guestId of zero or below leaves the variable out entirely instead of sending
                // it.
                if (guestId > 0) {
                    it["guestId"] = guestId
                }
                // Only USD and CNY set displayCurrency; any other currency type sends none.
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
     * confNumber, input and language are all declared non-null, so each must be present. The outer
     * language uses "zh-CN" while input.languageCode takes "CN". sendConfirmation is always true.
     */
    suspend fun cancelReservation3(
        confNumber: String
    ): Response<GraphQLResData<CancelReservationData>> =
        graphQlClient.postMutation(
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
     * This is not a GraphQL request; sign is passed straight to the client.
     */
    suspend fun fetchTierJson(sign: String): Response<TierJson> =
        graphQlClient.getHonorsTiers(sign)

    /**
     * The query declares no variables, so an empty map is passed.
     */
    suspend fun queryCoBrand(): Response<GraphQLResData<CoBrandData>> =
        graphQlClient.postCoBrandQuery(
            GraphQLReqData(
                "cobrand",
                "query cobrand {\n    cobrand {\n        bocom {\n            hhonorsNumber\n        }\n    }\n}\n",
                HashMap()
            )

        )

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
        return graphQlClient.let {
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
                // Only rooms with isHotelSelected are sent, so the list can be empty. A room with
                // no rate plan or room type is sent with "" for that code rather than being
                // skipped. Every entry takes the same adjoiningRoomStay flag as the whole search.
                this["selectedRoomRateCodes"] = mutableListOf<ShopRoomRateCodeInput>().apply {
                    rooms.forEach { subRoomInfo ->
                        if (subRoomInfo.isHotelSelected) {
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

                // curAvailable is always sent, false included, so it also changes the cacheId.
                this["includeCUCEligibility"] = curAvailable

                // specialRates is left out unless the search has a special rate value. The
                // calendar query, by contrast, always sends it.
                if (searchArguments.specialRateInputValued()) {
                    this["specialRates"] =
                        buildShopSpecialRateInput(searchArguments)
                }
                // Only USD and CNY set displayCurrency; other values, and a null currType, send no
                // display currency.
                when (currType) {
                    CurrencyType.USD, CurrencyType.CNY -> {
                        this["displayCurrency"] = currType.toString()
                    }

                    else -> {
                    }
                }
                if (enableCache) {
                    // The hash is taken over every variable set above, so each must already be in
                    // the map when this runs; anything added after is not part of the key. Sorting
                    // the keys first makes the JSON, and so the id, the same for equal searches no
                    // matter how the HashMap orders them. cacheId itself is added after hashing
                    // and never feeds into it.
                    val rawContent = Gson().toJson(this.toSortedMap(compareBy { it }))
                    this["cacheId"] = CacheKeyHasher.hash(rawContent)
                }
            }
            // The query text depends on currType, which may be null here, matching the
            // displayCurrency rule above.
            val data = GraphQLReqData(
                "shopAvail",
                GraphQlQueries2.instance.buildShopAvailQuery(currType),
                map
            )
            // The header is built only for a non-empty campaignCode; null or "" yields an empty
            // map, not a map holding a null value.
            val propCampaignHeader =
                campaignCode.takeIf { !it.isNullOrEmpty() }?.let {
                    hashMapOf(
                        "campaignCode" to campaignCode
                    )
                } ?: emptyMap()

            // An empty or null xSource goes through the campaign call with the header map, which
            // may be empty; any other xSource uses the plain shop call and sends no campaignCode
            // header.
            if (xSource.isNullOrEmpty()) {
                it.postShopAvailWithCampaign(data, propCampaignHeader)
            } else it.postShopAvailQuery(data)
        }

    }

    /**
     * $guestId is declared BigInt!, so the Long is sent as is and must be present, together with
     * the fixed language.
     */
    suspend fun refreshGuestTotalPoints2(id: Long): Response<GraphQLResData<GuestData>> {
        return graphQlClient.postGuestQuery(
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
     * The map's keys are fields of the $input object the mutation declares, so they are wrapped in
     * GraphQLVariablesInput instead of being passed as top-level variables like most other calls
     * here.
     */
    suspend fun issueInvoice(
        confNumber: String,
        arrivalDate: String
    ): Response<GraphQLResData<EFapiaoPreviewConfirm>> {
        return graphQlClient.postInvoiceMutation(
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
     * As with the invoice mutation, these keys are fields of $input and are wrapped in
     * GraphQLVariablesInput. deviceName is taken from Build.MODEL, so it is not supplied by the
     * caller.
     */
    suspend fun registerPushNotification2(
        deviceId: String,
        deviceToken: String
    ): Response<GraphQLResData<RegisterPushNotificationData>> {
        return graphQlClient.postPushMutation(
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
     * Both variables are declared non-null, so guestId and code are always sent.
     */
    suspend fun createCampaignRegistration(
        guestId: Long,
        code: String
    ): Response<GraphQLResData<CreateCampaignRegistrationMutationData>> =
        graphQlClient.postCampaignMutation(
            GraphQLReqData(
                "createCampaignRegistration",
                "mutation createCampaignRegistration (\n    \$guestId: BigInt!,\n    \$promotionCode: String!,\n    )  {\n        createGuestPromoRegistration(\n            guestId: \$guestId,\n            promotionCode: \$promotionCode,\n        ) {\n            data {\n                active {\n                    promotionCode\n                }\n                eligible {\n                    promotionCode\n                }\n            }\n            error {\n                code\n                notifications {\n                    code\n                }\n            }\n        }\n    }\n",
                hashMapOf(
                    "guestId" to guestId,
                    "promotionCode" to code
                )
            )
        )
}
