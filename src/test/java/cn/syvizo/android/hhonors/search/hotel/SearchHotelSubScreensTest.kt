package cn.syvizo.android.hhonors.search.hotel

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.legacyHome
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.texts
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.core.api.ApiManager
import cn.syvizo.android.hhonors.core.common.SearchDialogViewModel
import cn.syvizo.android.hhonors.core.graphql.search.HotelDetailQuery
import cn.syvizo.android.hhonors.core.model.SearchParameters
import cn.syvizo.android.hhonors.core.reservation.ReservationRateDetail
import cn.syvizo.android.hhonors.core.search.reservation.Booking
import cn.syvizo.android.hhonors.core.storage.HolidayStorage
import cn.syvizo.android.hhonors.login.LoginScreenFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDate
import unnamed.NavigationHelper

/**
 * The legacy hotel page's sub-screens (job 34 of §4): those the page has a button for are opened from it; the others
 * with the arguments that the booking form passes, over a hotel that the stand-in server answers and that the page keeps.
 */
@RunWith(AppTestRunner::class)
class SearchHotelSubScreensTest {

    @Before
    fun setUp() = server()

    /** The legacy host's home screen, with [ctyhocn] loaded from the server and kept as the hotel page keeps it. */
    private fun home(ctyhocn: String = "SHARVHI"): MainActivity {
        val main = legacyHome().get()
        val hotel = runBlocking { ApiManager.getInstance().query(HotelDetailQuery(ctyhocn)) }.data()!!.hotel()!!
        HolidayStorage.saveHotelDetail(main.accountSettingViewModel.realm(), hotel)
        return main
    }

    /** The legacy hotel page of SHARVHI for the search [parameters], opened over the legacy home as a search opens it, once it shows the hotel. */
    private fun page(parameters: SearchParameters = SearchParameters(SearchParameters.SearchType.HOTEL, LocalDate.of(2030, 3, 4), LocalDate.of(2030, 3, 6))): MainActivity {
        val main = legacyHome().get()
        ViewModelProvider(main)[SearchDialogViewModel::class.java].setSearchParameters(parameters)
        NavigationHelper.toHotelDetails(main.navController, "SHARVHI", parameters)
        check(waitUntil { main.current()?.view?.findViewById<TextView>(R.id.titleText)?.text == "Riverside Grand Shanghai" }) { "the hotel page did not show" }
        return main
    }

    private fun MainActivity.back() {
        onBackPressedDispatcher.onBackPressed()
        currentScreen<SearchHotelDetailScreenFragment>()
    }

    private inline fun <reified T : Fragment> MainActivity.open(destination: Int, vararg args: Pair<String, Any?>): T {
        navController.navigate(destination, bundleOf(*args))
        return currentScreen()
    }

    private inline fun <reified T : Fragment> MainActivity.currentScreen(): T {
        check(waitUntil { (current() as? T)?.isResumed == true }) { "the screen did not show" }
        return current() as T
    }

    private fun MainActivity.backHome() = waitUntil { getCurrentDestinationId() == R.id.homeScreen }

    @Test
    fun thePagesNamePictureAndAddressOpenItsInfoGalleryAndPolicy() {
        val main = page()
        clickView(R.id.titleText)
        main.currentScreen<SearchHotelInfoScreenFragment>()
        assertTrue(awaitText("A riverside hotel with views of the skyline."))
        assertTrue(awaitText("Free WiFi"))
        main.back()
        clickView(R.id.hotelImage)
        main.currentScreen<SearchHotelGalleryScreenFragment>()
        assertTrue(awaitText("exterior"))
        main.back()
        clickView(R.id.locationText)
        main.currentScreen<SearchHotelPolicyScreenFragment>()
        assertTrue(awaitText("Mar 4, from 14:00"))
        assertTrue(shows("Mar 6, from 12:00"))
        assertTrue(shows("Please call the hotel at +86-21-5000-0001 for details."))
        assertFalse("a policy the hotel lacks has no heading", "Pets" in texts())
    }

    @Test
    fun aLongDescriptionExpandsOnATapOfItsToggle() {
        entries("hotels", "ctyhocn", "SHARVHI").single().getAsJsonObject("facilityOverview").addProperty("shortDesc", (1..8).joinToString("<br>") { "Line $it" })
        val main = page()
        clickView(R.id.titleText)
        val desc = main.currentScreen<SearchHotelInfoScreenFragment>().requireView().findViewById<TextView>(R.id.desc)
        check(waitUntil { desc.text.startsWith("Line 1") })
        assertFalse("Line 8" in desc.text)
        clickView(R.id.descToggle)
        assertTrue("Line 8" in desc.text)
    }

    @Test
    fun aHotelWithoutAPhoneNumberStillOpensItsPolicy() {
        entries("hotels", "ctyhocn", "SHARVHI").single().getAsJsonObject("contactInfo").remove("phoneNumber")
        val main = page()
        clickView(R.id.locationText)
        main.currentScreen<SearchHotelPolicyScreenFragment>()
        assertTrue(awaitText("Mar 4, from 14:00"))
    }

    @Test
    fun aHotelThatThePageDidNotKeepClosesItsScreen() {
        val main = home()
        main.navController.navigate(R.id.searchHotelInfoScreen, bundleOf("ctyhocn" to "PEKCBES"))
        assertTrue(main.backHome())
    }

    @Test
    fun aPointsAndMoneySearchsPointsInfoTakesASignedOutGuestToSignIn() {
        val main = page(SearchParameters(SearchParameters.SearchType.HOTEL, pamEnabled = true))
        clickView(R.id.pamInfoView)
        check(waitUntil { shows(main.getString(R.string.dialog_ok)) })
        clickText(main.getString(R.string.dialog_ok))
        main.currentScreen<SearchHotelPointsInfoScreenFragment>()
        clickView(R.id.loginButton)
        assertTrue(waitUntil { main.current() is LoginScreenFragment })
    }

    @Test
    fun rulesListEachChosenRoomsPolicies() {
        val main = home()
        ViewModelProvider(main)[SearchDialogViewModel::class.java].guestRooms.value = Booking.choose(rooms = 2).rooms
        main.open<SearchHotelRulesDetailScreenFragment>(R.id.searchHotelRulesDetailScreen, "ctyhocn" to "SHARVHI")
        assertTrue(awaitText("Room 2: King Room"))
        assertTrue(shows("Free cancellation until 18:00 on the day of arrival"))
        assertTrue(shows("Credit card guarantee"))
    }

    @Test
    fun rulesWithoutAChosenRoomSayNothingToShowAndClose() {
        val main = home()
        ViewModelProvider(main)[SearchDialogViewModel::class.java].guestRooms.value = arrayListOf()
        main.navController.navigate(R.id.searchHotelRulesDetailScreen, bundleOf("ctyhocn" to "SHARVHI"))
        assertTrue(main.backHome())
        assertEquals("No Room to display", ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.msg)?.text?.toString())
    }

    @Test
    fun aSignedOutGuestTappingAMemberRateIsAskedToSignIn() {
        val main = home()
        val rooms = Booking.choose(ratePlan = "MEMBER").rooms
        val list = ReservationRateDetail.fromGuestRoomInfos("SHARVHI", java.time.LocalDate.now().plusDays(12), rooms)
        main.open<SearchHotelRateDetailListScreenFragment>(R.id.searchHotelRateDetailListScreen, "rate_detail_list" to list)
        assertTrue(awaitText("Member Rate"))
        main.current()!!.requireView().findViewById<RecyclerView>(R.id.roomListRv).getChildAt(0).performClick()
        assertTrue(waitUntil { main.current() is LoginScreenFragment })
    }

    @Test
    fun rateListShowsEachRoomsRateAndOpensItsDetail() {
        val main = home()
        val rooms = Booking.choose(rooms = 2, ratePlan = "RACK").rooms
        val list = ReservationRateDetail.fromGuestRoomInfos("SHARVHI", java.time.LocalDate.now().plusDays(12), rooms)
        main.open<SearchHotelRateDetailListScreenFragment>(R.id.searchHotelRateDetailListScreen, "rate_detail_list" to list)
        assertTrue(awaitText("King Room"))
        assertTrue(shows("Best Available Rate"))
        assertTrue(shows("1 adult(s)"))
        // A room's row opens the detail of its rate, without booking from there.
        main.current()!!.requireView().findViewById<RecyclerView>(R.id.roomListRv).getChildAt(0).performClick()
        val detail = main.currentScreen<SearchHotelRateDetailScreenFragment>()
        assertTrue(awaitText("Free cancellation until 18:00 on the day of arrival"))
        assertTrue(shows("Credit card guarantee"))
        assertTrue(shows("Price per night"))
        assertFalse("a cash rate has no points line", "Points" in texts())
        assertFalse(detail.requireView().findViewById<View>(R.id.bookNow).isShown)
    }
}
