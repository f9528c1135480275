/*
 * Hosts a two-tab pager of past and cancelled stays, with a back button that finishes the
 * activity. onCreate binds the layout before setting up the pager, because the setup reads
 * binding. Tab selection is tracked by position, so the order of the title array decides which
 * event fires. updateBottomPadding reads the mini-bar stay's lock status from GlobalStore and pads
 * the pager's bottom when a status message exists. onCreate does not call it, so the padding
 * changes only when a caller invokes it.
 */
package cn.syvizo.android.hhonors.core.stay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.dk.DkKeyFlowHelper
import com.google.android.material.tabs.TabLayout
import unnamed.ActivityStaysListScreenBinding
import unnamed.ContextUtils
import unnamed.GlobalStore
import unnamed.ServiceLocatorInstance
import unnamed.trackPastTabSelected
import unnamed.trackCancelledTabSelected
import unnamed.setClickListener
import unnamed.StaysPagerAdapter

class StaysListScreenActivity : CoreBaseActivity() {

    lateinit var binding: ActivityStaysListScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stays_list_screen)
        binding.backButton.setClickListener { onBackButtonClicked() }
        setupViewPagerAndTabs()
    }

    private fun onBackButtonClicked() {
        finish()
    }

    fun setupViewPagerAndTabs() {
        // Index order sets the tab positions: 0 is past and 1 is cancelled, which
        // TabSelectionListener depends on.
        val pagerTitles = arrayOf(getString(R.string.stays_past), getString(R.string.stays_cancelled))
        val staysPagerAdapter = StaysPagerAdapter(supportFragmentManager, pagerTitles)
        binding.viewPager.adapter = staysPagerAdapter
        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener())
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.setupTabStyle()
    }

    class TabSelectionListener : TabLayout.OnTabSelectedListener{
        override fun onTabReselected(tab: TabLayout.Tab) {

        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            // For example, tapping the cancelled tab (position 1) logs trackCancelledTabSelected,
            // and any other position logs nothing.
            when (tab.position) {
                0 -> ServiceLocatorInstance.getInstance().tracker.trackPastTabSelected()
                1 -> ServiceLocatorInstance.getInstance().tracker.trackCancelledTabSelected()
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

    }

    // Reserves bottom space while a lock status message is shown.
    fun updateBottomPadding() {
        val upcomingStay = GlobalStore.staysViewModel.uiState.dkMiniBarStay.value
        // A null mini-bar stay or lock status passes null to getGlobalStatusText.
        val lockState = upcomingStay?.lockStatus?.value
        val statusMessage = DkKeyFlowHelper.getGlobalStatusText(lockState)
        if(statusMessage.isEmpty()) {
            // Resets all four sides, not just the bottom, to zero.
            binding.viewPager.setPadding(0, 0, 0, 0)
        } else {
            // 38dp is converted to pixels by ContextUtils.dpToPx and truncated to Int, and the
            // other sides are set to zero.
            binding.viewPager.setPadding(0, 0, 0, ContextUtils.dpToPx(this, 38f).toInt())
        }
    }

    companion object {
        fun start(context: Context) {
            // Starts the activity with a plain Intent that carries no extras.
            context.startActivity(Intent(context, StaysListScreenActivity::class.java))
        }
    }
}
