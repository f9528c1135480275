package unnamed

import cn.syvizo.android.hhonors.core.bean.dk.AllKeySSIConfigsQueryData
import cn.syvizo.android.hhonors.core.bean.dk.DkShareDeleteDKInvitation
import cn.syvizo.android.hhonors.core.bean.dk.KeyRSSIConfigFilters
import cn.syvizo.android.hhonors.core.bean.profile.DeleteGuestAddressData
import cn.syvizo.android.hhonors.core.bean.profile.DeleteGuestEmailData
import cn.syvizo.android.hhonors.core.bean.profile.GuestPaymentMethod
import cn.syvizo.android.hhonors.core.bean.profile.GuestSetPasswordData
import cn.syvizo.android.hhonors.core.bean.profile.GuestSetPasswordInput
import cn.syvizo.android.hhonors.core.bean.profile.UpdateGuestPaymentMethodData
import cn.syvizo.android.hhonors.core.bean.profile.UpdateGuestPersonalizationsMutationData
import cn.syvizo.android.hhonors.core.bean.startup.AppStartupRes
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLReqData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLVariablesInput
import cn.syvizo.android.hhonors.core.bean.stay.ReservationQrCodeData
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayData
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStaysData
import cn.syvizo.android.hhonors.core.bean.web.UnlpEncryptData
import cn.syvizo.android.hhonors.core.bean.web.UnlpEncryptRequest
import retrofit2.Response

// Builds GraphQL queries and mutations and sends them through the API service.
class GraphQlQueries(
    private val graphQlClient: GraphQlApiService
) : ApiRepository {
    /**
     * Sends the request object as the only variable, $input, and reads back just data.uclpId.
     * Unlike getReservationQrCode, the map is passed directly without a GraphQLVariablesInput
     * wrapper.
     */
    override suspend fun createUclpInfo2(input: UnlpEncryptRequest): Response<GraphQLResData<UnlpEncryptData>>? {
        // In a raw string a $ cannot be escaped. The first $ of $${"input"} is not followed by a
        // name or brace, so it stays literal, and ${"input"} inserts the name, giving $input.
        // Trailing commas in argument lists are harmless because GraphQL treats commas as
        // whitespace.
        return graphQlClient.createUclpInfo(
            query = GraphQLReqData(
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
     * Fetches the QR code payload for one stay. It arrives as separate ciphertext, iv and tag
     * fields plus an expiry time and room number.
     */
    override suspend fun getReservationQrCode(stayId: String): Response<GraphQLResData<ReservationQrCodeData>>? {
        // stayId is wrapped in GraphQLVariablesInput instead of the plain map used elsewhere. The
        // query declares only $input, so whatever GraphQLVariablesInput serializes to has to carry
        // stayId under that name.
        return graphQlClient.getReservationQrCode(
            query = GraphQLReqData(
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
     * Deletes a shared digital key identified by its lsn within the given stay and guest, and
     * returns the key's state after the call.
     */
    override suspend fun deleteDkShare(
        stayId: String,
        lsn: String,
        guestId: String
    ): Response<GraphQLResData<DkShareDeleteDKInvitation>>? {
        // operationName must match the name after "mutation" (deleteDKShare), not the field it
        // calls (deleteDKeyShare).
        return graphQlClient.deleteDkShare(
            query = GraphQLReqData(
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
                variables = hashMapOf<String, Any?>().apply {
                    // guestId and stayId go out as the caller's strings, unlike the Long ids in
                    // the other methods, while the query types them as BigInt!. lsn is sent as a
                    // StringInt! and nested into dkey.lsn inside the call.
                    put("guestId", guestId)
                    // The language is the literal zh-CN here and in every other request with a
                    // language variable, so it never follows the device locale.
                    put("language", "zh-CN")
                    put("lsn", lsn)
                    put("stayId", stayId)
                }
            )
        )
    }

    /**
     * Requests the key RSSI config attributes for the given hotels, filtered by this device.
     * KeyRSSIConfigFilters is built positionally as (deviceId, hotels), so argument order matters
     * if its constructor changes. An empty hotels list is sent as is.
     */
    override suspend fun getAllKeySsiConfigs(
        hotels: List<String>,
        deviceId: String
    ): Response<GraphQLResData<AllKeySSIConfigsQueryData>>? {
        // ${'$'} is the other way to put a literal $ into a raw string; here it yields $filters.
        return graphQlClient.getAllKeySsiConfigs(
            query = GraphQLReqData(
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
     * Saves the guest's preferred language and returns the updated personalization fields or an
     * error block.
     */
    override suspend fun updateGuestPersonalizations2(
        guestId: Long,
        language: String
    ): Response<GraphQLResData<UpdateGuestPersonalizationsMutationData>>? {
        // The caller's language becomes input.preferredLanguage, the value being saved. The
        // separate top-level language variable stays fixed at zh-CN, so changing the preference
        // does not change the language of this request.
        return graphQlClient.updateGuestPersonalizations(
            query =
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
                variables = hashMapOf<String, Any?>(
                    "guestId" to guestId,
                    "input" to hashMapOf("preferredLanguage" to language),
                    "language" to "zh-CN"
                )
            )
        )
    }

    /**
     * Fetches marketing activities of type SPLASH_AD. Nothing from the caller goes into the query.
     */
    override suspend fun getSplashAd(): Response<GraphQLResData<AppStartupRes>>? {
        // The query is fully literal, so variables is null. first: 999 with skip: 0 asks for up to
        // 999 activities in a single page. The channel is an unquoted enum value, whereas activity
        // types are quoted strings in a list.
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
     * Sets the guest's password from the given input. The result is reported through data and
     * error rather than a data object.
     */
    override suspend fun updateGuestPassword2(
        guestId: Long,
        guestSetPasswordInput: GuestSetPasswordInput
    ): Response<GraphQLResData<GuestSetPasswordData>>? {
        // data is selected without subfields, so it has to be a scalar in the schema. Unlike the
        // other profile mutations, error here does not select notifications.
        return graphQlClient.updateGuestPassword(
            query = GraphQLReqData(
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
     * Deletes one address of the guest and returns the removed address, errors and notifications.
     */
    override suspend fun deleteGuestAddress2(
        guestId: Long,
        addressId: Int
    ): Response<GraphQLResData<DeleteGuestAddressData>>? {
        // addressId is an Int! in the schema while guestId is a BigInt!, matching the Int and Long
        // parameters. Besides data and error, the top-level notifications (message, title) are
        // also read back.
        return graphQlClient.deleteGuestAddress(
            query = GraphQLReqData(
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
     * Fetches one upcoming stay of the guest by stayId, including hotel details and digital key
     * state.
     */
    override suspend fun getUpcomingStay(
        guestId: Long,
        stayId: Long
    ): Response<GraphQLResData<UpcomingStayData>>? {
        // This selects fewer fields than getUpcomingStays (for example no departureDate, hotel
        // capabilities or payment settings), so a field needed on a single stay has to be added
        // here as well.
        return graphQlClient.getUpcomingStay(
            query = GraphQLReqData(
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
     * Updates a stored payment method of the guest and returns the resulting card data, errors and
     * notifications.
     */
    override suspend fun updateGuestPaymentMethod2(
        guestId: Long,
        input: GuestPaymentMethod
    ): Response<GraphQLResData<UpdateGuestPaymentMethodData>>? {
        // The GuestPaymentMethod object is passed unchanged under "input" and has to serialize to
        // the shape of GuestPaymentMethodInput!.
        return graphQlClient.updateGuestPaymentMethod(
            query = GraphQLReqData(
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
     * Deletes one email of the guest. A one-time code can be supplied as totp when the caller has
     * one.
     */
    override suspend fun deleteGuestEmail2(
        guestId: Long,
        emailId: Int,
        totp: String?
    ): Response<GraphQLResData<DeleteGuestEmailData>>? {
        return graphQlClient.deleteGuestEmail(
            query = GraphQLReqData(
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
                variables = hashMapOf<String, Any?>(
                    "guestId" to guestId,
                    "emailId" to emailId,
                    "language" to "zh-CN"
                ).apply {
                    // totp is added only when non-null, so a null totp sends no totp entry at all
                    // rather than an explicit null. The query declares $totp as a nullable String,
                    // so the operation is valid with or without it.
                    totp?.let {
                        put("totp", it)
                    }
                }
            )
        )
    }

    /**
     * Lists all upcoming stays of the guest with the wider field set, including departure date,
     * hotel capabilities and payment settings.
     */
    override suspend fun getUpcomingStays(guestId: Long): Response<GraphQLResData<UpcomingStaysData>>? {
        // Only guestId and the fixed language are sent. The query has no paging arguments, so
        // every upcoming stay comes back in one response.
        return graphQlClient.getUpcomingStays(
            query = GraphQLReqData(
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
}
