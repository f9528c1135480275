package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.model.Tier

/**
 * Shows five tier badges in fixed order. Positions 0 to 2 always show blue, silver and gold.
 * Positions 3 and 4 show diamond and diamond reserve, or their lifetime variants when mTier is
 * LIFETIME_DIAMOND or LIFETIME_DIAMOND_RESERVE.
 */
class TierAdapter(private val mTier: Tier) : RecyclerView.Adapter<TierAdapter.TierViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TierViewHolder {
        return TierViewHolder(TierItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        // The count is fixed at five, one item for each badge branch in bindTierBadge.
        return 5
    }

    override fun onBindViewHolder(holder: TierViewHolder, position: Int) {
        // The position is stored as the view's tag.
        holder.itemView.tag = position
        holder.bindTierBadge(position, mTier)
    }

    class TierViewHolder(val mItem: TierItemBinding) : RecyclerView.ViewHolder(mItem.root){

        fun bindTierBadge(position: Int, tier: Tier) {

            val badge  = when(position){
                0 ->  R.drawable.shape_gradient_new_membership_tier_bg_blue
                1 ->  R.drawable.shape_gradient_new_membership_tier_bg_silver
                2 ->  R.drawable.shape_gradient_new_membership_tier_bg_gold
                // Only an exact LIFETIME_DIAMOND tier picks the lifetime background; every other
                // tier shows the plain diamond one.
                3 ->  if(tier == Tier.LIFETIME_DIAMOND) R.drawable.shape_gradient_new_membership_tier_bg_lifetime else  R.drawable.shape_gradient_new_membership_tier_bg_diamond
                4 ->  if(tier == Tier.LIFETIME_DIAMOND_RESERVE) R.drawable.shape_gradient_new_membership_tier_bg_lifetime_diamond_reserve else  R.drawable.shape_gradient_new_membership_tier_bg_diamond_reserve
                else -> R.drawable.shape_gradient_new_membership_tier_bg_blue
            }

            mItem.image.setImageResource(badge)
        }
    }
}
