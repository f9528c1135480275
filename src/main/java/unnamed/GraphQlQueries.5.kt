package unnamed

import cn.syvizo.android.hhonors.core.api.FirstTimeLogInReqData
import cn.syvizo.android.hhonors.core.api.LogInReqData
import cn.syvizo.android.hhonors.core.api.LogInResData
import cn.syvizo.android.hhonors.core.bean.campaign.CampaignLandingList
import cn.syvizo.android.hhonors.core.bean.dk.DKeyFAQData
import cn.syvizo.android.hhonors.core.bean.dk.DkShareAcceptDKInvitation
import cn.syvizo.android.hhonors.core.bean.efapiao.EFapiaoPreview
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoicesData
import cn.syvizo.android.hhonors.core.bean.feature.AccountFeatureToggles
import cn.syvizo.android.hhonors.core.bean.hoteldetail.DcpHotelPromotionData
import cn.syvizo.android.hhonors.core.bean.latesthotel.CTAResourcesData
import cn.syvizo.android.hhonors.core.bean.pipl.PiplData
import cn.syvizo.android.hhonors.core.bean.profile.GuestData
import cn.syvizo.android.hhonors.core.bean.profile.LinkAccountData
import cn.syvizo.android.hhonors.core.bean.profile.LinkedAccountData
import cn.syvizo.android.hhonors.core.bean.search.CampaignReservationQueryData
import cn.syvizo.android.hhonors.core.bean.search.GeneratedOffers
import cn.syvizo.android.hhonors.core.bean.search.GeneratedOffersCURInput
import cn.syvizo.android.hhonors.core.bean.search.GeocodeCoordinateInput
import cn.syvizo.android.hhonors.core.bean.search.SearchCtyhocnsQueryData
import cn.syvizo.android.hhonors.core.bean.startup.AppStartupRes
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLReqData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLVariablesInput
import cn.syvizo.android.hhonors.core.bean.stay.CancelledStaysData
import cn.syvizo.android.hhonors.core.currency.CurrencyDataResponse

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.HashMap

import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Builds each GraphQL request body (operation name, query text, variables) and hands it to
 * graphQlClient. No method here inspects or changes the Response it returns.
 */
class GraphQlQueries(
    private val graphQlClient: GraphQlApiService
): ApiRepository {

    companion object {
        /**
         * Singleton instance
         */
        val sharedInstance by lazy {
            GraphQlQueries(GraphQlQueriesMgr.instance)
        }

        /**
         * Returns the same object as sharedInstance.
         */
        fun getInstance() : GraphQlQueries{
            return sharedInstance
        }
    }

    /**
     * The language is fixed to "zh-CN"; only input varies between calls.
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
        return graphQlClient.getGeneratedOffers(query)
    }

    override suspend fun fetchInvoices(requestId: String): Response<GraphQLResData<InvoicesData>> {
        // GraphQL treats commas as insignificant, so the trailing comma after the variable
        // definition is valid.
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
            variables = hashMapOf("requestId" to requestId)
        )
        return graphQlClient.getInvoices(query)
    }

    override suspend fun fetchFeatureToggles(): Response<GraphQLResData<AccountFeatureToggles>> {
        // The toggle names are fixed in the query text, so the response only holds these three
        // entries. A new toggle needs its name added here.
        val query = GraphQLReqData(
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

    override suspend fun linkMobileAccount(phone : HashMap<String, Any>, validation: HashMap<String, Any>?): Response<GraphQLResData<LinkAccountData>> {
        // The mutation declares a single $input. These keys are wrapped in GraphQLVariablesInput
        // instead of being passed as top-level variables the way fetchCouponCURs passes its map.
        val variables = HashMap<String, Any>()
        variables["platform"] = "MOBILE_NUMBER"
        variables["phone"]= phone
        // validation is added only when non-null, so the key is left out rather than sent as null.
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

    override suspend fun fetchCouponCURs(id: Long): Response<GraphQLResData<GuestData>> {
        val variables = HashMap<String, Any>()
        // guestId is sent as a String for the BigInt! variable, while fetchCancelledStays puts the
        // raw Long in the map. Keep each as it is unless the serialized form is checked on both.
        variables["guestId"] = id.toString()
        variables["language"] = "zh-CN"
        // cachedData false and the single "CUC" offer type narrow smartCoupons to CUC coupons.
        // Only the masked code and end date come back.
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
        return graphQlClient.updateGuestPersonalizations(query)
    }

    override suspend fun fetchLinkedAccount(): Response<GraphQLResData<LinkedAccountData>> {
        val query = GraphQLReqData(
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
        return graphQlClient.getLinkedAccount(query)
    }

    override suspend fun fetchCampaignLandings(code: String): Response<GraphQLResData<CampaignLandingList>> {
        val variables = HashMap<String, Any>()
        variables["channel"] = "Android"
        // The single code is wrapped in a list because $codes is declared as a list, so the result
        // holds at most the landings for that one code.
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

    override suspend fun fetchMarketingActivities(): Response<GraphQLResData<AppStartupRes>> {
        // first: 999 with skip: 0 fetches one page. Activities beyond the 999th are never
        // requested, because no paging follows.
        val query = GraphQLReqData(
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
     * Unlike the GraphQL fetches, the login work runs inside withContext on AppDispatchers.io, so
     * callers may invoke it from any dispatcher.
     */
    override suspend fun firstTimeLogIn(data: FirstTimeLogInReqData): Response<LogInResData> = withContext(AppDispatchers.io) {
        return@withContext firstTimeLogInBlock(data)
    }

    override suspend fun fetchLoyaltyCampaign() : Response<GraphQLResData<CampaignReservationQueryData>> {
        // loyaltyCampaign declares no variables; all its filters are literals in the query text.
        val variables = null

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
        return graphQlClient.getLoyaltyCampaign(query)
    }

    override suspend fun logIn(data: LogInReqData): Response<LogInResData> = withContext(AppDispatchers.io) {
        return@withContext logInBlock(data)
    }

    override suspend fun fetchCancelledStays(guestId: Long): Response<GraphQLResData<CancelledStaysData>> {
        val variables = HashMap<String, Any>()
        variables["guestId"] = guestId
        variables["language"] = "zh-CN"
        val today = LocalDate.now()
        // withYear keeps month and day and only moves back the year; for 29 February, java.time
        // clamps to 28 February, so the window never fails on a leap day. LocalDate.now() reads
        // the device's default time zone, so the start date can differ by a day across zones.
        val oneYearAgo = today.withYear(today.year - 1)
        // ISO_LOCAL_DATE gives the yyyy-MM-dd form the String! variable receives; only stays from
        // this date on are requested, newest first, cancelled only.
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
     * Passes guestId through unchanged, including null.
     */
    override suspend fun requestLogout(guestId: Long?,accessToken : String): Response<ResponseBody> {
        return graphQlClient.logout(guestId,accessToken)
    }

    /**
     * This is the only GraphQL fetch here that switches to AppDispatchers.io before calling
     * graphQlClient.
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
            variables = hashMapOf("language" to "zh-CN")
        )
        return@withContext graphQlClient.getCurrencies(query)
    }

    /**
     * The single operation is wrapped in a list for guestOperations, and the locale is fixed to
     * "zh-CN".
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

    override suspend fun fetchNewHotels(): Response<GraphQLResData<CTAResourcesData>> {
        // The channel and tags are fixed, so the result is always the "NewHotels" resources for
        // the Android channel.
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
            variables = hashMapOf(
                "input" to hashMapOf(
                    "channel" to "HCN_Android",
                    "tags" to listOf("NewHotels")
                )
            )
        )
        return graphQlClient.getNewHotels(query)
    }

    override suspend fun searchPoiGeocode(address: String?, placeId: String?, location: GeocodeCoordinateInput?): Response<GraphQLResData<SearchCtyhocnsQueryData>> {
        // hashMapOf keeps the keys whose values are null, so address, placeId and location are
        // always sent, as explicit nulls when absent. The query declares all three nullable, so
        // any combination is accepted. country and nextCursor are declared but never set, so each
        // call asks for the first page only, capped at 150 hotels.
        val variables = hashMapOf(
            "address" to address,
            "language" to "zh-hans",
            "queryLimit" to 150,
            "location" to location,
            "placeId" to placeId,
            "sortBy" to "distance",
            "input" to mapOf("forceExpandBounds" to true)
        )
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
            variables = variables
        )
        return graphQlClient.getPoiGeocode(query)
    }

    override suspend fun acceptDigitalKeyInvitation(shareId: String, deviceId: String): Response<GraphQLResData<DkShareAcceptDKInvitation>> {
        // shareId and deviceId are wrapped in GraphQLVariablesInput, matching the single $input
        // the mutation declares.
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

    override suspend fun fetchDcpHotelPromotions(ctyhocn: String): Response<GraphQLResData<DcpHotelPromotionData>> {
        // ctyhocn is nested inside an input object because the query takes one
        // GetDcpHotelPromotionsInput! argument.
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
            variables = hashMapOf("input" to mapOf("ctyhocn" to ctyhocn))
        )
        return graphQlClient.getDcpHotelPromotions(query)
    }

    override suspend fun previewInvoice(confNumber: String, arrivalDate: String): Response<GraphQLResData<EFapiaoPreview>> {
        // arrivalDate is passed through verbatim with no parsing or reformatting, so the caller
        // must supply the form the server expects.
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
        return graphQlClient.getPreviewInvoice(query)
    }

    override suspend fun fetchDigitalKeyFaq(): Response<GraphQLResData<DKeyFAQData>> {
        val query = GraphQLReqData(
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
        return graphQlClient.getDKeyFAQ(query)
    }

}
