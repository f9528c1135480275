/*
 * Shows one tab of campaign cards. The "type" argument picks which LiveData of the shared
 * AccountCampaignViewModel the tab observes, its empty-state text and the tracking events it
 * fires. Every update goes through renderActivities, which hands the list to the adapter and
 * toggles the empty view. A primary click on a card joins the campaign, and a secondary click
 * opens its registration screen.
 */
package cn.syvizo.android.hhonors.core.account.campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseFragment
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.startup.MarketingActivity
import cn.syvizo.android.hhonors.core.home.campaign.registration.CampaignRegistrationScreenActivity
import unnamed.AppContainer
import unnamed.ContextUtils
import unnamed.CampaignLoadingStarted
import unnamed.Empty
import unnamed.ItemCampaignActiveBinding
import unnamed.VerticalSpacingDecoration

@StabilityInferred(parameters = 0)
class CampaignTabFragment : BaseFragment() {

    // 0: enrolled activities, 1: startup campaigns, 2: eligible activities
    private val tabType: Int by lazy {
        // A missing arguments bundle or a missing key both give 0, the enrolled tab.
        arguments?.getInt("type") ?: 0
    }
    val binding by lazy { ItemCampaignActiveBinding.inflate(layoutInflater, null, false) }
    /**
     * The view model is scoped to the host activity, so every tab in it shares one view model and
     * the lists it holds.
     */
    val viewModel by lazy { ViewModelProvider(requireActivity()).get(AccountCampaignViewModel::class.java) }
    val adapter by lazy {
        // The cast requires the host activity to be a CoreBaseActivity, or creating the adapter
        // throws ClassCastException.
        AccountCampaignAdapter(
            requireActivity() as CoreBaseActivity,
            viewModel,
            tabType,
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            addItemDecoration(VerticalSpacingDecoration(ContextUtils.dpToPx(requireActivity(), 16F).toInt()))
        }
        binding.recyclerView.adapter = adapter
        adapter.listener = object : AccountCampaignAdapter.CampaignActionListener {
            override fun onPrimaryClick(marketingActivity: MarketingActivity) {
                joinCampaign(marketingActivity)
            }

            override fun onSecondaryClick(marketingActivity: MarketingActivity) {
                openCampaignDetail(marketingActivity)
            }
        }
        // Only this tab's LiveData is observed, tied to the view lifecycle so updates stop with
        // the view; any other tabType observes nothing.
        when (tabType) {
            0 -> {
                viewModel.enrolledActivities.observe(viewLifecycleOwner) { activities ->
                    renderActivities(activities)
                }
            }
            1 -> {
                viewModel.campaignsState.observe(viewLifecycleOwner) { state ->
                    if (state != CampaignLoadingStarted && state != Empty) {
                        renderActivities(state.data.orEmpty())
                    }
                }
            }
            2 -> viewModel.eligibleActivities.observe(viewLifecycleOwner) { activities ->
                renderActivities(activities)
            }
        }
    }

    private fun renderActivities(activities: List<MarketingActivity>) {
        // Both branches replace the adapter data and redraw the whole list. An empty list also
        // shows the empty view, and a non-empty list hides it again.
        if (activities.isNotEmpty()) {
            binding.clEmpty.visibility = View.GONE
            adapter.setActivities(activities)
            adapter.notifyDataSetChanged()
        } else {
            adapter.setActivities(emptyList())
            adapter.notifyDataSetChanged()
            showEmptyState()
        }
    }

    fun openCampaignDetail(marketingActivity: MarketingActivity) {
        // Tab 1 opens the detail with no tracking event.
        when (tabType) {
            0 -> AppContainer.get().dataCollection.trackRegisteredCampaignEnter(marketingActivity.campaignName.orEmpty(), marketingActivity.campaignInternalTrackingCode.orEmpty())
            2 -> AppContainer.get().dataCollection.trackEligibleCampaignEnter(marketingActivity.campaignName.orEmpty(), marketingActivity.campaignInternalTrackingCode.orEmpty())
        }
        CampaignRegistrationScreenActivity.start(requireActivity(), marketingActivity)
    }

    private fun joinCampaign(marketingActivity: MarketingActivity) {
        viewModel.joinCampaign(marketingActivity)
        // This records the participate attempt right after the join starts; the view model records
        // the success event once the join reports true.
        AppContainer.get().dataCollection.trackEligibleCampaignParticipate(marketingActivity.campaignName.orEmpty())
    }

    fun showEmptyState() {
        binding.clEmpty.visibility = View.VISIBLE
        // Tab 2 and any unexpected type fall through to the activity tips text.
        binding.emptyTips.text = when (tabType) {
            0 -> {
                requireActivity().getString(R.string.hh_campaign_empty_eligible_tips)
            }

            1 -> {
                requireActivity().getString(R.string.hh_campaign_empty_special_tips)
            }

            else -> {
                requireActivity().getString(R.string.hh_campaign_empty_activity_tips)
            }
        }
    }
}
