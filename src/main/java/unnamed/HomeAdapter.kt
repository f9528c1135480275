package unnamed

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.main.HomePageFragment
import cn.syvizo.android.hhonors.core.main.MainActivity

/**
 * The home page's list: one row per [TypedPayload], its type picking the row: 1 guest info,
 * 2 search form, 3 upcoming stays, 4 recently viewed hotels, 5 popular destinations, 6 new hotels,
 * 7 coupons. Rows are bound with this adapter, which gives them the screen and its actions.
 */
class HomeAdapter(
    val activity: MainActivity,
    val fragment: HomePageFragment,
) : ListAdapter<TypedPayload, RecyclerView.ViewHolder>(DIFF) {

    /** What the rows ask the home screen to do. */
    interface Callback {
        fun onGuestInfoClick()
    }

    /** Advances the search row's banner; the row installs [nextPage] when it binds. */
    class BannerAutoPlay {
        var nextPage: (() -> Unit)? = null
    }

    /** The guest info row opens the account tab. */
    val callback: Callback = object : Callback {
        override fun onGuestInfoClick() {
            activity.selectAccountTab()
        }
    }

    val bannerAutoPlay = BannerAutoPlay()

    init {
        // The home page's 5-second ticker advances the search row's banner.
        fragment.tickCallback = { bannerAutoPlay.nextPage?.invoke() }
    }

    /** Opens the stays tab at the upcoming stay shown at [position] in the upcoming stays row. */
    fun onItemClick(position: Int) {
        val stays = currentList.firstOrNull { it.type == TYPE_UPCOMING_STAYS }?.data as? UpcomingStaysItem.Data
        activity.selectStaysTabFor(stays?.stays?.getOrNull(position)?.confNumber)
    }

    override fun getItemViewType(position: Int): Int = getItem(position).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_GUEST_INFO -> GuestInfoViewHolder(parent)
        TYPE_SEARCH -> HomeListSearchItemVH(parent)
        TYPE_UPCOMING_STAYS -> UpcomingStaysItem.ViewHolder(parent)
        TYPE_RECENTLY_VIEWED -> RecentlyViewedHotelViewHolder(parent)
        TYPE_DESTINATIONS -> DestinationsItem.ViewHolder(parent)
        TYPE_NEW_HOTELS -> NewHotelsItem.ViewHolder(parent)
        else -> HomeCurrentListHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder<*, *, *>).bindPayload(this, position, getItem(position).data)
    }

    companion object {
        const val TYPE_GUEST_INFO = 1
        const val TYPE_SEARCH = 2
        const val TYPE_UPCOMING_STAYS = 3
        const val TYPE_RECENTLY_VIEWED = 4
        const val TYPE_DESTINATIONS = 5
        const val TYPE_NEW_HOTELS = 6

        /** Rows are the same row when their type matches; their data is rebound on every change. */
        private val DIFF = object : DiffUtil.ItemCallback<TypedPayload>() {
            override fun areItemsTheSame(oldItem: TypedPayload, newItem: TypedPayload): Boolean =
                oldItem.type == newItem.type

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: TypedPayload, newItem: TypedPayload): Boolean =
                oldItem.data == newItem.data
        }
    }
}
