/*
 * Shows upcoming stays in a RecyclerView that loops without end. While any stays exist the item
 * count is Int.MAX_VALUE, and each position maps back onto the list by remainder. updateStays
 * swaps in a new list and redraws. Each row takes its lock status icon, text and colour from
 * DkKeyFlowHelper.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.dk.DkKeyFlowHelper

class UpcomingStayAdapter(val context: Context) : RecyclerView.Adapter<UpcomingStayAdapter.UpcomingStayViewHolder>() {
    /**
     * This holds the caller's list itself, not a copy, so later changes to that list show up on
     * the next bind.
     */
    private var stays = ArrayList<UpcomingStay>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpcomingStayViewHolder {
        val binding = ItemDkMiniBarTvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UpcomingStayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UpcomingStayViewHolder, position: Int) {
        // The remainder maps any position onto the list; with 3 stays, position 7 binds stay 1.
        // getItemCount returns 0 when there are no stays, so this never divides by zero.
        holder.bindStay(stays, position % stays.size)
    }

    override fun getItemCount(): Int {
        // Endless loop over the stays; nothing to show while there are none
        return if (stays.isEmpty()) 0 else Int.MAX_VALUE
    }

    fun updateStays(list: ArrayList<UpcomingStay>) {
        // An empty list is ignored and the old stays remain shown, so this method cannot clear
        // them.
        if (list.isNotEmpty()) {
            stays = list
        }
        notifyDataSetChanged()
    }

    inner class UpcomingStayViewHolder(val binding: ItemDkMiniBarTvBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindStay(data: ArrayList<UpcomingStay>, position: Int) {
            val currentStay = data[position]
            // Without a current lock status, the row keeps what it showed before.
            currentStay.lockStatus.value?.let { status ->
                binding.statusIcon.setImageResource(DkKeyFlowHelper.getGlobalStatusIcon(status))
                binding.statusText.text = DkKeyFlowHelper.getStayStatusText(currentStay)
                binding.statusText.setTextColor(ContextCompat.getColor(context, DkKeyFlowHelper.getGlobalStatusColor(status)))
            }
        }
    }
}
