/*
 * Sends hotel-app analytics to Braze, plus one campaign-click event through the wrapped
 * AnalyticsTracker2. Screen views build "App Activity" custom events: logEvent sends one string
 * property, and logEventWithProperties folds a map into a JSONObject. Both use the Braze instance
 * for the calling Activity, while logPurchase uses the application context, so it needs no
 * Activity. stayDateRange turns the reservation's date strings into Date values for the
 * cancellation event. The class keeps no state of its own besides base.
 */
package unnamed

import android.app.Activity
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import org.json.JSONObject
import java.math.BigDecimal
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale
import java.util.Objects

class BrazeEventTracker(
    val base: AnalyticsTracker2,
) {

    /**
     * When parseLocalDate yields null for a missing or unreadable date, today's date is used, so
     * the event is still sent. Midnight at +08:00 is 16:00 UTC on the previous day, which makes
     * each Date 28,800,000 ms earlier than UTC midnight of that day.
     */
    private fun stayDateRange(reservation: Reservation): Pair<Date, Date> {
        val departureDate = HotelDateUtils.parseLocalDate(reservation.departureDate ?: "")
            ?: LocalDate.now()
        val arrivalDate = HotelDateUtils.parseLocalDate(reservation.arrivalDate ?: "")
            ?: LocalDate.now()
        // Midnight at UTC+8; falls back to 0 when the conversion fails
        val checkinTs = try {
            arrivalDate.atTime(0, 0)
                .atOffset(ZoneOffset.ofHours(8))
                .toInstant()
                .toEpochMilli()
        } catch (e: Exception) {
            0L
        }
        val checkoutTs = try {
            departureDate.atTime(0, 0)
                .atOffset(ZoneOffset.ofHours(8))
                .toInstant()
                .toEpochMilli()
        } catch (e: Exception) {
            0L
        }
        // The first value is check-in and the second is check-out, and logReservationCancellation
        // destructures them in that order.
        return Date(checkinTs) to Date(checkoutTs)
    }

    private fun logEvent(context: Activity, eventName: String, key: String, value: String) {
        Braze.getInstance(context).logCustomEvent(
            eventName,
            BrazeProperties(Objects.requireNonNull(JSONObject().put(key, value)))
        )
    }

    /**
     * Each map entry is put into one JSONObject in iteration order, and org.json drops a key whose
     * value is null. The hash maps built by callers give no guaranteed key order.
     */
    private fun logEventWithProperties(
        context: Activity,
        eventName: String,
        data: Map<String, Any?>
    ) {
        Braze.getInstance(context).logCustomEvent(
            eventName,
            BrazeProperties(
                data.entries.fold(JSONObject()) { json, entry ->
                    json.put(entry.key, entry.value)
                }
            )
        )
    }

    /**
     * Goes through base rather than Braze, and adds the internal campaign key only for a non-null,
     * non-empty code.
     */
    fun trackCampaignClick(campaignInternalCode: String?) {
        val data = base.defaultProperties()
        if (!campaignInternalCode.isNullOrEmpty()) {
            data["hm.campaign.internal"] = campaignInternalCode
        }
        base.trackEvent(
            "Braze IAM Click",
            data
        )
    }

    fun logHotelDetailsView(context: Activity, ctyhocn: String) {
        logEventWithProperties(
            context,
            "App Activity",
            hashMapOf<String, Any?>(
                "Page Name" to "Hotel Details",
                "CTYHOCN" to ctyhocn,
            )
        )
    }

    /**
     * A null city is sent as the literal string "null" rather than being left out.
     */
    fun logSearchResultsView(context: Activity, city: String?) {
        logEventWithProperties(
            context,
            "App Activity",
            hashMapOf<String, Any?>(
                "Page Name" to "Search Results",
                "City" to (city ?: "null"),
            )
        )
    }

    fun logLaunchHome(activity: Activity) {
        logEvent(activity, "App Activity", "Page Name", "Launch Home")
    }

    fun logMyAccountHome(activity: Activity) {
        logEvent(activity, "App Activity", "Page Name", "My Account Home")
    }

    /**
     * Logs one unit at the after-tax guest total, which becomes 0 when the cost is missing, with
     * the currency upper-cased or empty. The properties carry the current guest's hhonors number,
     * the confirmation number and the certificate points as a string, each with an empty or zero
     * fallback.
     */
    fun logPurchase(reservation: Reservation) {
        Braze.getInstance(AppContextHolder.application)
            .logPurchase(
                reservation.hotel?.ctyhocn,
                reservation.cost?.currencyCode?.uppercase(Locale.getDefault()) ?: "",
                BigDecimal.valueOf(reservation.cost?.guestTotalCostAfterTax ?: 0.0),
                1,
                BrazeProperties(
                    Objects.requireNonNull(
                        JSONObject()
                            .put(
                                "external_id",
                                (latestValue(GuestSession.guest) as Guest?)?.hhonors?.hhonorsNumber ?: ""
                            )
                            .put("booking_id", reservation.confNumber ?: "")
                            .put("points_used", reservation.certificates?.totalPoints.orZero().toString())
                    )
                )
            )
    }

    /**
     * A null reservation logs nothing.
     */
    fun logReservationCancellation(context: Activity, reservation: Reservation?) {
        if (reservation == null) {
            return
        }
        val (checkinDate, checkoutDate) = stayDateRange(reservation)
        logEventWithProperties(
            context, "App Activity", hashMapOf<String, Any?>(
                "Event Name" to "Reservation Cancellation",
                "Checkin Date" to checkinDate,
                "Checkout Date" to checkoutDate,
            )
        )
    }
}
