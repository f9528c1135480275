/*
 * Shows a list of Benefit rows in a RecyclerView, choosing one of six holder and layout pairs for
 * each row. getItemViewType takes the row's category number from
 * BenefitTextHelper.getBenefitCategory, and onCreateViewHolder turns that number into a holder.
 * onBindViewHolder then matches the holder's class and passes it the row, plus whichever of the
 * view model, brand code or brand texts that holder needs. The list is replaced only through
 * updateBenefits. The tier is fixed at construction and handed to holders only when they are
 * created.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.account.myway.MyWayBrandBenefitScreenViewModel
import cn.syvizo.android.hhonors.core.bean.profile.Benefit
import cn.syvizo.android.hhonors.core.bean.profile.HotelBenefitOption
import cn.syvizo.android.hhonors.core.model.Tier

@StabilityInferred(parameters = 0)
class BenefitsAdapter(
    private val mVM: MyWayBrandBenefitScreenViewModel,
    private val mTier: Tier,
    private val mBrandCode: String,
    private var mData: List<Benefit>? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null data reads as an empty list, so any position throws IndexOutOfBoundsException until
     * updateBenefits supplies benefits.
     */
    fun getBenefit(position: Int) = mData.orEmpty()[position]

    fun updateBenefits(newData: HotelBenefitOption?) {
        // A null option, or one with null benefits, clears the list. notifyDataSetChanged then
        // rebinds every row, since no finer change is computed.
        mData = newData?.benefits
        notifyDataSetChanged()
    }

    /**
     * True only when a next row exists and has its own non-empty benefits. With 3 rows, position 2
     * gives false because 3 < 3 fails, and that check also keeps get in range.
     */
    fun hasNestedBenefits(position: Int) =
        (position + 1 < itemCount && mData?.get(position + 1)?.benefits?.isNotEmpty() == true)

    override fun getItemCount() = mData.orEmpty().size

    /**
     * onCreateViewHolder builds holders for categories 1 to 6.
     */
    override fun getItemViewType(position: Int): Int {
        val benfit = getBenefit(position)

        return BenefitTextHelper.getBenefitCategory(mBrandCode, benfit)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getBenefit(position)
        // Dispatch is by holder class, not view type, so each branch must stay paired with the
        // holder created for its type. BenefitViewHolder2 is told it is last when position equals
        // itemCount - 1, for example position 4 of 5 rows.
        when (holder) {
            is BenefitViewHolder -> holder.bind(item)
            is BrandBenefitViewHolder -> holder.bind(
                brandCode = mBrandCode,
                benefit = item,
                vm = mVM,
            )

            is TierBenefitViewHolder -> holder.bind(
                benefit = item,
                brandTexts = BenefitTextHelper.getBrandTexts(mBrandCode, item),
            )

            is BrandBenefitViewHolder2 -> holder.bindItem(
                item = item,
                vm = mVM,
                resIds = BenefitTextHelper.getBrandTexts(mBrandCode, item),
            )

            is BenefitViewHolder2 -> holder.bind(
                item = item,
                resIds = BenefitTextHelper.getBrandTexts(mBrandCode, item),
                isLastItem = itemCount - 1 == position,
            )

            is BenefitFooterViewHolder -> holder.bind(
                benefit = item,
            )
        }
    }

    /**
     * Each case inflates its binding without attaching it to parent and leaves attachment to
     * RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding = MyWayBrandTypeABinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                BenefitViewHolder(mVM = mVM, mBinding = binding)
            }

            2 -> {
                val binding = BenefitBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                BrandBenefitViewHolder(binding = binding)
            }

            3 -> {
                val binding = BenefitItemBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                BrandBenefitViewHolder2(binding = binding, viewModel = mVM)
            }

            4 -> {
                val binding = TierBenefitBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                TierBenefitViewHolder(viewModel = mVM, binding = binding, tier = mTier)
            }

            5 -> {
                val binding = BenefitCellBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                BenefitViewHolder2(mBinding = binding)
            }

            6 -> {
                val binding = FooterBenefitBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                BenefitFooterViewHolder(
                    tier = mTier,
                    brandCode = mBrandCode,
                    viewModel = mVM,
                    binding = binding
                )
            }

            else -> TODO()
        }
    }
}
