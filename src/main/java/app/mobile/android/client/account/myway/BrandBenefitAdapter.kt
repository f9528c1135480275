package app.mobile.android.client.account.myway

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.account.myway.BenefitItem
import cn.syvizo.android.hhonors.account.myway.HotelBenefitOptionItem
import cn.syvizo.android.hhonors.account.myway.MyWayBrandBenefitScreenViewModel
import cn.syvizo.android.hhonors.core.model.Tier

/**
 * One brand's benefits: each group, then its choices, one row each, ticked when chosen. A tap on a choice
 * chooses it or, when chosen, clears it through [viewModel].
 */
class BrandBenefitAdapter(
    private val viewModel: MyWayBrandBenefitScreenViewModel,
    private val tier: Tier,
    private val brandCode: String,
) : RecyclerView.Adapter<BrandBenefitAdapter.ViewHolder>() {

    private var rows: List<BenefitItem> = emptyList()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: CheckedTextView = view.findViewById(R.id.benefitNivoTitle)
    }

    /** Shows [option]'s benefits. */
    @SuppressLint("NotifyDataSetChanged")
    fun update(option: HotelBenefitOptionItem) {
        rows = option.benefits.orEmpty().flatMap { listOf(it) + it.benefits.orEmpty() }
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_my_way_brand_type_c, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = rows[position]
        holder.title.text = item.texts.let { (title, text) -> if (text.isNullOrEmpty()) title else "$title\n$text" }
        holder.title.isChecked = item.selected
        holder.title.isEnabled = !item.disabled
        holder.itemView.setOnClickListener {
            val id = item.benefitId ?: return@setOnClickListener
            if (item.disabled) return@setOnClickListener
            if (item.selected) viewModel.unselect(id, tier) else viewModel.select(id, tier)
        }
    }
}
