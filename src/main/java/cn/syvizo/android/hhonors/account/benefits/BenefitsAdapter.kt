package cn.syvizo.android.hhonors.account.benefits

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import cn.syvizo.android.hhonors.core.model.Tier
import cn.syvizo.android.hhonors.lib.tierjson.JsonTierBenefit
import org.json.JSONArray

/**
 * The benefits of one tier, read from the stored tiers (a JSON array of each tier's level and benefits); a tap on a
 * row hands its benefit to [onClick]. With no stored tiers the list is empty.
 */
class BenefitsAdapter(
    private val onClick: (View, JsonTierBenefit) -> Unit,
    private val tiers: JSONArray?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var benefits: List<JsonTierBenefit> = emptyList()

    fun setTier(tier: Tier) {
        val json = (0 until (tiers?.length() ?: 0)).map { tiers!!.getJSONObject(it) }
            .firstOrNull { it.optString("tierLevel") == tier.tierLevel }?.optJSONArray("benefits")
        benefits = (0 until (json?.length() ?: 0)).map { json!!.getJSONObject(it) }.map {
            JsonTierBenefit(it.optString("description"), it.optString("footnote"), it.optString("id"), it.optString("label"))
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = benefits.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(AppCompatTextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val benefit = benefits[position]
        (holder.itemView as AppCompatTextView).text = benefit.label
        holder.itemView.setOnClickListener { onClick(it, benefit) }
    }
}
