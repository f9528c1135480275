/*
 * Stands in for the app's backend services (sign-in, guests and their profile entries, points,
 * hotels and rates, reservations, stays and payments, keys, invoices, marketing content): holds the
 * data seeded from seed.json and computes each answer from the request and that data.
 */
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID

/** An error answer: HTTP status and the app's error code and name. */
class Fault(val status: Int, val code: Int, val name: String, message: String, private val delivery: JsonObject? = null) : RuntimeException(message) {
    fun restError() = obj("error" to obj("statusCode" to status, "name" to name, "message" to message, "code" to code, "refer" to ""))
    fun graphQlError(path: String) = obj("message" to message, "code" to code.toString(), "extensions" to obj("code" to name).apply { delivery?.let { add("delivery", it) } }, "path" to listOf(path))
}

private val gson = Gson()
internal fun obj(vararg p: Pair<String, Any?>): JsonObject = JsonObject().apply { p.forEach { (k, v) -> add(k, if (v is JsonElement) v else gson.toJsonTree(v)) } }
internal fun JsonObject.s(k: String): String? = get(k)?.takeIf { it.isJsonPrimitive }?.asString
internal fun JsonObject.o(k: String): JsonObject = get(k)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
internal fun JsonObject.a(k: String): JsonArray = get(k)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
internal fun JsonObject.d(k: String): Double = s(k)?.toDoubleOrNull() ?: 0.0
internal fun JsonObject.child(k: String): JsonObject = get(k)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject().also { add(k, it) }
internal fun JsonObject.list(k: String): JsonArray = get(k)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray().also { add(k, it) }
internal fun JsonArray.objs(): List<JsonObject> = filter { it.isJsonObject }.map { it.asJsonObject }
internal fun Iterable<JsonElement>.toJson() = JsonArray().also { a -> forEach { a.add(it) } }
/** A string or a list of strings as a list. */
internal fun JsonElement?.strings(): List<String> = when {
    this == null || isJsonNull -> emptyList()
    isJsonArray -> asJsonArray.filter { it.isJsonPrimitive }.map { it.asString }
    else -> listOf(asString)
}

class Backend(seed: String, baseUrl: String) {
    /** The data, from the seed with {base} and {today+N} filled in. Tests may read and change it. */
    val data: JsonObject = JsonParser.parseString(Regex("\\{(base|today([+-]\\d+)?)}").replace(seed) {
        if (it.value == "{base}") baseUrl else LocalDate.now().plusDays(it.groupValues[2].ifEmpty { "0" }.toLong()).toString()
    }).asJsonObject
    private val tokens = HashMap<String, String>()
    /** The lock maker's cloud, which mints the phones' authorization codes and hands them the keys made here. */
    val lockCloud = LockCloud(this)
    /** The card number behind each card token that this server has handed out. */
    private val cardTokens = HashMap<String, String>()
    private fun list(k: String) = data.list(k).objs()
    private fun today() = LocalDate.now().toString()
    private fun now() = Instant.now().toString()
    internal fun nextId(k: String) = data.child("counters").let { c -> (c.d(k).toLong() + 1).also { c.addProperty(k, it) } }
    private fun live(o: JsonObject) = o.s("published") != "false" &&
        (o.s("startDate") ?: "").let { it <= now() } && (o.s("endDate") ?: "9").let { it >= now() }

    // ---- REST routes ----

    /**
     * POST app-middleware/api/guests/login: a member's number, e-mail or phone with its password. A member
     * whose phone is not yet validated must send the SMS code (first-time login), which adds that phone.
     */
    fun login(req: JsonObject): JsonObject {
        val user = req.s("username").orEmpty()
        val member = list("members").firstOrNull { m ->
            m.s("username") == user || guestById(m.s("guestId")).o("personalinfo").let { p ->
                p.a("emails").objs().any { it.s("emailAddress") == user } ||
                    p.a("phones").objs().any { it.s("phoneNumber") == user || "+${it.s("phoneCountry")}${it.s("phoneNumber")}" == user }
            }
        }
        if (member?.s("status") == "locked") throw Fault(403, 43005, "ACCOUNT_LOCKED", "The account is locked")
        if (member == null || member.s("password") != req.s("password")) {
            // Five wrong passwords in a row lock the account.
            member?.let { m -> m.addProperty("failures", m.d("failures").toInt() + 1); if (m.d("failures") >= 5) m.addProperty("status", "locked") }
            throw Fault(401, 43003, "LOGIN_ERROR", "Invalid member number or password")
        }
        member.addProperty("failures", 0)
        if (member.s("status") == "phoneRequired") {
            if (req.s("code") == null) throw Fault(401, 41002, "USER_NOT_VALID", "Phone validation required")
            // The code goes with the form id of its sending, which must be one sent to this mobile.
            if (!sentWithForm(req.s("formId"), req.s("mobile")))
                throw Fault(400, 42005, "SMS_CODE_VALIDATION_WITHOUT_SEND", "No code was sent to this mobile")
            if (req.s("code") != data.s("smsCode")) throw Fault(400, 42011, "SMS_CODE_NOT_MATCH", "Wrong verification code")
            member.addProperty("status", "valid")
            guestById(member.s("guestId")).child("personalinfo").list("phones").add(obj("phoneId" to nextId("phoneId"), "phoneCountry" to req.s("prefix"),
                "phoneNumber" to req.s("mobile"), "phoneType" to "mobile", "preferred" to true, "validated" to true))
        }
        val token = UUID.randomUUID().toString()
        tokens[token] = member.s("guestId")!!
        return obj("UserClaims" to obj("guestId" to member.s("guestId"), "hhonorsNumber" to member.s("username")),
            "token_type" to "Bearer", "access_token" to token, "expires_in" to 3600, "exp" to Instant.now().epochSecond + 3600)
    }

    /** The last code sent to [mobile] (data "smsCodes": its form id, mobile, sending time and wrong tries), or null. */
    private fun smsSent(mobile: String?) = list("smsCodes").lastOrNull { it.s("mobile") == mobile }

    /** Whether a code sent to [mobile] went with [formId]. */
    private fun sentWithForm(formId: String?, mobile: String?) = list("smsCodes").any { it.s("formId") == formId && it.s("mobile") == mobile }

    /**
     * POST app-middleware/api/guests/sendSms: the code to send is the seed's smsCode. A number may have one code a
     * minute; a sooner request is answered, unsent, with the error in the reply's body.
     */
    fun sendSms(req: JsonObject): JsonObject {
        if (smsSent(req.s("mobile"))?.let { Instant.parse(it.s("sentAt")).isAfter(Instant.now().minusSeconds(60)) } == true)
            return obj("mobile" to req.s("mobile"), "prefix" to req.s("prefix"), "isSend" to false,
                "error" to Fault(429, 42004, "SMS_CODE_REQUEST_TOO_FREQUENTLY", "Codes are sent at most once a minute").restError()["error"])
        val formId = UUID.randomUUID().toString()
        data.list("smsCodes").add(obj("formId" to formId, "mobile" to req.s("mobile"), "sentAt" to now(), "failures" to 0))
        return obj("formId" to formId, "mobile" to req.s("mobile"), "prefix" to req.s("prefix"), "isSend" to true)
    }

    /** POST app-middleware/api/guests/{guestId}/logout */
    fun logout(token: String?): JsonObject = obj("success" to (tokens.remove(token) != null))

    /** POST api/v4/card/tokens */
    fun tokenize(req: JsonObject): JsonObject {
        val number = req.o("card").s("number").orEmpty().filter { it.isDigit() }
        if (number.length < 12) throw Fault(400, 400, "INVALID_CARD", "Invalid card number")
        // A number whose check digit is wrong (UnionPay numbers carry none) is refused as the card service refuses it.
        val luhn = number.reversed().mapIndexed { i, c -> (c - '0').let { d -> if (i % 2 == 1) (d * 2) / 10 + (d * 2) % 10 else d } }.sum()
        if (number[0] != '6' && luhn % 10 != 0) throw Fault(400, 400, "INVALID_CARD_NUMBER", "Invalid card number")
        val brand = mapOf('4' to "VISA", '5' to "MASTERCARD", '3' to "AMEX", '6' to "UNIONPAY")[number[0]] ?: "UNKNOWN"
        val token = "tok_" + Base64.getUrlEncoder().withoutPadding().encodeToString(number.toByteArray())
        cardTokens[token] = number
        return obj("token" to token, "card" to obj("brand" to brand, "fundingSource" to "CREDIT"))
    }

    /** GET api/v4/poi/autocomplete: cities and hotels ("property::" + ctyhocn) whose name holds the input, in the places API's snake_case. */
    fun autocomplete(input: String) = obj("predictions" to (list("cities").filter { it.s("name").orEmpty().contains(input, true) }.map {
        obj("place_id" to it.s("placeId"), "description" to it.s("name"), "type" to "locality", "structured_formatting" to obj("main_text" to it.s("name"), "secondary_text" to it.s("country")),
            "address" to obj("city" to it.s("name"), "countryName" to it.s("country")))
    } + list("hotels").filter { it.s("name").orEmpty().contains(input, true) || it.o("address").s("city").orEmpty().contains(input, true) }.map {
        obj("place_id" to "property::" + it.s("ctyhocn"), "description" to it.s("name"), "type" to "property", "structured_formatting" to obj("main_text" to it.s("name"), "secondary_text" to it.o("address").s("city")),
            "address" to obj("addressLine1" to it.o("address").s("addressLine1"), "city" to it.o("address").s("city")))
    }).toJson())

    // ---- GraphQL: a top-level field of a query or mutation ----

    fun root(name: String, a: JsonObject, token: String?): JsonElement? = when (name) {
        "featureToggles" -> if (a["names"] == null) list("featureToggles").toJson() else a["names"].strings().map { n -> list("featureToggles").firstOrNull { it.s("name") == n } ?: obj("name" to n, "enabled" to false) }.toJson()
        "upgradeNotices" -> upgradeNotices(a.o("input"))
        "operationTerms" -> list("operationTerms").filter { it.s("operationName") in a.o("data")["guestOperations"].strings() }.map { op ->
            op.deepCopy().apply { add("terms", op.a("terms").objs().filter { a.o("data").s("locale") in listOf(null, it.s("locale")) }.toJson()) }
        }.toJson()
        "marketingActivities" -> page(marketingActivities(a), a)
        "layoutConfig" -> list("layoutConfigs").firstOrNull { it.s("code") == a.s("code") && live(it) }
        "CTAResources" -> JsonObject().apply { a.o("input")["tags"].strings().forEach { add(it.replaceFirstChar(Char::lowercase), data.o("CTAResources")[it]) } }
        "campaignResource" -> list("campaignResources").firstOrNull { it.s("campaignCode") == a.o("input").s("campaignCode") } ?: list("campaignResources").firstOrNull()
        // The city list of the app's city picker: each seeded city with its names in English, Chinese and pinyin and its coordinates as text.
        "cities" -> list("cities").map { c -> c.deepCopy().apply {
            add("name", obj("en" to c.s("name"), "cn" to c.s("nameCn"), "pinyin" to c.s("namePinyin")))
            add("coordinates", obj("lat" to c.o("coordinate").s("latitude"), "lng" to c.o("coordinate").s("longitude")))
        } }.toJson()
        "campaignLandings" -> list("campaignLandings").filter { a["codes"].strings().let { c -> c.isEmpty() || it.s("code") in c } }.toJson()
        "guest" -> guestView(guest(token, a))
        "linkedAccount" -> guest(token, a).a("linkedAccounts").objs().firstOrNull { it.s("platform") == a.s("platform") }
        "upcomingStays" -> stays(guest(token, a)).filter { it.s("stayStatus") in listOf("CONFIRMED", "INHOUSE") }.sortedBy { it.s("arrivalDate") }.toJson()
        "upcomingStay" -> stays(guest(token, a)).firstOrNull { it.s("stayId") == a.s("stayId") }
        "guestStays" -> guestStays(guest(token, a), a)
        "guestActivitySummaryOptions" -> obj("guestActivitiesSummary" to activities(guest(token, a), a.o("input")))
        "reservation" -> reservation(a.s("confNumber"), token, a.o("authInput"))
        "paymentReservation" -> list("orders").firstOrNull { it.s("orderId") == a.o("input").s("orderId") }
            ?.let { obj("confNum" to it.s("confNumber"), "status" to it.s("status")) } ?: throw Fault(404, 404, "NOT_FOUND", "No such order")
        "paymentDetail" -> list("orders").firstOrNull { it.s("confNumber") == a.o("input").s("confNum") }
            ?.let { obj("orderId" to it.s("orderId"), "paymentMethod" to it.s("paymentMethod"), "altPaymentType" to it.s("paymentMethod")) }
        "hotel" -> hotel(a.s("ctyhocn"))
        // Search as you type: the seeded cities, then the hotels, whose names hold the text typed.
        "sayt" -> a.s("query").orEmpty().trim().let { q -> if (q.isEmpty()) JsonArray() else
            (list("cities").filter { it.s("name").orEmpty().contains(q, true) }.map { obj("name" to it.s("name"), "type" to "city") } +
                list("hotels").filter { it.s("name").orEmpty().contains(q, true) }.map { obj("name" to it.s("name"), "type" to "hotel", "ctyhocn" to it.s("ctyhocn")) }).toJson() }
        // No hotel codes asks for every hotel (the app narrows them to a place itself).
        "hotels" -> a.o("query")["ctyhocns"].strings().let { c -> if (c.isEmpty()) list("hotels") else c.map { hotel(it) } }.toJson()
        "poiGeocode" -> poiGeocode(a)
        "shopMultiPropAvail" -> a["ctyhocns"].strings().map { c -> hotel(c).let { h -> shopAvail(h, a.o("input")).apply { addProperty("propCode", h.s("propCode")) } } }.toJson()
        "shopPaymentOptions" -> shopPaymentOptions(a)
        "folioExists" -> JsonPrimitive(a["stayIds"].strings().all { id -> list("stays").any { it.s("stayId") == id && status(it) == "CHECKOUT" } })
        "cnCreateGuest" -> obj("data" to enroll(a.o("input")))
        "hmsLogin" -> guest(token, a).let { g -> g.list("devices").add(a.o("input").s("deviceId")); obj("auth" to obj("token" to UUID.randomUUID().toString(), "expiresIn" to 3600),
            "deviceId" to a.o("input").s("deviceId"), "hhonorsNumber" to g.o("hhonors").s("hhonorsNumber")) }
        "hmsLogout" -> obj("deviceId" to a.o("input").s("deviceId")).also { tokens[token]?.let { id -> guestById(id).list("devices").remove(a.o("input")["deviceId"]) } }
        "registerPushNotification", "unregisterPushNotification" -> guest(token, a).list("pushDevices").let { d ->
            d.remove(a.o("input")["deviceId"]); if (name == "registerPushNotification") d.add(a.o("input").s("deviceId"))
            obj("deviceId" to a.o("input").s("deviceId"), "status" to if (name == "registerPushNotification") "REGISTERED" else "UNREGISTERED")
        }
        "pushNotificationPreferences" -> guest(token, a).o("pushPreferences").let { p -> list("pushNotificationCategories").map { c -> obj("category" to c.s("id"), "enabled" to (p[c.s("id")] ?: c["default"])) }.toJson() }
        "setPushNotificationPreference" -> guest(token, a).child("pushPreferences").let { p -> p.add(a.o("input").s("category"), a.o("input")["enabled"]); obj("category" to a.o("input").s("category"), "enabled" to p[a.o("input").s("category")]) }
        // A mobile the guest has not validated is linked only with the one-time code sent to it (input.validation.code);
        // a third wrong code locks linking for a minute.
        "linkAccount" -> guest(token, a).list("linkedAccounts").let { l ->
            val g = guest(token, a)
            val code = a.o("input").o("validation").s("code")
            val phone = g.o("personalinfo").a("phones").objs().firstOrNull { it.s("phoneId") == a.o("input").o("phone").s("phoneId") }
            if (g.s("linkLockedUntil")?.let { Instant.parse(it).isAfter(Instant.now()) } == true) throw Fault(429, 429, "TOO_MANY_ATTEMPTS", "Too many wrong codes")
            if (code == null && phone != null && phone.s("validated") != "true") throw Fault(400, 400, "VALIDATION_REQUIRED", "A verification code is required")
            if (code != null && code != data.s("smsCode")) {
                g.addProperty("linkCodeFailures", g.d("linkCodeFailures").toInt() + 1)
                if (g.d("linkCodeFailures") < 3) throw Fault(400, 42011, "VALIDATION_FAILED", "Wrong verification code")
                g.addProperty("linkCodeFailures", 0); g.addProperty("linkLockedUntil", Instant.now().plusSeconds(60).toString())
                throw Fault(429, 429, "TOO_MANY_ATTEMPTS", "Too many wrong codes")
            }
            phone?.addProperty("validated", true)
            // A linked mobile is known by its number with its country code ("+8613800001234").
            l.add(obj("id" to phone?.let { "+" + it.s("phoneCountry") + it.s("phoneNumber") }, "platform" to (a.o("input").s("platform") ?: "MOBILE_NUMBER"), "optIn" to true, "createdAt" to now(), "validatedAt" to now())); obj("platform" to (a.o("input").s("platform") ?: "MOBILE_NUMBER"))
        }
        // Unlinking asks for the one-time code sent to the guest's verified contact (input.validation.code); wrong codes
        // count with those of linking, and a third locks both for a minute.
        "unlinkAccount" -> guest(token, a).list("linkedAccounts").let { l ->
            val g = guest(token, a)
            if (g.s("linkLockedUntil")?.let { Instant.parse(it).isAfter(Instant.now()) } == true) throw Fault(429, 429, "TOO_MANY_ATTEMPTS", "Too many wrong codes")
            val code = a.o("input").o("validation").s("code") ?: throw Fault(400, 400, "VALIDATION_REQUIRED", "A verification code is required")
            if (code != data.s("smsCode")) {
                g.addProperty("linkCodeFailures", g.d("linkCodeFailures").toInt() + 1)
                if (g.d("linkCodeFailures") < 3) throw Fault(400, 42011, "VALIDATION_FAILED", "Wrong verification code")
                g.addProperty("linkCodeFailures", 0); g.addProperty("linkLockedUntil", Instant.now().plusSeconds(60).toString())
                throw Fault(429, 429, "TOO_MANY_ATTEMPTS", "Too many wrong codes")
            }
            l.objs().filter { it.s("platform") == (a.o("input").s("platform") ?: "MOBILE_NUMBER") }.forEach { l.remove(it) }; obj("platform" to (a.o("input").s("platform") ?: "MOBILE_NUMBER")) }
        "weatherNow", "weatherForecast" -> weather(a.o("input"), name == "weatherForecast")
        "weatherNowGeo", "weatherForecastGeo" -> weather(obj("location" to obj("latitude" to a["lat"], "longitude" to a["lng"]), "start" to a["start"], "days" to a["length"]), name == "weatherForecastGeo")
        "alerts" -> upgradeNotices(a)
        "submitFeedback" -> obj("data" to obj("id" to nextId("feedbackId"))).also { f -> data.list("feedback").add(a.o("input").deepCopy().apply { add("id", f.o("data")["id"]); addProperty("guestId", tokens[token]) }) }
        "invoices" -> list("invoices").filter { it.s("requestId") == a.s("requestId") }.toJson()
        "invoiceRequests" -> guest(token, a).let { g -> list("invoiceRequests").filter { it.s("guestId") == g.s("guestId") }.sortedByDescending { it.s("createdAt") }
            .drop(a.o("input").s("offset")?.toInt() ?: 0).take(a.o("input").s("limit")?.toInt() ?: Int.MAX_VALUE).toJson() }
        "invoiceRequest" -> list("invoiceRequests").firstOrNull { it.s("confNumber") == a.o("input").s("confNumber") }
        "invoiceCustomer" -> list("invoiceCustomers").filter { c -> a.o("input").s("name")?.let { c.s("name").orEmpty().contains(it) } ?: true && a.o("input").s("taxNumber")?.let { c.s("taxNumber") == it } ?: true }.toJson()
        "previewInvoice" -> list("invoicePreviews").firstOrNull { it.s("confNumber") == a.o("input").s("confNumber") }?.let { listOf(obj("invoiceHtml" to invoiceHtml(it, token))).toJson() }
        "requestInvoicePreview" -> a.o("input").let { i ->
            if (i.o("customer").s("name").isNullOrBlank()) throw Fault(400, 400, "INVALID_CUSTOMER", "The invoice title is required")
            data.list("invoicePreviews").let { l -> l.objs().filter { it.s("confNumber") == i.s("confNumber") }.forEach { l.remove(it) }; l.add(i.deepCopy()) }
            listOf(obj("invoiceHtml" to invoiceHtml(i, token))).toJson()
        }
        "confirmPreviewAndIssueInvoice" -> issueInvoice(a.o("input"), token)
        "reservationQrCode" -> list("stays").firstOrNull { it.s("stayId") == a.o("input").s("stayId") && it.s("guestId") == tokens[token] }?.let { st ->
            val room = st.o("checkin").s("roomAssigned")
            obj("roomNum" to room, "ciphertext" to Base64.getEncoder().encodeToString("${st.s("confNumber")}:${st.s("stayId")}:$room".toByteArray()), "iv" to "0".repeat(24), "tag" to "0".repeat(32), "expiredTime" to Instant.now().plusSeconds(300).toString())
        } ?: throw Fault(404, 404, "NOT_FOUND", "No such stay")
        "requestLSN", "renewLSN" -> obj("authCode" to lockCloud.mint(tokens[token], a.o("input").s("deviceId")))
        "acceptDKInvitation" -> acceptInvitation(a.o("input"), token)
        "dkUiConfigForStays" -> a["stays"]?.takeIf { it.isJsonArray }?.asJsonArray?.objs().orEmpty().map { st -> obj("id" to st.s("ctyhocn"), "uiConfig" to (hotel(st.s("ctyhocn"))["dkUiConfig"] ?: data["dkUiConfig"])) }.toJson()
        // The lock-signal settings of the hotels asked for (filters.ctyhocnIn), every hotel's when none is named.
        "allKeyRSSIConfigs" -> a.o("filters")["ctyhocnIn"].strings().let { c -> list("allKeyRSSIConfigs").filter { c.isEmpty() || it.s("ctyhocn") in c }.toJson() }
        "encryptData" -> obj("data" to Base64.getEncoder().encodeToString(a.o("input").s("data").orEmpty().toByteArray()))
        "generatedOffers" -> a.o("input").let { i -> guest(token, a).o("hhonors").o("smartCoupons").a("issued").objs().filter { it.s("offerType") == "CUC" }.mapIndexed { n, _ ->
            val booked = hotel(i.s("ctyhocn")).a("roomTypes").objs().firstOrNull { it.s("roomTypeCode") == i.s("roomTypeCode") }
            obj("offerId" to n + 1, "offeredRoomTypes" to hotel(i.s("ctyhocn")).a("roomTypes").objs().filter { it.d("rate") > (booked?.d("rate") ?: 0.0) }.map { rt ->
                obj("isCuc" to true, "roomTypeCode" to rt.s("roomTypeCode"), "roomTypeName" to rt.s("roomTypeName"), "roomTypeDesc" to rt.s("roomTypeDesc"), "images" to rt["carousel"]) })
        }.toJson() }
        "dcpHotelPromotions" -> hotel(a.o("input").s("ctyhocn"))["promotions"] ?: obj("roomPromotions" to JsonArray(), "recommendedSrps" to JsonArray())
        "collections" -> guest(token, a).a("collections").objs().map { c -> c.deepCopy().apply { c.s("ctyhocn")?.let { add("hotel", hotel(it)) } } }.toJson()
        "shopAddOnAvailCategories" -> addOns(hotel(a.s("ctyhocn")), a.o("input").s("arrivalDate") ?: today(), a.o("input").s("departureDate")).objs()
            .groupBy { it.s("categoryCode") }.map { (code, adds) -> obj("categoryCode" to code, "addOns" to adds.toJson()) }.toJson()
        // The reservation with room gnrNumber priced with the add-ons asked for (input.addOnDetails) in place of its booked ones.
        "reservationRoomAddOns" -> reservation(a.s("confNumber"), token, a.o("authInput"), list("stays").firstOrNull { it.s("confNumber") == a.s("confNumber") && it.s("gnrNumber") == a.s("gnrNumber") }
            ?.deepCopy()?.apply { add("addOnCodes", gson.toJsonTree(a.o("input").a("addOnDetails").objs().map { it.s("addOnCode") })) })
            .let { r -> obj("addOnsResModifyEligible" to (r.s("stayStatus") == "CONFIRMED"), "rooms" to r["rooms"]) }
        "updateReservationRoomAddOns" -> list("stays").firstOrNull { it.s("confNumber") == a.s("confNumber") && it.s("gnrNumber") == a.s("gnrNumber") }?.let { st ->
            reservation(a.s("confNumber"), token, a.o("authInput"))
            st.add("addOnCodes", gson.toJsonTree(a.o("input").a("addOnDetails").objs().map { it.s("addOnCode") }))
            obj("data" to reservation(a.s("confNumber"), token, a.o("authInput")).let { r -> obj("addOnsResModifyEligible" to true, "rooms" to r["rooms"], "requests" to r["requests"]) })
        } ?: throw Fault(404, 404, "NOT_FOUND", "No such room")
        else -> if (name.startsWith("create") || name.startsWith("update") || name.startsWith("delete")) mutation(name, a, token) else catalogue(name, a)
    }

    /** Today's weather (or the forecast from day input.start for input.days days) of the seeded city nearest input.location. */
    private fun weather(input: JsonObject, forecast: Boolean): JsonElement {
        val at = input.o("location")
        val city = list("cities").minByOrNull { Math.hypot(it.o("coordinate").d("latitude") - at.d("latitude"), it.o("coordinate").d("longitude") - at.d("longitude")) }
        val w = list("weather").firstOrNull { it.s("city") == city?.s("name") } ?: return JsonArray()
        if (!forecast) return w.deepCopy().apply { addProperty("name", w.s("city")); addProperty("updated", java.time.OffsetDateTime.now(java.time.ZoneOffset.ofHours(8)).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))) }
        val days = w.a("forecast").objs()
        return (0 until (input.s("days")?.toInt() ?: days.size)).map { n ->
            days[n % days.size].deepCopy().apply { addProperty("name", w.s("city")); addProperty("date", LocalDate.now().plusDays(n + (input.s("start")?.toLong() ?: 0)).toString()) }
        }.toJson()
    }

    /** A hotel's add-ons, each with its price for every night of the dates. */
    private fun addOns(h: JsonObject, arrival: String, departure: String?): JsonArray {
        val dates = (0 until nights(arrival, departure)).map { LocalDate.parse(arrival).plusDays(it.toLong()).toString() }
        return h.a("addOns").objs().map { ad -> ad.deepCopy().apply {
            addProperty("currencyCode", cur(h)); addProperty("numAddOnDays", dates.size)
            add("availability", dates.map { obj("effectiveDate" to it, "numAddOns" to ad.d("perNight").toInt().coerceAtLeast(1)) }.toJson())
            add("rates", listOf(obj("amountAfterTax" to ad.d("price") * dates.size, "averageDailyRate" to ad.d("price"), "rateDetails" to dates.map { obj("effectiveDate" to it, "rate" to ad.d("price")) })).toJson())
        } }.toJson()
    }

    /**
     * Checks an enrolment's SMS code: its form id must be of a code sent to [phone] (42009), a code must have been sent
     * to it (42000), within ten minutes (42001); a code takes three wrong tries, the third is refused as too many (42003).
     */
    private fun enrollCode(code: String, formId: String?, phone: String?) {
        if (formId != null && !sentWithForm(formId, phone))
            throw Fault(400, 42009, "FORM_ID_MISMATCH", "The code was not sent to this mobile")
        val sent = smsSent(phone) ?: throw Fault(400, 42000, "SMS_CODE_NOT_REQUESTED", "No code was sent to this mobile")
        if (Instant.parse(sent.s("sentAt")).isBefore(Instant.now().minusSeconds(600))) throw Fault(400, 42001, "SMS_CODE_EXPIRED", "The code has expired")
        if (code != data.s("smsCode") || sent.d("failures") >= 3) {
            sent.addProperty("failures", sent.d("failures").toInt() + 1)
            throw if (sent.d("failures") >= 3) Fault(400, 42003, "SMS_CODE_LIMIT_TIMES", "Too many wrong codes")
            else Fault(400, 42011, "SMS_CODE_NOT_MATCH", "Wrong verification code")
        }
    }

    /** Enrols a new member: a guest with the given name, e-mail and phone, and a member number to sign in with. */
    private fun enroll(input: JsonObject): JsonObject {
        input.s("code")?.let { enrollCode(it, input.s("formId"), input.o("phone").s("phoneNumber")) }
        val email = input.o("email").s("emailAddress")
        if (email != null && list("guests").any { g -> g.o("personalinfo").a("emails").objs().any { it.s("emailAddress").equals(email, true) } })
            throw Fault(400, 43004, "EMAIL_EXIST", "The e-mail address is already in use")
        val id = nextId("guestId").toString()
        val number = "9" + id.padStart(8, '0')
        data.list("guests").add(obj("guestId" to id.toLong(), "hhonors" to obj("hhonorsNumber" to number, "active" to true, "status" to "A", "enrollmentDate" to today(),
            "summary" to obj("tier" to "B", "earnedTier" to "B", "nextTier" to "S")),
            "personalinfo" to obj("name" to (input["cnName"] ?: input["name"]), "emails" to listOfNotNull(input["email"]?.asJsonObject?.deepCopy()?.apply { addProperty("emailId", nextId("emailId")) }),
                "phones" to listOfNotNull(input["phone"]?.asJsonObject?.deepCopy()?.apply { addProperty("phoneId", nextId("phoneId")) }), "addresses" to listOfNotNull(input["address"]), "paymentMethods" to JsonArray()),
            "preferences" to obj("personalizations" to obj("preferredLanguage" to input.s("preferredLanguage")), "termresponses" to input["termResponses"]), "linkedAccounts" to JsonArray(), "activities" to JsonArray()))
        data.list("members").add(obj("username" to number, "password" to input.s("password"), "guestId" to id, "status" to "valid"))
        return obj("guestId" to id.toLong(), "hhonorsNumber" to number)
    }

    private fun invoiceHtml(input: JsonObject, token: String?): String {
        val r = reservation(input.s("confNumber"), token, JsonObject())
        return "<html><body><h3>${r.o("hotel").s("name")}</h3><p>${r.s("arrivalDate")} - ${r.s("departureDate")}</p><p>${input.o("customer").s("name") ?: input.s("name") ?: ""}</p>" +
            "<p>${r.o("cost").s("currencyCode")} ${r.o("cost").s("guestTotalCostAfterTax")}</p></body></html>"
    }

    /** Issues the e-invoice of a stay: an invoice request and its invoice, for the stay's total. */
    private fun issueInvoice(input: JsonObject, token: String?): JsonObject {
        val r = reservation(input.s("confNumber"), token, JsonObject())
        if (list("invoiceRequests").any { it.s("confNumber") == r.s("confNumber") && it.s("status") == "APPLIED" }) throw Fault(409, 409, "INVOICE_APPLIED", "An invoice was already requested")
        // The title and contact that the guest previewed with (requestInvoicePreview), else those given here.
        val pending = list("invoicePreviews").firstOrNull { it.s("confNumber") == r.s("confNumber") }?.also { data.list("invoicePreviews").remove(it) } ?: input
        val id = nextId("invoiceRequestId").toString()
        val customer = pending.o("customer").takeIf { it.size() > 0 } ?: list("invoiceCustomers").firstOrNull() ?: JsonObject()
        data.list("invoiceRequests").add(obj("id" to id, "guestId" to r.s("guestId"), "confNumber" to r.s("confNumber"), "ctyhocn" to r.s("ctyhocn"), "propCode" to r.o("hotel").s("propCode"),
            "hotelName" to r.o("hotel").s("name"), "brandCode" to r.o("hotel").s("brandCode"), "arrivalDate" to r.s("arrivalDate"), "departureDate" to r.s("departureDate"), "createdAt" to now(),
            "status" to "APPLIED", "exchangeAmount" to r.o("cost").d("guestTotalCostAfterTax"), "vendorReqNumber" to "V-$id", "customer" to customer))
        data.list("invoices").add(obj("stayId" to r.s("stayId"), "requestId" to id, "confNumber" to r.s("confNumber"), "hotelName" to r.o("hotel").s("name"), "brandCode" to r.o("hotel").s("brandCode"),
            "category" to "ROOM", "amountAfterTax" to r.o("cost").d("guestTotalCostAfterTax"), "billingDate" to today(), "customerCompanyName" to customer.s("name"), "status" to "ISSUED",
            "pdfUrl" to "${data.s("invoicePdfBase")}invoice-$id.pdf"))
        val p = guestById(r.s("guestId")).o("personalinfo")
        val phone = pending.s("phoneNumber")?.ifBlank { null }
        return obj("id" to id, "status" to "APPLIED", "emailAddress" to (pending.s("emailAddress")?.ifBlank { null } ?: if (phone == null) p.a("emails").objs().firstOrNull()?.s("emailAddress") else null),
            "phoneNumber" to phone)
    }

    /** The PDF of the invoice issued for request [requestId]: one A4 page with the hotel, the title, the amount and the date. */
    fun invoicePdf(requestId: String): ByteArray {
        val inv = list("invoices").firstOrNull { it.s("requestId") == requestId } ?: throw Fault(404, 404, "NOT_FOUND", "No invoice $requestId")
        val lines = listOf("E-invoice $requestId", inv.s("hotelName").orEmpty(), inv.s("customerCompanyName").orEmpty(), "CNY ${inv.s("amountAfterTax")}", inv.s("billingDate").orEmpty())
        val text = lines.mapIndexed { i, l -> "BT /F1 14 Tf 50 ${780 - i * 24} Td (${l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET" }.joinToString("\n")
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    /** The digital key of a stay that its owner shared: the invitee gets a shared key on the same stay. */
    private fun acceptInvitation(input: JsonObject, token: String?): JsonObject {
        val inv = list("dkInvitations").firstOrNull { it.s("shareId") == input.s("shareId") } ?: throw Fault(404, 404, "NOT_FOUND", "Keyshare not found")
        val st = list("stays").first { it.s("stayId") == inv.s("stayId") }
        // The shared key is the invitee's phone's, by its LSN (a phone the lock cloud has not yet authorized gets a new one).
        st.list("dKeys").add(obj("dkeyId" to nextId("lsn"), "lsn" to (lockCloud.lsnOf(tokens[token], input.s("deviceId")) ?: nextId("lsn")), "parentLsn" to inv.s("lsn"), "permType" to "share", "dkeyStatus" to "provisioned", "dkeyAlias" to inv.s("shareName"),
            "shareGuestId" to tokens[token], "accessCategories" to listOf("ROOM"), "accessStartTime" to st.s("arrivalDate"), "accessEndTime" to st.s("departureDate")))
        st.addProperty("dkeyShareCount", st.d("dkeyShareCount").toInt() + 1)
        return obj("stayId" to st["stayId"], "confNumber" to st.s("confNumber"), "ctyhocn" to st.s("ctyhocn"), "hotelName" to hotel(st.s("ctyhocn")).s("name"),
            "arrivalAt" to st.s("arrivalDate"), "departureAt" to st.s("departureDate"))
    }

    private val legacyHotelFields = setOf("phoneNumber", "thumbImage", "features", "coordinate", "chinaCoordinate", "desc", "homepageUrl",
        "checkin", "alert", "airports", "trainStations", "subways")
    private val legacyLists = setOf("clientIds", "guaranteeMethods", "serviceChargePeriods", "rateDetails", "pointDetails")

    /** A field of an object that the data doesn't hold: computed from the object's other fields. */
    fun field(o: JsonObject, name: String, a: JsonObject): JsonElement? {
        o[name]?.let { return if (it.isJsonArray && it.asJsonArray.all { e -> e.isJsonObject }) page(it.asJsonArray.objs().filter { e -> matches(e, a.o("filter")) }, a) else it }
        return when {
            name == "shopAvail" -> shopAvail(o, a.o("input"))
            name == "shopCalendarAvail" -> shopCalendarAvail(o, a.o("input"))
            // A hotel's gallery pictures, as its images hold them.
            name == "galleryImages" && o.has("ctyhocn") -> o.o("images").a("gallery").objs().map {
                obj("hiResSrc" to it.o("image")["url"], "category" to it.a("categories").firstOrNull(), "title" to it.o("image")["caption"], "alt" to it.o("image")["altText"])
            }.toJson()
            // The legacy hotel page's names for what the hotel's data holds elsewhere; it lists no stations.
            o.has("roomTypes") && o.has("ctyhocn") && name in legacyHotelFields -> when (name) {
                "phoneNumber" -> o.o("contactInfo")["phoneNumber"]
                "thumbImage" -> obj("hiResSrc" to o.o("images").o("master")["url"])
                "features" -> o["amenities"]
                "coordinate" -> o.o("localization")["coordinate"]
                "chinaCoordinate" -> o.o("extended")["chinaCoordinate"]
                "desc" -> o.o("facilityOverview")["shortDesc"]
                "homepageUrl" -> o.o("facilityOverview")["homeUrlTemplate"]
                "checkin" -> o["registration"]
                "alert" -> o.a("alerts").takeIf { it.size() > 0 }?.let { JsonPrimitive(it.joinToString(" ") { a -> if (a.isJsonObject) a.asJsonObject.s("description").orEmpty() else a.asString }) }
                else -> JsonArray()
            }
            name == "numberOfBeds" -> o["numBeds"]
            // A room type's pictures, by the legacy rooms query's name; the lists that query requires are empty where the data holds none.
            name == "images" && o.has("roomTypeCode") -> o.a("carousel").objs().map { obj("hiResSrc" to it["url"]) }.toJson()
            name in legacyLists && o.has("ratePlanCode") -> JsonArray()
            // A rate plan's descriptions, as a list, by the legacy payment-options query's name.
            name == "ratePlanDescs" && o.has("ratePlanCode") -> listOfNotNull(o["ratePlanDesc"]?.takeIf { it.isJsonPrimitive }).toJson()
            name == "nameFmt" -> JsonPrimitive(listOfNotNull(o.s("lastName"), o.s("firstName")).joinToString(" "))
            name == "addressFmt" -> JsonPrimitive(listOf("addressLine1", "addressLine2", "addressLine3", "city", "state", "postalCode", "country").mapNotNull { o.s(it)?.ifBlank { null } }.joinToString(", "))
            name.endsWith("Fmt") -> o[name.removeSuffix("Fmt")]?.let { format(it, a) }
            name.endsWith("Masked") -> o.s(name.removeSuffix("Masked"))?.let { JsonPrimitive(mask(it)) }
            // The points that an activity or a room earned (none for points spent); an activity without rooms of its own has none listed.
            name == "earnedPoints" -> o["totalPoints"]?.let { JsonPrimitive(maxOf(0L, it.asLong)) }
            name == "roomDetails" && o.has("guestActivityType") -> JsonArray()
            // A benefit option that the data does not disable can be chosen.
            name == "disabled" && o.has("benefitId") -> JsonPrimitive(false)
            else -> null
        }
    }

    private fun format(v: JsonElement, a: JsonObject): JsonElement {
        val n = v.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asDouble ?: return v
        val decimals = a.s("decimal")?.toInt() ?: if (n % 1.0 == 0.0) 0 else 2
        val shown = if (a.s("strategy") == "trunc") Math.floor(n * Math.pow(10.0, decimals.toDouble())) / Math.pow(10.0, decimals.toDouble()) else n
        return JsonPrimitive(if (a.s("format") == "none") "%.${decimals}f".format(shown) else "%,.${decimals}f".format(shown))
    }

    private fun mask(s: String) = if ('@' in s) s.take(1) + "***" + s.substring(s.indexOf('@')) else "*".repeat((s.length - 4).coerceAtLeast(0)) + s.takeLast(4)

    private fun matches(o: JsonObject, filter: JsonObject) = filter.entrySet().all { (k, v) -> !v.isJsonPrimitive || o[k] == null || o[k] == v }

    private fun page(items: List<JsonElement>, a: JsonObject): JsonArray =
        items.drop(a.s("skip")?.toInt() ?: 0).take(a.s("first")?.toInt() ?: Int.MAX_VALUE).toJson()

    /** A top-level list or object of the data under the field's name, its entries narrowed by the plain arguments. */
    private fun catalogue(name: String, a: JsonObject): JsonElement? {
        val v = data[name] ?: return null
        if (!v.isJsonArray) return v
        val filter = JsonObject().apply { a.entrySet().filter { it.key !in setOf("language", "first", "skip") }.forEach { add(it.key, it.value) } }
        return page(v.asJsonArray.objs().filter { matches(it, filter) }, a)
    }

    // ---- start-up and marketing ----

    private fun upgradeNotices(input: JsonObject): JsonArray {
        fun ver(s: String?) = s.orEmpty().split('.').map { it.toIntOrNull() ?: 0 }
        fun cmp(x: String?, y: String?) = ver(x).zip(ver(y)).map { (p, q) -> p.compareTo(q) }.firstOrNull { it != 0 } ?: ver(x).size.compareTo(ver(y).size)
        val version = input.s("version")
        return list("upgradeNotices").filter { n ->
            live(n) && if (n.s("type") == "osUpgrade") cmp(input.s("osVersion"), n.s("minOsVersion")) < 0
            else (n.s("minVersion") == null || cmp(version, n.s("minVersion")) >= 0) && (n.s("maxVersion") == null || cmp(version, n.s("maxVersion")) <= 0)
        }.toJson()
    }

    private fun marketingActivities(a: JsonObject) = list("marketingActivities").filter { m ->
        live(m) && a["activityTypes"].strings().let { it.isEmpty() || m.o("activityType").s("code") in it } &&
            a["tags"].strings().let { t -> t.isEmpty() || m.a("tags").objs().any { it.s("tag") in t } } &&
            (a.s("channel") == null || m.s("channel") in listOf(null, a.s("channel"))) && (a.s("code") == null || m.o("data").s("code") == a.s("code"))
    }

    // ---- guests ----

    private fun guestById(id: String?) = list("guests").firstOrNull { it.s("guestId") == id } ?: JsonObject()

    /** The signed-in guest of the bearer token; a guestId argument must name that guest. */
    private fun guest(token: String?, a: JsonObject): JsonObject {
        val id = tokens[token]
        if (id == null || (a.s("guestId") != null && a.s("guestId") != id)) throw Fault(401, 401, "UNAUTHORIZED", "Unauthorized")
        return guestById(id)
    }

    /** The guest with the points total summed from its point activities, its tier's name, and the brands' benefit options marked as it chose them. */
    private fun guestView(g: JsonObject) = g.deepCopy().apply {
        val summary = child("hhonors").child("summary")
        summary.addProperty("totalPoints", g.a("activities").objs().sumOf { it.d("totalPoints").toLong() })
        summary.addProperty("tierName", data.o("static").o("example-tiers.json").o("HHonorsBenefits").a("tiers").objs().firstOrNull { it.s("tierLevel") == summary.s("tier") }?.s("tierName"))
        val chosen = g.o("preferences").a("benefitprefs").objs()
        add("hotelBenefitOptions", data.list("hotelBenefitOptions").objs().map { brand -> brand.deepCopy().also { copy ->
            copy.list("benefits").objs().forEach { group ->
                group.list("benefits").objs().forEach { opt -> opt.addProperty("selected", chosen.any { it.s("brandCode") == brand.s("brandCode") && it.s("benefitId") == opt.s("benefitId") }) }
                group.addProperty("selected", group.a("benefits").objs().any { it.s("selected") == "true" })
            }
        } }.toJson())
    }

    private fun activities(g: JsonObject, input: JsonObject) = g.a("activities").objs().filter { act ->
        (input.s("startDate") ?: "") <= (act.s("departureDate") ?: act.s("date") ?: "") && (act.s("arrivalDate") ?: act.s("date") ?: "") <= (input.s("endDate") ?: "9") &&
            input["guestActivityTypes"].strings().let { it.isEmpty() || act.s("guestActivityType") in it }
    }.map { act -> act.deepCopy().apply { act.s("ctyhocn")?.let { addProperty("hotelName", hotel(it).s("name")) } } }.sortedByDescending { it.s("arrivalDate") ?: it.s("date") }.toJson()

    private val entryKinds = mapOf("Email" to ("emails" to "emailId"), "Phone" to ("phones" to "phoneId"), "Address" to ("addresses" to "addressId"), "PaymentMethod" to ("paymentMethods" to "paymentId"))

    /** The create/update/delete mutations. */
    private fun mutation(name: String, a: JsonObject, token: String?): JsonElement? {
        // A saved card keeps the number behind its token, as the guest's other cards hold theirs.
        val input = a.o("input").apply { s("cardNumber")?.let { cardTokens[it] }?.let { addProperty("cardNumber", it) } }
        Regex("(create|update|delete)Guest(Email|Phone|Address|PaymentMethod)").matchEntire(name)?.let { m ->
            val (listName, idKey) = entryKinds.getValue(m.groupValues[2])
            val info = guest(token, a).child("personalinfo")
            val entries = info.list(listName)
            if (m.groupValues[2] == "Email" || m.groupValues[2] == "Phone") {
                // A guest with a verified e-mail or phone confirms a change to them with the one-time code sent there (996).
                if ((info.a("emails").objs() + info.a("phones").objs()).any { it.s("validated") == "true" } && a.s("totp") != data.s("smsCode"))
                    return obj("data" to null, "error" to obj("code" to 996, "message" to if (a["totp"] == null) "TOTP required" else "TOTP invalid"))
                // An address or number that another of the guest's entries holds, in any case, is taken (409).
                fun key(e: JsonObject) = (if (m.groupValues[2] == "Email") e.s("emailAddress") else e.s("phoneCountry") + " " + e.s("phoneNumber"))?.lowercase()
                if (m.groupValues[1] != "delete" && entries.objs().any { it.s(idKey) != input.s(idKey) && key(it) == key(input) })
                    return obj("data" to null, "error" to obj("code" to 409, "message" to "Already in use"))
            }
            val entry = when (m.groupValues[1]) {
                "create" -> input.deepCopy().also { it.addProperty(idKey, nextId(idKey)); entries.add(it) }
                "update" -> entries.objs().firstOrNull { it.s(idKey) == input.s(idKey) }?.also { e -> input.entrySet().forEach { e.add(it.key, it.value) } }
                else -> entries.objs().firstOrNull { it.s(idKey) == a.s(idKey) }?.also { entries.remove(it) }
            } ?: return obj("error" to obj("code" to 404, "message" to "Not found"))
            if (m.groupValues[1] != "delete" && entry.s("preferred") == "true") entries.objs().filter { it !== entry }.forEach { it.addProperty("preferred", false) }
            // The answer holds the guest's whole list after the change, as the app reads it.
            return obj("data" to entries)
        }
        Regex("updateGuest(Emails|PhoneNumbers)").matchEntire(name)?.let { m ->
            val (listName, idKey) = entryKinds.getValue(if (m.groupValues[1] == "Emails") "Email" else "Phone")
            val entries = guest(token, a).child("personalinfo").list(listName)
            val given = (a["input"] ?: a["guestPhoneInput"])?.takeIf { it.isJsonArray }?.asJsonArray?.objs().orEmpty()
            entries.objs().filter { e -> given.none { it.s(idKey) == e.s(idKey) } }.forEach { entries.remove(it) }
            given.forEach { g -> entries.objs().firstOrNull { it.s(idKey) == g.s(idKey) }?.let { merge(it, g) } ?: entries.add(g.deepCopy().apply { addProperty(idKey, nextId(idKey)) }) }
            return obj("data" to entries)
        }
        return when (name) {
            "updateGuestPassword" -> list("members").first { it.s("guestId") == guest(token, a).s("guestId") }.let { mem ->
                if (mem.s("password") != input.s("password")) obj("data" to null, "error" to obj("code" to 997, "message" to "The current password is wrong"))
                else obj("data" to "SUCCESS").also { mem.addProperty("password", input.s("newPassword")) }
            }
            "updateGuestPersonalizations" -> obj("data" to merge(guest(token, a).child("preferences").child("personalizations"), input))
            "updateGuestAccountEarningPreferences" -> obj("data" to merge(guest(token, a).child("preferences").child("earningprefs"), input))
            "updateGuestBenefitPreferences" -> guest(token, a).child("preferences").list("benefitprefs").let { prefs ->
                val given = a["input"]?.takeIf { it.isJsonArray }?.asJsonArray?.objs().orEmpty().map { it.deepCopy().apply { addProperty("benefitValue", "true") } }
                prefs.objs().filter { p -> given.any { it.s("brandCode") == p.s("brandCode") } }.forEach { prefs.remove(it) }
                given.forEach { prefs.add(it) }
                obj("data" to given.toJson())
            }
            "updateGuestTermResponses" -> guest(token, a).child("preferences").list("termresponses").let { terms ->
                a["input"].let { if (it != null && it.isJsonArray) it.asJsonArray.objs() else listOf(input) }.forEach { t ->
                    terms.objs().filter { it.s("termId") == t.s("termId") }.forEach { terms.remove(it) }
                    terms.add(t.deepCopy().apply { addProperty("timestamp", now()) })
                }
                obj("data" to terms)
            }
            // A one-time code goes to one of the guest's own e-mails or phones; any other address is refused.
            "createGuest2FATotp" -> guest(token, a).o("personalinfo").let { p ->
                val to = if (input.s("deliveryMethod").equals("email", true)) p.a("emails").objs().map { it.s("emailId") } else p.a("phones").objs().map { it.s("phoneId") }
                obj("error" to if (input.s("deliveryId") in to) null else obj("code" to 1001, "message" to "Unknown delivery address"))
            }
            "createGuestPromoRegistration" -> guest(token, a).child("hhonors").child("promotions").let { p ->
                // A promotion the guest has already joined is a duplicate registration (66001).
                if (p.list("active").objs().any { it.s("promotionCode") == a.s("promotionCode") })
                    return obj("data" to null, "error" to obj("code" to 66001, "notifications" to listOf(obj("code" to 66001))))
                p.list("eligible").objs().filter { it.s("promotionCode") == a.s("promotionCode") }.forEach { p.list("eligible").remove(it) }
                if (p.list("active").objs().none { it.s("promotionCode") == a.s("promotionCode") }) p.list("active").add(obj("promotionCode" to a.s("promotionCode")))
                obj("data" to p)
            }
            // Rooms paid with points ask for the one-time code sent to the guest first (996, with the state the code is sent back with).
            "createReservation" -> if (input.a("roomStays").objs().any { r -> r.a("certificates").objs().any { it.d("totalPoints") > 0 } } && a.o("mfaInput").s("totp") != data.s("smsCode"))
                obj("data" to obj("confNumber" to null, "mfa" to obj("transactionState" to UUID.randomUUID().toString())), "error" to obj("code" to 996, "message" to if (a["mfaInput"] == null) "TOTP required" else "TOTP invalid"))
            else obj("data" to book(input, token).let { obj("confNumber" to it.s("confNumber"), "hotel" to hotel(it.s("ctyhocn")), "mfa" to null) })
            "createPaymentReservation" -> order(input)
            "deleteReservation", "deleteReservationRoom" -> {
                val rooms = list("stays").filter { it.s("confNumber") == a.s("confNumber") && (a.s("gnrNumber") == null || it.d("gnrNumber") == a.d("gnrNumber")) }
                if (rooms.isEmpty()) throw Fault(404, 404, "NOT_FOUND", "No such reservation")
                val cxl = "CXL" + nextId("cxlNumber")
                rooms.forEach { it.addProperty("stayStatus", "CANCELLED"); it.addProperty("cxlNumber", cxl) }
                obj("data" to (if (name == "deleteReservation") obj("confNumber" to a.s("confNumber"), "cxlNumber" to cxl, "resStatus" to "cancelled") else reservation(a.s("confNumber"), token, a.o("authInput"))))
            }
            "createScopedToken" -> guest(token, a).let { g ->
                val t = UUID.randomUUID().toString().also { tokens[it] = g.s("guestId")!! }
                obj("accessToken" to t, "claims" to obj("guestId" to g.s("guestId"), "hhonorsNumber" to g.o("hhonors").s("hhonorsNumber")), "expiresIn" to 600,
                    "issuedAt" to now(), "expiresAt" to Instant.now().plusSeconds(600).toString(), "scope" to input.s("scope"), "type" to "Bearer")
            }
            "createDKey" -> list("stays").firstOrNull { it.s("stayId") == a.s("stayId") && it.s("guestId") == guest(token, a).s("guestId") }?.let { st ->
                val h = hotel(st.s("ctyhocn"))
                val key = obj("dkeyId" to nextId("lsn"), "lsn" to (a.o("dkey").s("lsn") ?: nextId("lsn").toString()), "parentLsn" to null, "permType" to "primary", "dkeyStatus" to "requested", "dkeyMessage" to null,
                    "accessCategories" to listOf("ROOM"), "accessStartTime" to "${st.s("arrivalDate")}T${h.o("registration").s("checkinTime") ?: "14:00"}:00", "accessEndTime" to "${st.s("departureDate")}T${h.o("registration").s("checkoutTime") ?: "12:00"}:00")
                st.list("dKeys").add(key); st.addProperty("dkeyShareEligible", true)
                obj("data" to listOf(key).toJson())
            } ?: obj("data" to null, "error" to obj("code" to 404, "message" to "No such stay"))
            "deleteDKeyShare" -> list("stays").firstOrNull { it.s("stayId") == a.s("stayId") }?.let { st ->
                guest(token, a)
                val key = st.list("dKeys").objs().firstOrNull { it.s("lsn") == a.o("dkey").s("lsn") }?.also { st.list("dKeys").remove(it); it.addProperty("dkeyStatus", "revoked") }
                st.addProperty("dkeyShareCount", st.list("dKeys").objs().count { it.s("permType") == "share" })
                obj("data" to key?.let { listOf(it).toJson() })
            }
            // A guest whose data asks for it (dkShareValidation) shares a key only with the one-time code (input.validation.code),
            // sent to the guest's validated phone, which the answer names (no delivery when there is none).
            "createDKInvitation" -> guest(token, a).let { g ->
                if (g.s("dkShareValidation") == "true" && input.o("validation").s("code") != data.s("smsCode"))
                    throw Fault(400, 400, "VALIDATION_REQUIRED", "A verification code is required", g.o("personalinfo").a("phones").objs().firstOrNull { it.s("validated") == "true" }
                        ?.let { obj("deliveryId" to it["phoneId"], "method" to "sms", "addressMasked" to mask(it.s("phoneNumber")!!)) })
                obj("shareId" to UUID.randomUUID().toString()).also { data.list("dkInvitations").add(input.deepCopy().apply { add("shareId", it["shareId"]); addProperty("guestId", g.s("guestId")) }) }
            }
            "createUclpInfo" -> obj("data" to obj("uclpId" to UUID.randomUUID().toString()))
            "createCollection" -> obj("id" to nextId("collectionId")).also { c -> guest(token, a).list("collections").add(input.deepCopy().apply { add("id", c["id"]); addProperty("createdAt", now()) }) }
            else -> throw Fault(400, 400, "UNSUPPORTED", "Unsupported operation $name")
        }
    }

    private fun money(x: Double) = Math.round(x * 100) / 100.0

    private fun merge(target: JsonObject, input: JsonObject) = target.apply { input.entrySet().forEach { add(it.key, it.value) } }

    // ---- hotels and rates ----

    private fun cur(h: JsonObject) = h.o("localization").s("currencyCode")

    /** A hotel by its ctyhocn, or by its property code (propCode), which reservation inputs name it by. */
    private fun hotel(ctyhocn: String?) = list("hotels").firstOrNull { it.s("ctyhocn") == ctyhocn || it.s("propCode") == ctyhocn } ?: throw Fault(404, 404, "NOT_FOUND", "No hotel $ctyhocn")

    /**
     * A place (city, hotel code or address) and the hotels in it; without a place, a position (location) and the hotels
     * within 0.3 degrees of it, the bounds answered.
     */
    private fun poiGeocode(a: JsonObject): JsonObject {
        val q = listOfNotNull(a.s("placeId"), a.s("address"), a.o("input").s("placeId"), a.o("input").s("address")).firstOrNull().orEmpty()
        val near = a.o("location").takeIf { q.isEmpty() && it.s("latitude") != null }
        val city = list("cities").firstOrNull { it.s("placeId") == q || it.s("name").equals(q, true) }
        val hotels = list("hotels").filter { h -> if (near != null) h.o("localization").o("coordinate").let { Math.abs(it.d("latitude") - near.d("latitude")) <= 0.3 && Math.abs(it.d("longitude") - near.d("longitude")) <= 0.3 }
            else q.isNotEmpty() && (h.s("ctyhocn") == q.substringAfterLast("::") || h.o("address").s("city").equals(city?.s("name") ?: q, true) || h.s("name").orEmpty().contains(q, true)) }
        val at = near ?: city?.o("coordinate") ?: hotels.firstOrNull()?.o("localization")?.o("coordinate") ?: JsonObject()
        return obj("match" to obj("type" to if (city != null) "city" else "address", "forceGeospatial" to false,
            "address" to obj("city" to (city?.s("name") ?: hotels.firstOrNull()?.o("address")?.s("city")), "countryName" to city?.s("country"), "stateName" to null),
            "geometry" to obj("location" to at, "bounds" to obj("northeast" to obj("latitude" to at.d("latitude") + 0.3, "longitude" to at.d("longitude") + 0.3),
                "southwest" to obj("latitude" to at.d("latitude") - 0.3, "longitude" to at.d("longitude") - 0.3)))),
            "hotelSummaryOptions" to obj("_hotels" to obj("totalSize" to hotels.size, "start" to 0, "end" to hotels.size, "prevCursor" to null, "nextCursor" to null),
                "hotels" to hotels.map { obj("ctyhocn" to it.s("ctyhocn")) }))
    }

    private fun nights(arrival: String?, departure: String?) = runCatching { ChronoUnit.DAYS.between(LocalDate.parse(arrival), LocalDate.parse(departure)).toInt() }.getOrDefault(1).coerceAtLeast(1)

    /** Rooms of a room type left for the dates: the hotel's count less the stays that overlap them. */
    private fun roomsLeft(h: JsonObject, rt: JsonObject, arrival: String, departure: String) = rt.d("count").toInt() - list("stays").count {
        it.s("ctyhocn") == h.s("ctyhocn") && it.s("roomTypeCode") == rt.s("roomTypeCode") && it.s("stayStatus") != "CANCELLED" &&
            it.s("arrivalDate")!! < departure && it.s("departureDate")!! > arrival
    }

    /** The price of one room of a room type on a rate plan for the dates: nightly rate, taxes, service charges and points. */
    private fun roomRate(h: JsonObject, roomTypeCode: String?, ratePlanCode: String?, arrival: String, departure: String, rooms: Int = 1, pamIndex: Int? = null): JsonObject {
        val rt = h.a("roomTypes").objs().firstOrNull { it.s("roomTypeCode") == roomTypeCode } ?: throw Fault(404, 404, "NOT_FOUND", "No room type $roomTypeCode")
        val rp = h.a("ratePlans").objs().firstOrNull { it.s("ratePlanCode") == ratePlanCode } ?: throw Fault(404, 404, "NOT_FOUND", "No rate plan $ratePlanCode")
        val n = nights(arrival, departure)
        val dates = (0 until n).map { LocalDate.parse(arrival).plusDays(it.toLong()).toString() }
        val nightly = Math.round(rt.d("rate") * (rp.s("factor")?.toDouble() ?: 1.0)).toDouble()
        val points = rt.d("points").toLong()
        // A points-and-money plan lets the guest pay a quarter, half, three quarters or all of the room charge with points;
        // increment i pays i quarters with points and leaves the rest in cash.
        val pam = if (rp.s("pamEligible") == "true") (0..4).map { i -> obj("incrementIndex" to i, "totalCostPoints" to points * n * rooms * i / 4,
            "amountBeforeTax" to money(nightly * n * rooms * (4 - i) / 4)) } else null
        val increment = pamIndex?.let { pam?.getOrNull(it) }
        val before = increment?.d("amountBeforeTax") ?: (nightly * n * rooms)
        val taxes = money(before * h.d("taxRate"))
        val service = money(before * h.d("serviceChargeRate"))
        return obj("roomTypeCode" to rt.s("roomTypeCode"), "ratePlanCode" to rp.s("ratePlanCode"), "roomType" to rt, "ratePlan" to rp.deepCopy().apply { addProperty("currencyCode", cur(h)) },
            "currencyCode" to cur(h), "rateAmount" to nightly, "amountBeforeTax" to before, "totalTaxes" to taxes, "totalServiceCharges" to service,
            "amountAfterTax" to money(before + taxes + service), "guestTotalCostAfterTax" to money(before + taxes + service), "averageRateAfterTax" to money((before + taxes + service) / n / rooms),
            "cashRatePlan" to (rp.s("redemptionType") == null).toString(), "guarantee" to rp["guarantee"], "confUpgradeAvailable" to (rp.s("confUpgradeAvailable") == "true"),
            // Points are spent on a redemption plan, or on the chosen increment of a points-and-money plan; a cash rate costs none.
            "totalCostPoints" to (increment?.d("totalCostPoints")?.toLong() ?: if (rp.s("redemptionType") != null) points * n * rooms else 0L),
            "pamEligibleRoomRate" to pam?.let { obj("ratePlanCode" to rp.s("ratePlanCode"), "roomTypeCode" to rt.s("roomTypeCode"), "ratePlan" to rp, "pamEligible" to true,
                "totalCostPoints" to points * n * rooms, "amountBeforeTax" to nightly * n * rooms, "pamIncrements" to it) },
            "rateDetails" to dates.map { obj("effectiveDate" to it, "rate" to nightly, "roomRate" to nightly, "numAdultsRate" to nightly) },
            "pointDetails" to dates.map { obj("effectiveDate" to it, "pointsRate" to points) })
    }

    /** Rooms and rates of a hotel for input {arrivalDate, departureDate, numAdults, numRooms, specialRates}. */
    private fun shopAvail(h: JsonObject, input: JsonObject): JsonObject {
        val arrival = input.s("arrivalDate") ?: today()
        val departure = input.s("departureDate") ?: LocalDate.parse(arrival).plusDays(1).toString()
        val rooms = input.s("numRooms")?.toInt() ?: 1
        val special = input.o("specialRates").entrySet().filter { it.value.isJsonPrimitive && it.value.asString !in listOf("false", "") }.map { it.key }
        val plans = h.a("ratePlans").objs().filter { it.s("specialRateType") == null || it.s("specialRateType") in special }
        val roomTypes = h.a("roomTypes").objs().filter {
            roomsLeft(h, it, arrival, departure) >= rooms && it.d("roomOccupancy") * rooms >= (input.s("numAdults")?.toDouble() ?: 1.0) + input.d("numChildren")
        }.map { rt ->
            val rates = plans.map { roomRate(h, rt.s("roomTypeCode"), it.s("ratePlanCode"), arrival, departure, rooms) }
            rt.deepCopy().apply { add("roomRates", rates.toJson()); add("quickBookRate", rates.minByOrNull { it.d("rateAmount") }) }
        }
        val lowest = roomTypes.mapNotNull { it["quickBookRate"]?.asJsonObject }.minByOrNull { it.d("rateAmount") }
        val available = lowest != null
        return obj("ctyhocn" to h.s("ctyhocn"), "currencyCode" to cur(h), "lowRate" to lowest?.d("rateAmount"), "roomTypes" to roomTypes,
            "roomRates" to roomTypes.flatMap { it.a("roomRates") }, "statusCode" to if (available) 0 else 1, "statusMessage" to if (available) "AVAILABLE" else "NOT_AVAILABLE",
            "lowestPointsInc" to roomTypes.minOfOrNull { it.d("points") }, "totalSellableRooms" to h.a("roomTypes").objs().sumOf { roomsLeft(h, it, arrival, departure).coerceAtLeast(0) },
            "summary" to obj("lowest" to lowest, "status" to obj("type" to if (available) "AVAILABLE" else "NOT_AVAILABLE"),
                "hhonors" to roomTypes.minByOrNull { it.d("points") }?.let { obj("dailyRmPointsRate" to it.d("points"), "ratePlanCode" to "HHonors", "ratePlan" to obj("ratePlanName" to "Points")) }),
            "addOnsAvailable" to false, "taxPeriods" to listOf(obj("effectiveDate" to arrival, "taxes" to listOf(obj("description" to "${(h.d("taxRate") * 100).toInt()}% tax")))))
    }

    /**
     * The lowest rate of each arrival day from input.firstArrivalDate, for stays of input.lengthOfStay nights; null on
     * sold-out days. A month as firstArrivalDate ("2027-01") asks for every arrival day of that month.
     */
    private fun shopCalendarAvail(h: JsonObject, input: JsonObject): JsonObject {
        val month = input.s("firstArrivalDate")?.takeIf { it.length == 7 }?.let { java.time.YearMonth.parse(it) }
        val first = month?.atDay(1) ?: LocalDate.parse(input.s("firstArrivalDate") ?: today())
        val stay = input.s("lengthOfStay")?.toLong() ?: 1
        val days = month?.lengthOfMonth()?.toLong() ?: input.s("numDays")?.toLong() ?: 60
        return obj("calendars" to (0L until days).map { first.plusDays(it) }.map { d ->
            val avail = shopAvail(h, input.deepCopy().apply { addProperty("arrivalDate", d.toString()); addProperty("departureDate", d.plusDays(stay).toString()) })
            obj("arrivalDate" to d.toString(), "roomRate" to avail.o("summary")["lowest"]?.takeIf { it.isJsonObject }?.asJsonObject?.let { low ->
                low.deepCopy().apply { add("dailyRmPointsRate", avail.o("summary").o("hhonors")["dailyRmPointsRate"]) } })
        })
    }

    private fun shopPaymentOptions(a: JsonObject): JsonObject {
        val h = hotel(a.s("ctyhocn") ?: a.s("propCode"))
        val input = a.o("input")
        val arrival = a.s("arrivalDate") ?: input.s("arrivalDate") ?: today()
        val departure = a.s("departureDate") ?: input.s("departureDate") ?: LocalDate.parse(arrival).plusDays(1).toString()
        val selected = (a["selectedRoomRateCodes"] ?: input["selectedRoomRateCodes"])?.takeIf { it.isJsonArray }?.asJsonArray?.objs().orEmpty()
        // Each room's chosen add-ons (input addOns.addOnDetails, with counts per date) are priced from the hotel's add-ons
        // for the dates: a PER_NIGHT add-on costs its price for every night, times the count asked for.
        val priced = addOns(h, arrival, departure).objs()
        val rates = selected.map { sel ->
            val chosen = sel.o("addOns").a("addOnDetails").objs().mapNotNull { d -> priced.firstOrNull { it.s("addOnCode") == d.s("addOnCode") }?.let { it to d } }
            roomRate(h, sel.s("roomTypeCode"), sel.s("ratePlanCode"), arrival, departure, sel.s("numRooms")?.toInt() ?: 1, sel.s("pamIncrementIndex")?.toInt()).apply {
                val addOnsAmount = money(chosen.sumOf { (ad, d) -> ad.d("price") * (if (ad.s("addOnPricing") == "PER_NIGHT") ad.d("numAddOnDays") else 1.0) *
                    (d.a("counts").objs().maxOfOrNull { it.s("numAddOns")?.toInt() ?: 1 } ?: 1).coerceAtLeast(1) })
                addProperty("totalAddOnsAmount", addOnsAmount)
                addProperty("guestTotalCostAfterTax", money(d("amountAfterTax") + addOnsAmount))
                add("addOnAvailCategories", chosen.groupBy { it.first.s("categoryCode") }.map { (code, l) -> obj("categoryCode" to code, "addOns" to l.map { it.first }) }.toJson())
            }
        }
        return obj("totals" to obj("currencyCode" to cur(h), "guestTotalCostAfterTax" to money(rates.sumOf { it.d("guestTotalCostAfterTax") }), "roomRates" to rates,
            "totalCostPoints" to rates.sumOf { it.d("totalCostPoints") }, "totalAddOnsAmount" to money(rates.sumOf { it.d("totalAddOnsAmount") }),
            // Each night of the stay with every room's total (the legacy points page prices its rooms by the first).
            "dailyTotals" to (0 until nights(arrival, departure)).map { n -> obj("effectiveDate" to LocalDate.parse(arrival).plusDays(n.toLong()).toString(),
                "totalRateAmount" to money(rates.sumOf { it.d("rateAmount") }), "totals" to rates.map { obj("roomRate" to it) }) },
            "taxPeriods" to shopAvail(h, obj("arrivalDate" to arrival, "departureDate" to departure))["taxPeriods"]))
    }

    // ---- reservations and stays ----

    /** The state of a stay on the dates: CONFIRMED before arrival, INHOUSE until departure, CHECKOUT after. */
    private fun status(s: JsonObject) = when {
        s.s("stayStatus") == "CANCELLED" -> "CANCELLED"
        s.s("departureDate")!! < today() -> "CHECKOUT"
        s.s("arrivalDate")!! <= today() -> "INHOUSE"
        else -> "CONFIRMED"
    }

    /** A stay joined with its hotel, room type, rate plan, guest, the hotel's add-ons (numAddOns 1 if booked, else 0, at no cost) and cost. */
    private fun stayView(s: JsonObject): JsonObject {
        // The hotel's lock system has provisioned a requested key by the time the stay is next read.
        (s["dKeys"] as? JsonArray)?.objs()?.filter { it.s("dkeyStatus") == "requested" }?.forEach { it.addProperty("dkeyStatus", "provisioned") }
        val h = hotel(s.s("ctyhocn"))
        val rate = roomRate(h, s.s("roomTypeCode"), s.s("ratePlanCode"), s.s("arrivalDate")!!, s.s("departureDate")!!)
        val adds = addOns(h, s.s("arrivalDate")!!, s.s("departureDate")).objs().map { ad ->
            val cost = ad.a("rates").objs().first()
            val n = if (ad.s("addOnCode") in s["addOnCodes"].strings()) 1 else 0
            obj("addOnCost" to obj("amountAfterTax" to cost.d("amountAfterTax") * n, "currencyCode" to cur(h)),
                "addOnDetails" to ad.deepCopy().apply { addProperty("amountAfterTax", cost.d("amountAfterTax")); addProperty("averageDailyRate", cost.d("averageDailyRate")); addProperty("numAddOns", n)
                    add("counts", ad.a("availability").objs().map { obj("fulfillmentDate" to it.s("effectiveDate")) }.toJson()) })
        }
        rate.addProperty("guestTotalCostAfterTax", money(rate.d("amountAfterTax") + adds.sumOf { it.o("addOnCost").d("amountAfterTax") }))
        val g = guestById(s.s("guestId")).o("personalinfo")
        val st = status(s)
        val invoiceRequest = list("invoiceRequests").firstOrNull { it.s("confNumber") == s.s("confNumber") }
        return s.deepCopy().apply {
            add("hotel", h); add("roomType", rate["roomType"]); add("ratePlan", rate["ratePlan"]); add("cost", rate); add("addOns", adds.toJson())
            add("guest", obj("name" to g["name"], "emails" to g["emails"], "phones" to g["phones"], "addresses" to g["addresses"]))
            addProperty("brandCode", h.s("brandCode"))
            addProperty("stayStatus", st); addProperty("resStatus", st); addProperty("cancelEligible", st == "CONFIRMED"); addProperty("modifyEligible", st == "CONFIRMED")
            addProperty("addOnsResModifyEligible", st == "CONFIRMED")
            addProperty("dkeyEligible", st != "CANCELLED" && h.o("capabilities").s("digitalKey") == "true")
            invoiceRequest?.let { add("invoiceRequest", obj("id" to it.s("id"), "status" to it.s("status"))) }
            if (st == "CHECKOUT") addProperty("earnedPoints", Math.round(rate.d("amountBeforeTax") * (data.d("pointsPerCurrencyUnit").takeIf { it > 0 } ?: 10.0)))
            // A stay's points: those earned once checked out (its base points), none before.
            addProperty("totalPoints", get("earnedPoints")?.asLong ?: 0L)
            add("transactions", if (st == "CHECKOUT") listOf(obj("description" to "Base points", "basePoints" to get("earnedPoints"), "bonusPoints" to 0)).toJson() else JsonArray())
        }
    }

    private fun stays(g: JsonObject) = list("stays").filter { it.s("guestId") == g.s("guestId") }.map { stayView(it) }

    private fun guestStays(g: JsonObject, a: JsonObject): JsonArray {
        val statuses = a["stayStatuses"].strings().map { it.uppercase() }
        return stays(g).filter { s ->
            (if (a.s("timeframe") == "past") s.s("stayStatus") == "CHECKOUT" else statuses.isEmpty() || s.s("stayStatus") in statuses) && (a.s("startDate") ?: "") <= s.s("arrivalDate")!!
        }.sortedBy { it.s("arrivalDate") }.let { if (a.s("sortOrder") == "desc") it.reversed() else it }.toJson()
    }

    /** A reservation: its rooms' stays under one confirmation number, for the signed-in guest or by last name ([priced] in place of its room). */
    private fun reservation(confNumber: String?, token: String?, auth: JsonObject, priced: JsonObject? = null): JsonObject {
        val rooms = list("stays").filter { it.s("confNumber") == confNumber }.map { if (priced != null && it.s("gnrNumber") == priced.s("gnrNumber")) priced else it }
        val owner = rooms.firstOrNull()?.s("guestId") ?: throw Fault(404, 404, "NOT_FOUND", "No reservation $confNumber")
        if (tokens[token] != owner && !guestById(owner).o("personalinfo").o("name").s("lastName").equals(auth.s("lastName"), true)) throw Fault(401, 401, "UNAUTHORIZED", "Unauthorized")
        val views = rooms.map { stayView(it) }
        return views.first().deepCopy().apply {
            add("rooms", views.map { v -> obj("gnrNumber" to v["gnrNumber"], "stayId" to v["stayId"], "numAdults" to v["numAdults"], "numChildren" to v["numChildren"], "cost" to v["cost"],
                "ratePlan" to v["ratePlan"], "roomType" to v["roomType"], "guarantee" to v.o("ratePlan")["guarantee"], "certificates" to v["certificates"],
                // A room's add-ons: their total and the details of each.
                "addOns" to v.a("addOns").objs().let { l -> obj("addOnCost" to obj("amountAfterTax" to money(l.sumOf { it.o("addOnCost").d("amountAfterTax") }), "currencyCode" to v.o("cost").s("currencyCode")),
                    "addOnDetails" to l.map { it["addOnDetails"] }.toJson()) }) }.toJson())
            add("cost", obj("currencyCode" to views.first().o("cost").s("currencyCode"), "guestTotalCostAfterTax" to money(views.sumOf { it.o("cost").d("guestTotalCostAfterTax") })))
            // The reservation's certificates: the points of its rooms' certificates together.
            remove("certificates")
            views.flatMap { it.a("certificates").objs() }.takeIf { it.isNotEmpty() }?.let { c -> add("certificates", obj("totalPoints" to c.sumOf { it.d("totalPoints") }.toLong())) }
        }
    }

    /** Books each room of a ReservationInput, with its requests, as a stay of the signed-in guest; fails when a room type is sold out. */
    private fun book(input: JsonObject, token: String?): JsonObject {
        // A guest who is not signed in sends no token and books as no member.
        val g = if (token == null) JsonObject() else guest(token, JsonObject())
        val h = hotel(input.s("propCode") ?: input.o("hotel").s("ctyhocn"))
        val arrival = input.s("arrivalDate")!!
        val departure = input.s("departureDate")!!
        val confNumber = nextId("confNumber").toString()
        input.a("roomStays").objs().forEach { r ->
            // 65102: the booking service's code for a sold-out room and rate, which the middleware passes on as the error's code.
            if (soldOut(h, r, arrival, departure)) throw Fault(409, 65102, "65102", "Room type ${r.s("roomTypeCode")} is sold out")
            data.list("stays").add(obj("stayId" to nextId("stayId"), "confNumber" to confNumber, "gnrNumber" to nextId("gnrNumber"), "guestId" to g.s("guestId"),
                "ctyhocn" to h.s("ctyhocn"), "arrivalDate" to arrival, "departureDate" to departure, "roomTypeCode" to r.s("roomTypeCode"),
                "ratePlanCode" to r.s("ratePlanCode"), "numAdults" to (r.s("numAdults")?.toInt() ?: 1), "numChildren" to (r.s("numChildren")?.toInt() ?: 0),
                "addOnCodes" to r.o("addOns").a("addOnDetails").objs().mapNotNull { it.s("addOnCode") }, "requests" to input["requests"]))
        }
        return list("stays").last()
    }

    /** Whether [h] has no room left of the room stay [r]'s type for the stay (a type the hotel lacks has none). */
    private fun soldOut(h: JsonObject, r: JsonObject, arrival: String, departure: String) =
        h.a("roomTypes").objs().firstOrNull { it.s("roomTypeCode") == r.s("roomTypeCode") }?.let { roomsLeft(h, it, arrival, departure) < 1 } ?: true

    /** A pay-now order: the amount of the rooms, PENDING (unpaid) until a test settles it; a sold-out room gives the error 65102 instead. */
    private fun order(input: JsonObject): JsonObject {
        val h = hotel(input.s("propCode"))
        if (input.a("roomStays").objs().any { soldOut(h, it, input.s("arrivalDate")!!, input.s("departureDate")!!) }) return obj("data" to null, "error" to obj("code" to 65102, "message" to "Sold out"))
        val amount = money(input.a("roomStays").objs().sumOf { roomRate(h, it.s("roomTypeCode"), it.s("ratePlanCode"), input.s("arrivalDate")!!, input.s("departureDate")!!).d("amountAfterTax") })
        val o = obj("orderId" to "ORD" + nextId("orderId"), "amount" to amount, "currency" to cur(h), "status" to "PENDING",
            "paymentMethod" to input.s("paymentMethod"), "input" to input)
        data.list("orders").add(o)
        // The wallet that the guarantee names gets the order to pay: Alipay an order string, WeChat a prepay order.
        val wallet = input.o("guarantee").o("alternativePayment").s("altPaymentType")
        val orderInfo = "out_trade_no=${o.s("orderId")}&total_amount=$amount&currency=${cur(h)}"
        return obj("data" to obj("orderId" to o.s("orderId"), "amount" to amount, "currency" to cur(h),
            "alipayPaymentOptions" to if (wallet == "ALIPAY") obj("sign" to orderInfo) else null,
            "wechatPaymentOptions" to if (wallet == "WECHAT") obj("partnerId" to "1900000109", "prepayId" to "wx" + o.s("orderId"), "nonceStr" to UUID.randomUUID().toString().take(16),
                "timeStamp" to Instant.now().epochSecond.toString(), "package" to "Sign=WXPay", "sign" to Base64.getEncoder().encodeToString(orderInfo.toByteArray())) else null))
    }

    /** Marks an order paid and books its rooms for the guest of [token]: only a test calls this. */
    fun settle(orderId: String, token: String): String {
        val o = list("orders").first { it.s("orderId") == orderId }
        val stay = book(o.o("input"), token)
        o.addProperty("status", "COMPLETE"); o.addProperty("confNumber", stay.s("confNumber")); o.addProperty("confNum", stay.s("confNumber"))
        return stay.s("confNumber")!!
    }

    /** The bearer token of a fresh sign-in of the seeded member with [username], for tests that call settle. */
    fun tokenOf(username: String) = tokens.entries.lastOrNull { it.value == list("members").firstOrNull { m -> m.s("username") == username }?.s("guestId") }?.key
}
