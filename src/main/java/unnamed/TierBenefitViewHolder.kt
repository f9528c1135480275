package unnamed

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.account.myway.MyWayBrandBenefitScreenViewModel
import cn.syvizo.android.hhonors.core.bean.profile.Benefit
import cn.syvizo.android.hhonors.core.model.Tier

/**
 * A benefit that the member's tier brings at this brand: its icon and text, with nothing to
 * select. The row's layout is an empty frame, so the holder puts its text view into it.
 */
class TierBenefitViewHolder(
    val viewModel: MyWayBrandBenefitScreenViewModel,
    val binding: TierBenefitBinding,
    val tier: Tier,
) : RecyclerView.ViewHolder(binding.root) {

    private val benefitText = AppCompatTextView(binding.root.context).also {
        it.compoundDrawablePadding = (8 * it.resources.displayMetrics.density).toInt()
        (binding.root as ViewGroup).addView(it)
    }

    /** brandTexts is the icon, the optional lead text and the benefit text, as BenefitTextHelper gives them. */
    fun bind(benefit: Benefit, brandTexts: Triple<Int, String, String>) {
        benefitText.setCompoundDrawablesRelativeWithIntrinsicBounds(brandTexts.first, 0, 0, 0)
        benefitText.text = BenefitTextHelper.buildOptionalBulletedText(itemView.context, brandTexts.second, brandTexts.third)
        // A benefit the tier does not bring here is shown greyed out.
        benefitText.isEnabled = !benefit.disabled
    }
}
