/*
 * Holds the state for a flexible-date calendar picker: the month on display, the guest room list,
 * and the monthly availability fetched for one hotel. Callers move the month with addMonths and
 * then call loadCalendar. It builds a special-rate input from the search arguments and account
 * flags, requests availability, and posts the result through calendarsEvent while switching
 * loading on and off. On success it sets currencyCode, hideNewHotelStatement, hotelDisplay and
 * notOpen before posting, so observers of calendarsEvent can read them. A separate inactivity
 * countdown runs in viewModelScope until cancelCountdown stops it.
 */
package cn.syvizo.android.hhonors.core.search.picker.flexible

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.syvizo.android.hhonors.core.SingleLiveEvent
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.calendaravail.Calendar
import cn.syvizo.android.hhonors.core.bean.hoteldetail.FeatureName
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDisplay
import cn.syvizo.android.hhonors.core.bean.search.ShopSpecialRateInput
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.lib.search.SearchHelper

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.AccountHelper
import unnamed.AppLifecycleState
import unnamed.CaptchaSession
import unnamed.orZeroLong
import unnamed.CurrencyRates
import unnamed.DateParser
import unnamed.ErrorKind
import unnamed.ExpiryChecker
import unnamed.RequestHelper
import unnamed.Resource
import unnamed.GuestOccupancy
import unnamed.currentGuest
import unnamed.isTrue

/**
 * 灵活选择住日期日历
 */
class FlexCalendarViewModel : BaseScreenViewModel() {

    var currentMonth = MutableLiveData(YearMonth.now())

    val roomList = MutableLiveData(ArrayList<GuestOccupancy>())

    val roomCount = MutableLiveData(1)

    val selectedDate = MutableLiveData<Resource<LocalDate>>(Resource.Empty)

    val selectedCalendar = MutableLiveData<Calendar>()

    val calendarsEvent = SingleLiveEvent<Resource<List<Calendar>>>()

    /**
     * Fixed when the view model is created; loadCalendar skips any month before it, so months
     * earlier than the opening month are never requested.
     */
    val initialMonth: YearMonth = YearMonth.now()

    /**
     * 是否隐藏新酒店声明
     */
    var hideNewHotelStatement: Boolean = false

    var hotelDisplay: HotelDisplay? = null

    var notOpen: Boolean = false

    val hhonorsFlag = SingleLiveEvent<Boolean>()

    val currencyCode = MutableLiveData<String>()

    lateinit var mCountdownJob: Job

    /**
     * A negative argument moves backwards, so from March, -1 gives February. If currentMonth holds
     * null it stays null.
     */
    fun addMonths(month: Long) {
        currentMonth.value = currentMonth.value?.plusMonths(month)
    }

    fun loadCalendar(hotelId: String) {
        val lastMonth = currentMonth.value
        lastMonth?.apply {
            // Returns before loading is set or any event is posted, so observers get nothing for a
            // month earlier than initialMonth.
            if (isBefore(initialMonth)) {
                return
            }
        }

        val info = SearchHelper.getInstance().getArguments()
        // Only the first room's adult and child counts are sent, defaulting to 1 adult and 0
        // children when the list is empty. The number of rooms is sent separately as the size of
        // roomList.
        val adultCount = roomList.value?.firstOrNull()?.effectiveAdults ?: 1
        val childrenCount = roomList.value?.firstOrNull()?.effectiveChildren ?: 0
        val checkIn = info.arrivalDate.toString()
        val checkOut = info.leaveDate.toString()
        try {
            loading.value = true
            RequestHelper.launchInViewModel(this, {
                scope.queryShopCalendarAvail(
                    hotelId, currentMonth.value.toString(), roomCount.value ?: 1,
                    adultCount, childrenCount, roomList.value?.size ?: 1, ShopSpecialRateInput().apply {
                        // Each field is set only when its flag is true or its code is non-empty;
                        // otherwise it keeps the default from ShopSpecialRateInput.
                        if (hhonorsFlag.value.isTrue()) hhonors = hhonorsFlag.value.isTrue()
                        if (info.corporateCode.isNotEmpty()) corporateId = info.corporateCode
                        if (info.promotionCode.isNotEmpty()) promoCode = info.promotionCode
                        if (info.seniorEnable.isTrue()) senior = info.seniorEnable
                        if (AccountHelper.currentGuest()?.isTMFP().isTrue()) teamMember = info.TMTP
                        if (AccountHelper.instance.guestLiveData.value?.isFFTP().isTrue()) familyAndFriends = info.FFTP
                    }, checkIn, checkOut, CurrencyRates.currencyModeState.value,
                    AccountHelper.currentGuest()?.guestId.orZeroLong()
                ).body()?.data?.hotel
            }, { item ->
                val avail = item?.shopCalendarAvail
                // Assigned before the null check, so an empty string is stored when no
                // localization comes back, even when the result is then reported as a failure.
                currencyCode.value = item?.localization?.currencyCode ?: ""
                // A missing calendars list is reported as a failure carrying a
                // NullPointerException, not as an empty success.
                if (avail?.calendars == null) {
                    calendarsEvent.value = Resource.Fail(NullPointerException())
                } else {
                    val appFeatureStates = item?.extended?.appFeatureStates ?: emptyList()
                    hideNewHotelStatement = appFeatureStates.any { it.feature == FeatureName.HIDENEWHOTELSTATEMENT && it.enabled.isTrue() }
                    val shopAvail = item?.shopAvail
                    hotelDisplay = item?.display
                    // notOpen is true only for the NOT_OPEN status; every other status leaves it
                    // false.
                    val status = DateParser.shopAvailStatus(shopAvail, hotelDisplay, hideNewHotelStatement)
                    notOpen = status == DateParser.ShopAvailStatus.NOT_OPEN
                    calendarsEvent.value = Resource.Success(avail.calendars ?: emptyList())
                }
                // Reached after both branches, so loading is cleared whether the response had
                // calendars or not.
                loading.value = false
            }, { e ->
                CaptchaSession.showCaptcha(
                    AppLifecycleState.getActiveSession(),
                    e,
                    retryAction = { loadCalendar(hotelId) },
                    selectionAction = { loadCalendar(hotelId) },
                    onCancel = {
                        loading.value = false
                        calendarsEvent.value = Resource.Fail(e)
                    },
                    sendCaptchaToServer = false
                )
            })
        } catch (e: Exception) {
            // Only exceptions thrown while starting the request reach this catch. Request errors
            // go to the captcha callback instead, where retry and selection both call loadCalendar
            // again with the same hotelId. Only cancel there clears loading and posts
            // Resource.Fail.
            loading.value = false
        }
    }

    /**
     * 倒计时，未操作停留一定时间后发出 INACTIVITY 事件
     */
    fun startInactivityCountdown() {
        // The job is kept so cancelCountdown can stop it. INACTIVITY is posted from the callback
        // passed to pollUntilExpired, starting from the current time.
        mCountdownJob = viewModelScope.launch {
            ExpiryChecker.pollUntilExpired(LocalDateTime.now()) {
                events.postValue(ErrorKind.INACTIVITY)
            }
        }
    }

    /**
     * Each GuestRoomInfo becomes a GuestOccupancy in the same order, carrying only its adult and
     * child counts as overrides. The whole list is replaced at once, so observers see a single
     * update.
     */
    fun updateRooms(list: ArrayList<GuestRoomInfo>) {
        roomList.value = ArrayList<GuestOccupancy>().apply {
            list.forEach { room ->
                add(GuestOccupancy().apply {
                    adultsOverride = room.adultNum
                    childrenOverride = room.childNum
                })
            }
        }
    }

    fun cancelCountdown() {
        // The isInitialized check is needed because reading the lateinit job before
        // startInactivityCountdown has run would throw.
        if (::mCountdownJob.isInitialized && !mCountdownJob.isCancelled) {
            mCountdownJob.cancel()
        }
    }
}
