/*
 * Shows a scrollable list of calendar months where the user picks arrival and leave dates for a
 * search. A search dialog view model, shared through the host activity, supplies the current
 * search parameters that seed the picker view model, and it receives the chosen dates back. The
 * picker view model reaches this fragment through the overridden callbacks to scroll the list,
 * return dates or leave. The list is attached only after the host activity is resumed and a short
 * delay has passed, behind a loading indicator.
 */
package cn.syvizo.android.hhonors.search.date

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.common.SearchDialogViewModel
import cn.syvizo.android.hhonors.core.contract.AccountScreenContract
import cn.syvizo.android.hhonors.core.search.picker.date.SearchDatePickerScreenViewModel
import unnamed.SearchDatePickerAdapter
import unnamed.FragmentSearchDatePickerScreenBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

class SearchDatePickerScreenFragment : BaseFragment2(),
    SearchDatePickerScreenViewModel.Navigator,
    AccountScreenContract {

    private lateinit var mBinding: FragmentSearchDatePickerScreenBinding

    /**
     * Scoped to the host activity rather than this fragment, so the dates written here are seen by
     * other screens of that activity.
     */
    private val searchDialogViewModel by viewModels<SearchDialogViewModel>({ hostActivity() }) { viewModelFactory }
    private val datePickerViewModel by viewModels<SearchDatePickerScreenViewModel> { viewModelFactory }
    /**
     * Lazy, so the adapter is built only when it is first assigned to the list, after the view
     * exists.
     */
    private val calendarAdapter by lazy { SearchDatePickerAdapter(datePickerViewModel, this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_search_date_picker_screen,
            container,
            false
        )
        mBinding.setViewModel(datePickerViewModel)
        // Needed so LiveData bound in the layout updates with this fragment's lifecycle.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        datePickerViewModel.setNavigator(this);
        // The search parameters may be null and are passed on as they are.
        datePickerViewModel.setDatesFromParameters(searchDialogViewModel.searchParameters.value)

        hostActivity().apply {
            showLoading()
            // Runs in the host activity's lifecycle scope, so whenResumed waits for the activity
            // to be resumed, not this fragment.
            lifecycleScope.launch {
                whenResumed {
                    delay(300)
                    scrollToDeparture(searchDialogViewModel.searchParameters.value?.departureDate)
                    mBinding.calendarRecycler.let { rv ->
                        // Keeps horizontal drags inside the calendar list from being taken by the parent
                        rv.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                            override fun onInterceptTouchEvent(
                                rv: RecyclerView,
                                e: MotionEvent
                            ): Boolean {
                                // Only move events ask the parent to stop intercepting; returning
                                // false leaves every event to the list's own handling.
                                if (e.action == MotionEvent.ACTION_MOVE) {
                                    rv.parent.requestDisallowInterceptTouchEvent(true)
                                }
                                return false
                            }

                            override fun onTouchEvent(
                                rv: RecyclerView,
                                e: MotionEvent
                            ) = Unit

                            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
                        })
                        rv.setHasFixedSize(true)
                        // Keeps up to 12 off-screen month views ready for reuse.
                        rv.setItemViewCacheSize(12)
                        rv.adapter = calendarAdapter
                    }
                    // The content stays hidden until the adapter is attached, so the user does not
                    // see an empty list.
                    mBinding.contentLayout.visibility = View.VISIBLE
                    hideLoading()
                }
            }
        }
    }

    //滑动到入住日期
    private fun scrollToDeparture(departure: LocalDate?) {
        // Walks 15 months from the current one and takes index i as the list position; for
        // example, in March with departure on 10 May, i = 2 matches and the list jumps to position
        // 2 with zero offset. A null departure, one before this month or one more than 14 months
        // ahead, gives no scroll.
        departure?.let {
            val currentMonth = YearMonth.now()
            for (i in 0..14) {
                logDebug("HHPos $i")
                logDebug("HHPos day $departure")
                val yearMonth = currentMonth.plusMonths(i.toLong());
                val firstDay = yearMonth.atDay(1)
                logDebug("HHPos first day $firstDay")
                val lastDay = yearMonth.atEndOfMonth()
                logDebug("HHPos last day $lastDay")
                // The strict before and after checks plus the two equality checks make the month
                // range inclusive of its first and last day.
                if ((departure.isAfter(firstDay) && departure.isBefore(lastDay))
                    || departure.isEqual(firstDay)
                    || departure.isEqual(lastDay)
                ) {
                    val idd = i
                    // Posted so the scroll runs after the list's pending layout pass.
                    mBinding.calendarRecycler.post {
                        (mBinding.calendarRecycler.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            idd,
                            0
                        )
                    }
                    break
                }
            }
        }
    }

    override fun scrollToMonth(position: Int) {
        // Animated scroll, unlike the immediate jump used on first display.
        mBinding.calendarRecycler.smoothScrollToPosition(position)
    }

    override fun returnDates(arrivalDay: java.time.LocalDate, leaveDay: java.time.LocalDate) {
        // The multi-room selection is cleared before the new dates are stored, and the screen is
        // then closed.
        searchDialogViewModel.clearMultiRoomSelection()
        searchDialogViewModel.updateDates(arrivalDay, leaveDay)
        findNavController().popBackStack()
    }

    override fun setupObservers() {
        datePickerViewModel.errorEvent.observe(this) { errorState ->
            val context = requireContext()
            when (errorState) {
                // Only the arrival-day error opens a dialog; other error values are ignored.
                SearchDatePickerScreenViewModel.ARRIVAL_DAY_ERROR -> {
                    showDialog {
                        title(context.getString(R.string.sdps_s4_1))
                        content(context.getString(R.string.sdps_s4_2))
                        positiveText(context.getString(R.string.hh_OK))
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun goBack() {
        findNavController().popBackStack()
    }

}
