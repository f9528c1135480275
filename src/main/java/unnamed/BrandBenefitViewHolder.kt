/*
 * Binds one brand benefit row. It sets the view model, rebuilds the nested list's divider
 * decoration and adapter for this benefit, then stores the benefit in the binding and flushes it.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.account.myway.MyWayBrandBenefitScreenViewModel
import cn.syvizo.android.hhonors.core.bean.profile.Benefit
import java.util.Objects

class BrandBenefitViewHolder(val binding: BenefitBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(brandCode: String, benefit: Benefit, vm: MyWayBrandBenefitScreenViewModel) {
        binding.viewModel = vm

        binding.benefitList.setHasFixedSize(true)
        // Rows are recycled, so any earlier decoration is replaced with one for this benefit.
        while (binding.benefitList.itemDecorationCount > 0) {
            binding.benefitList.removeItemDecorationAt(0)
        }
        // requireNonNull throws if the item view has no context.
        binding.benefitList.addItemDecoration(BenefitDividerDecoration(Objects.requireNonNull(itemView.context), benefit))
        // A null benefits list is shown as an empty list.
        binding.benefitList.adapter = BenefitAdapter(vm, brandCode, benefit.benefits ?: emptyList())

        binding.benefit = benefit
        // Applies the bindings now, so a recycled row shows this benefit's data in the current
        // layout pass.
        binding.executePendingBindings()
    }
}
