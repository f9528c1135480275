package cn.syvizo.android.hhonors.core.search.reservation

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import org.junit.Assert.assertTrue
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.search.ShopPaymentOptions
import cn.syvizo.android.hhonors.core.bean.search.ShopRoomRateCodeInput
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenActivity
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.TestScreens
import unnamed.AccountHelper
import unnamed.GraphQlQueries
import unnamed.PrefsHolder
import java.time.LocalDate

/**
 * What the booking tests share: a screen to start the booking screens from, the member signed in through the app's
 * own sign-in, the search's hotel, dates and rooms with their rates (through the app's own queries to the stand-in
 * server), and the booking form opened from the hotel detail page.
 */
object Booking {
    /** A plain screen to start the booking screens from. */
    val host: ComponentActivity
        get() = hostActivity?.takeIf { it.application === RuntimeEnvironment.getApplication() } ?: TestScreens.host().also { hostActivity = it }
    private var hostActivity: ComponentActivity? = null

    /**
     * Signs the seeded member in through the app's own sign-in; true once the guest is loaded and their profile (cards,
     * phones, addresses) is stored, as the app refreshes it when a screen comes back from the sign-in.
     */
    fun signIn(number: String = "900000001", password: String = "Passw0rd!"): Boolean {
        TestScreens.signIn(host, number, password)
        AccountHelper.getInstance().refreshGuestInfo()
        return waitUntil { PrefsHolder.guestProfileStore().loadGuest()?.guestId == AccountHelper.currentGuest()?.guestId } &&
            AccountHelper.currentGuest() != null
    }

    class Choice(val hotel: HotelDetail, val rooms: ArrayList<GuestRoomInfo>, val options: ShopPaymentOptions?)

    /**
     * Picks [rooms] rooms of room type [roomType] on rate plan [ratePlan] at hotel [ctyhocn] for [nights] nights from
     * [fromToday] days ahead: the search's hotel, dates and rooms are set, the rooms' rates come from the hotel's
     * availability, and the payment options of the chosen rates are asked for.
     */
    fun choose(ctyhocn: String = "SHARVHI", roomType: String = "K1", ratePlan: String = "RACK", nights: Long = 2,
               fromToday: Long = 10, rooms: Int = 1): Choice = runBlocking {
        val api = GraphQlQueries.getInstance()
        val hotel = api.getHotelDetail(ctyhocn, false).body()!!.data!!.hotel!!
        val search = SearchHelper.getInstance()
        search.setHotel(hotel.name, ctyhocn)
        val arrival = LocalDate.now().plusDays(fromToday)
        search.setDates(arrival, arrival.plusDays(nights))
        val picked = ArrayList((1..rooms).map { GuestRoomInfo() })
        search.setRooms(picked)
        val avail = api.queryShopAvail(ctyhocn, 1, 0, rooms, false, picked, search.getArguments(), null, null, false, null, false)
            .body()!!.data!!.hotel!!.shopAvail!!
        val type = avail.roomTypes!!.first { it.roomTypeCode == roomType }
        val rate = type.roomRates!!.first { it.ratePlan?.ratePlanCode == ratePlan || it.ratePlanCode == ratePlan }
        picked.forEach { it.roomType = type; it.setRoomRateAndPam(rate) }
        val options = api.getShopPaymentOptions(search.getArguments(), AccountHelper.currentGuest()?.guestId ?: 0L, ctyhocn,
            picked.map { ShopRoomRateCodeInput(numAdults = it.adultNum, numRooms = 1, ratePlanCode = ratePlan, roomTypeCode = roomType) })
            .body()?.data?.shopPaymentOptions
        Choice(hotel, picked, options)
    }

    /**
     * Opens the booking form for [choice] as a member does: the hotel's detail page for the search that [choose] set,
     * where the chosen rate's row under its room type is tapped and booked from its detail for each room; the page loads the rates' add-ons,
     * payment options and increments and starts the form, which covers it.
     */
    fun openForm(choice: Choice): ReservationFormScreenActivity {
        val page = TestScreens.launch(SearchHotelDetailScreenActivity.createIntent(host, choice.hotel.ctyhocn!!))
        val room = choice.rooms.first()
        fun row() = TestScreens.texts().dropWhile { it != room.roomType?.roomTypeName }
            .firstOrNull { it.startsWith("${room.roomRate?.ratePlan?.ratePlanName}  ") }
        assertTrue("the rates: ${TestScreens.texts()}", waitUntil { row() != null })
        // A member's upgrade coupons come with the page.
        if (AccountHelper.currentGuest() != null) waitUntil(5) { (page.get() as SearchHotelDetailScreenActivity).viewModel.smartCoupons.value != null }
        repeat(choice.rooms.size) { bookRate(page.get(), row()!!) }
        val intent = awaitStarted("ReservationFormScreenActivity")!!
        // The system stops the covered page and hides its window.
        page.pause().stop().get().window.decorView.visibility = View.INVISIBLE
        return TestScreens.launch(intent).get() as ReservationFormScreenActivity
    }

    /** On the hotel detail [page], the rate row that reads [row] is tapped, and its detail's "Book now". */
    fun bookRate(page: Activity, row: String) {
        TestScreens.clickText(row)
        val intent = awaitStarted("SearchHotelRateDetailScreenActivity")!!
        val detail = TestScreens.launch(intent)
        TestScreens.clickView(R.id.bookNow)
        shadowOf(page).receiveResult(intent, shadowOf(detail.get()).resultCode, shadowOf(detail.get()).resultIntent)
        detail.pause().stop().destroy()
    }

    /** The hotel [ctyhocn] stops offering rate plan [ratePlan] (the server's data changes). */
    fun removeRatePlan(ctyhocn: String, ratePlan: String) {
        val plans = cn.syvizo.android.hhonors.TestScreens.entries("hotels", "ctyhocn", ctyhocn).single().getAsJsonArray("ratePlans")
        plans.firstOrNull { it.asJsonObject.get("ratePlanCode").asString == ratePlan }?.let { plans.remove(it) }
    }

    /** Waits until [form] has loaded what it loads on opening (its loading shows meanwhile, and takes no taps). */
    fun ready(form: ReservationFormScreenActivity) =
        assertTrue("the form is still loading", waitUntil { form.viewModel.loading.value != true })

    /** Ticks the form's consent checkbox (a Compose checkbox). */
    fun tickTerms() {
        val box = TestScreens.nodes().last { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.Off }
        box.config[SemanticsActions.OnClick].action!!.invoke()
        TestScreens.idle()
    }

    fun Activity.gone(): Boolean = isFinishing || isDestroyed
}
