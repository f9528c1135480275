/*
 * Turns app-level arguments into GraphQL request bodies and sends each through the injected
 * graphQlClient, returning the raw Retrofit response to the caller for shopping availability,
 * reservation room cancellation, collections, digital-key LSN and invitation flows, hotel details
 * and digital-key UI configuration. Each GraphQL call pairs an operation name, a query or mutation
 * text and a variables map inside GraphQLReqData. The variable names in the map must match the
 * ones declared in the query text. The two cache-aware reads add a cacheId variable hashed from a
 * key-ordered JSON copy of their variables, so the same inputs give the same id. sendSms is the
 * only call that skips GraphQL; it passes an Authorization header built from the current login
 * session.
 */
package unnamed

import cn.syvizo.android.hhonors.core.api.SendSmsParameter
import cn.syvizo.android.hhonors.core.api.SendSmsResponse
import cn.syvizo.android.hhonors.core.bean.dk.CreateDkeyMutationData
import cn.syvizo.android.hhonors.core.bean.dk.DkShareCreateDKInvitation
import cn.syvizo.android.hhonors.core.bean.dk.DkUIConfigItemInput
import cn.syvizo.android.hhonors.core.bean.dk.DkUIConfigurationQueryData
import cn.syvizo.android.hhonors.core.bean.dk.RenewLSNInput
import cn.syvizo.android.hhonors.core.bean.dk.RenewLSNMutationData
import cn.syvizo.android.hhonors.core.bean.dk.RequestLSNInput
import cn.syvizo.android.hhonors.core.bean.dk.RequestLSNMutationData
import cn.syvizo.android.hhonors.core.bean.dk.StayGuestDKeyRequestInput
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetailQueryData
import cn.syvizo.android.hhonors.core.bean.shopavail.ShopMultiPropAvailQueryData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLReqData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLVariablesInput
import cn.syvizo.android.hhonors.core.bean.stay.CancelReservationData
import cn.syvizo.android.hhonors.lib.search.SearchArguments
import com.google.gson.Gson
import retrofit2.Response

// GraphQL queries and mutations for shopping availability, reservations, digital keys,
// hotel details, plus the SMS request.
class AccountApiService internal constructor(
    val graphQlClient: GraphQlApiService,
) : ApiRepository {

    /**
     * ctyhocns 酒店id列表
     */
    override suspend fun getShopMultiPropAvail(
        ctyhocns: List<String>, searchArguments: SearchArguments, guestId: Long, enableCache: Boolean
    ): Response<GraphQLResData<ShopMultiPropAvailQueryData>> {
        // Dates are sent as their toString form, so the server must accept whatever format that
        // produces for the arrival and leave date types.
        val arrivalDate = searchArguments.arrivalDate.toString()
        val departureDate = searchArguments.leaveDate.toString()
        val searchAdultsNumber = searchArguments.searchAdultsNumber
        val searchChildrenNumber = searchArguments.searchChildrenNumber
        val roomsNumber = searchArguments.roomsNumber

        // Built as a mutable map because specialRates and guestId may be added later; after the
        // cache key is computed it becomes the input variable.
        val shopAvailInput = hashMapOf<String, Any>(
            "arrivalDate" to arrivalDate,
            "departureDate" to departureDate,
            "numAdults" to searchAdultsNumber,
            "numChildren" to searchChildrenNumber,
            "numRooms" to roomsNumber,
        )

        // specialRates goes in only when the search carries a special rate, so plain searches send
        // no such key and their cache key differs from special-rate ones.
        val specialRateInputValued = searchArguments.specialRateInputValued()
        if (specialRateInputValued) {
            shopAvailInput["specialRates"] = buildShopSpecialRateInput(searchArguments)
        }

        // The language is fixed to zh-CN here and in every other GraphQL call below.
        val variables = hashMapOf<String, Any>(
            "ctyhocns" to ctyhocns, "language" to "zh-CN"
        )

        // The cache key is computed before guestId is added to shopAvailInput, so guestId never
        // affects it; login is reflected only through the hhonors flag and tier below. Two members
        // of the same tier searching the same dates get the same cacheId.
        if (enableCache) {
            // A copy, so the hhonors flag only feeds the hash and is never sent as part of the
            // real input variable.
            val merge = shopAvailInput.toMutableMap()
            if (guestId > 0) {
                merge["hhonors"] = true
            }
            // Sorting the input keys alphabetically keeps the JSON stable whatever order the
            // HashMap iterates in. For a logged-in search without special rates the order is
            // arrivalDate, departureDate, hhonors, numAdults, numChildren, numRooms.
            val input = merge.toSortedMap { k1, k2 -> k1.compareTo(k2) }
            // The top-level keys are ordered by their position in
            // QUERY_SHOP_MULTI_PROP_AVAIL_PARAMS, not alphabetically. At this point the map holds
            // only ctyhocns and language; cacheId is not in it, so the key never hashes itself.
            val tree = variables.toMutableMap<String, Any?>().toSortedMap { k1, k2 ->
                val index1 = QUERY_SHOP_MULTI_PROP_AVAIL_PARAMS.indexOf(k1)
                val index2 = QUERY_SHOP_MULTI_PROP_AVAIL_PARAMS.indexOf(k2)
                index1.compareTo(index2)
            }
            // The sorted copy stands in for the input here. The unsorted shopAvailInput that is
            // actually sent is attached to variables later.
            tree["input"] = input
            if (guestId > 0) {
                // The tier comes from the stored guest rather than from guestId. If any link in
                // that chain is null, a null value is stored under tier.
                tree["tier"] = UserDataStore.getGuest(AppConfig.GUEST)?.hhonors?.summary?.tier
            }
            // The same variables always give the same JSON here because both levels are sorted
            // maps, and that string is the only thing hashed into cacheId.
            val toJson = Gson().toJson(tree)
            tree.toString()
            // cacheId is added only on the cached path. The query declares $cacheId as a nullable
            // String, so leaving it out is valid.
            variables["cacheId"] =
                CacheKeyHasher.hash(toJson)
        }
        // guestId goes into the sent input only when positive. Zero or negative ids mean an
        // anonymous search and leave the key out entirely.
        if (guestId > 0) {
            shopAvailInput["guestId"] = guestId
        }
        // The unsorted map with guestId is what the server receives, while cacheId was derived
        // from the sorted copy without guestId.
        variables["input"] = shopAvailInput
        variables.toString()

        // The variable names ctyhocns, input, language and cacheId match the $-parameters declared
        // in the query text, so renaming a map key requires editing the query string too.
        return graphQlClient.shopMultiPropAvail(
            GraphQLReqData(
                "shopMultiPropAvail",
                "query shopMultiPropAvail(\n    \$cacheId: String,\n    \$ctyhocns: [String!]!,\n    \$input: ShopMultiPropAvailQueryInput,\n    \$language: String!,\n) {\n    shopMultiPropAvail(\n        cacheId: \$cacheId,\n        ctyhocns: \$ctyhocns,\n        input: \$input,\n        language: \$language,\n    ) {\n        currencyCode\n        lowRate\n        propCode\n        roomRates {\n            averageRateAfterTax\n            averageRateAfterTaxFmt\n            rateAmount\n            ratePlan {\n                confidentialRates\n                specialRateType\n            }\n            ratePlanCode\n        }\n        statusCode\n        statusMessage\n        summary {\n            hhonors {\n                dailyRmPointsRate\n                dailyRmPointsRateFmt\n                ratePlan {\n                    ratePlanName\n                }\n                ratePlanCode\n            }\n            lowest{\n                averageRateAfterTax\n                averageRateAfterTaxFmt\n                rateAmount\n                rateAmountFmt\n                ratePlan {\n                    confidentialRates\n                    ratePlanName\n                    specialRateType\n                }\n                ratePlanCode\n            }\n            status {\n                type\n            }\n        }\n        totalSellableRooms\n    }\n}\n",
                variables
            )
        )
    }

    /**
     * Cancels one room of a reservation by its confirmation number and room gnrNumber, with the
     * guest id passed as authorization input.
     */
    override suspend fun cancelReservation2(
        confNumber: String, gnrNumber: Long, guestId: Long
    ): Response<GraphQLResData<CancelReservationData>> {
        // The input always asks for a confirmation to be sent and uses the language code CN. The
        // mutation returns the full reservation data after the room is removed.
        return graphQlClient.removeRoom(
            GraphQLReqData(
                "deleteReservationRoom",
                "mutation deleteReservationRoom(\n    \$confNumber: String!,\n    \$gnrNumber: BigInt!,\n    \$input: ReservationResCancelInput!,\n    \$language: String!,\n    \$authInput: ReservationAuthInput\n) {\n    deleteReservationRoom(\n        confNumber: \$confNumber,\n        gnrNumber: \$gnrNumber,\n        input: \$input,\n        language: \$language,\n        authInput: \$authInput\n    ) {\n        data {\n            \n    addOnsResModifyEligible\n    adjoiningRoomStay\n    arrivalDate\n    autoUpgradedStay\n    brandCode\n    cancelEligible\n    certificates {\n      totalPoints\n      totalPointsFmt\n    }\n    clientAccounts {\n      clientId\n    }\n    confNumber\n    cost {\n      currencyCode\n      guestTotalCostAfterTax\n      guestTotalCostAfterTaxFmt(decimal: 2, format: \"none\")\n    }\n    departureDate\n    guarantee {\n      guarMethodCode\n      guarPolicyDesc\n      paymentCard {\n        cardCode\n        cardExpireDate\n        cardNumberMasked\n      }\n    }\n    guest {\n      addresses {\n        addressLine1\n        city\n        country\n        postalCode\n      }\n      emails {\n        emailAddressMasked\n      }\n      name {\n        firstName\n        lastName\n      }\n      phones {\n        phoneNumberMasked\n      }\n    }\n    hotel {\n      address {\n        addressFmt\n        addressLine1\n        country\n      }\n      amenities {\n        id\n        name\n      }\n      contactInfo {\n        phoneNumber\n      }\n      ctyhocn\n      extended {\n        source\n        chinaCoordinate\n      }\n      images {\n        master {\n          url\n        }\n        gallery(first: 1) {\n          image(variant: fullWidth) {\n            url\n          }\n        }\n      }\n      localization {\n        coordinate {\n          latitude\n          longitude\n        }\n      }\n      name\n      pets {\n        petsAllowed\n        description\n      }\n      registration {\n        checkinTime\n        checkoutTime\n      }\n      display {\n        treatments\n      }\n    }\n    modifyEligible\n    requests {\n      specialRequests {\n        accessible\n        bedType\n        pets\n        servicePets\n        smokingType\n      }\n    }\n    rooms {\n      addOns {\n        addOnCost {\n          amountAfterTaxFmt(decimal: 2, format: \"none\")\n          currencyCode\n        }\n        addOnDetails {\n          addOnAvailType\n          addOnCode\n          addOnDescription\n          addOnName\n          addOnPricing\n          amountAfterTaxFmt(decimal: 2, format: \"none\")\n          averageDailyRateFmt(decimal: 2, format: \"none\")\n          categoryCode\n          counts {\n            fulfillmentDate\n          }\n          numAddOnDays\n          numAddOns\n        }\n      }\n      certificates {\n        certType\n        totalPoints\n        totalPointsFmt\n      }\n      cost {\n        amountBeforeTaxFmt(decimal: 2, format: \"none\")\n        amountAfterTaxFmt(decimal: 2, format: \"none\")\n        currencyCode\n        guestTotalCostAfterTax\n        guestTotalCostAfterTaxFmt(decimal: 2, format: \"none\")\n        rateDetails(perNight: true) {\n          effectiveDate\n          roomRateFmt(decimal: 2, format: \"none\")\n          serviceCharges {\n            description\n          }\n          taxes {\n            description\n          }\n        }\n        rateAmount\n        totalServiceChargesFmt(decimal: 2, format: \"none\")\n        totalTaxesFmt(decimal: 2, format: \"none\")\n      }\n      gnrNumber\n      guarantee {\n        cxlPolicyDesc\n        deposit {\n          amount\n        }\n        disclaimer {\n          legal\n        }\n        guarPolicyDesc\n      }\n      numAdults\n      numChildren\n      offers {\n        originalRoomTypeName\n        originalRoomTypeDesc\n      }\n      priorRoomType {\n        roomTypeDesc\n        roomTypeName\n      }\n      ratePlan {\n        confidentialRates\n        disclaimer {\n          lengthOfStay\n          rightToCancel\n          totalRate\n        }\n        ratePlanDesc\n        ratePlanCode\n        ratePlanName\n        specialRateType\n      }\n      roomType {\n        roomTypeName\n        roomTypeCode\n        roomTypeDesc\n      }\n    }\n    termResponses {\n      locale\n      response\n      termId\n      timestamp\n      version\n    }\n\n        }\n    }\n}\n",
                hashMapOf(
                    "confNumber" to confNumber,
                    "gnrNumber" to gnrNumber,
                    "input" to hashMapOf("sendConfirmation" to true, "languageCode" to "CN"),
                    "language" to "zh-CN",
                    "authInput" to hashMapOf("guestId" to guestId)
                )
            )
        )
    }

    /**
     * The caller's map is passed through unchanged as the CreateCollectionInput, and only the new
     * collection id is requested back.
     */
    override suspend fun createCollection2(inputVariables: HashMap<String, Any>): Response<GraphQLResData<Any>> {
        val input = hashMapOf<String, Any>("input" to inputVariables)
        return graphQlClient.createCollection(
            GraphQLReqData(
                "createCollection",
                "mutation createCollection(\$input:CreateCollectionInput!) {\n    createCollection(input: \$input) {\n        id\n    }\n}\n",
                input
            )
        )
    }

    /**
     * Same shape as requestLsn below: the device id is wrapped in an input object and only
     * authCode is read from the result.
     */
    override suspend fun renewLsn(deviceId: String): Response<GraphQLResData<RenewLSNMutationData>> {
        val input = hashMapOf<String, Any>("input" to RenewLSNInput(deviceId))
        return graphQlClient.renewLSN(
            GraphQLReqData(
                "renewLSN",
                "mutation renewLSN(\$input: RenewLSNInput!) {\n    renewLSN(input: \$input) {\n        authCode\n    }\n}\n", input
            )
        )
    }

    /**
     * Creates a digital-key share invitation for a stay and returns its shareId.
     */
    override suspend fun createDkInvitation(
        stayId: String, shareName: String, totp: String?, method: String?, deviceId: String
    ): Response<GraphQLResData<DkShareCreateDKInvitation>> {
        // Unlike the other calls, these variables are wrapped in GraphQLVariablesInput rather than
        // passed as a bare map.
        val variables = hashMapOf<String, Any>(
            "stayId" to stayId,
            "shareName" to shareName,
            "deviceId" to deviceId
        ).apply {
            // A validation block is attached only when a TOTP code is present. A null or empty
            // code sends no validation at all.
            if (!totp.isNullOrEmpty()) {
                // A missing method becomes an empty string, so a code sent with a null method
                // still yields a validation object with both fields.
                put("validation", hashMapOf("code" to totp, "method" to (method ?: "")))
            }
        }
        return graphQlClient.createDKInvitation(
            GraphQLReqData(
                "createDKInvitation",
                "mutation createDKInvitation(\$input: CreateDKInvitationInput!) {\n    createDKInvitation(input: \$input) {\n        shareId\n    }\n}\n",
                GraphQLVariablesInput(variables)
            )
        )
    }

    /**
     * Fetches one hotel's details, optionally with a cacheId so the same hotel and language share
     * a cache entry.
     */
    override suspend fun getHotelDetail(
        ctyhocn: String, enableCache: Boolean
    ): Response<GraphQLResData<HotelDetailQueryData>> {
        // The map is mutable so cacheId can be added after the key is computed from the other two
        // entries.
        val variables = hashMapOf<String, Any>("ctyhocn" to ctyhocn, "language" to "zh-CN")
        if (enableCache) {
            // The keys are ordered by their index in QUERY_SHOP_MULTI_PROP_AVAIL_PARAMS, the same
            // list used by the availability query, so the JSON for a given ctyhocn is stable.
            // cacheId is still absent at this point.
            val tree = variables.toSortedMap { k1, k2 ->
                val index1 = QUERY_SHOP_MULTI_PROP_AVAIL_PARAMS.indexOf(k1)
                val index2 = QUERY_SHOP_MULTI_PROP_AVAIL_PARAMS.indexOf(k2)
                index1.compareTo(index2)
            }
            // Only ctyhocn and language feed the hash here, so there is no per-user part, unlike
            // the availability key.
            val toJson = Gson().toJson(tree)
            variables["cacheId"] = CacheKeyHasher.hash(toJson)
        }

        // The response covers address, amenities, capabilities such as digitalKey, payment
        // channels, images, restaurants and videos in a single request.
        return graphQlClient.getHotelDetail(
            GraphQLReqData(
                "hotelDetail",
                "query hotelDetail(\n    \$cacheId: String,\n    \$ctyhocn: String!,\n    \$language: String!,\n) {\n    hotel(\n        cacheId: \$cacheId,\n        ctyhocn: \$ctyhocn,\n        language: \$language,\n    ) {\n        address {\n            addressFmt\n            addressLine1\n            addressLine2\n            addressLine3\n            addressLine4\n            city\n            country\n            postalCode\n            state\n        }\n        airports {\n            directions\n            name\n        }\n        alerts(filter: { type: alert }, first: 1) {\n            description\n        }\n        amenities {\n            id\n            name\n        }\n        brandCode\n        capabilities {\n            digitalKey\n            digitalKeyPassiveUnlock\n            scaRequired\n        }\n        config {\n            adjoiningRooms{\n                active\n            }\n            messaging {\n                chinaAppKipsuEnabled\n            }\n        }\n        contactInfo {\n            phoneNumber\n        }\n        creditCardTypes {\n            code\n            guaranteeType\n            name\n        }\n        ctyhocn\n        display {\n            open\n            openDate\n            resEnabled\n            resEnabledDate\n            treatments\n        }\n        extended {\n            chinaCoordinate\n            eFapiao\n            appFeatureStates {\n                feature\n                enabled\n            }\n            hotelExtension {\n                ctyhocn\n                inRoomDiningLink\n                roomQRAccessCategory(where: {}, orderBy: [], skip: 0) {\n                    code\n                    description\n                    icon\n                    name\n                }\n                roomQRState {\n                    eligible\n                }\n                vrLink\n            }\n            newHotel\n            payment {\n                apChannels\n                apPreAuth {\n                    enabled\n                    showNotice\n                }\n                deposit\n                wxChannels\n            }\n            promotions {\n                promotionConfig\n                campaign {\n                    name\n                    termsAndConditions\n                    tags {\n                        tag\n                    }\n                }\n            }\n            sellingPoints\n            source\n            status\n            subways\n            trainStations\n        }\n        facilityOverview {\n            homeUrlTemplate\n            shortDesc\n        }\n        images {\n            gallery {\n                categories\n                image(variant: fullWidth) {\n                    altText\n                    caption\n                    url\n                }\n            }\n            master {\n                altText\n                url\n            }\n        }\n        localization {\n            currencyCode\n            coordinate {\n                latitude\n                longitude\n            }\n            gmtHours\n        }\n        name\n        overview {\n            resortFeeDisclosureDesc\n        }\n        parking {\n            evCharging {\n                hasChargingOnsite\n            }\n            hasAccessibleParking\n            hasCoveredParking\n            hasFreeParking\n            hasOnsiteParking\n            hasParkingFacility\n            hasSecuredParking\n            hasSelfParking\n            hasValetParking\n        }\n        pets {\n            description\n            petsAllowed\n            servicePetsAllowed\n        }\n        propCode\n        registration {\n            checkinTime\n            checkoutTime\n        }\n        restaurantOverview {\n            restaurants(filter: { onSite: true }) {\n                contactDetails {\n                    information\n                    type\n                }\n                description\n                hoursOfOperation {\n                    friday {\n                        close\n                        open\n                    }\n                    monday {\n                        close\n                        open\n                    }\n                    saturday {\n                        close\n                        open\n                    }\n                    sunday {\n                        close\n                        open\n                    }\n                    thursday {\n                        close\n                        open\n                    }\n                    tuesday {\n                        close\n                        open\n                    }\n                    wednesday {\n                        close\n                        open\n                    }\n                }\n                images(variant: fullWidthCarousel) {\n                    url\n                }\n                name\n            }\n        }\n        videos {\n            caption\n            posterImageUrl\n            title\n            url\n        }\n        yearLastRenovated\n        yearBuilt\n    }\n}\n",
                variables
            )
        )
    }

    /**
     * Requests a new LSN for the device. It pairs with renewLsn, and both return only authCode.
     */
    override suspend fun requestLsn(deviceId: String): Response<GraphQLResData<RequestLSNMutationData>> {
        val input = hashMapOf<String, Any>("input" to RequestLSNInput(deviceId))
        return graphQlClient.requestLSN(
            GraphQLReqData(
                "requestLSN",
                "mutation requestLSN(\$input: RequestLSNInput!) {\n    requestLSN(input: \$input) {\n        authCode\n    }\n}\n", input
            )
        )
    }

    /**
     * Sends an SMS through a non-GraphQL endpoint, so it takes SendSmsParameter and an explicit
     * header map instead of GraphQLReqData.
     */
    override suspend fun sendSms(
        prefix: String, mobile: String, type: String
    ): Response<SendSmsResponse> {
        // The access token is read from the LoginSession singleton at call time, so the header
        // reflects whoever is logged in when the request is made.
        val tokenHashMap = hashMapOf("Authorization" to getAccessTokenForV4(LoginSession.getInstance()))
        return graphQlClient.sendSms(
            SendSmsParameter(prefix, mobile, type),
            tokenHashMap
        )
    }

    /**
     * Creates a digital key for a guest's stay from an LSN. The response carries both a data block
     * and an error block with code and message, so callers must check error as well as the HTTP
     * status.
     */
    override suspend fun createDkey2(
        guestId: Long, stayId: Long, lsn: String, dkeyOptIn: Boolean
    ): Response<GraphQLResData<CreateDkeyMutationData>> {
        // guestId and stayId are Longs sent where the mutation declares BigInt, and the opt-in
        // flag and LSN travel together inside StayGuestDKeyRequestInput.
        return graphQlClient.createDkey(
            GraphQLReqData(
                "createDkey",
                "mutation createDkey(\n    \$dkey: StayGuestDKeyRequestInput!,\n    \$guestId: BigInt!,\n    \$language: String!,\n    \$stayId: BigInt!,\n) {\n    createDKey(\n        dkey: \$dkey,\n        guestId: \$guestId,\n        language: \$language,\n        stayId: \$stayId,\n    ) {\n        data {\n            accessCategories\n            accessEndTime\n            accessEndTimeFmt\n            accessStartTime\n            accessStartTimeFmt\n            dkeyId\n            dkeyMessage\n            dkeyStatus\n            lsn\n            parentLsn\n            permType\n        }\n        error {\n            code\n            message\n        }\n    }\n}\n",
                hashMapOf(
                    "language" to "zh-CN",
                    "guestId" to guestId,
                    "stayId" to stayId,
                    "dkey" to StayGuestDKeyRequestInput(dkeyOptIn, lsn),
                )
            )
        )
    }

    /**
     * Asks for the digital-key UI configuration of several stays in one query, getting one id and
     * uiConfig per entry.
     */
    override suspend fun queryDkUiConfiguration(
        stays: List<DkUIConfigItemInput>
    ): Response<GraphQLResData<DkUIConfigurationQueryData>> {
        // The list is passed as given. The query declares it as a non-null list of non-null items,
        // so null elements are not valid here.
        val input = hashMapOf<String, Any>("stays" to stays)
        val result = graphQlClient.getDkUIConfiguration(
            GraphQLReqData(
                "dkUIConfiguration",
                "query dkUIConfiguration(\$stays: [DkUIConfigItemInput!]!) {\n    dkUiConfigForStays(stays: \$stays) {\n        id\n        uiConfig\n    }\n}\n",
                input
            )
        )
        // The Retrofit response is returned unchanged, so HTTP errors and GraphQL errors are left
        // for the caller to handle.
        return result
    }
}
