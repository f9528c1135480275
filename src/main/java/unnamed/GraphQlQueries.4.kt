package unnamed

import cn.syvizo.android.hhonors.core.bean.addons.ReservationAddOnBookingInput
import cn.syvizo.android.hhonors.core.bean.enroll.EnrollInput
import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermResponsesInput
import cn.syvizo.android.hhonors.core.bean.profile.GuestPhone
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLReqData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLVariablesInput
import cn.syvizo.android.hhonors.core.bean.stay.ReservationAuthInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Each query text ends with a newline: the empty line before its closing quotes is kept by trimIndent().
class GraphQlQueries(private val graphQlClient: HhonorsApi) : Logger2 {
    suspend fun getStringList() = graphQlClient.getGoHiltonRates()
    suspend fun getJsonArray() = graphQlClient.getDiscountRateMapping()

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
     * Only this call switches to Dispatchers.IO; the other methods run on the caller's dispatcher
     * and leave any thread switching to the client. checkAppliedOffline is written into the query
     * as the literal true, so callers cannot turn it off.
     */
    suspend fun getInvoiceRequestStatus(
        confNumber: String,
        arrivalDate: String,
        checkinTime: String,
        propCode: String,
    ) = withContext(Dispatchers.IO) {
        // propCode is declared nullable in the query, but the Kotlin parameter is non-null, so a
        // value is always sent.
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

        // The map keys must match the $ names declared in the query one for one. A missing key
        // leaves a required String! variable unset.
        graphQlClient.getInvoiceRequest(
            GraphQLReqData(
                "invoiceRequest",
                query,
                hashMapOf("confNumber" to confNumber, "arrivalDate" to arrivalDate, "checkinTime" to checkinTime, "propCode" to propCode)
            )
        )
    }

    /**
     * The operation name "InvoiceRequests" keeps the capital letter of the query it names. Both
     * limit and offset are Int!, so both are always sent. The trailing commas in the query text
     * are allowed because GraphQL treats commas as whitespace.
     */
    suspend fun getInvoiceRequests(offset: Int, limit: Int) = graphQlClient.getInvoiceRequests(GraphQLReqData(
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
     * Two root fields are fetched in one request. stayIds fills [BigInt!]!, which accepts an empty
     * list but no null elements. confNumber and arrivalDate are nested in a map under "inputOne"
     * because the query takes them as a single PreviewInvoiceInput object.
     */
    suspend fun checkPreviewInvoiceAndFolioExists(stayIds: List<Long>, confNumber: String, arrivalDate: String) = graphQlClient.checkPreviewInvoiceAndFolioExists(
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
     * The query declares no variables, so an empty map is sent rather than null.
     */
    suspend fun getDidiPartnership() = graphQlClient.getDidiPartnership(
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
     * didiFastTracks and didiPartnership come back together in one response, which saves a second
     * request after getDidiPartnership.
     */
    suspend fun getDidiPartnershipAndFastTracks() = graphQlClient.getDidiPartnershipAndFastTracks(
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
     * Unlike the plain maps used elsewhere, these variables go through GraphQLVariablesInput. The
     * query declares only $input and no $deviceId, so a plain map keyed "deviceId" would not fill
     * it.
     */
    suspend fun hmsLogin2(deviceId: String) = graphQlClient.hmsLoginMutation(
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
     * This follows the same $input wrapping as hmsLogin2, with deviceId as the only field.
     */
    suspend fun hmsLogout2(deviceId: String) = graphQlClient.hmsLogoutMutation(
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
     * This follows the same $input wrapping as hmsLogin2. The data string is sent unchanged in the
     * variables.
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
     * language is always "zh-CN" and is not a parameter. authInput is nullable in the query but
     * always sent here. gnrNumber goes as a Long into a BigInt! variable. The *Fmt fields ask for
     * two decimals and format "none", so the amounts come back as text, e.g. 128.00.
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
     * The forecast window is fixed: start 0 and days 5 are literals, so every call asks for the
     * same five-day span. The coordinates are nested under input.location, not sent at the top
     * level.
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
     * The coordinates are nested the same way as in getWeatherForecast, but this call has no start
     * or days.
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
     * The variable is named enrollInput while the field is cnCreateGuest, so the map key has to be
     * "enrollInput" to match the query.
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
     * totp is put into the map only when it is non-null. When it is null the nullable $totp
     * variable is left out instead of being sent as an explicit null. language is always "zh-CN".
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
            hashMapOf(
                "guestId" to guestId,
                "phoneId" to phoneId,
                "language" to "zh-CN"
            ).apply { if (null != totp) put("totp", totp) }
        )
    )

    /**
     * This uses the same optional totp rule as deleteGuestPhone2. input goes in whole as a
     * GuestPhone for the GuestPhoneInput! variable.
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
     * Here guestId arrives as a String, not as a Long like in the other guest mutations, and is
     * sent unchanged for the BigInt! variable. The list type [GuestTermResponseInput]! accepts an
     * empty termsList.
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
     * Unlike the phone mutations, this one takes no totp. language is always "zh-CN".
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

    companion object {
        // by lazy uses synchronized initialisation, so HhonorsApi.create() runs once, on first
        // access, even if several threads reach it at the same time.
        val instance: GraphQlQueries by lazy { GraphQlQueries(HhonorsApi.create()) }

        // This returns the same lazily built instance as the instance property.
        fun get(): GraphQlQueries = instance
    }

}
