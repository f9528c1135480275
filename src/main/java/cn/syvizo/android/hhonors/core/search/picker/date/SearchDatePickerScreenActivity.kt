/*
 * Shows a month-by-month calendar for picking arrival and departure dates and writes the chosen
 * pair back into the shared SearchHelper. onCreate binds the layout to
 * SearchDatePickerScreenViewModel, registers this activity as its Navigator and starts holiday
 * loading. Each holiday notification that is neither Idle nor CampaignLoadingStarted rebuilds the
 * calendar list. The adapter is attached on a later message-loop turn, and a one-shot layout
 * listener then scrolls to the arrival month and reveals the content. The view model calls back
 * through returnDates, which stores the dates and the flexible flag before leaving.
 */
package cn.syvizo.android.hhonors.core.search.picker.date

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.search.form.SearchFormActivity
import cn.syvizo.android.hhonors.core.worker.HolidayInfoWorker
import cn.syvizo.android.hhonors.lib.search.SearchArguments
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import java.time.LocalDate
import java.time.YearMonth
import unnamed.CampaignLoadingStarted
import unnamed.FragmentSearchDatePickerScreenBinding
import unnamed.Idle
import unnamed.Resource
import unnamed.SearchDatePickerAdapter
import unnamed.ServiceLocator
import unnamed.TrackingCenter
import cn.syvizo.android.hhonors.core.extension.orFalse

class SearchDatePickerScreenActivity : CoreBaseActivity(), SearchDatePickerScreenViewModel.Navigator {
    companion object {
        const val EXTRA_IS_SHOW_FLEXIBLE_CHECK = "KEY_IS_SHOW_FLEXIBLE_CHECK"

        const val EXTRA_IS_FROM_HOME = "KEY_IS_FROM_HOME"

        /**
         * Both flags travel as intent extras and default to false, so by default the flexible
         * checkbox stays in its layout state and leaving the screen simply finishes it.
         */
        fun start(context: Context, isShowFlexibleCalendarCheck: Boolean = false, isFromHome: Boolean = false) {
            context.startActivity(createIntent(context, isShowFlexibleCalendarCheck, isFromHome))
        }

        fun createIntent(
            context: Context,
            isShowFlexibleCalendarCheck: Boolean = false,
            isFromHome: Boolean = false,
        ): Intent {
            return Intent(context, SearchDatePickerScreenActivity::class.java).apply {
                this.putExtra(EXTRA_IS_SHOW_FLEXIBLE_CHECK, isShowFlexibleCalendarCheck)
                this.putExtra(EXTRA_IS_FROM_HOME, isFromHome)
            }
        }
    }

    lateinit var mBinding: FragmentSearchDatePickerScreenBinding

    val viewModel: SearchDatePickerScreenViewModel by viewModels()
    /**
     * Both flags are read lazily because the intent is only reliable once the activity exists; a
     * missing intent or extra gives false through orFalse.
     */
    val showFlexibleCheck: Boolean by lazy { readShowFlexibleCheck() }
    val fromHome: Boolean by lazy { readFromHome() }

    /**
     * Lazy, so every call to attachAdapter reuses this one adapter instance, bound to the view
     * model and this lifecycle.
     */
    val adapter: SearchDatePickerAdapter by lazy { createAdapter() }

    override fun goBack() {
        finish()
    }

    /**
     * The position is a month index in the calendar list, counted from the current month as in
     * scrollToMonthOf.
     */
    override fun scrollToMonth(position: Int) {
        mBinding.calendarRecycler.smoothScrollToPosition(position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_search_date_picker_screen,
                null,
                false,
            )
        // The view model and lifecycle owner are set before setContentView so that LiveData-backed
        // binding expressions update while the screen is live.
        mBinding.setViewModel(viewModel)
        mBinding.setLifecycleOwner(this)

        setContentView(mBinding.root)

        viewModel.setNavigator(this)
        observeViewModel()

        ServiceLocator.instance.searchTracker.onDatePickerShown()
        HolidayInfoWorker.enqueue()
        viewModel.loadHolidays()

        // The checkbox is only ever made visible here, and returnDates tests that visibility
        // before tracking.
        if (showFlexibleCheck) mBinding.flexibleCalendarCk.visibility = View.VISIBLE
    }

    private fun readFromHome(): Boolean {
        return intent?.getBooleanExtra(EXTRA_IS_FROM_HOME, false).orFalse()
    }

    private fun readShowFlexibleCheck(): Boolean {
        return intent?.getBooleanExtra(EXTRA_IS_SHOW_FLEXIBLE_CHECK, false).orFalse()
    }

    private fun createAdapter(): SearchDatePickerAdapter {
        return SearchDatePickerAdapter(viewModel, lifecycleOwner = this)
    }

    /**
     * Any Resource other than Idle or CampaignLoadingStarted, success or failure alike, shows the
     * content and rebuilds the calendar.
     */
    private fun handleEvent(event: Resource<Boolean>) {
        if (event is Idle) {
            return
        }
        if (event is CampaignLoadingStarted) {
            showLoading()
            return
        }
        showContent()
        setupRecyclerView()
    }

    private fun showArrivalError(message: String) {
        // Only this error code opens a dialog; any other message is ignored.
        if (message == "ARRIVAL_DAY_OUT_OF_RANGE_ERROR") {
            showMaterialDialog {
                title(getString(R.string.sdps_s4_1))
                this.content(getString(R.string.sdps_s4_2))
                positiveText(getString(R.string.hh_OK))
            }
        }
    }

    private fun onArrivalDate(date: LocalDate?) {
        scrollToMonthOf(date)
    }

    private fun observeViewModel() {
        viewModel.errorEvent.observe(
            this,
        ) {
            showArrivalError(
                it,
            )
        }
        viewModel.holidayState.holidayCheckNotify.observe(
            this,
        ) { event ->
            handleEvent(
                event,
            )
        }
    }

    private fun setupRecyclerView() {
        val searchHelper = SearchHelper.getInstance()
        val searchArguments = searchHelper.getArguments()

        // The view model receives the current shared search arguments before the adapter is first
        // attached.
        viewModel.applyArguments(searchArguments)

        // The content stays hidden until the layout listener in attachAdapter has scrolled to the
        // arrival month.
        showLoading()

        val recyclerView = mBinding.calendarRecycler
        // Keeps the parent from intercepting drags that start on the calendar
        recyclerView.addOnItemTouchListener(
            object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(
                    rv: RecyclerView,
                    e: MotionEvent,
                ): Boolean {
                    when (e.action) {
                        // On a drag, the parent is asked not to steal the gesture; returning false
                        // still lets the RecyclerView process every event itself.
                        MotionEvent.ACTION_MOVE -> rv.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    return false
                }

                override fun onTouchEvent(
                    rv: RecyclerView,
                    e: MotionEvent,
                ) {
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                }
            },
        )
        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            setItemViewCacheSize(12)
            // Attaching the adapter is deferred to a later message-loop turn instead of happening
            // during this setup pass.
            postDelayed(
                {
                    attachAdapter(
                        this,
                        searchArguments,
                    )
                },
                1L,
            )
        }
        with(mBinding.flexibleCalendarCk) {
            // The checkbox starts from the flexible flag that is stored in SearchHelper.
            isChecked = searchHelper.isFlagSet()
        }
    }

    private fun attachAdapter(
        view: RecyclerView,
        arguments: SearchArguments,
    ) {
        val recyclerView = view
        recyclerView.adapter = adapter

        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
            object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener waits until at least one child is laid out with an adapter set,
                    // then removes itself so the scroll and showContent run once per attach.
                    if (recyclerView.childCount > 0 && recyclerView.adapter != null) {
                        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        onArrivalDate(arguments.arrivalDate)
                        showContent()
                    }
                }
            },
        )
    }

    private fun scrollToPosition(position: Int) {
        // An offset of 0 pins the month to the top of the list, unlike smoothScrollToPosition in
        // scrollToMonth, which only brings it into view.
        val layoutManager = mBinding.calendarRecycler.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(
            position,
            0,
        )
    }

    /**
     * Maps a date to a month index from 0 to 14, where 0 is the current month; the test covers
     * every day from the 1st to the last day inclusive. For example, the 1st of the month two
     * months ahead matches at index 2 through isEqual. A null date, a date before this month or
     * one 15 or more months ahead gives no scroll.
     */
    fun scrollToMonthOf(departure: LocalDate?) {
        if (departure == null) {
            return
        }
        val arrivalDay = departure

        val now = YearMonth.now()
        val targetMonthIdx =
            (0 until 15).indexOfFirst { i ->
                val yearMonth = now.plusMonths(i.toLong())
                val month = yearMonth.atDay(1)
                val endOfMonth = yearMonth.atEndOfMonth()
                (arrivalDay.isAfter(month) && arrivalDay.isBefore(endOfMonth)) ||
                    arrivalDay.isEqual(month) ||
                    arrivalDay.isEqual(endOfMonth)
            }
        if (targetMonthIdx == -1) {
            return
        }
        with(mBinding.calendarRecycler) {
            // Posted so that the scroll runs after any layout that is already pending on the list.
            post {
                this@SearchDatePickerScreenActivity.scrollToPosition(
                    targetMonthIdx,
                )
            }
        }
    }

    fun showContent() {
        mBinding.contentLayout.visibility = View.VISIBLE
        mBinding.loadingView.hideLoading()
    }

    /**
     * INVISIBLE rather than GONE keeps the content laid out, so the RecyclerView can get children
     * while the loading view is shown.
     */
    override fun showLoading() {
        mBinding.contentLayout.visibility = View.INVISIBLE
        mBinding.loadingView.showLoading()
    }

    /**
     * Opened from home, this starts the search form in place of simply finishing.
     */
    fun goBack2() {
        if (fromHome) {
            SearchFormActivity.FACTORY.start(this)
        } else {
            finish()
        }
    }

    override fun returnDates(
        arrivalDay: LocalDate,
        leaveDay: LocalDate,
    ) {
        // Tracking needs the checkbox to be both visible and checked, yet setFlag below stores
        // isChecked even when the box is hidden.
        if (mBinding.flexibleCalendarCk.visibility == View.VISIBLE) {
            if (mBinding.flexibleCalendarCk.isChecked) TrackingCenter.getInstance().hotel.trackFlexibleCalendar()
        }
        ServiceLocator.instance.searchTracker.onDatesSelected()
        val factory = SearchHelper.getInstance()

        // Room selections are cleared each time new dates are stored.
        factory.clearRoomSelections()
        factory.setDates(arrivalDay, leaveDay)
        factory.setFlag(mBinding.flexibleCalendarCk.isChecked)

        goBack2()
    }
}
