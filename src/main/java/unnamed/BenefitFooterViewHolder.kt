package unnamed

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.account.myway.MyWayBrandBenefitScreenViewModel
import cn.syvizo.android.hhonors.core.bean.profile.Benefit
import cn.syvizo.android.hhonors.core.model.Tier

/**
 * The last row of a brand's benefit list: the benefit's note (its description, which may hold
 * simple HTML). A tap opens the benefit terms.
 */
class BenefitFooterViewHolder(
    val tier: Tier,
    val brandCode: String,
    private val viewModel: MyWayBrandBenefitScreenViewModel,
    private val binding: FooterBenefitBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(benefit: Benefit) {
        binding.footerText.text = HtmlCompat.fromHtml(benefit.description.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.root.setOnClickListener { viewModel.onTermsClicked() }
        binding.executePendingBindings()
    }
}
