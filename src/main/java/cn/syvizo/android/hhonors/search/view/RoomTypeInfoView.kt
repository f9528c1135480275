package cn.syvizo.android.hhonors.search.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.syvizo.android.hhonors.core.graphql.search.ShopAvailQuery
import kotlinx.coroutines.CoroutineScope
import unnamed.throttleClicks

/**
 * One room type of the hotel page: its name, then a row per rate with the rate's name and price. Unless
 * [expanded], only the first [headerPlanViewsCount] rates show; a tap on the last row shows the rest.
 */
class RoomTypeInfoView(private val expanded: Boolean, private val scope: CoroutineScope, context: Context) : LinearLayout(context) {

    interface OnRoomRateClickListener {
        fun onRoomRateClick(view: View, roomRate: ShopAvailQuery.RoomRate, useDefault: Boolean)
    }

    /** How many rates show before the rest are opened. */
    val headerPlanViewsCount: Int = 2

    private var showed = false

    init {
        orientation = VERTICAL
    }

    fun isShowed(): Boolean = showed

    fun setShowed(showed: Boolean) {
        this.showed = showed
    }

    /**
     * [planViewType] 2 prices the rates in points (a points rate is chosen for another room), otherwise in
     * money. A tap on a rate tells [listener], with useDefault true.
     */
    fun bind(roomType: ShopAvailQuery.RoomType, planViewType: Int, listener: OnRoomRateClickListener) {
        removeAllViews()
        addView(TextView(context).apply { text = roomType.roomTypeName() })
        val rates = roomType.roomRates()
        val rows = rates.map { rate ->
            TextView(context).apply {
                val price = if (planViewType == 2) "${rate.totalCostPoints() ?: 0} P" else rate.rateAmount()?.let { "%.0f".format(it) }.orEmpty()
                text = "${rate.ratePlan()?.ratePlanName().orEmpty()}  $price"
                throttleClicks(scope) { listener.onRoomRateClick(it, rate, true) }
            }
        }
        rows.forEachIndexed { index, row ->
            if (!expanded && index >= headerPlanViewsCount) row.visibility = GONE
            addView(row)
        }
        if (!expanded && rates.size > headerPlanViewsCount) {
            addView(TextView(context).apply {
                text = "+${rates.size - headerPlanViewsCount}"
                setOnClickListener { more -> rows.forEach { it.visibility = VISIBLE }; more.visibility = GONE }
            })
        }
    }
}
