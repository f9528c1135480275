/*
 * Shows a month-by-month price calendar for one hotel, identified by the hotel code passed in the
 * start intent. The user picks an arrival date, nights, rooms and guests, points or cash, and a
 * display currency, then the choice is written to the SearchHelper singleton before the screen
 * returns RESULT_OK. On creation, initData fills the view model from the current search arguments,
 * unless the view model already holds a points flag from before recreation. observeLiveData then
 * binds the view model's LiveData to the views. Because hhonorsFlag always has a value by then,
 * its observer fires when the activity starts, and that first firing performs the initial calendar
 * load. Clicks only change view-model state, clear the selected date and reload. An inactivity
 * event shows a dialog and restarts the countdown, and finish cancels it.
 */
package cn.syvizo.android.hhonors.core.search.picker.flexible

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.shopavail.ShopSpecialRateType
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.core.search.result.stringRes
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import unnamed.AppContainer
import unnamed.CurrencyRates
import unnamed.CurrencyType
import unnamed.ErrorKind
import unnamed.Failure
import unnamed.FlexCalendarAdapter
import unnamed.FlexibleCalendarBinding
import unnamed.GuestOccupancy
import unnamed.HotelDateUtils
import unnamed.PrefsHolder
import unnamed.PriceUtil
import unnamed.RoomPickerDialog
import unnamed.StabilityMarker
import unnamed.Success
import unnamed.showStatementPopup
import unnamed.toArrayList

class FlexibleCalendarActivity : CoreBaseActivity(), View.OnClickListener {

    companion object {

        /**
         * Intent key for the hotel code. Its value is forwarded to every loadCalendar and
         * analytics call.
         */
        const val EXTRA_CTYHOCN = "KEY_CTYHOCN"
        /**
         * Key in the result intent for the source tag. It holds "shopCalendar" after the
         * check-room action and an empty string on every other exit.
         */
        const val EXTRA_X_SOURCE = "KEY_X_SOURCE"

        /**
         * Launches through the caller's startActivityLauncher so the caller receives the result.
         * Only the hotel code travels in the intent, and the remaining search state is read from
         * SearchHelper.
         */
        fun start(context: CoreBaseActivity, ctyhocn: String) {
            context.startActivityLauncher.launch(Intent(context, FlexibleCalendarActivity::class.java).apply {
                putExtra(EXTRA_CTYHOCN, ctyhocn)
            })
        }
    }

    /**
     * Falls back to an empty string when the extra is absent.
     */
    val ctyhocn by lazy { intent.getStringExtra(EXTRA_CTYHOCN) ?: "" }
    val viewBinding by lazy { FlexibleCalendarBinding.inflate(layoutInflater, null, false) }
    /**
     * Scoped to the activity, so it outlives configuration changes, which is what initData checks
     * for.
     */
    private val viewModel by viewModels<FlexCalendarViewModel>()
    val adapter by lazy {
        FlexCalendarAdapter(this, viewModel, PrefsHolder.appLocalStorage)
    }
    /**
     * True when points mode was already on at entry. It stops the hhonorsFlag observer from
     * logging a points click for that initial emission, and it is cleared once points are switched
     * off so that a later re-check is tracked.
     */
    var pamSelected: Boolean = false
    private val searchManager = SearchHelper.getInstance()
    private var startTimeMillis: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.rootLayout)
        initData()
        observeLiveData()
        setClickListener()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.recyclerView.adapter = adapter
    }

    private fun initData() {
        // A view model that survived recreation keeps the user's nights, guests, month and points choice.
        if (viewModel.hhonorsFlag.value != null) {
            val pamEnabled = viewModel.hhonorsFlag.value == true
            viewBinding.pamCheck.isChecked = pamEnabled
            pamSelected = pamEnabled
        } else {
            // Seeds rooms from the search state and creates a default list when none exists.
            viewModel.updateRooms(SearchHelper.getInstance().getOrCreateRooms())
            val searchArguments = searchManager.getArguments()
            viewModel.roomCount.value = ChronoUnit.DAYS.between(searchArguments.arrivalDate, searchArguments.leaveDate).toInt()
            // nights are kept between 1 and 30
            viewModel.roomCount.value = ChronoUnit.DAYS.between(searchArguments.arrivalDate, searchArguments.leaveDate).toInt().let {
                // Example: an arrival and departure 35 days apart becomes 30 nights, and the same
                // day for both (0 days) becomes 1 night.
                when {
                    it > 30 -> 30
                    it < 1 -> 1
                    else -> it
                }
            }

            // The calendar opens on the arrival month. Month navigation is bounded relative to the
            // view model's initialMonth.
            viewModel.currentMonth.value = YearMonth.of(searchArguments.arrivalDate.year, searchArguments.arrivalDate.month)
            viewBinding.pamCheck.isChecked = searchArguments.pamEnabled
            viewModel.hhonorsFlag.value = searchArguments.pamEnabled
            pamSelected = searchArguments.pamEnabled
        }

        AppContainer.get().flexibleDateAnalytics.trackSearchResults(ctyhocn)
        startTimeMillis = System.currentTimeMillis()
    }

    private fun setClickListener() {
        viewBinding.preMonth.setOnClickListener(this)
        viewBinding.nextMonth.setOnClickListener(this)
        viewBinding.editCheckIn.setOnClickListener(this)
        viewBinding.countNumLayout.setOnClickListener(this)
        viewBinding.roomDescription.setOnClickListener(this)
        viewBinding.checkRoom.setOnClickListener(this)
        viewBinding.backupImage.setOnClickListener(this)
        // The checkbox writes only to hhonorsFlag, and the observer on that flag clears the
        // selection and reloads prices.
        viewBinding.pamCheck.setOnCheckedChangeListener { _, checked ->
            viewModel.hhonorsFlag.value = checked
        }
        viewBinding.currencyExchange.setOnClickListener(this)
        // The label comes from the global CurrencyRates state rather than from this screen's view
        // model.
        viewBinding.currencyExchange.text = getString(CurrencyRates.currencyModeState.value.stringRes())
    }

    fun observeLiveData() {
        // The previous arrow is greyed when one month back would fall before initialMonth. The
        // next arrow is greyed when the month minus 11 is after initialMonth. With initialMonth M,
        // the arrow greys at M+12, so navigation spans M to M+12, matching the guards in onClick.
        viewModel.currentMonth.observe(this@FlexibleCalendarActivity) { month ->
            val preMonth = month.minusMonths(1)
            if (preMonth != null && preMonth.isBefore(viewModel.initialMonth)) {
                viewBinding.preMonth.setImageResource(R.drawable.icon_flexible_calendar_left_check_disable)
            } else {
                viewBinding.preMonth.setImageResource(R.drawable.icon_flexible_calendar_left_check)
            }

            val lastMonth = month.minusMonths(11)
            if (lastMonth != null && lastMonth.isAfter(viewModel.initialMonth)) {
                viewBinding.nextMonth.setImageResource(R.drawable.icon_flexible_calendar_right_check_disable)
            } else {
                viewBinding.nextMonth.setImageResource(R.drawable.icon_flexible_calendar_right_check)
            }

            viewBinding.monthOfYear.text = HotelDateUtils.formatYearMonth(month)
            adapter.setMonth(month)
        }

        // Summary text takes the room count plus adults and children totalled over all rooms,
        // using the effective counts.
        viewModel.roomList.observe(this@FlexibleCalendarActivity) { occupancies ->
            val adults = occupancies.sumOf { it.effectiveAdults }
            val children = occupancies.sumOf { it.effectiveChildren }
            viewBinding.roomDescription.text = (getString(R.string.hh_flexible_calendar_edit_room_person_num, occupancies.size, adults, children))
        }

        viewModel.roomCount.observe(this@FlexibleCalendarActivity) {
            refreshPriceDescription()
        }

        // Every outcome clears the loading flag. A failure also clears the prices and offers only
        // an error dialog that leaves the screen with an empty source tag.
        viewModel.calendarsEvent.observe(this@FlexibleCalendarActivity) { flexCalendar ->
            when (flexCalendar) {
                is Success -> {
                    viewModel.loading.value = false
                    adapter.setPrices(flexCalendar.data.toArrayList())
                    refreshPriceDescription()
                }

                is Failure<*> -> {
                    viewModel.loading.value = false
                    adapter.setPrices(null)
                    showErrorDialog {
                        setResultAndFinish()
                    }
                }

                else -> {
                    viewModel.loading.value = false
                }
            }
        }

        viewModel.loading.observe(this@FlexibleCalendarActivity) { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        // Any value other than Success, including StabilityMarker.Empty from resetSelectedDate,
        // hides the bottom bar holding price and dates.
        viewModel.selectedDate.observe(this@FlexibleCalendarActivity) { date ->
            if (date is Success<*>) {
                viewBinding.bottomLayout.visibility = View.VISIBLE
                viewBinding.pricePamDes.visibility = View.VISIBLE
                refreshPriceDescription()
                updateSummary()
            } else {
                viewBinding.bottomLayout.visibility = View.GONE
            }
        }
        // Runs on every change and also once on start. Points and cash prices differ, so each
        // switch drops the selected date and requests a fresh calendar.
        viewModel.hhonorsFlag.observe(this@FlexibleCalendarActivity) { checked ->
            if (checked) {
                viewBinding.unitPriceDes.text = getString(R.string.hh_flexible_calendar_unit_pam_des)
                if (!pamSelected) {
                    AppContainer.get().flexibleDateAnalytics.trackPamClick()
                }
            } else {
                pamSelected = false
                viewBinding.unitPriceDes.text = getString(R.string.hh_flexible_calendar_unit_price_des)
            }
            resetSelectedDate()
            viewModel.loadCalendar(ctyhocn)
        }
        // The dialog waits until the screen is resumed, and the countdown restarts only after the
        // dialog has been shown.
        viewModel.events.observe(this@FlexibleCalendarActivity) { error ->
            if (error != null && error == ErrorKind.INACTIVITY) {
                lifecycleScope.launchWhenResumed {
                    showPriceDialog()
                    viewModel.startInactivityCountdown()
                }
            }
        }
        // The first countdown starts here, once per observer setup.
        viewModel.startInactivityCountdown()
    }

    /**
     * Confirming clears the selection and reloads prices. Touching outside cannot dismiss the
     * dialog, so the reload only happens through the button.
     */
    fun showPriceDialog() {
        showMaterialDialog {
            title(R.string.hh_hotel_tips)
            content(R.string.hh_flexible_calendar_one_hour_after_tip)
            positiveText(R.string.hh_got_it)
            positiveColor(ContextCompat.getColor(this@FlexibleCalendarActivity, R.color.secondaryColor))
            autoDismiss(true)
            canceledOnTouchOutside(false)
            onPositive { _, _ ->
                resetSelectedDate()
                viewModel.loadCalendar(ctyhocn)
            }
        }
    }

    override fun showLoading() {
        viewBinding.loadingView.showLoading()
    }

    override fun hideLoading() {
        viewBinding.loadingView.hideLoading()
    }

    override fun onClick(v: View?) {
        when (v) {
            viewBinding.nextMonth -> {
                // Same bound as the arrow icon: no move when the current month is already more
                // than 11 months past initialMonth.
                val lastMonth = viewModel.currentMonth.value?.minusMonths(11)
                if (lastMonth != null && lastMonth.isAfter(viewModel.initialMonth)) {
                    return
                }
                viewModel.addMonths(1)
                refreshCalendar()
            }

            viewBinding.preMonth -> {
                val preMonth = viewModel.currentMonth.value?.minusMonths(1)
                if (preMonth != null && preMonth.isBefore(viewModel.initialMonth)) {
                    return
                }
                viewModel.addMonths(-1)
                refreshCalendar()
            }

            viewBinding.editCheckIn, viewBinding.roomDescription, viewBinding.countNumLayout -> {
                // The picker receives fresh GuestOccupancy copies holding only the effective
                // counts, so edits in the dialog do not touch the view model's list until
                // confirmed.
                val occupancies: ArrayList<GuestOccupancy> = arrayListOf()
                val bean = viewModel.roomList.value?.map {
                    GuestOccupancy().also { data ->
                        data.adultsOverride = it.effectiveAdults
                        data.childrenOverride = it.effectiveChildren
                    }
                } //获取上次选择的房间信息
                bean?.let { occupancies.addAll(it) }
                // Nights default to 1 when none are stored.
                RoomPickerDialog(this, viewModel.roomCount.value ?: 1, occupancies) { nights, roomGuestOccupancies ->
                    onRoomsSelected(nights, roomGuestOccupancies)
                }.show()
                AppContainer.get().flexibleDateAnalytics.trackEditClick(ctyhocn)
            }

            viewBinding.checkRoom -> {
                // Converts each room's effective adults and children into GuestRoomInfo for the
                // shared search state.
                val guests = arrayListOf<GuestRoomInfo>()
                viewModel.roomList.value!!.forEach { room ->
                    guests.add(GuestRoomInfo().also { roomBean ->
                        roomBean.adultNum = room.effectiveAdults
                        roomBean.childNum = room.effectiveChildren
                    })
                }
                searchManager.setRooms(guests)
                val arrival = viewModel.selectedDate.value?.data
                var departure: LocalDate? = null
                if (arrival != null) {
                    val nights = viewModel.roomCount.value?.toLong() ?: 1L
                    // Departure is arrival plus the night count; for example, 3 nights gives a
                    // departure three days after the selected date.
                    departure = arrival.plusDays(nights)
                }
                searchManager.setDates(arrival!!, departure!!)
                searchManager.setPamEnabled(viewBinding.pamCheck.isChecked)
                searchManager.setPamEnabled(viewModel.hhonorsFlag.value == true)
                setResult(Activity.RESULT_OK)
                // Returns RESULT_OK with the "shopCalendar" source tag.
                finishWithShopSource()
            }

            viewBinding.currencyExchange -> {
                // The first callback receives the chosen currency type. The second, which passes
                // null to analytics, opens the currency statement.
                showStatementPopup(
                    this,
                    viewBinding.currencyExchange,
                    CurrencyRates.currencyModeState.value,
                    {
                        applyCurrencyType(it)
                        AppContainer.get().flexibleDateAnalytics.trackCurrencyClick(ctyhocn, it)
                    },
                    {
                        AppContainer.get().flexibleDateAnalytics.trackCurrencyClick(ctyhocn, null)
                        showStatementTips()
                    }
                )
            }

            viewBinding.backupImage -> {
                setResultAndFinish()
            }
        }
    }

    /**
     * New guests or nights invalidate the shown prices, so the selection is dropped and the
     * current month is reloaded with cleared prices.
     */
    private fun onRoomsSelected(nights: Int, roomGuestOccupancies: ArrayList<GuestOccupancy>) {
        viewModel.roomList.value = roomGuestOccupancies
        viewModel.roomCount.value = nights
        viewModel.selectedDate.value = StabilityMarker.Empty
        resetSelectedDate()
        refreshCalendar()
        AppContainer.get().flexibleDateAnalytics.trackConfirmClick(ctyhocn)
        AppContainer.get().flexibleDateAnalytics.trackSearchRooms(ctyhocn, nights.toLong(), roomGuestOccupancies)
    }

    /**
     * Picking the currency already in use does nothing. Otherwise the selection and bottom bar are
     * cleared and the global mode is updated before loadCalendar runs.
     */
    fun applyCurrencyType(currType: CurrencyType) {
        val modeState = CurrencyRates.currencyModeState
        if (currType != modeState.value) {
            viewBinding.bottomLayout.visibility = View.GONE
            adapter.selectedDate = null
            adapter.notifyDataSetChanged()
            modeState.value = currType
            viewBinding.currencyExchange.text = getString(currType.stringRes())
            viewModel.loadCalendar(ctyhocn)
        }
    }

    /**
     * Must run after prices have loaded, since computeRatePlanInfo looks up the selected date in
     * the loaded calendar.
     */
    fun updateSummary() {
        val ratePlanInfo = computeRatePlanInfo()

        // In points mode the value is parsed as a whole number and formatted, so "12000" goes
        // through PriceUtil.formatLong. An empty or non-numeric string throws on parsing, and the
        // raw text is shown instead.
        viewBinding.price.text = try {
            if (viewModel.hhonorsFlag.value == true) {
                PriceUtil.formatLong(ratePlanInfo.first.toLong())
            } else {
                ratePlanInfo.first
            }
        } catch (e: Exception) {
            ratePlanInfo.first
        }

        // Corporate rates show a fixed negotiated-price label in place of the rate plan name.
        val specialRateType = viewModel.selectedCalendar.value?.roomRate?.ratePlan?.specialRateType
        if (specialRateType == ShopSpecialRateType.CORPORATE.value) {
            viewBinding.vipPrice.text = getString(R.string.hh_business_negotiated_price)
        } else {
           viewBinding.vipPrice.text = ratePlanInfo.second
        }

        val selectLocalDate = viewModel.selectedDate.value
        if (selectLocalDate is Success<*>) {
            val date = selectLocalDate.data as LocalDate
            // The end of the range is the arrival plus the night count, or plus 1 night when no
            // count is stored.
            val l = date.plusDays(viewModel.roomCount.value?.toLong() ?: 1)
            viewBinding.dateDuring.text = HotelDateUtils.formatMonthDay(date) + " - " + HotelDateUtils.formatMonthDay(l)
        }
    }

    /**
     * The currency statement: converted prices are for reference, the hotel charges in its own
     * currency.
     */
    private fun showStatementTips() {
        showMaterialDialog {
            title(R.string.hh_hotel_tips)
            content(R.string.hh_flexible_calendar_currency_statement)
            positiveText(R.string.hh_got_it)
            autoDismiss(true)
        }
    }

    /**
     * The night count is always updated. The rest waits until the view model has a hotel currency
     * code, which lets the observers that fire before the first load skip it.
     */
    fun refreshPriceDescription() {
        viewBinding.nightNum.text = viewModel.roomCount.value.toString()
        val currencyCode = viewModel.currencyCode.value ?: return
        viewBinding.pricePamDes.text =
            if (viewModel.hhonorsFlag.value == true) {
                getString(R.string.hh_flexible_calendar_pam_des, viewModel.roomCount.value ?: 1)
            } else {
                getString(
                    R.string.hh_flexible_calendar_price_des,
                    if (CurrencyRates.currencyModeState.value != CurrencyType.LOCAL) CurrencyRates.currencyModeState.value.toString() else currencyCode,
                    viewModel.roomCount.value ?: 1
                )
            }
    }

    /**
     * Matches a price entry by comparing its arrivalDate string with the selected LocalDate's
     * toString, which is ISO year-month-day. As a side effect it stores the match, or null, in
     * selectedCalendar, which updateSummary reads right after calling this. Returns the points or
     * formatted cash rate paired with the plan name, both empty when nothing matches.
     */
    fun computeRatePlanInfo(): Pair<String, String> {
        val prices = viewModel.calendarsEvent.value?.data
        var ratePlanRate = ""
        var planName = ""
        val bean = if (prices != null) {
            prices.firstOrNull { it.arrivalDate == viewModel.selectedDate.value?.data.toString() }
        } else null
        viewModel.selectedCalendar.value = bean
        if (bean != null) {
            planName = bean.roomRate?.ratePlan?.ratePlanName ?: ""
            ratePlanRate = if (viewModel.hhonorsFlag.value == true) {
                bean.roomRate?.dailyRmPointsRate?.toString() ?: ""
            } else {
                bean.roomRate?.rateAmountFmt ?: ""
            }
        }
        return ratePlanRate to planName
    }

    fun refreshCalendar() {
        // Clears the old prices so the cells stay blank while the new request is pending.
        adapter.setPrices(null)
        viewModel.loadCalendar(ctyhocn)
    }

    /**
     * Clears both the view model's selection and the adapter's highlighted cell, so the two cannot
     * disagree.
     */
    fun resetSelectedDate() {
        viewModel.selectedDate.value = StabilityMarker.Empty
        adapter.selectedDate = null
    }

    fun finishWithShopSource() {
        setResultAndFinish("shopCalendar")
    }

    /**
     * Every exit reports RESULT_OK. Only xSource tells the caller whether the user confirmed a
     * date.
     */
    fun setResultAndFinish(xSource: String? = null) {
        val intent = Intent().apply {
            putExtra(EXTRA_X_SOURCE, xSource ?: "")
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        setResultAndFinish()
        super.onBackPressed()
    }

    /**
     * Every exit path ends here, so the inactivity countdown is cancelled before the screen
     * closes.
     */
    override fun finish() {
        viewModel.cancelCountdown()
        super.finish()
    }

}
