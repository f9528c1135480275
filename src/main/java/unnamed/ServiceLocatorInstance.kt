package unnamed

import android.app.Activity
import android.database.DataSetObservable
import android.util.Log
import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.bean.addons.AddOnsUI
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity

/**
 * The app-wide services that screens reach through one place: the analytics trackers of each
 * area, the account, and the stay notifications. Analytics events are written to the log under
 * the tag "Analytics"; no analytics service is contacted.
 */
class ServiceLocator internal constructor() {

    /** Page and item events of the account, points and search-picker screens. */
    class ScreenTracker {
        fun trackScreen() = log("screen shown")
        fun trackScreenView() = log("screen view")
        fun trackAddRoomClick() = log("add room click")
        fun trackHotelDetail(ctyhocn: String, brandCode: String) = log("hotel detail video played $ctyhocn $brandCode")
        fun trackMiniHotelDetail(ctyhocn: String, brandCode: String) = log("mini hotel detail video played $ctyhocn $brandCode")
        fun trackPointsLoaded() = log("points loaded")
        fun trackPointsDetail() = log("points detail")
        fun trackPointsEmpty() = log("points empty")
        fun onSkinLogItemOpened() = log("key skin log item opened")
        fun trackBooking() = log("advertise booking click")
        fun trackPam() = log("advertise points and money click")
        fun trackItem(trackingCode: String?) = log("advertise item click $trackingCode")
        fun trackHorizontalItem(trackingCode: String?) = log("advertise horizontal item $trackingCode")
        fun startTracking() = log("my way benefits view")
        fun trackAction() = log("my way benefits action")
        fun trackGalleryPageView(hotelDetail: HotelDetail) = log("gallery view ${hotelDetail.ctyhocn}")
        fun trackGalleryImageView(hotelDetail: HotelDetail?, position: Int) = log("gallery image view ${hotelDetail?.ctyhocn} $position")
        fun trackVrEntryClick(hotelDetail: HotelDetail) = log("gallery vr click ${hotelDetail.ctyhocn}")
        fun trackVideoPlay(ctyhocn: String, brandCode: String) = log("gallery video played $ctyhocn $brandCode")
        fun trackVideoProgress(hotelDetail: HotelDetail?, progress: Int) = log("gallery video progress ${hotelDetail?.ctyhocn} $progress")
    }

    /** Screens of the account's profile area being opened. */
    class ScreenEvents {
        fun onChangePasswordScreenOpened() = log("change password screen opened")
    }

    /** Events of the account page's campaign entries. */
    class AccountTracker {
        fun trackLocalCampaignEnter(campaignName: String, campaignInternalTrackingCode: String) =
            log("local campaign enter $campaignName $campaignInternalTrackingCode")
    }

    /** Home, stay card and digital key events. */
    class AppAnalytics {
        private var campaignCode: String? = null

        fun refreshSession() = log("session refreshed")
        fun trackFirstTab(hotelDetail: HotelDetail) = log("reservation sign-in tab ${hotelDetail.ctyhocn}")
        fun trackSecondTab(hotelDetail: HotelDetail, rooms: List<GuestRoomInfo>) =
            log("reservation guest tab ${hotelDetail.ctyhocn} rooms=${rooms.size}")
        fun trackErrors(hotelDetail: HotelDetail, errors: List<String>) = log("reservation form errors ${hotelDetail.ctyhocn} $errors")
        fun logCheckinEmail() = log("check-in email")
        fun logApplicationUpdated() = log("application updated")
        fun updateCampaignCode(code: String?) {
            campaignCode = code
            log("campaign code $code")
        }
        fun trackAutoUpgrade() = log("auto upgrade")
        fun trackRoomQrNoCheckIn(ctyhocn: String?) = log("room qr without check-in $ctyhocn")
        fun trackGetFapiao(ctyhocn: String?) = log("get fapiao $ctyhocn")
        fun trackCleanStayCard() = log("clean stay card")
        fun trackContactHotelUpcoming(ctyhocn: String) = log("contact hotel $ctyhocn")
        fun trackDkHowToUseClick(ctyhocn: String?) = log("dk how to use $ctyhocn")
        fun trackDkRequestClick(ctyhocn: String?) = log("dk request $ctyhocn")
        fun trackDkRequestMiniBarClick(ctyhocn: String?) = log("dk request mini bar $ctyhocn")
        fun trackDkUseClick(ctyhocn: String?) = log("dk use $ctyhocn")
        fun trackDkUseMiniBarClick(ctyhocn: String?) = log("dk use mini bar $ctyhocn")
        fun trackCountry(country: String, didFail: Boolean) = log("enrollment country $country failed=$didFail")
        fun flush() = log("flush")
    }

    /** Events for the marketing-messages service. */
    class BrazeEvents {
        fun logOpenedPage(activity: Activity, eventName: String, key: String, value: String) =
            log("$eventName ${activity.javaClass.simpleName} $key=$value")
    }

    class HeaderEvents {
        fun changeHeaderClick() = log("home header change click")
    }

    class HomeTracker {
        fun trackBannerClick(position: Int, text: String?) = log("home banner $position $text")
    }

    class SearchTracker {
        fun trackSearchClick() = log("search click")
        fun onDatePickerShown() = log("date picker shown")
        fun onDatesSelected() = log("dates selected")
    }

    /** Points-and-money allocation events. */
    class PointsAllocateTracker {
        fun trackPointsAllocatePage(hotel: Any?) = log("points allocate page $hotel")
        fun trackApplyPoints(hotel: Any?) = log("apply points $hotel")
        fun trackClearPoints(hotel: Any?) = log("clear points $hotel")
        fun trackSubmitPoints(hotel: Any?) = log("submit points $hotel")
        fun trackRemovePointsDialog() = log("remove points dialog")
        fun trackPointsErrorDialog() = log("points error dialog")
    }

    /** Special request dialog events of the booking form. */
    class HotelTracker {
        fun trackScreenShown() = log("special requests shown")
        fun trackDialogApplied() = log("special requests applied")
        fun trackExtraSwitch() = log("special request extra")
        fun trackPrimarySwitch() = log("special request primary")
        fun trackNoteSwitch() = log("special request note")
        fun trackSpecialRequirementClick() = log("special requests click")
        fun trackPolicyToggle(hotelDetail: HotelDetail) = log("reservation policy toggle ${hotelDetail.ctyhocn}")
        fun trackReservationForm(hotelDetail: HotelDetail, rooms: List<GuestRoomInfo>) =
            log("reservation form ${hotelDetail.ctyhocn} rooms=${rooms.size}")
        /** The rate rules page (S53003) was shown. */
        fun trackS53003(hotelDetail: HotelDetail?) = log("rate rules view ${hotelDetail?.ctyhocn}")
        fun trackPaymentMethods(hotelDetail: HotelDetail, paths: List<Any>) =
            log("reservation payment methods ${hotelDetail.ctyhocn} $paths")
        fun trackCampaignView(campaignName: String) = log("reservation campaign view $campaignName")
        fun trackCampaignSelect(campaignName: String) = log("reservation campaign select $campaignName")
        fun trackCampaignLogin(campaignName: String) = log("reservation campaign login $campaignName")
        fun trackRoomInfo(ctyhocn: String) = log("room info $ctyhocn")
    }

    /** Hotel messaging links and openings. */
    class HotelMessagingModule {
        fun onHotelMessagingLink(ctyhocn: String?) = log("hotel messaging link $ctyhocn")
        fun onHotelMessagingOpened(ctyhocn: String?) = log("hotel messaging opened $ctyhocn")
    }

    /** The member's stage in a campaign a push message led them to. */
    class UserPrefsModule {
        var stage: String? = null
            private set

        fun markReadyToUse() {
            stage = "ReadytoUse"
        }

        fun markReadyToApply() {
            stage = "ReadytoApply"
        }
    }

    class PushAnalyticsModule {
        var internal: String? = null
            private set

        fun updateInternal(value: String?) {
            internal = value
            log("push internal $value")
        }
    }

    class CampaignMonitor {
        fun trackCampaign(campaign: Any?) = log("campaign $campaign")
    }

    /** Drops what the API layer keeps between requests. */
    class ApiManager {
        fun reset() = log("api state reset")
    }

    /** Stays whose card a screen should bring up to date. */
    class StayNotifier {
        val stay = MutableLiveData<UpcomingStay?>()

        fun post(value: UpcomingStay) {
            stay.postValue(value)
        }
    }

    /** Stay cards the member asked to sync. */
    class SyncTrigger {
        val requests = MutableLiveData<UpcomingStayUnity?>()

        fun trigger(unity: UpcomingStayUnity) {
            requests.value = unity
        }
    }

    /**
     * The add-ons picked in the add-ons dialog, kept in memory per hotel (ctyhocn): the latest
     * selection, and the one confirmed when the order was placed.
     */
    class AddOnsDialogDataSource {
        private val addOns = HashMap<String, AddOnsUI?>()
        private val placeOrderAddOns = HashMap<String, AddOnsUI?>()

        fun saveAddOns(ctyhocn: String, addOnsUI: AddOnsUI?) {
            addOns[ctyhocn] = addOnsUI
        }

        fun saveAddOnsOnPlaceOrder(ctyhocn: String, addOnsUI: AddOnsUI?) {
            placeOrderAddOns[ctyhocn] = addOnsUI
        }
    }

    class Services {
        val accountHelper: AccountHelper get() = AccountHelper.getInstance()
    }

    val tracker = ScreenTracker()
    val analytics = AppAnalytics()
    val brazeEventTracker = BrazeEvents()
    val eventTracker = HeaderEvents()
    val homeTracker = HomeTracker()
    val searchTracker = SearchTracker()
    val currCoreQuantumEngine = PointsAllocateTracker()
    val hotelTracker = HotelTracker()
    val hotelMessagingModule = HotelMessagingModule()
    val userPrefsModule = UserPrefsModule()
    val pushAnalyticsModule = PushAnalyticsModule()
    val dataDogService = CampaignMonitor()
    val apiManager = ApiManager()
    val upcomingStayNotifier = StayNotifier()
    val syncTrigger = SyncTrigger()
    val addOnsDialogDataSource = AddOnsDialogDataSource()
    val screenEvents = ScreenEvents()
    val accountTracker = AccountTracker()
    /** Observers told when a shared view changes its size, such as the account meter expanding or folding. */
    val events = DataSetObservable()

    companion object {
        /** The one locator, the same as [ServiceLocatorInstance.get]. */
        val instance: ServiceLocator get() = ServiceLocatorInstance.get()

        private fun log(event: String) {
            Log.i("Analytics", event)
        }
    }
}

/** The one [ServiceLocator], made by [ServiceInitializer] as the app starts or on first use. */
object ServiceLocatorInstance {
    @Volatile
    private var locator: ServiceLocator? = null

    internal fun create(): ServiceLocator = locator ?: synchronized(this) {
        locator ?: ServiceLocator().also { locator = it }
    }

    fun get(): ServiceLocator = create()

    fun getInstance(): ServiceLocator = create()

    fun instance(): ServiceLocator = create()

    @get:JvmName("instanceValue")
    val instance: ServiceLocator get() = create()

    /** The locator if it has been made, or null before the app has set it up. */
    fun current(): ServiceLocator? = locator

    val services: ServiceLocator.Services = ServiceLocator.Services()
}
