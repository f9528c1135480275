/*
 * Shows HotelBenefitOption rows between a disclaimer header and a brand-benefit footer, all bound
 * to one MyWayScreenViewModel. updateData fills the backing list and appends the disclaimer option
 * last. getItemCount adds one slot for the header, so the footer position maps onto that last
 * entry. getItemViewType picks the type by position, and onCreateViewHolder inflates the matching
 * binding. onBindViewHolder dispatches on the holder's class and indexes the list at position
 * minus one.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.myway.MyWayScreenViewModel
import cn.syvizo.android.hhonors.core.bean.profile.HotelBenefitOption

class MyWayBenefitsAdapter(
    private val viewModel: MyWayScreenViewModel,
    private val brands: MutableList<HotelBenefitOption> = mutableListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The header sits only at position 0 and the footer only at the last position, with items in
     * between.
     */
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
        const val TYPE_FOOTER = 2
    }

    class DisclaimerViewHolder(val binding: MyWayDisclaimerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: MyWayScreenViewModel) {
            binding.myWayScreenViewModel = viewModel

            // Post a runnable to the main thread message queue.
            binding.disclaimerView.post { applyDisclaimerText(this) }
            binding.executePendingBindings()
        }

        companion object {
            /**
             * Formats text from disclaimerView into disclaimerText. bind runs this through post,
             * so it runs on a later main-loop pass, after executePendingBindings.
             */
            fun applyDisclaimerText(holder: DisclaimerViewHolder) {
                holder.binding.disclaimerText.text =
                    DisclaimerTextFormatter.format(holder.binding.disclaimerView)
            }
        }
    }

    class BrandBenefitViewHolder(val binding: MyWayBrandBenefitBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: MyWayScreenViewModel, item: HotelBenefitOption) {
            binding.myWayScreenViewModel = viewModel
            binding.hotelBenefitOption = item
            binding.root.setOnClickListener { viewModel.onConfirm() }
            // The benefit line appears only for brand code WW with a non-empty benefits list and
            // shows the first entry's description. Every other case hides it, so a recycled holder
            // keeps no stale text.
            if ("WW" == item.brandCode) {
                if (!item.benefits.isNullOrEmpty()) {
                    binding.benefitText.visibility = View.VISIBLE
                    binding.benefitText.text = item.benefits!![0].description
                } else {
                    binding.benefitText.visibility = View.GONE
                }
            } else {
                binding.benefitText.visibility = View.GONE
            }
            binding.executePendingBindings()
        }
    }

    class BenefitItemViewHolder(val binding: MyWayEntryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(
            viewModel: MyWayScreenViewModel,
            item: HotelBenefitOption,
            isLastOne: Boolean,
            firstItem: Boolean
        ) {
            binding.myWayScreenViewModel = viewModel
            binding.hotelBenefitOption = item
            // isLastOne hides entryView. With firstItem it also picks the corners: a single item
            // rounds all four, the first rounds the top, the last rounds the bottom, and middle
            // rows get a plain white fill.
            binding.entryView.visibility = if (isLastOne) View.GONE else View.VISIBLE
            binding.container.background = null
            if (isLastOne && firstItem) {
                binding.container.background =
                    binding.container.context.getDrawable(R.drawable.bg_white_radius_10)
            } else if (firstItem) {
                binding.container.background =
                    binding.container.context.getDrawable(R.drawable.bg_white_top_radius_10)
            } else if (isLastOne) {
                binding.container.background =
                    binding.container.context.getDrawable(R.drawable.bg_white_bottom_radius_10)
            } else {
                binding.container.setBackgroundColor(
                    binding.container.context.getColor(R.color.hh_white)
                )
            }
            binding.executePendingBindings()
        }
    }

    /**
     * Replaces all content, treating a null newData as empty. A non-null disclaimerData goes last,
     * so it feeds the footer, and notifyDataSetChanged rebinds every row.
     */
    fun updateData(newData: List<HotelBenefitOption>?, disclaimerData: HotelBenefitOption?) {
        brands.clear()
        brands.addAll(newData ?: emptyList())
        disclaimerData?.let { brands.add(it) }
        notifyDataSetChanged()
    }

    /**
     * One extra slot for the header: two entries plus a disclaimer give 4 positions, with 0 as the
     * header, 1 and 2 as items, and 3 as the footer showing brands[2].
     */
    override fun getItemCount(): Int = brands.size + 1

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_HEADER // Header at the top
            // With an empty list itemCount is 1, and position 0 matches the header branch first,
            // so no footer appears.
            itemCount - 1 -> TYPE_FOOTER // footer at the bottom
            else -> TYPE_ITEM // Normal items
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DisclaimerViewHolder) {
            holder.bind(viewModel)
        } else if (holder is BenefitItemViewHolder) {
            // isLastOne compares against itemCount - 2, the last row before the footer; with a
            // single item row, both flags are true at position 1.
            val items = brands[position - 1]
            holder.bindItem(
                viewModel,
                items,
                position == itemCount - 2,
                position == 1
            )
        } else if (holder is BrandBenefitViewHolder) {
            val items = brands[position - 1]
            holder.bind(viewModel, items)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                MyWayDisclaimerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                    .let { DisclaimerViewHolder(it) }
            }

            TYPE_FOOTER -> {
                MyWayBrandBenefitBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                    .let { BrandBenefitViewHolder(it) }
            }

            else -> {
                MyWayEntryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                    .let { BenefitItemViewHolder(it) }
            }
        }
    }
}
