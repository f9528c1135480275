/*
 * Fills a RecyclerView with one month of day cells, padding the start with one empty cell per
 * weekday before the 1st, counting from Sunday. setMonth and setPrices replace the month and the
 * per-date price list and redraw every cell. Each DayViewHolder.bind then reads the adapter's
 * month, prices and selectedDate, together with the view model's flags, to choose the cell's text,
 * colour, dimming and whether it can be clicked. A click on a priced day stores it as
 * selectedDate, refreshes the old and new cells and publishes the date to the view model as a
 * ChangeEvent.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.calendaravail.Calendar
import cn.syvizo.android.hhonors.core.bean.calendaravail.RoomRate
import cn.syvizo.android.hhonors.core.bean.holiday.AppHoliday
import cn.syvizo.android.hhonors.core.search.picker.flexible.FlexCalendarViewModel
import cn.syvizo.android.hhonors.core.search.picker.flexible.FlexibleCalendarActivity

import java.math.RoundingMode
import java.text.DecimalFormat
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/**
 * Grid of day cells for one month. Cell p shows day p + 1 - (firstDayOfMonth.dayOfWeek.value % 7), and
 * cells mapping to no valid day stay empty.
 */
class FlexCalendarAdapter(
  val activity: FlexibleCalendarActivity,
  val viewModel: FlexCalendarViewModel,
  val configurationStorage: AppLocalStorage
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * getItemViewType returns the literals 0 and 1, so these fields must keep those values or
   * onCreateViewHolder throws.
   */
  var emptyViewType = 0
  val dayViewType = 1
  private var month = YearMonth.now()
  var selectedDate: LocalDate? = null
  var firstDayOfMonth = month.atDay(1)
  /**
   * Stays null until setPrices supplies a list; while it is null no day shows a price and no day
   * becomes clickable.
   */
  private var prices: ArrayList<Calendar>? = null
  /**
   * Cell positions of the last two selections, -1 before any click; they are used only to refresh
   * those two cells when the selection moves.
   */
  private var previousPosition = -1
  private var selectedPosition = -1

  override fun getItemViewType(position: Int): Int {

    // A month starting on Sunday (value 7) needs no leading empty cells, so every position is a
    // day.
    if (firstDayOfMonth.dayOfWeek.value == 7) {
      return dayViewType
    }

    // Offset by the weekday value: if the 1st is a Wednesday (3), positions 0 to 2 give days -2 to
    // 0, which isValidDay rejects, so they become empty cells.
    val title = position + 1 - firstDayOfMonth.dayOfWeek.value
    if (!month.isValidDay(title)) return 0
    return 1
  }

  override fun getItemId(position: Int): Long {
    return position.toLong()
  }

  // leading empty cells before the first day, plus the days of the month
  override fun getItemCount(): Int {
    // Example: a 31-day month starting on Wednesday gives 31 + 3 = 34 cells, while a Sunday start
    // adds 7 % 7 = 0.
    return month.lengthOfMonth() +
      month.atDay(1).dayOfWeek.value % 7
  }

  /**
   * Replaces the whole list and redraws every cell, since any day may gain or lose a price.
   */
  fun setPrices(prices: ArrayList<Calendar>?) {
    this.prices = prices
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is EmptyViewHolder -> {
      }

      is DayViewHolder -> {
        // Uses the same position-to-day mapping as getItemViewType, and the validity check skips
        // binding for positions that map to no day.
        if (month.atDay(1).dayOfWeek.value == 7) {
          val date = month.atDay(position + 1)
          holder.bind(this.activity, this.viewModel, this, date, position, configurationStorage)
        } else {
          val day = position + 1 - firstDayOfMonth.dayOfWeek.value
          if (month.isValidDay(day)) {
            val date = month.atDay(day)
            holder.bind(this.activity, this.viewModel, this, date, position, configurationStorage)
          }
        }
      }

      else -> {
        Log.w("FlexCalendarAdapter", "should not happen")
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    when (viewType) {
      emptyViewType -> {
        val binding = EmptyCellBinding.inflate(inflater, parent, false)
        return EmptyViewHolder(binding.root)
      }

      dayViewType -> {
        val binding = DayCellBinding.inflate(inflater, parent, false)
        return DayViewHolder(binding)
      }

      else -> {
        throw IllegalArgumentException("should not happen")
      }
    }
  }

  /**
   * Keeps month and firstDayOfMonth in step, since the item count, the view types and the binding
   * all derive from them.
   */
  @SuppressLint("NotifyDataSetChanged")
  fun setMonth(yearMonth: YearMonth) {
    this.month = yearMonth
    firstDayOfMonth = yearMonth.atDay(1)
    notifyDataSetChanged()
  }

  class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  }

  class DayViewHolder(private val binding: DayCellBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Styles the cell in a fixed order: base alpha and selection or holiday styling first, then a
     * chain of early returns (hidden statement, nothing to show, no price entry, booking closed)
     * that leaves a blank or an unavailable message. Only a non-zero rate in the active mode makes
     * the cell clickable.
     */
    fun bind(
      context: FlexibleCalendarActivity,
      viewModel: FlexCalendarViewModel,
      adapter: FlexCalendarAdapter,
      day: LocalDate,
      position: Int,
      configurationStorage: AppLocalStorage
    ) {
      binding.dayText.text = day.dayOfMonth.toString()
      // Holders are recycled, so a listener left over from another date is cleared before any
      // branch can set a new one.
      binding.root.setOnClickListener(null)
      binding.dayText.alpha = if (isSelectable(day)) 1f else 0.3f
      binding.holidayText.alpha = if (isSelectable(day)) 1f else 0.3f
      binding.selectedIndicator.isVisible = adapter.selectedDate == day
      if (adapter.selectedDate == day) {
        binding.dayText.setTextColor(ContextCompat.getColor(context, R.color.hh_white))
        binding.priceText.setTextColor(ContextCompat.getColor(context, R.color.hh_white))
        binding.holidayText.text = context.getString(R.string.hh_departure)
        binding.holidayText.setTextColor(ContextCompat.getColor(context, R.color.hh_white))
      } else {
        binding.dayText.setTextColor(ContextCompat.getColor(context, R.color.hh_black))
        binding.priceText.setTextColor(ContextCompat.getColor(context, R.color.hh_grey))
        binding.holidayText.text = ""
        val holiday: AppHoliday? = configurationStorage.getHolidayForDate(day)
        if (holiday != null) {
          binding.holidayText.text = holiday.name ?: ""
          // A holiday without a colour falls back to fully transparent text; Color.parseColor
          // throws IllegalArgumentException on a malformed colour string.
          binding.holidayText.setTextColor(
            holiday.color?.let {
              Color.parseColor(
                it
              )
            } ?: Color.parseColor("#00000000")
          )
        }
      }

      if (viewModel.hideNewHotelStatement) {
        binding.priceText.text = ""
        setCellsAlpha(binding, 0.3f)
        return
      }

      // Days that are unselectable or have no price list show nothing unless isArrivalTomorrow
      // holds; these returns keep the alpha already set above.
      if (!isPriceShown(adapter, day) && !isArrivalTomorrow(adapter, day)) {
        // show nothing
        binding.priceText.text = ""
        return
      }

      // Matches on the ISO yyyy-MM-dd text that LocalDate.toString produces, and the first entry
      // with that arrivalDate wins.
      val calendar: Calendar? = adapter.prices?.firstOrNull {
        it.arrivalDate == day.toString()
      }

      if (calendar == null) {
        showUnavailableMessage(binding, context, viewModel, day)
        setCellsAlpha(binding, 0.3f)
        return
      }

      if (isBookingClosed(viewModel, day)) {
        binding.priceText.text = ""
        setCellsAlpha(binding, 0.3f)
        return
      }

      val roomRate: RoomRate? = calendar.roomRate
      if (roomRate != null) {
        // Points mode when the flag is true, cash otherwise; a zero in the active field means
        // there is no bookable value, so the cell stays dimmed and unclickable.
        binding.priceText.text = if (viewModel.hhonorsFlag.value == true) {
          if (roomRate.dailyRmPointsRate == 0L) {
            setCellsAlpha(binding, 0.3f)
            // 当前价格为0，预订不可用
            context.getString(R.string.hh_flexible_calendar_no_value)
          } else {
            setCellsAlpha(binding, 1f)
            bindClickListener(binding, adapter, day, context, position)
            formatPrice(roomRate.dailyRmPointsRate.toDouble())
          }
        } else {
          if (roomRate.rateAmount == 0.0) {
            setCellsAlpha(binding, 0.3f)
            // 当前meet & bed price为0，房间已满
            context.getString(R.string.hh_flexible_calendar_full_room)
          } else {
            setCellsAlpha(binding, 1f)
            bindClickListener(binding, adapter, day, context, position)
            formatPrice(roomRate.rateAmount)
          }
        }
      } else {
        binding.priceText.text = ""
        setCellsAlpha(binding, 0.3f)
      }
    }

    private fun isSelectable(day: LocalDate) = !isUnavailableDay(day)

    private fun isPriceShown(adapter: FlexCalendarAdapter, day: LocalDate): Boolean {
      return isSelectable(day) && adapter.prices != null
    }

    /**
     * True only when day plus one day equals today, that is when day is yesterday, and the price
     * list has an entry for that date.
     */
    private fun isArrivalTomorrow(
      adapter: FlexCalendarAdapter,
      day: LocalDate
    ): Boolean {
      return (adapter.prices != null && day.plusDays(1) == LocalDate.now() && adapter.prices
        ?.any {
          it.arrivalDate == day.toString()
        } ?: false)
    }

    /**
     * Truncates to Int first. From 10000 up it shows thousands with one HALF_UP decimal and a k
     * suffix, dropping the decimal when the text is longer than five characters: 12345 gives
     * 12.3k, 123456 gives 123.5k and 1234567 gives 1,235k. Below 10000, 9876 gives 9,876. Grouping
     * and decimal symbols follow the default locale.
     */
    private fun formatPrice(price: Double): String {

      val intPrice = price.toInt()
      try {
        if (intPrice >= 10000) {
          val decFormat = DecimalFormat("#,###,###.#")
          decFormat.roundingMode = RoundingMode.HALF_UP
          val priceK = intPrice / 1000.00
          var priceText = decFormat.format(priceK)
          if (priceText.length > 5) {
            val decFormat1 = DecimalFormat("#,###,###")
            decFormat1.roundingMode = RoundingMode.HALF_UP
            priceText = "${decFormat1.format(priceK)}k"

          } else {
            priceText += "k"
          }
          return priceText

        } else {
          val decFormat = DecimalFormat("#,###,###")
          decFormat.roundingMode = RoundingMode.HALF_UP
          return decFormat.format(intPrice)
        }

      } catch (e: Exception) {

        // Any formatting exception falls back to the plain truncated integer.
        return "$intPrice"
      }
    }

    /**
     * A day is unavailable if any one of the three HotelDateUtils checks holds.
     */
    private fun isUnavailableDay(day: LocalDate) =
      HotelDateUtils.isBeyondBookingLimit(day) || HotelDateUtils.isPast(day) || HotelDateUtils.isBeyondOneYear(
        day
      )

    private fun isBookingClosed(
      viewModel: FlexCalendarViewModel,
      day: LocalDate
    ): Boolean {
      // Parsed before the condition is checked, defaulting to today when the hotel display has no
      // date; a value not in yyyy-MM-dd form makes LocalDate.parse throw DateTimeParseException.
      val resEnabledDate: LocalDate = LocalDate.parse(
        viewModel.hotelDisplay?.resEnabledDate ?: LocalDate.now().toString(),
        DateTimeFormatter.ofPattern("yyyy-MM-dd")
      )
      // An unopened hotel counts as closed, except for days on or after its reservation-enabled
      // date when resEnabled passes isTrue(); when notOpen is false the result is always false.
      return if (viewModel.notOpen && viewModel.hotelDisplay?.resEnabled.isTrue() && viewModel.hotelDisplay?.resEnabledDate != null
        && !day.isBefore(resEnabledDate)
      ) {
        false
      } else {
        viewModel.notOpen
      }
    }

    private fun showUnavailableMessage(
      binding: DayCellBinding,
      context: FlexibleCalendarActivity,
      viewModel: FlexCalendarViewModel,
      day: LocalDate
    ) {
      // A closed booking shows a blank; otherwise the message follows the mode, with the no-value
      // text for points and the full-room text for cash.
      if (isBookingClosed(viewModel, day)) {
        binding.priceText.text = ""
      } else binding.priceText.text = if (viewModel.hhonorsFlag.value == true) {
        context.getString(R.string.hh_flexible_calendar_no_value)
      } else {
        context.getString(R.string.hh_flexible_calendar_full_room)
      }
    }

    private fun setCellsAlpha(binding: DayCellBinding, alpha: Float) {
      binding.dayText.alpha = alpha
      binding.holidayText.alpha = alpha
      binding.priceText.alpha = alpha
    }

    private fun bindClickListener(
      binding: DayCellBinding,
      adapter: FlexCalendarAdapter,
      day: LocalDate,
      context: FlexibleCalendarActivity,
      position: Int
    ) {
      // Clicking the day that is already selected does nothing. Otherwise the click is tracked,
      // the old and new positions are refreshed so the indicator moves, and the date is stored on
      // the adapter and published to the view model wrapped in a ChangeEvent.
      binding.root.setOnClickListener { view ->
        if (adapter.selectedDate != null && day.isEqual(adapter.selectedDate)) {
          return@setOnClickListener
        }
        AppContainer.get().flexibleDateAnalytics.trackStartDateClick(context.ctyhocn)
        adapter.previousPosition = adapter.selectedPosition
        adapter.selectedPosition = position
        adapter.notifyItemChanged(adapter.previousPosition)
        adapter.notifyItemChanged(adapter.selectedPosition)
        adapter.selectedDate = day
        adapter.viewModel.selectedDate.value = ChangeEvent(day)
      }
    }
  }

}
