package unnamed

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.search.picker.date.SearchDatePickerScreenActivity
import cn.syvizo.android.hhonors.core.search.picker.date.SearchDatePickerScreenViewModel
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/**
 * The months of the date picker, one row per month from the current one on ([MONTH_COUNT] in all,
 * the window the screen scrolls within). A month is its title and a seven-column grid of day cells
 * (item_calendar_day), Sunday first; each cell is bound to its date, its month's position and
 * [viewModel], which takes the taps.
 */
class SearchDatePickerAdapter(
    private val viewModel: SearchDatePickerScreenViewModel,
    private val lifecycleOwner: LifecycleOwner,
) : RecyclerView.Adapter<SearchDatePickerAdapter.MonthHolder>() {

    private val firstMonth: YearMonth = YearMonth.now()

    override fun getItemCount(): Int = MONTH_COUNT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
        val title = TextView(parent.context).apply {
            gravity = Gravity.CENTER
        }
        val grid = GridLayout(parent.context).apply {
            columnCount = DAYS_PER_WEEK
        }
        val root = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            addView(title)
            addView(grid)
        }
        return MonthHolder(root, title, grid)
    }

    override fun onBindViewHolder(holder: MonthHolder, position: Int) {
        val month = firstMonth.plusMonths(position.toLong())
        holder.title.text = month.format(TITLE_FORMAT)
        holder.grid.removeAllViews()
        val inflater = LayoutInflater.from(holder.grid.context)
        // Sunday is the first column, so a month starting on a Wednesday leaves three blank cells.
        val leadingBlanks = month.atDay(1).dayOfWeek.value % DAYS_PER_WEEK
        repeat(leadingBlanks) {
            holder.grid.addView(View(holder.grid.context), cellParams())
        }
        for (day in 1..month.lengthOfMonth()) {
            val binding = ItemCalendarDayBinding.inflate(inflater, holder.grid, false)
            binding.setActivity(lifecycleOwner as? SearchDatePickerScreenActivity)
            binding.setDate(month.atDay(day))
            binding.setDayNumber(position)
            binding.setViewModel(viewModel)
            binding.lifecycleOwner = lifecycleOwner
            binding.executePendingBindings()
            holder.grid.addView(binding.root, cellParams())
        }
    }

    /** Each cell takes an equal share of the row's width. */
    private fun cellParams() = GridLayout.LayoutParams(
        GridLayout.spec(GridLayout.UNDEFINED),
        GridLayout.spec(GridLayout.UNDEFINED, 1f),
    ).apply { width = 0 }

    class MonthHolder(
        view: View,
        val title: TextView,
        val grid: GridLayout,
    ) : RecyclerView.ViewHolder(view)

    companion object {
        const val MONTH_COUNT = 15
        private const val DAYS_PER_WEEK = 7
        private val TITLE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM")
    }
}
