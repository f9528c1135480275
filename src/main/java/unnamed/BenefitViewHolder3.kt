/*
 * Binds one benefit row for a tier and turns clicks into select or unselect calls on the view
 * model, gated by two flags that each bind call replaces.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import cn.syvizo.android.hhonors.core.account.myway.MyWayBrandBenefitScreenViewModel
import cn.syvizo.android.hhonors.core.bean.profile.Benefit
import cn.syvizo.android.hhonors.core.model.Tier

class BenefitViewHolder3(
    val tier: Tier,
    val viewModel: MyWayBrandBenefitScreenViewModel,
    val binding: BenefitItemBinding,
    var selectable: Boolean = true,
    var unSelectable: Boolean = true
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: Benefit, selectable: Boolean, unSelectable: Boolean) {
        this.selectable = selectable
        this.unSelectable = unSelectable
        binding.setViewHolder(this)
        val view = binding.benefitCheck
        view.text = TextFormatter.buildBulletedText(
            itemView.context,
            item.texts().first,
            item.texts().second
        )

        // A benefit that is already selected stays enabled even when no more can be selected, so
        // it can still be tapped.
        view.isEnabled = selectable || item.selected
        binding.setBenefit(item)
        binding.executePendingBindings()
    }

    fun onClick(benefit: Benefit) {
        // A selected benefit can only be unselected and an unselected one only selected; if that
        // direction's flag is false, the click does nothing.
        if (benefit.selected) {
            if (unSelectable) {
                viewModel.unselectBenefit(benefit.benefitId.orZeroInt(), tier)
            }
        } else if (selectable) {
            viewModel.selectBenefit(benefit.benefitId.orZeroInt(), tier)
        }
    }
}
