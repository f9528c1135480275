package cn.syvizo.android.hhonors.core.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickComposeText
import cn.syvizo.android.hhonors.TestScreens.clickDescribed
import cn.syvizo.android.hhonors.TestScreens.clickTag
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.core.home.seasonal.SeasonalHotelLandingPageActivity
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.nodes
import cn.syvizo.android.hhonors.TestScreens.openMain
import cn.syvizo.android.hhonors.TestScreens.requests
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.home.HomeScreenViewModel
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenActivity
import cn.syvizo.android.hhonors.core.search.picker.date.SearchDatePickerScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import cn.syvizo.android.hhonors.AppTestRunner
import stubserver.StubServer
import unnamed.Empty
import unnamed.FailDataError
import unnamed.GlobalStore
import unnamed.HomeAdapter
import unnamed.LockHelper
import unnamed.PrefsHolder
import unnamed.Success
import com.syvizo.lockframework.model.DKDevice
import com.syvizo.lockframework.model.DeviceStatus
import com.syvizo.lockframework.model.DeviceType
import java.time.LocalDateTime

/** The home tab (jobs 1, 3, 4 and 5 of §3): its configured rows, the digital-key entry, the floating campaign icon and the coupon row. */
@RunWith(AppTestRunner::class)
class HomePageFragmentTest {

    @Before
    fun setUp() {
        server()
        PrefsHolder.getGuestRepository().saveGuest(null, false) // a fresh install: no member's profile kept from an earlier start
    }

    /** The home page of the main screen that the app opens from its icon. */
    private fun home(): HomePageFragment {
        val main = openMain().get() as MainActivity
        assertTrue(waitUntil { main.home()?.adapter != null })
        return main.home()!!
    }

    private fun MainActivity.home() = supportFragmentManager.fragments.filterIsInstance<HomePageFragment>().firstOrNull { it.isResumed }

    private fun HomePageFragment.rowTypes() = adapter!!.currentList.map { it.type }

    /** Scrolls the home list to its row of [type] and waits until that row is on the screen. */
    private fun HomePageFragment.showRow(type: Int): Boolean {
        if (!waitUntil { type in rowTypes() }) return false
        return waitUntil {
            dataBinding.ryHome.scrollToPosition(rowTypes().indexOf(type))
            dataBinding.ryHome.findViewHolderForAdapterPosition(rowTypes().indexOf(type)) != null
        }
    }

    /** The view of the home list's row of [type], on the screen. */
    private fun HomePageFragment.row(type: Int): View = dataBinding.ryHome.findViewHolderForAdapterPosition(rowTypes().indexOf(type))!!.itemView

    /** The texts of the home list's row of [type]. */
    private fun HomePageFragment.rowTexts(type: Int): List<String> {
        fun View.texts(): List<String> = if (this is TextView) listOf(text.toString())
            else if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else emptyList()
        return row(type).texts()
    }

    private fun signedIn() = signIn(host())

    // ---- job 1: the home tab ----

    @Test
    fun homeShowsTheConfiguredRowsAndOpensAHotelOfADestination() {
        val home = home()
        assertEquals("ANDROID_HOME_PAGE", json(awaitRequest("homeLayoutConfig")!!).getAsJsonObject("variables").get("code").asString)
        assertTrue(home.showRow(HomeAdapter.TYPE_DESTINATIONS))
        assertTrue(awaitText("Riverside Grand Shanghai"))
        clickText("Hangzhou")
        assertTrue("the tapped destination's hotels show", awaitText("West Lake Garden Inn Hangzhou"))
        assertFalse(home.rowTexts(HomeAdapter.TYPE_DESTINATIONS).contains("Riverside Grand Shanghai"))
        clickText("West Lake Garden Inn Hangzhou")
        assertEquals("HGHWLGI", awaitStarted("SearchHotelDetailScreenActivity")!!.getStringExtra(SearchHotelDetailScreenActivity.KEY_CTYHOCN))
    }

    @Test
    fun commercialBannerOpensItsLink() {
        val home = home()
        assertTrue(home.showRow(HomeAdapter.TYPE_SEARCH))
        val pager = home.row(HomeAdapter.TYPE_SEARCH).findViewById<ViewPager2>(R.id.bannerPager)
        pager.setCurrentItem(1, false)
        val pages = pager.getChildAt(0) as RecyclerView
        assertTrue(waitUntil { pages.findViewHolderForAdapterPosition(1) != null })
        pages.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.coverImage).performClick()
        assertEquals("SHARVHI", awaitStarted("SearchHotelDetailScreenActivity")!!.getStringExtra(SearchHotelDetailScreenActivity.KEY_CTYHOCN))
    }

    @Test
    fun commercialBannerMovesOnEveryFiveSeconds() {
        val home = home()
        assertTrue(home.showRow(HomeAdapter.TYPE_SEARCH))
        val pager = home.row(HomeAdapter.TYPE_SEARCH).findViewById<ViewPager2>(R.id.bannerPager)
        assertTrue(waitUntil { pager.adapter != null && pager.currentItem == 0 })
        assertTrue(waitUntil(seconds = 10) { pager.currentItem == 1 })
    }

    @Test
    fun newHotelsRowComesFromTheCallsToAction() {
        val home = home()
        assertNotNull(awaitRequest("queryNewHotels"))
        assertTrue(home.showRow(HomeAdapter.TYPE_NEW_HOTELS))
        assertTrue(awaitText("Capital Business Suites Beijing"))
        clickText("See all new hotels")
        assertEquals("NEWHOTELS", awaitStarted("SeasonalHotelLandingPageActivity")!!.getStringExtra(SeasonalHotelLandingPageActivity.KEY_WORD))
    }

    @Test
    fun newHotelsThatFailedAreAskedForAgainWhenTheHomeIsRebuilt() {
        HomeScreenViewModel.newHotelsLiveData.value = Empty // as a new process starts: no new hotels kept from an earlier start
        StubServer.failures["queryNewHotels"] = 0 // the connection drops
        val home = home()
        assertTrue(home.showRow(HomeAdapter.TYPE_DESTINATIONS))
        assertTrue(waitUntil { HomeScreenViewModel.newHotelsLiveData.value is FailDataError<*> })
        StubServer.failures.remove("queryNewHotels")
        signedIn() // the member's coupon adds its row: the home list is rebuilt
        assertTrue(home.showRow(HomeAdapter.TYPE_NEW_HOTELS))
    }

    @Test
    fun failedLayoutLeavesTheGuestAndSearchRows() {
        HomeScreenViewModel.layoutChildren = null // as a new process starts: no layout kept from an earlier start
        StubServer.failures["homeLayoutConfig"] = 500
        val home = home()
        assertNotNull(awaitRequest("homeLayoutConfig"))
        assertTrue(waitUntil { home.rowTypes() == listOf(HomeAdapter.TYPE_GUEST_INFO, HomeAdapter.TYPE_SEARCH) })
    }

    @Test
    fun signedInMemberIsRefreshedAndGreeted() {
        signedIn()
        val signInFetches = requests().count { it.query["type"] == "guestInfo" }
        val home = home()
        assertTrue("the member's profile is refreshed", waitUntil { requests().count { it.query["type"] == "guestInfo" } > signInFetches })
        assertTrue(home.dataBinding.rlHeader.visibility == View.GONE)
        assertTrue(awaitText("900000001"))
    }

    // ---- job 2: the home search form ----

    @Test
    fun searchRowOpensThePlacePickerWhosePickGoesOnToTheDates() {
        val home = home()
        assertTrue(home.showRow(HomeAdapter.TYPE_SEARCH))
        assertTrue(waitUntil { nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "homeSearchEntry" } })
        clickTag("homeSearchEntry")
        launch(awaitStarted("SearchLocationScreenActivity")!!)
        assertTrue(awaitText("Hangzhou"))
        clickComposeText("Hangzhou")
        assertTrue(awaitStarted("SearchDatePickerScreenActivity")!!.getBooleanExtra(SearchDatePickerScreenActivity.EXTRA_IS_FROM_HOME, false))
    }

    // ---- job 3: the digital-key entry ----

    /** A lock that the phone holds a key for, as the lock framework reports it, for the stay [confNumber]. */
    private fun lockOf(confNumber: String) = object : DKDevice {
        override val isPublicLock = false
        override val deviceId = "lock-1208"
        override val deviceSerialNumber = "SN-1208"
        override val deviceName = "Room 1208"
        override val devicePermission = confNumber
        override val devicePermissionDetail = "Guest room"
        override val deviceOwnerName = "Guest"
        override val lastRSSI = -60
        override val averageRSSI = -60
        override val accessEndDate: LocalDateTime? = null
        override val deviceStatus = DeviceStatus.OutOfRange
        override val deviceType = DeviceType.PrivateDoor
        override val permissionId = 1L
        override fun updateDeviceStatus(status: DeviceStatus): DKDevice = this
    }

    /** Waits for this start's load of the member's upcoming stays (the stays' store outlives a start, as a process does). */
    private fun staysLoaded() = waitUntil { stays() is Success<*> }

    private fun stays() = GlobalStore.staysViewModel.uiState.upcomingStayPlusDkShareStay.value

    private fun noStaysLoadedYet() { GlobalStore.staysViewModel.uiState.upcomingStayPlusDkShareStay.value = Empty }

    @Test
    fun keyOfAnUpcomingStayShowsTheDigitalKeyEntryThatOpensTheLockSearch() {
        noStaysLoadedYet()
        signedIn()
        val home = home()
        assertTrue(staysLoaded())
        LockHelper.getInstance().devicesWithError.value = Pair(listOf(lockOf("3000021")), null)
        assertTrue(waitUntil { home.dataBinding.imgHomeDkKeyEntry.visibility == View.VISIBLE })
        home.dataBinding.imgHomeDkKeyEntry.performClick()
        assertNotNull(awaitStarted("DkDeviceSearchScreenActivity"))
    }

    @Test
    fun keyOfNoUpcomingStayShowsNoEntry() {
        noStaysLoadedYet()
        signedIn()
        val home = home()
        assertTrue(staysLoaded())
        LockHelper.getInstance().devicesWithError.value = Pair(listOf(lockOf("3000011")), null)
        // While a later reload (a guest refresh forces one) is on its way, every device counts; only loaded stays decide.
        assertFalse(waitUntil(seconds = 2) { stays() is Success<*> && home.dataBinding.imgHomeDkKeyEntry.visibility == View.VISIBLE })
    }

    // ---- job 4: the floating campaign icon ----

    @Test
    fun floatingCampaignIconOpensTheCampaignPageAndCanBeClosed() {
        val home = home()
        assertTrue(waitUntil { home.dataBinding.imgHomeCampaignBottom.visibility == View.VISIBLE })
        clickDescribed("CampaignFloatingIcon")
        val page = awaitStarted("UnlpJsBridgeWebViewScreenActivity")
        assertNotNull(page)
        assertTrue(page!!.extras!!.keySet().any { page.extras!!.get(it)?.toString()?.contains("campaignCode=DOUBLE") == true })
        clickDescribed("CampaignFloatingCloseIcon")
        assertEquals(View.GONE, home.dataBinding.imgHomeCampaignBottom.visibility)
    }

    @Test
    fun noHomeCampaignNoFloatingIcon() {
        entries("marketingActivities", "id", "ma-slot-1")[0].getAsJsonObject("data").remove("campaign")
        val home = home()
        assertNotNull(awaitRequest("homeLayoutConfig"))
        assertEquals(View.GONE, home.dataBinding.imgHomeCampaignBottom.visibility)
    }

    // ---- job 5: the coupon row ----

    @Test
    fun memberWithARoomUpgradeCouponSeesTheCouponRowAndItsDetails() {
        signedIn()
        val home = home()
        assertTrue(home.showRow(7))
        assertTrue(awaitText("您有客房升级确认奖励可以使用！"))
        clickComposeText("查看详情")
        assertTrue("the coupon's terms show", awaitText("如何兑换"))
    }

    @Test
    fun memberWithoutCouponsHasNoCouponRow() {
        entries("guests", "guestId", "1001")[0].getAsJsonObject("hhonors").remove("smartCoupons")
        signedIn()
        val home = home()
        assertTrue(home.showRow(HomeAdapter.TYPE_DESTINATIONS))
        assertFalse(7 in home.rowTypes())
    }
}
