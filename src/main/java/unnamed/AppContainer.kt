package unnamed

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay

/**
 * The app-wide services screens reach through one place. Analytics events are written to the
 * log under the tag "Analytics"; no analytics service is contacted.
 */
class AppContainer private constructor() {

    /** Stays whose digital-key request failed and that a screen should tell the guest about. */
    class DigitalKeyRepository {
        val failedStays = MutableLiveData<List<UpcomingStay>?>()
    }

    /** Events for the marketing-messages service. */
    class BrazeTracker {
        fun logEvent(activity: Activity, eventName: String, key: String, value: String) {
            Log.i(TAG, "$eventName ${activity.javaClass.simpleName} $key=$value")
        }
    }

    /** The guest's points: reloading them, and the account pages that show them. */
    class Points {
        fun refreshPoints() = AccountHelper.getInstance().enqueueGuestTotalPoints()

        fun onPointsActivityOpened() {
            Log.i(TAG, "points activity opened")
        }

        fun onAccountSettingsOpened() {
            Log.i(TAG, "account settings opened")
        }
    }

    /** Events of the account page's bottom entries. */
    class AccountEntryEvents {
        /** The digital-key skin log was opened; its unseen-entry count starts again. */
        fun reset() {
            Log.i(TAG, "dk skin log opened")
        }

        fun signalFapiaoHistory() {
            Log.i(TAG, "fapiao history opened")
        }
    }

    private val digitalKeys = DigitalKeyRepository()
    val brazeTracker = BrazeTracker()
    val points = Points()
    val eventTracker = AccountEntryEvents()

    /** Events of the home page, the campaign pages and the splash ad. */
    val launchHomeTracker = LaunchHomeTracker(AnalyticsTracker2())

    fun digitalKeyRepository(): DigitalKeyRepository = digitalKeys

    val tracker = SettingsTracker()
    val analytics = ScreenAnalytics()
    val flexibleDateAnalytics = FlexibleDateAnalytics(AnalyticsTracker2())
    val loggingCenter = CampaignTabLogger()
    val dataCollection = CampaignDataCollection()
    val navigator = AccountSettingEvents()
    val track = EmailEvents()
    val guestFlow = GuestFlow()
    val mobileFlow = MobileFlowEvents()
    val events = AddressEvents()
    val hhonorsApi = HhonorsApi()
    val experienceUpPopupWindowModule = ProfileRefreshModule()
    val trackingService = RoomPriceTracking()
    val statistics = LocationPickerStatistics()
    val searchEvents = RateCodeEvents()
    val userLocal = LocalUserStore()
    /** The hotel screens' events, the same tracker as the service locator's. */
    val hotelTracker: ServiceLocator.HotelTracker get() = ServiceLocatorInstance.get().hotelTracker
    val exposureManager = ExposureManager()

    /** Page exposures reported to analytics. */
    class ExposureManager {
        fun onHotelDetailShown(hotel: HotelDetail) = Log.i(TAG, "hotel detail shown ${hotel.ctyhocn}")
    }
    private val cityReportTracker = CityReportTracker()
    private val searchResultsTracker = SearchResultsTracker()

    fun reportTracker(): CityReportTracker = cityReportTracker

    fun searchTracker(): SearchResultsTracker = searchResultsTracker

    companion object {
        private const val TAG = "Analytics"
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppContainer() }

        @JvmStatic
        fun getInstance(): AppContainer = lazyInstance

        @JvmStatic
        fun get(): AppContainer = lazyInstance

        @get:JvmName("instanceValue")
        val instance: AppContainer get() = lazyInstance

        /** The invoice screens' trackers. */
        val sl = InvoiceTrackers()

        /** The reservation screens' services. */
        val serviceLocator = ReservationServiceLocator()

        /** The app-wide service locator, reached through AppContainer. */
        val ServiceLocatorInstance: unnamed.ServiceLocatorInstance get() = unnamed.ServiceLocatorInstance
    }
}
