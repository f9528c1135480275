/*
 * Backs a stays list screen. setStayMode picks upcoming, past or cancelled mode, wraps the
 * matching results that HolidayStorage reads from mRealm in LiveStays, and observes them to keep
 * emptyState current. loadStays queries the API for the same mode on the IO dispatcher and saves
 * the mapped results through HolidayStorage on the main thread. It reads mType, so setStayMode
 * must run first. loadReservation fetches a single reservation for a callback, and findReservation
 * reads one from local storage.
 */
package cn.syvizo.android.hhonors.stays

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.api.ApiManager
import app.shared.lib.core.data.model.CancelledStayMapper
import app.shared.lib.core.data.model.LiveStays
import app.shared.lib.core.data.model.PastStayMapper
import app.shared.lib.core.data.model.ReservationModel
import app.shared.lib.core.data.model.UpcomingStayMapper
import app.shared.lib.core.data.store.HolidayStorage
import app.shared.lib.core.data.store.LocalStorageUtils
import cn.syvizo.android.hhonors.core.account.AccountLocalStorage
import app.shared.lib.core.ui.StayModeHolder
import app.shared.lib.core.ui.state.LoadStatus
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.graphql.search.ReservationQuery
import cn.syvizo.android.hhonors.core.graphql.stays.CancelledStaysQuery
import cn.syvizo.android.hhonors.core.graphql.stays.PastStaysQuery
import cn.syvizo.android.hhonors.core.graphql.stays.UpComingStaysQuery
import f.c.c0
import f.c.m0
import h.b.a_2
import h.b.b_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StaysListScreenViewModel @a_2 constructor(
    private val mApiManager: ApiManager,
    @b_2("AccountLocalStorage") private val mLocalStorage: AccountLocalStorage,
    private val mRealm: c0
) : BaseScreenViewModel() {
    interface Navigator

    private var navigator: Navigator? = null
    /**
     * Assigned only in setStayMode, so reading it earlier throws; hasNoStays checks isInitialized
     * for that reason.
     */
    lateinit var stays: LiveStays<out m0>
    private lateinit var mType: StayModeHolder.StayMode

    /**
     * Starts true and is recomputed by staysObserver whenever stays changes.
     */
    val emptyState = MutableLiveData(true)
    val loading = MutableLiveData(false)

    /**
     * The list counts as empty when no item's n0() returns true, and a null list counts as empty
     * too; for example, three items that all return false from n0() set emptyState to true.
     */
    private var staysObserver = Observer<List<m0>> { stays ->
        emptyState.value = (stays ?: emptyList()).none { it.n0() }
    }

    fun findReservation(confNumber: String?): ReservationModel? =
        HolidayStorage.getReservation(mRealm, confNumber)

    /**
     * cb runs on the main dispatcher. It gets null when x() returns true or an exception is
     * thrown; otherwise it gets the reservation from the response data, which may itself be null.
     * loadingState is posted true before launch and false in finally.
     */
    fun loadReservation(confNumber: String, cb: (ReservationQuery.Reservation?) -> Unit) {
        loadingState.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mApiManager.queryReservation(confNumber)
                if (response.x()) {
                    withContext(Dispatchers.Main) {
                        cb(null)
                    }
                } else {
                    val res = response.k() as ReservationQuery.Data?
                    val reservation = res?.reservation()
                    withContext(Dispatchers.Main) {
                        cb(reservation)
                    }
                }
            } catch (ex: Exception) {
                withContext(Dispatchers.Main) {
                    cb(null)
                }
            } finally {
                loadingState.postValue(false)
            }
        }
    }

    /**
     * True before setStayMode has run or while the current LiveStays holds no value.
     */
    fun hasNoStays(): Boolean = (!::stays.isInitialized || stays.value == null)

    // Fetches the stays of the current mode and saves them locally
    fun loadStays() {
        // This check and the set after it use value, so they must run on the main thread. A second
        // call made while a fetch is running returns at once.
        if (loading.value == true) return
        loading.value = true

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // If setStayMode was never called, reading mType inside this try throws and ends
                // in the catch.
                val userId = LocalStorageUtils.getUserId(mLocalStorage)
                val response = when (mType) {
                    StayModeHolder.StayMode.UPCOMING -> mApiManager.queryUpcomingStays(userId)
                    StayModeHolder.StayMode.PAST -> mApiManager.queryPastStays(userId)
                    StayModeHolder.StayMode.CANCELLED -> mApiManager.queryCancelledStays(userId)
                }
                // The data is cast to the current mode's Data type only when x() returns false. A
                // null data object or null list saves nothing.
                if (!response.x()) {
                    when (mType) {
                        StayModeHolder.StayMode.UPCOMING -> {
                            val queryData = response.k() as UpComingStaysQuery.Data?
                            queryData?.guest()?.upcomingStays()?.apply {
                                // Each item is mapped with the mode's mapper, and the list is
                                // saved on the main dispatcher.
                                withContext(Dispatchers.Main) {
                                    HolidayStorage.saveUpcomingStays(mRealm, map { UpcomingStayMapper.fromUpcomingStay(it) })
                                }
                            }
                        }
                        StayModeHolder.StayMode.PAST -> {
                            val queryData = response.k() as PastStaysQuery.Data?
                            queryData?.guestStays()?.apply {
                                withContext(Dispatchers.Main) {
                                    HolidayStorage.savePastStays(mRealm, map { PastStayMapper.fromPastStay(it) })
                                }
                            }
                        }
                        StayModeHolder.StayMode.CANCELLED -> {
                            val queryData = response.k() as CancelledStaysQuery.Data?
                            queryData?.guestStays()?.apply {
                                withContext(Dispatchers.Main) {
                                    HolidayStorage.saveCancelledStays(mRealm, map { CancelledStayMapper.fromCancelledStay(it) })
                                }
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                // Any failure, including an error while saving, posts UNKNOWN to pointsState.
                pointsState.postValue(LoadStatus.UNKNOWN)
            } finally {
                // Uses postValue because finally runs on the IO thread.
                loading.postValue(false)
            }
        }
    }

    /**
     * mType is set first so that later loads use the new mode. The old observer is detached before
     * stays is replaced, so only the current source updates emptyState.
     */
    fun setStayMode(stayMode: StayModeHolder.StayMode) {
        this.mType = stayMode
        if (::stays.isInitialized) {
            stays.removeObserver(staysObserver)
        }

        val results = when (stayMode) {
            StayModeHolder.StayMode.UPCOMING -> HolidayStorage.getUpcomingStays(mRealm)
            StayModeHolder.StayMode.PAST -> HolidayStorage.getPastStays(mRealm)
            StayModeHolder.StayMode.CANCELLED -> HolidayStorage.getCancelledStays(mRealm)
        }
        stays = LiveStays(results)
        // observeForever has no lifecycle owner. The observer stays attached until it is removed
        // on the next mode change or in onCleared.
        stays.observeForever(staysObserver)
    }

    fun setNavigator(navigator: Navigator) {
        this.navigator = navigator
    }

    /**
     * Removes the forever observer so the stays source no longer holds staysObserver after
     * clearing.
     */
    override fun onCleared() {
        if (::stays.isInitialized) {
            stays.removeObserver(staysObserver)
        }
        super.onCleared()
    }
}
