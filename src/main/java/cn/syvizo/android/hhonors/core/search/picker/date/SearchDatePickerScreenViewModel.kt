/*
 * Holds the arrival and leave dates for a date-picker screen and updates them as days are tapped.
 * It passes a confirmed pair or a back request to a Navigator. The dates are seeded from
 * SearchArguments or from legacy SearchParameters. Holiday colour, flag and name for a day are
 * read from local storage as one-shot LiveData. loadHolidays fills that storage once from a
 * GraphQL query and reports progress through holidayState. setNavigator must run before
 * selectDate, confirmDates or onBackPressed, because mNavigator is lateinit.
 */
package cn.syvizo.android.hhonors.core.search.picker.date

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.SingleLiveEvent
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.model.SearchParameters
import cn.syvizo.android.hhonors.lib.search.SearchArguments
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import unnamed.AppLocalStorage
import unnamed.DateScreenState
import unnamed.FailException
import unnamed.Loading
import unnamed.PrefsHolder
import unnamed.RequestHelper
import unnamed.Success
import unnamed.getHolidayForDate
import unnamed.getHolidays
import unnamed.GraphQlQueries
import unnamed.HotelDateUtils
import unnamed.setHolidays

@Suppress("TooManyFunctions")
class SearchDatePickerScreenViewModel : BaseScreenViewModel() {

    private val holidayStore: AppLocalStorage = PrefsHolder.getInstance()

    val holidayState = DateScreenState()

    private val api = GraphQlQueries.getInstance()

    lateinit var mNavigator: Navigator

    /**
     * The range starts as today to tomorrow, so both dates are set until a tap clears the leave
     * date.
     */
    @JvmField val arrivalDate: MutableLiveData<LocalDate?> = MutableLiveData(LocalDate.now())
    @JvmField val leaveDate: MutableLiveData<LocalDate?> = MutableLiveData(LocalDate.now().plusDays(1))

    val errorEvent: MutableLiveData<String> = SingleLiveEvent()

    interface Navigator {
        fun scrollToMonth(monthPos: Int)
        fun returnDates(
            arrivalDay: LocalDate,
            leaveDay: LocalDate
        )

        fun goBack()
    }

    fun applyArguments(sa: SearchArguments) {
        arrivalDate.value = sa.arrivalDate
        leaveDate.value = sa.leaveDate
    }

    /** The dates of the legacy host's search, which holds them as threeten dates. */
    fun setDatesFromParameters(parameters: SearchParameters?) {
        // The day is carried across by epoch day. A null parameters object or a null date leaves
        // the current value. postValue applies the change later on the main thread.
        parameters?.departureDate?.also { arrivalDate.postValue(LocalDate.ofEpochDay(it.toEpochDay())) }
        parameters?.leaveDate?.also { leaveDate.postValue(LocalDate.ofEpochDay(it.toEpochDay())) }
    }

    /**
     * Each call builds a fresh LiveData that runs once in the given scope's context. The
     * single-argument overloads use viewModelScope.
     */
    fun holidayColor(scope: CoroutineScope, date: LocalDate?): LiveData<Int?> =
        liveData(scope.coroutineContext) {
            if (date != null) {
                val holiday = holidayStore.getHolidayForDate(date)
                // A missing or empty colour string emits null. Any other string goes through
                // Color.parseColor.
                emit(holiday?.color?.takeIf { it.isNotEmpty() }?.let { Color.parseColor(it) })
            } else {
                emit(null)
            }
        }

    fun holidayColor(date: LocalDate?): LiveData<Int?> = holidayColor(viewModelScope, date)

    fun isHoliday(scope: CoroutineScope, date: LocalDate?): LiveData<Boolean> =
        liveData(scope.coroutineContext) {
            emit(date != null && holidayStore.getHolidayForDate(date) != null)
        }

    fun isHoliday(date: LocalDate?): LiveData<Boolean> = isHoliday(viewModelScope, date)

    fun holidayName(scope: CoroutineScope, date: LocalDate?): LiveData<String> =
        liveData(scope.coroutineContext) {
            if (date != null) {
                val holiday = holidayStore.getHolidayForDate(date)
                emit(holiday?.name ?: "")
            } else {
                emit("")
            }
        }

    fun holidayName(date: LocalDate?): LiveData<String> = holidayName(viewModelScope, date)

    /**
     * A pair with either side null is dropped without notice.
     */
    fun confirmDates(arrivalDay: LocalDate?, leaveDay: LocalDate?) {
        if (arrivalDay != null && leaveDay != null) {
            mNavigator.returnDates(arrivalDay, leaveDay)
        }
    }

    fun onBackPressed() {
        mNavigator.goBack()
    }

    fun setNavigator(navigator: Navigator) {
        this.mNavigator = navigator
    }

    fun loadHolidays() {

        // A request already in flight makes this call a no-op, so repeated calls don't start
        // duplicate queries.
        if (holidayState.holidayCheckNotify.value == Loading) {
            return
        }

        // Cached holidays count as success with no network call.
        val currentList = holidayStore.getHolidays()?.holidays.orEmpty()

        if (currentList.isNotEmpty()) {
            holidayState.holidayCheckNotify.value = Success(true)
            return
        }

        holidayState.holidayCheckNotify.value = Loading
        // On success the response body's data is stored and Success is set. On failure the
        // exception is wrapped in FailException.
        RequestHelper.requestInViewModel(
            this,
            {
                api.queryHolidays()
            },
            { data ->
                holidayStore.setHolidays(data.body()?.data)
                holidayState.holidayCheckNotify.value = Success(true)
            },
            { e -> holidayState.holidayCheckNotify.value = FailException(e) }
        )

    }

    /**
     * With both dates set, a tap starts a new range: the arrival becomes the day and the leave
     * date is cleared. A day beyond one year instead posts ARRIVAL_DAY_ERROR. With only the
     * arrival set to the 10th, a tap on the 12th (or the 10th) sets the leave date. A tap on the
     * 8th moves the arrival to the 8th. With neither date set, the tap only scrolls.
     */
    fun selectDate(day: LocalDate, monthPos: Int) {

        // Reset both dates value if start and end is already set and a new date is selected
        if (arrivalDate.value != null && leaveDate.value != null) {
            if (HotelDateUtils.isBeyondOneYear(day)) {
                errorEvent.postValue(ARRIVAL_DAY_ERROR)
                return
            }
            leaveDate.postValue(null)
            arrivalDate.postValue(day)
            mNavigator.scrollToMonth(monthPos)
            return
        }

        // Setting one of the dates
        if (arrivalDate.value != null) {

            mNavigator.scrollToMonth(monthPos)

            if (day.isAfter(arrivalDate.value) || day.isEqual(arrivalDate.value)) {
                leaveDate.postValue(day)
            } else {
                arrivalDate.postValue(day)
            }

            return
        }

        mNavigator.scrollToMonth(monthPos)
    }

    companion object {
        /**
         * This string is posted on errorEvent when a new arrival is more than one year out.
         */
        const val ARRIVAL_DAY_ERROR = "ARRIVAL_DAY_OUT_OF_RANGE_ERROR"
    }
}
