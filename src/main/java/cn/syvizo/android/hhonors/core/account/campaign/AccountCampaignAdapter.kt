/*
 * Shows marketing activities as cards in a RecyclerView, loading each banner with Glide and
 * choosing a layout per item. The adapter keeps its own copy of the list from setActivities and,
 * on every bind, gives the holder the whole list, the position, shared Glide options and the type
 * flag. Items tagged "LocalCampaign" dispatch their deeplink directly and are tracked. Other items
 * show register buttons when type is 0 and send clicks to the optional CampaignActionListener,
 * which also handles clicks when no deeplink is dispatched.
 */
package cn.syvizo.android.hhonors.core.account.campaign

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.startup.MarketingActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.text.SimpleDateFormat
import java.util.ArrayList
import unnamed.DeepLinkHelper
import unnamed.HotelDateUtils
import unnamed.InfoDialog
import unnamed.ItemActiveCampaignBinding
import unnamed.RoundCornerTransform
import unnamed.ServiceLocatorInstance
import unnamed.setClickListener
import unnamed.toArrayList

/**
 * RecyclerView Adapter for displaying campaign/promotion activities in the Account module.
 * Items tagged "LocalCampaign" are shown with their local campaign banner, name and deeplink.
 */
class AccountCampaignAdapter (
    val context: CoreBaseActivity,
    val viewModel: AccountCampaignViewModel,
    private val type: Int
) : RecyclerView.Adapter<AccountCampaignAdapter.CampaignViewHolder>() {
    /**
     * Stays empty until setActivities is called, so getItemCount returns 0 before then.
     */
    private var marketingActivities: List<MarketingActivity> = emptyList()

    fun setActivities(list: List<MarketingActivity>) {
        // The ArrayList constructor copies the elements, so later changes to the caller's list do
        // not change what the adapter holds.
        marketingActivities = ArrayList<MarketingActivity>(list)
    }

    override fun getItemCount(): Int {
        return marketingActivities.size
    }

    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        // The holder gets the full list plus the position and picks the item itself. Click lambdas
        // read adapter.listener when the click happens, so a listener set after binding is still
        // used.
        holder.bind(this, context, marketingActivities.toArrayList(), position, requestOptions, type)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false leaves attaching the inflated view to the RecyclerView.
        return CampaignViewHolder(ItemActiveCampaignBinding.inflate(inflater, parent, false))
    }

    /**
     * Action listener for activity events.
     */
    interface CampaignActionListener {
        /**
         * Fired by the register button in regular items.
         */
        fun onPrimaryClick(activity: MarketingActivity)
        /**
         * Fired by goDetailUnRegister when type is 0, and by handleCampaignClick when no deeplink
         * was dispatched.
         */
        fun onSecondaryClick(activity: MarketingActivity)
    }

    /**
     * While null, every click routed to the listener does nothing.
     */
    var listener: CampaignActionListener? = null

    /**
     * Built lazily once per adapter and shared by all holders, so each bind does not rebuild the
     * options.
     */
    val requestOptions: RequestOptions by lazy {
        createRequestOptions()
    }

    companion object {
        /**
         * The same drawable serves as placeholder and error image, so a card looks the same while
         * loading and after a failed load.
         */
        fun createRequestOptions(): RequestOptions {
            return RequestOptions()
                .placeholder(R.drawable.bg_placeholder_active_campaign)
                .transform(RoundCornerTransform(8))
                .error(R.drawable.bg_placeholder_active_campaign)
        }
    }

    /**
     * ViewHolder for individual campaign item in RecyclerView.
     */
    class CampaignViewHolder(val binding: ItemActiveCampaignBinding) : RecyclerView.ViewHolder(binding.rootCard) {

        fun bind(adapter: AccountCampaignAdapter, context: CoreBaseActivity, activities: ArrayList<MarketingActivity>,
            position: Int, requestOptions: RequestOptions, type: Int) {
            val marketingActivity = activities[position] ?: return
            // A null tag list gives null, and comparing it with true turns that into false. For
            // example, tags Foo and LocalCampaign give true, and no tags give false.
            val isLocalCampaign = marketingActivity.tags?.any { tag -> tag.tag == "LocalCampaign" } == true

            if (isLocalCampaign) {
                bindLocalCampaignView(marketingActivity, context, requestOptions)
            } else {
                bindRegularCampaignView(marketingActivity, context, adapter, requestOptions, type)
            }
        }

        /**
         * Binds view for Local Campaign.
         */
        private fun bindLocalCampaignView(marketingActivity: MarketingActivity, context: CoreBaseActivity, requestOptions: RequestOptions) {
            // Missing nested fields fall back instead of throwing.
            val bannerUrl = marketingActivity.data?.localCampaign?.banner ?: ""
            val displayName = marketingActivity.data?.localCampaign?.displayName ?: ""

            Glide.with(context)
                .load(bannerUrl)
                .apply(requestOptions)
                .into(binding.imageView)

            binding.content.text = displayName
            // Shows a blank end date when the date is null or cannot be parsed.
            binding.endDate.text = formatDate(marketingActivity.endDate)

            // Set view visibility for Local Campaign
            binding.register.visibility = View.GONE
            // Every visibility is set on each bind because holders are recycled. Otherwise a
            // holder last bound as a type 0 regular item would keep showing its register buttons.
            binding.unregister.visibility = View.GONE
            binding.goDetail.visibility = View.VISIBLE
            binding.goDetailUnRegister.visibility = View.GONE
            // The detail button and the whole card share onCampaignClick, so both dispatch the
            // deeplink and record tracking.
            binding.goDetail.setClickListener { onCampaignClick(marketingActivity, context) }

            // Set click listener for card click
            binding.rootCard.setClickListener { onCampaignClick(marketingActivity, context) }
        }

        /**
         * Binds view for campaigns without the local campaign tag.
         */
        private fun bindRegularCampaignView(
            marketingActivity: MarketingActivity,
            context: CoreBaseActivity,
            adapter: AccountCampaignAdapter,
            requestOptions: RequestOptions,
            type: Int
        ) {
            val bannerUrl = marketingActivity.data?.eligibleCampaignBannerUrl?.asset ?: ""

            Glide.with(context)
                .load(bannerUrl)
                .apply(requestOptions)
                .into(binding.imageView)

            // Set before the type branch. When type is 0, goDetail is hidden.
            binding.goDetail.setOnClickListener { showInfoDialog(context) }

            binding.content.text = marketingActivity.data?.displayName
            binding.endDate.text = formatDate(marketingActivity.endDate)

            // Handle different UI states based on campaign type
            if (type == 0) {
                // Type 0 shows the register, unregister and unregister-detail buttons, and the
                // unregister-detail button notifies the secondary action.
                binding.unregister.visibility = View.VISIBLE
                binding.register.visibility = View.VISIBLE
                binding.goDetailUnRegister.visibility = View.VISIBLE
                binding.goDetail.visibility = View.GONE
                binding.goDetailUnRegister.setClickListener { adapter.listener?.onSecondaryClick(marketingActivity) }
            } else {
                // Other types hide unregister and route the detail button through the
                // deeplink-or-listener logic.
                binding.unregister.visibility = View.GONE
                binding.goDetail.visibility = View.VISIBLE
                binding.goDetail.setClickListener { handleCampaignClick(marketingActivity, context, adapter) }
            }

            // Set click listeners for actions
            binding.rootCard.setClickListener { handleCampaignClick(marketingActivity, context, adapter) }
            // Attached for every type, including when the button is hidden.
            binding.register.setClickListener { adapter.listener?.onPrimaryClick(marketingActivity) }
        }

        /**
         * Dispatches the local campaign deeplink if present; otherwise notifies the listener's secondary action.
         */
        private fun handleCampaignClick(marketingActivity: MarketingActivity, context: CoreBaseActivity, adapter: AccountCampaignAdapter) {
            // Becomes true only when a deeplink exists and dispatchDeepLink returns non-null. A
            // null deeplink or a null result sends the click to onSecondaryClick instead.
            var deeplinkHandled = false

            val deeplink = marketingActivity.data?.localCampaign?.deeplink
            if (deeplink != null) {
                val dispatchResult = DeepLinkHelper.instance.dispatchDeepLink(deeplink, context)
                deeplinkHandled = dispatchResult != null
            }

            if (!deeplinkHandled) {
                adapter.listener?.onSecondaryClick(marketingActivity)
            }
        }

        /**
         * Handles campaign card click with deeplink support and tracking.
         */
        private fun CampaignViewHolder.onCampaignClick(marketingActivity: MarketingActivity, context: CoreBaseActivity) {
            // Unlike handleCampaignClick, this dispatches without checking the result and has no
            // listener fallback. Tracking runs after every dispatch.
            DeepLinkHelper.instance.dispatchDeepLink(marketingActivity.data?.localCampaign?.deeplink ?: "", context)

            ServiceLocatorInstance.getInstance().accountTracker.trackLocalCampaignEnter(
                marketingActivity.campaignName?:"",
                marketingActivity.campaignInternalTrackingCode?:"")
        }

        /**
         * Shows info dialog for detail action.
         */
        private fun CampaignViewHolder.showInfoDialog(context: CoreBaseActivity) {
            InfoDialog(context, "", "").show()
        }

        /**
         * Formats date string in format yyyy.MM.dd.
         */
        private fun formatDate(date: String?): String {
            try {
                // A new formatter is made on each call, since SimpleDateFormat instances are not
                // safe to share across threads. The pattern gives a four-digit year and a
                // zero-padded month and day, separated by dots.
                val sdf = SimpleDateFormat("yyyy.MM.dd")
                val convertedDate = HotelDateUtils.parseUtcDate(date)
                return convertedDate?.let{sdf.format(it)
                } ?: ""
            } catch (e: Exception) {
                // Any exception from parsing or formatting yields a blank string instead of
                // failing the bind.
                return ""
            }
        }
    }
}
