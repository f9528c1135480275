/*
 * Binds one Benefit row of a RecyclerView and turns taps into select or unselect calls on the
 * screen view model. bindItem pushes view model, holder and item into the data binding, sets the
 * icon and title from the given triple, then flushes the binding at once so the row is correct
 * before it is drawn.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.myway.MyWayBrandBenefitScreenViewModel
import cn.syvizo.android.hhonors.core.bean.profile.Benefit

class BrandBenefitViewHolder2(val viewModel: MyWayBrandBenefitScreenViewModel, val binding: BenefitItemBinding2) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: Benefit, vm: MyWayBrandBenefitScreenViewModel, resIds: Triple<Int, String?, String>) {
        binding.viewModel = vm
        binding.holder = this
        binding.item = item
        // Disabled items show the placeholder shape as check mark, enabled ones the dark radio
        // selector.
        if (item.disabled) {
            binding.benefitNivoTitle.setCheckMarkDrawable(R.drawable.shape_ph)
        } else {
            binding.benefitNivoTitle.setCheckMarkDrawable(R.drawable.selector_radio_bg_dark)
        }
        binding.benefitPhIcon.setImageResource(resIds.first)
        // A null second text is passed on as an empty string.
        binding.benefitNivoTitle.text = BenefitTextHelper.buildOptionalBulletedText(itemView.context, resIds.second ?: "", resIds.third)
        binding.executePendingBindings()
    }

    /**
     * Toggles by state: a selected item is unselected, any other is selected, both by converted
     * id, using the constructor's view model rather than the one given to bindItem.
     */
    fun onBenefitClicked(item: Benefit) {
        if (item.selected) {
            viewModel.unselectBenefit(BenefitIdConverter.convert(item.benefitId))
        } else {
            viewModel.selectBenefit(BenefitIdConverter.convert(item.benefitId))
        }
    }
}
