/*
 * Holds a date picker's arrival and leave days in LiveData and updates them as days are picked,
 * confirmed or cancelled, passing navigation to a DatePickerNavigator. The two LiveData fields are
 * the selection state that onDaySelected reads and the screen observes. Each day's selectability,
 * label and availability come from the repository, scoped to viewModelScope. setNavigator must be
 * called before any selection, confirm or cancel callback, because navigator is lateinit and would
 * otherwise throw.
 */
package cn.syvizo.android.hhonors.search.date

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.syvizo.android.hhonors.core.model.SearchParameters
import app.shared.common.core.domain.date.DateRules
import app.shared.common.core.data.repository.DateAvailabilityRepository
import unnamed.LoadState

import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel

import h.b.a_2
import m.i.a.f_2

class SearchDatePickerScreenViewModel @a_2 constructor(private val repository: DateAvailabilityRepository) :
    BaseScreenViewModel() {

    // navigator is set through setNavigator
    private lateinit var navigator: DatePickerNavigator

    private val arrivalDay = MutableLiveData(f_2.x0())
    private val leaveDay = MutableLiveData(f_2.x0().M0(1L))

    /**
     * Sets arrival date and leave dates based on initial search parameters
     */
    fun setDatesFromParameters(parameters: SearchParameters?) {
        // A null parameters object or null field keeps the default day; postValue applies the new
        // value later on the main thread.
        parameters?.departureDay?.also { arrivalDay.postValue(it) }
        parameters?.leaveDay?.also { leaveDay.postValue(it) }
    }

    /**
     * Passes the confirmed dates to the navigator when both are set
     */
    fun onDatesConfirmed(departureDay: f_2?, leaveDay: f_2?) {
        // Confirmation is ignored unless both days are non-null.
        if (departureDay is f_2 && leaveDay is f_2) {
            navigator.confirmDates(departureDay, leaveDay)
        }
    }

    /**
     *
     * Called when a day is selected
     *
     * Based on the current arrival and leave days this method updates one of them
     * and scrolls to the month of the selected day
     *
     */
    fun onDaySelected(day: f_2, monthPos: Int) {
        // With both days already set, a pick starts a new range: the leave day is cleared and the
        // pick becomes the arrival day, unless DateRules rejects it, in which case only an error
        // state is posted and nothing scrolls.
        if (arrivalDay.value is f_2 && leaveDay.value is f_2) {
            if (DateRules.isOutOfRange(day)) {
                loadState.postValue(LoadState.ARRIVAL_DAY_OUT_OF_RANGE_ERROR)
            } else {
                leaveDay.postValue(null)
                arrivalDay.postValue(day)
                navigator.scrollToMonth(monthPos)
            }
        } else {
            // With only an arrival day, the pick becomes the leave day when day.w or day.y holds
            // against it; otherwise it replaces the arrival day.
            if (arrivalDay.value is f_2) { // working on checkout/leave day
                navigator.scrollToMonth(monthPos)
                if (day.w(arrivalDay.value) || day.y(arrivalDay.value)) {
                    leaveDay.postValue(day)
                } else {
                    arrivalDay.postValue(day)
                }
            } else {
                // With no arrival day, a pick only scrolls and stores nothing.
                navigator.scrollToMonth(monthPos)
            }
        }
    }

    fun onCancel() {
        navigator.dismiss()
    }

    /**
     * Returns the mutable field itself, so the screen can write to it directly.
     */
    fun getArrivalDay(): MutableLiveData<f_2> {
        return arrivalDay
    }

    fun getLeaveDay(): MutableLiveData<f_2> {
        return leaveDay
    }

    fun isDaySelectable(day: f_2?): LiveData<Boolean> {
        return repository.isDaySelectable(viewModelScope, day)
    }

    fun getDayLabel(day: f_2?): LiveData<String> {
        return repository.getDayLabel(viewModelScope, day)
    }

    fun getDayAvailability(day: f_2?): LiveData<Int> {
        return repository.getDayAvailability(viewModelScope, day)
    }

    fun setNavigator(navigator: DatePickerNavigator) {
        this.navigator = navigator
    }

    override fun onCleared() {
        // Clears the repository before the base class finishes clearing.
        repository.clear()
        super.onCleared()
    }

    interface DatePickerNavigator {
        fun scrollToMonth(position: Int)
        fun confirmDates(departureDay: f_2, leaveDay: f_2)
        fun dismiss()
    }
}
