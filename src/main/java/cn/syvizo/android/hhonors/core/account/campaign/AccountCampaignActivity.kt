/*
 * Hosts a three-tab campaign pager and reacts to the view model's LiveData. onCreate builds the
 * pager, asks the view model for startup campaigns and then observes the loading, joined and
 * campaigns state; onResume reloads marketing activities. A joined result reloads activities and
 * selects the third tab, while a not-joined result sends the user to login. Each campaigns update
 * sets the loading flag, which in turn shows or hides the loading view. Every page selection at
 * positions 0 to 2 is logged for its tab.
 */
package cn.syvizo.android.hhonors.core.account.campaign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.AccountCampaignBinding
import unnamed.AppContainer
import unnamed.CampaignLoadingStarted
import unnamed.CampaignPagerAdapter
import unnamed.Resource

class AccountCampaignActivity : CoreBaseActivity() {
    val binding: AccountCampaignBinding by lazy {
        AccountCampaignBinding.inflate(layoutInflater, null, false)
    }

    private val viewModel: AccountCampaignViewModel by viewModels()

    /**
     * Indexed by pager position in the TabLayoutMediator callback, so entry 0 titles page 0, entry
     * 1 page 1 and entry 2 page 2, matching the logging in onPageSelected.
     */
    val tabTitles: ArrayList<String> by lazy {
        arrayListOf(
            getString(R.string.hh_campaign_empty_un_register),
            getString(R.string.hh_campaign_empty_special),
            getString(R.string.hh_campaign_empty_register)
        )
    }

    private fun setupViewPager() {
        binding.viewPager.adapter = CampaignPagerAdapter(supportFragmentManager, lifecycle)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        // Start the pager's inner list at the second page
        binding.viewPager.getChildAt(0)?.let {
            (it as? RecyclerView)?.layoutManager?.scrollToPosition(1)
        }

        binding.backButton.setOnClickListener {
            finish()
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Positions other than 0, 1 and 2 log nothing.
                when (position) {
                    0 -> {
                        AppContainer.getInstance().loggingCenter.logUnregisteredTabSelected()
                    }

                    1 -> {
                        AppContainer.getInstance().loggingCenter.logSpecialTabSelected()
                    }

                    2 -> {
                        AppContainer.getInstance().loggingCenter.logRegisteredTabSelected()
                    }
                }
            }
        })
    }

    fun observeViewModel() {
        viewModel.loading.observe(this) { isLoading ->
            onLoadingChanged(isLoading)
        }
        viewModel.joinedState.observe(this) { joined ->
            onAccountLoginResult(joined)
        }
        viewModel.campaignsState.observe(this) { resource ->
            onLoginStatusChanged(resource)
        }
    }

    fun selectTab(index: Int) {
        binding.tabLayout.getTabAt(index)?.select()
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            binding.loadingView.showLoading()
        } else {
            binding.loadingView.hideLoading()
        }
    }

    private fun onAccountLoginResult(joined: Boolean) {
        // Index 2 is the registered tab, so a joined account lands on its registered campaigns.
        if (joined) {
            viewModel.loadMarketingActivities()
            selectTab(2)
        } else {
            goToLoginScreen()
        }
    }

    /**
     * Only CampaignLoadingStarted sets the flag to true; any other resource clears it. Writing
     * viewModel.loading triggers the loading observer, which calls onLoadingChanged to show or
     * hide the spinner.
     */
    private fun onLoginStatusChanged(resource: Resource<*>) {
        if (resource == CampaignLoadingStarted) {
            viewModel.loading.value = true
        } else {
            viewModel.loading.value = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupViewPager()

        // The fetch is started before observers are attached; LiveData delivers its latest value
        // once an observer becomes active, so an early result is still received.
        viewModel.fetchStartupCampaigns()

        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs after the first onCreate, so marketing activities are loaded on every
        // launch as well as on every return.
        viewModel.loadMarketingActivities()
    }

    companion object {
        /**
         * Starts this screen from any Context.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountCampaignActivity::class.java))
        }
    }
}
