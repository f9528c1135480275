package unnamed

import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceCustomerData
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetailQueryData
import cn.syvizo.android.hhonors.core.bean.member.MemberZoneCTAData
import cn.syvizo.android.hhonors.core.bean.profile.CreateGuest2FATotpInput
import cn.syvizo.android.hhonors.core.bean.profile.CreateGuest2FATotpMutationData
import cn.syvizo.android.hhonors.core.bean.profile.CreateGuestAddressData
import cn.syvizo.android.hhonors.core.bean.profile.CreateGuestEmailData
import cn.syvizo.android.hhonors.core.bean.profile.Guest2FADeliveryMethod
import cn.syvizo.android.hhonors.core.bean.profile.GuestAddressInput
import cn.syvizo.android.hhonors.core.bean.profile.GuestEmail
import cn.syvizo.android.hhonors.core.bean.push.PushNotificationCategoryID
import cn.syvizo.android.hhonors.core.bean.push.SetPushNotificationPreferenceData
import cn.syvizo.android.hhonors.core.bean.search.HotelsInput
import cn.syvizo.android.hhonors.core.bean.search.SearchHotelsQueryData
import cn.syvizo.android.hhonors.core.bean.search.ShopPaymentOptionsQueryData
import cn.syvizo.android.hhonors.core.bean.search.ShopRoomRateCodeInput
import cn.syvizo.android.hhonors.core.bean.startup.AppStartupRes
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLReqData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLVariablesInput
import cn.syvizo.android.hhonors.lib.search.SearchArguments
import com.google.gson.Gson
import retrofit2.Response

/**
 * This class builds GraphQL requests (operation name, query text and variables) and hands them to
 * graphQlClient. Each method maps to one client call, and the Response is returned unchanged.
 */
class GraphQlQueries(private val graphQlClient: GraphQlApiService) : ApiRepository {

    /*** 商城支付积分增量 */
    suspend fun getShopPaymentIncrements(
        searchArguments: SearchArguments,
        guestId: Long,
        ctyhocn: String,
        selectedRoomRateCodes: List<ShopRoomRateCodeInput>
    ): Response<GraphQLResData<ShopPaymentOptionsQueryData>> {
        // This sends the same variables as getShopPaymentOptions. It selects only the pre-tax
        // amount, the rate plan and the pamIncrements of each room rate, so the two can share
        // callers' inputs. The result is parsed into the same ShopPaymentOptionsQueryData type.
        return graphQlClient.getShopPaymentIncrements(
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
     * The response selects only error.code, so callers can detect failure but receive no payload.
     * The language is fixed to zh-CN.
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
        // The map is typed Any? so that it can hold both the HotelsInput object and the String
        // cacheId added below.
        val variablesMap = hashMapOf<String, Any?>("query" to input, "language" to "zh-CN")
        if (enableCache) {
            // The variables are copied into a sorted map before serializing because HashMap
            // iteration order is unspecified. Sorting by key makes the same query and language
            // always produce the same JSON, and so the same hash. The hash is taken before
            // "cacheId" is inserted, so the key never covers itself.
            val json = Gson().toJson(variablesMap.toSortedMap { a, b -> a.compareTo(b) })
            // "cacheId" is added only when caching is enabled. With enableCache = false the
            // variables carry just "query" and "language".
            variablesMap["cacheId"] = CacheKeyHasher.hash(json)
        }
        // The response is nullable, unlike getHotelDetail2, so callers must handle a null result.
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
     * The cache key is derived from ctyhocn and language. For example, two calls with the same
     * ctyhocn and enableCache = true send the same cacheId.
     */
    suspend fun getHotelDetail2(ctyhocn: String, enableCache: Boolean = true): Response<GraphQLResData<HotelDetailQueryData>> {
        // The value type is Any? so that the String cacheId can be added to the same map later.
        val variablesMap = hashMapOf<String, Any?>("ctyhocn" to ctyhocn, "language" to "zh-CN")
        if (enableCache) {
            // The keys are sorted for the same reason as in searchHotels2, so equal ctyhocn and
            // language values give an identical cacheId. Only "ctyhocn" and "language" go into the
            // hash.
            val json = Gson().toJson(variablesMap.toSortedMap { a, b -> a.compareTo(b) })
            // The query declares $cacheId as a nullable String. When enableCache is false the key
            // is absent and the argument resolves to null.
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
    suspend fun getLoyaltyCampaign(): Response<GraphQLResData<AppStartupRes>> = graphQlClient.getLoyaltyCampaignAppStartup(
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
     * The variables are constant: the tag is always "MemberZone" and the channel is always
     * "HCN_Android". Every call therefore requests the same resource set.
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
        // Arrival and departure come from the search arguments as strings, and the language is
        // fixed to zh-CN. displayCurrency is declared but never put in the map, so it is always
        // null.
        return graphQlClient.getShopPaymentOptions(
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
     * guestId is declared BigInt! in the mutation and is passed as a Long.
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
     * Unlike the other calls, the variables here are wrapped in GraphQLVariablesInput instead of
     * being passed as a plain map. The category and enabled values sit inside that wrapper.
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

    suspend fun createGuestEmail2(guestId: Long, input: GuestEmail, totp: String?): Response<GraphQLResData<CreateGuestEmailData>> {
        // The key order here does not matter, because this map is never hashed.
        val map = hashMapOf(
            "guestId" to guestId,
            "input" to input,
            "language" to "zh-CN"
        )
        // "totp" is left out when null. The mutation declares $totp as an optional String, so an
        // absent key is sent to the server the same as null.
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
     * The return type is nullable, which callers must handle even though this body itself always
     * returns the client result.
     */
    suspend fun getInvoiceCustomer(name: String?, taxNumber: String?): Response<GraphQLResData<InvoiceCustomerData>>? {
        val map = hashMapOf<String, String>()
        // Null and empty strings are both treated as "not given" and are not sent. The query
        // declares both variables nullable, so a missing key arrives as null.
        if (!name.isNullOrEmpty()) {
            map["name"] = name
        }
        if (!taxNumber.isNullOrEmpty()) {
            map["taxNumber"] = taxNumber
        }
        // If both arguments are null or empty, the map is empty and the query runs with both
        // fields null.
        return graphQlClient.getInvoiceCustomer(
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

}
