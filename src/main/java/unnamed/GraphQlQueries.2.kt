package unnamed

import cn.syvizo.android.hhonors.core.bean.addons.GetReservationRoomAddOnsData
import cn.syvizo.android.hhonors.core.bean.addons.ReservationAddOnBookingInput
import cn.syvizo.android.hhonors.core.bean.autocomplete.PopularCitiesResponse
import cn.syvizo.android.hhonors.core.bean.efapiao.CreateInvoiceRequestInput
import cn.syvizo.android.hhonors.core.bean.efapiao.RequestInvoicePreviewData
import cn.syvizo.android.hhonors.core.bean.logintoken.CreateScopedTokenResponse
import cn.syvizo.android.hhonors.core.bean.profile.GuestAddressInput
import cn.syvizo.android.hhonors.core.bean.profile.GuestBenefitPreferencesInput
import cn.syvizo.android.hhonors.core.bean.profile.GuestEmail
import cn.syvizo.android.hhonors.core.bean.profile.UpdateGuestAccountEarningPreferences
import cn.syvizo.android.hhonors.core.bean.profile.UpdateGuestAddressData
import cn.syvizo.android.hhonors.core.bean.profile.UpdateGuestBenefitPreferencesData
import cn.syvizo.android.hhonors.core.bean.profile.UpdateGuestEmailData
import cn.syvizo.android.hhonors.core.bean.push.UnregisterPushNotificationData
import cn.syvizo.android.hhonors.core.bean.search.CreatePaymentReservationMutationData
import cn.syvizo.android.hhonors.core.bean.search.CreateReservationMfaInput
import cn.syvizo.android.hhonors.core.bean.search.CreateReservationMutationData
import cn.syvizo.android.hhonors.core.bean.search.PaymentReservationInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationInput
import cn.syvizo.android.hhonors.core.bean.startup.AppStartupRes
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLReqData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLVariablesInput
import cn.syvizo.android.hhonors.core.bean.stay.ReservationAuthInput
import retrofit2.Response

/**
 * Each method builds one GraphQLReqData whose operationName must equal the operation name written
 * in its query text. Each raw string is passed through trimIndent, which strips the shared leading
 * indentation. Inside these raw strings, ${'$'} produces a literal dollar sign for GraphQL
 * variables, because a bare $ would start a Kotlin string template.
 */
class GraphQlQueries(private val graphQlClient: GraphQlApiService) : ApiRepository {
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
     * Variables are passed through GraphQLVariablesInput around a map holding deviceId, unlike the
     * methods that hand a plain map to GraphQLReqData.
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
     * The payload has its own error block with code, context, message and per-field notifications,
     * next to data. Callers have to check that block as well as the HTTP response. Both Alipay and
     * WeChat payment option blocks are requested.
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
     * The aliases place_id and structured_formatting rename placeId and structuredFormatting in
     * the response JSON, so PopularCitiesResponse has to read the aliased keys. With skip 0 and
     * first 999, all cities are fetched in one page, up to 999 places.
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
     * guestId is sent as its decimal string, for example 12345L becomes "12345", for the BigInt
     * variable. The other methods here put the Long itself. The input is built as a plain map
     * holding only firstMilestone, taken from type.value, and the language is fixed to zh-CN.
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
     * mfaInput defaults to null, which selects the query text without the MFA argument.
     */
    suspend fun createReservation2(
        input: ReservationInput,
        mfaInput: CreateReservationMfaInput? = null,
    ): Response<GraphQLResData<CreateReservationMutationData>> {
        // The two query texts differ only in the mfaInput variable and argument. The mfaInput
        // variable is declared non-null (ReservationMFAInput!), so it may appear only in the text
        // used when a value is actually sent. Otherwise the server would reject the request for a
        // missing required variable. Keep the selection sets of both branches identical when
        // editing either one.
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
        // Both query texts declare the operation as createReservation, so operationName stays the
        // same whichever text was chosen.
        return graphQlClient.createReservation(
            GraphQLReqData(
                operationName = "createReservation",
                query = query,
                variables = hashMapOf(
                    "input" to input,
                    "language" to "zh-CN",
                ).apply {
                    // This must follow the same null test as the query choice above. Adding the
                    // key when mfaInput is null would send a variable the first query text does
                    // not declare.
                    if (mfaInput != null) {
                        put("mfaInput", mfaInput)
                    }
                }
            )
        )
    }

    /**
     * The query declares no variables, so variables is null. The activity type list, the
     * HCN_Android channel enum and the 999-item page size are written into the query text itself.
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
     * This mutation sends the language en-US, while the other methods in this class that take a
     * language send zh-CN. Trailing commas in the variable and argument lists are accepted because
     * GraphQL treats commas as whitespace.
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
     * The authInput variable is declared nullable in the query, but this method always puts a
     * non-null value. Every amount field is requested through its Fmt form with decimal: 2 and
     * format: "none", so the response carries formatted values, not raw numbers.
     * guestTotalCostAfterTax is the one cost requested both raw and formatted.
     * rateDetails(perNight: true) asks for one entry per night.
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
     * The error selection spreads RESPONSE_ERROR_DETAIL_FRAGMENT, whose definition follows the
     * closing brace of the mutation in the same document. GraphQL allows several definitions in
     * one document, so the fragment must stay in this string. operationName picks the mutation out
     * of it. The input type [GuestBenefitPreferencesInput]! requires the list itself to be
     * non-null but allows null items and an empty list. No language variable is sent here.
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
     * The method takes no arguments. The scope is always GLOBAL_CORE_PLUS, passed through
     * GraphQLVariablesInput in the same way as in unregisterPushNotification2.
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
     * This exposes the underlying service, so that calls not wrapped by a method here can share
     * the same client instance.
     */
    fun getClient() = graphQlClient

    /**
     * totp defaults to null, in which case no totp variable is sent.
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
                    // The totp variable is declared nullable (String without !), so it is simply
                    // left out of the map when absent rather than sent as null. The query text
                    // stays the same either way.
                    if (totp != null) {
                        put("totp", totp)
                    }
                }
            )
        )
    }

    companion object {

        /**
         * SYNCHRONIZED ensures that concurrent first calls to getInstance build only one
         * GraphQlQueries, so createApiService runs once per process.
         */
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GraphQlQueries(
                ApiClientProvider.createApiService(),
            )
        }

        fun getInstance(): GraphQlQueries = lazyInstance
    }
}
