package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.account.myway.MyWayBrandBenefitScreenViewModel
import cn.syvizo.android.hhonors.core.bean.profile.Benefit

/**
 * The options inside one brand benefit: each is a selectable row whose icon and text come from the
 * brand's texts; a tap selects or clears it through [viewModel].
 */
class BenefitAdapter(
    private val viewModel: MyWayBrandBenefitScreenViewModel,
    private val brandCode: String,
    private var benefits: List<Benefit>,
) : RecyclerView.Adapter<BrandBenefitViewHolder2>() {

    @SuppressLint("NotifyDataSetChanged")
    fun updateBenefits(newBenefits: List<Benefit>) {
        benefits = newBenefits
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = benefits.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandBenefitViewHolder2 {
        val binding = BenefitItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return BrandBenefitViewHolder2(viewModel, binding)
    }

    override fun onBindViewHolder(holder: BrandBenefitViewHolder2, position: Int) {
        val item = benefits[position]
        holder.bindItem(item, viewModel, BenefitTextHelper.getBrandTexts(brandCode, item))
    }
}
