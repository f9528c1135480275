package cn.syvizo.android.hhonors.account.benefits

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.account.util.TierUtil
import cn.syvizo.android.hhonors.core.model.Tier

/**
 * The benefits screen's tier pages, Blue to Lifetime Diamond, made for a member of [currentTier]: each shows its
 * tier's card and an arrow (iv_left, hidden until the screen shows it) towards the next page.
 */
class TierPagerAdapter(private val currentTier: Tier) : PagerAdapter() {

    private val tiers = listOf(Tier.BLUE, Tier.SILVER, Tier.GOLD, Tier.DIAMOND, Tier.LIFETIME_DIAMOND)

    override fun getCount(): Int = tiers.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(container.context).inflate(R.layout.item_tier_page, container, false)
        page.findViewById<ImageView>(R.id.image).setImageResource(TierUtil.instance.getMemberCardDrawable(tiers[position], false))
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
