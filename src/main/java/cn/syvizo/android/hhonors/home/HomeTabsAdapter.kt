package cn.syvizo.android.hhonors.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.core.profile.ProfileResult
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.app.NavGraphIds
import cn.syvizo.android.hhonors.core.base.AccountActivity
import com.bumptech.glide.Glide
import lib.mobile.android.app.core.model.CityItem
import lib.mobile.android.app.core.model.PromotionItem

/**
 * The home screen's two tabs, each a pager of cards: the primary tab holds the promotions (and,
 * while nobody is signed in, a card to sign in or join), the secondary one the top cities. The
 * inner pagers start on [pageCount] and [selectedIndex] and report their pages to the callbacks.
 */
class HomeTabsAdapter(
    userProfile: LiveData<ProfileResult?>,
    private val fragment: Fragment,
    private val viewModel: HomeScreenViewModel,
    private val recentItems: List<PromotionItem>,
    private val promotionItems: List<CityItem>,
    private val titles: List<String>,
    pageCount: Int,
    selectedIndex: Int,
    private val secondaryPageCallback: ViewPager2.OnPageChangeCallback,
    private val tertiaryPageCallback: ViewPager2.OnPageChangeCallback
) : RecyclerView.Adapter<HomeTabsAdapter.TabHolder>() {

    private var loggedIn = userProfile.value != null
    private var primaryIndex = pageCount
    private var secondaryIndex = selectedIndex

    fun setLoggedIn(isLoggedIn: Boolean) {
        if (loggedIn != isLoggedIn) {
            loggedIn = isLoggedIn
            notifyItemChanged(0)
        }
    }

    /** The promotion cards, plus the sign-in card while nobody is signed in. */
    fun primaryCount(): Int = recentItems.size + if (loggedIn) 0 else 1

    fun primarySelectedIndex(): Int = primaryIndex

    fun secondaryCount(): Int = promotionItems.size

    fun secondarySelectedIndex(): Int = secondaryIndex

    fun getTabTitle(position: Int): String = titles[position]

    override fun getItemCount(): Int = titles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabHolder =
        TabHolder(ViewPager2(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    if (tag == 0) primaryIndex = position else secondaryIndex = position
                }
            })
        })

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        val pager = holder.pager
        pager.tag = position
        if (position == 0) {
            pager.unregisterOnPageChangeCallback(tertiaryPageCallback)
            pager.unregisterOnPageChangeCallback(secondaryPageCallback)
            pager.registerOnPageChangeCallback(secondaryPageCallback)
            pager.adapter = CardsAdapter(primaryCount()) { card, index ->
                recentItems.getOrNull(index)?.let { item ->
                    card.bind(item.title, item.homePageImageUrl) { viewModel.handleItemClick(item) }
                } ?: card.bind(fragment.getString(R.string.home_login), null) {
                    (fragment.requireActivity() as AccountActivity).navigateToLoginFlow(NavGraphIds.defaultNavOptions(), false)
                }
            }
            pager.setCurrentItem(primaryIndex.coerceAtMost(primaryCount() - 1), false)
        } else {
            pager.unregisterOnPageChangeCallback(secondaryPageCallback)
            pager.unregisterOnPageChangeCallback(tertiaryPageCallback)
            pager.registerOnPageChangeCallback(tertiaryPageCallback)
            pager.adapter = CardsAdapter(secondaryCount()) { card, index ->
                val city = promotionItems[index]
                card.bind(city.name, city.homePageImageUrl) { viewModel.openCitySearch(city) }
            }
            pager.setCurrentItem(secondaryIndex.coerceAtMost(secondaryCount() - 1), false)
        }
    }

    class TabHolder(val pager: ViewPager2) : RecyclerView.ViewHolder(pager)

    private inner class CardsAdapter(
        private val count: Int,
        private val bindCard: (CardHolder, Int) -> Unit
    ) : RecyclerView.Adapter<CardHolder>() {
        override fun getItemCount(): Int = count

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder =
            CardHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_promotion, parent, false))

        override fun onBindViewHolder(holder: CardHolder, position: Int) = bindCard(holder, position)
    }

    private inner class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(title: String?, imageUrl: String?, onClick: () -> Unit) {
            itemView.findViewById<AppCompatTextView>(R.id.title).text = title
            val image = itemView.findViewById<AppCompatImageView>(R.id.image)
            if (imageUrl != null) Glide.with(fragment).load(imageUrl).into(image) else Glide.with(fragment).clear(image)
            itemView.setOnClickListener { onClick() }
        }
    }
}
