/*
 * Shows a pager of tier cards above a list of benefits for the tier on screen. The member's
 * profile from the shared MainViewModel picks the starting page, and each page change updates the
 * arrow hints on the card views, the tier in the benefits list and the visibility and color of the
 * goToMyWay button. That button passes an action to the presenter which, when invoked, enqueues a
 * MyWayBenefitsWorker and watches its WorkInfo to show loading, navigate on success or show an
 * error for the failure cause. mBinding is set in onCreateView and must exist before onViewCreated
 * and the page listener touch it.
 */
package cn.syvizo.android.hhonors.account.member

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.account.benefits.BenefitDialog
import cn.syvizo.android.hhonors.account.benefits.BenefitsAdapter
import cn.syvizo.android.hhonors.account.benefits.BenefitsDirections
import cn.syvizo.android.hhonors.account.benefits.TierPagerAdapter
import cn.syvizo.android.hhonors.lib.tierjson.JsonTierBenefit
import unnamed.FragmentAccountBenefitsScreenBinding
import cn.syvizo.android.hhonors.core.account.util.TierUtil
import unnamed.Tracker
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.app.MainViewModel
import cn.syvizo.android.hhonors.core.model.Tier
import cn.syvizo.android.hhonors.core.storage.hasCachedHonorsTiers
import cn.syvizo.android.hhonors.core.storage.tierThresholds
import unnamed.AccountHelper
import cn.syvizo.android.hhonors.core.work.WorkFailure
import cn.syvizo.android.hhonors.core.worker.MyWayBenefitsWorker
import org.json.JSONArray

class MemberBenefitsScreenFragment : BaseFragment2() {

    /**
     * Read on every access by casting presenter to MainActivity, so it works only while the host
     * is a MainActivity.
     */
    private val viewModel: MainViewModel
        get() = (presenter as MainActivity).accountSettingViewModel

    /**
     * Assigned in onCreateView; any use before that throws.
     */
    private lateinit var mBinding: FragmentAccountBenefitsScreenBinding

    /**
     * Lazy, and first use calls requireContext, which throws if the fragment is not attached; left
     * non-private because the nested listener classes reach it through their fragment reference.
     */
    val mWorkManager: WorkManager by lazy { WorkManager.getInstance(requireContext()) }

    /**
     * Last page index seen when the pager went idle; hideArrowsAt uses it while a swipe is still
     * moving.
     */
    private var currentPosition: Int = 0
    /**
     * Built once on first access: the cached tier thresholds are parsed as a JSONArray when
     * present, else the adapter gets null, so later cache changes are not picked up by this
     * instance.
     */
    private val adapter: BenefitsAdapter by lazy {
        val benefitsObj = if (requireContext().hasCachedHonorsTiers()) {
            val cache = requireContext().tierThresholds()
            val benefitsArr = JSONArray(cache)
            BenefitsAdapter(
                ::onBenefitClick,
                benefitsArr
            )
        } else {
            BenefitsAdapter(
                ::onBenefitClick,
                null
            )
        }

        return@lazy benefitsObj
    }
    private val accountController: Tracker.AccountTracker by lazy {
        presenter.appComponent().getAccount()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        mBinding = FragmentAccountBenefitsScreenBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onDestroyView() {
        // Removed so the pager stops calling a listener that reads mBinding once this view is
        // gone.
        mBinding.tierViewPager.removeOnPageChangeListener(pageChangeListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.backButton.setOnClickListener { findNavController().popBackStack() }
        mBinding.goToMyWay.setOnClickListener(RefreshClickListener(this))

        // Runs on every profile emission, each time installing a new TierPagerAdapter and jumping
        // back to the member's own page.
        viewModel.profileResult.observe(viewLifecycleOwner) {
            // A null or invalid result falls back to Tier.UNKNOWN.
            val currentTier = it?.takeIf { it.isValid() }?.let { Tier.determineTier(it.profile) } ?: Tier.UNKNOWN
            mBinding.tierViewPager.adapter = TierPagerAdapter(currentTier)

            // Page index for the member's own tier
            val itemPosition = when (currentTier.ordinal) {
                0 -> 0
                1 -> 1
                2 -> 2
                // Ordinals 3 and 4 share page 3, so a tier with ordinal 4 opens page 3; any other
                // ordinal lands on page 0.
                3, 4 -> 3
                else -> 0
            }
            // Posted so the jump and arrow update run after the pager has laid out the new
            // adapter's page views, which getArrowView reads by child index.
            binding@ mBinding.tierViewPager.post {
                mBinding.tierViewPager.setCurrentItem(itemPosition, false)
                updateArrows(itemPosition)
            }
        }
        // Keeps up to five pages on each side attached, so page views stay children of the pager
        // for getArrowView.
        mBinding.tierViewPager.offscreenPageLimit = 5
        mBinding.tierViewPager.addOnPageChangeListener(pageChangeListener)

        // Suppresses layout and scrolling on the list; nothing shown here turns it back on.
        mBinding.benefitsList.suppressLayout(true)
        mBinding.benefitsList.adapter = adapter

        // Starts the list on BLUE until onPageSelected sets the tier for the page shown.
        updateTier(Tier.BLUE)

        accountController.refresh()
    }

    /**
     * The dialog is handed to the presenter, then shown against the list and the tapped item view.
     */
    private fun onBenefitClick(view: View, benefit: JsonTierBenefit) {
        val dialog = BenefitDialog(view.getContext(), benefit)
        presenter.showDialog(dialog)
        dialog.show(mBinding.benefitsList, view)
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
        }

        // Only when the state stabilizes
        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // Reads the pager's settled item rather than the last onPageSelected value.
                currentPosition = mBinding.tierViewPager.currentItem
                updateArrows(currentPosition)
            } else {
                hideArrowsAt(currentPosition)
            }
        }

        override fun onPageSelected(position: Int) {
            // Pages 3 and 4 both show DIAMOND; any other index shows BLUE.
            val tier = when (position) {
                0 -> Tier.BLUE
                1 -> Tier.SILVER
                2 -> Tier.GOLD
                3 -> Tier.DIAMOND
                4 -> Tier.DIAMOND
                else -> Tier.BLUE
            }
            // Change GoToMyWay
            if ((AccountHelper.getInstance().tier.isAtLeastDiamond() && tier.isAtLeastDiamond()) ||
                (AccountHelper.getInstance().tier.isElite() && tier.isElite() && AccountHelper.getInstance().tier == tier)
            ) {
                val tierColor = ContextCompat.getColor(requireContext(), TierUtil.instance.getTierColor(tier))
                mBinding.goToMyWay.setTextColor(tierColor)
                mBinding.goToMyWay.strokeColor = ColorStateList.valueOf(tierColor)
                mBinding.goToMyWay.visibility = View.VISIBLE
            } else {
                mBinding.goToMyWay.visibility = View.GONE
            }
            updateTier(tier)
            accountController.onTierSelected(position)
        }
    }

    private class RefreshClickListener(private val mbs: MemberBenefitsScreenFragment) : View.OnClickListener {

        override fun onClick(v: View) {
            refreshBenefits(v)
        }

        private fun refreshBenefits(v: View) {
            // Only passes the enqueue action to runGuestInfoWorker; whether and when it is invoked
            // is up to the presenter.
            mbs.presenter.runGuestInfoWorker(EnqueueWorkAction(mbs))
        }

        private class EnqueueWorkAction(private val mbs: MemberBenefitsScreenFragment) : () -> Unit {

            override fun invoke() {
                val workRequest = OneTimeWorkRequestBuilder<MyWayBenefitsWorker>().build()
                mbs.mWorkManager.enqueue(workRequest)
                // Bound to viewLifecycleOwner, so updates stop when the view is destroyed, though
                // the work itself may still finish.
                mbs.mWorkManager.getWorkInfoByIdLiveData(workRequest.id).observe(mbs.viewLifecycleOwner, WorkStateObserver(mbs))
            }

            private class WorkStateObserver(private val mbs: MemberBenefitsScreenFragment) : Observer<WorkInfo?> {

                override fun onChanged(workInfo: WorkInfo?) {
                    // WorkInfo can be null before the request is known.
                    if (workInfo == null) return
                    when (workInfo.state) {
                        WorkInfo.State.SUCCEEDED -> {
                            mbs.presenter.hideLoading()
                            mbs.findNavController().navigate(BenefitsDirections.action())
                            mbs.accountController.onWorkCompleted()
                        }

                        WorkInfo.State.FAILED -> {
                            mbs.presenter.hideLoading()
                            // The cause is stored as an enum ordinal and compared by ordinal, so a
                            // missing key counts as UNKNOWN and the worker must write ordinals of
                            // the same enum.
                            val failureCause = workInfo.outputData.getInt("int_failure_cause", WorkFailure.FailureCause.UNKNOWN.ordinal)
                            when (failureCause) {
                                WorkFailure.FailureCause.TIMEOUT.ordinal -> mbs.presenter.showTimeoutError(mbs.viewLifecycleOwner)
                                WorkFailure.FailureCause.NETWORK.ordinal -> mbs.presenter.showNetworkError(mbs.viewLifecycleOwner)
                                else -> mbs.presenter.showUnknownError(mbs.viewLifecycleOwner)
                            }
                        }

                        // Loading appears only on RUNNING and is hidden on SUCCEEDED or FAILED.
                        WorkInfo.State.RUNNING -> mbs.presenter.showLoading()

                        // Other states change nothing on screen.
                        WorkInfo.State.BLOCKED, WorkInfo.State.CANCELLED, WorkInfo.State.ENQUEUED -> {}
                    }
                }
            }
        }
    }

    // ******** Scary gross arrow visibility stuff ********
    private fun getArrowView(position: Int): ImageView? {
        // Need ChildCount check is because even if on screen child may not have been
        // created yet
        return if (mBinding.tierViewPager.childCount > position) {
            // The core-ktx get operator throws IndexOutOfBoundsException for a missing index,
            // which the childCount check avoids.
            mBinding.tierViewPager[position].findViewById<ImageView>(R.id.iv_left)
        } else {
            null
        }
    }

    private fun hideArrowsAt(position: Int) {
        getArrowView(position)?.visibility = View.GONE
        // The last page has no following page, so hide the previous one instead
        if (position != 4) {
            // Position 2 hides children 2 and 3; position 4 hides children 4 and 3.
            getArrowView(position + 1)?.visibility = View.GONE
        } else {
            getArrowView(position - 1)?.visibility = View.GONE
        }
    }

    /**
     * Position 1 shows child 1 rotated 180 degrees and child 2 at 0 degrees; position 3 shows only
     * child 3 and position 4 only child 3; other values change nothing.
     */
    private fun updateArrows(position: Int) {
        when (position) {
            0 -> {
                getArrowView(position + 1)?.apply {
                    this.rotation = 0f
                    this.visibility = View.VISIBLE
                }
            }
            in 1..2 -> {
                getArrowView(position)?.apply {
                    this.rotation = 180f
                    this.visibility = View.VISIBLE
                }
                getArrowView(position + 1)?.apply {
                    this.rotation = 0f
                    this.visibility = View.VISIBLE
                }
            }
            3 -> {
                getArrowView(position)?.apply {
                    this.rotation = 0f
                    this.visibility = View.VISIBLE
                }
            }
            4 -> {
                getArrowView(position - 1)?.apply {
                    this.rotation = 0f
                    this.visibility = View.VISIBLE
                }
            }
        }
    }
    // ******** Scary gross arrow visibility stuff ********

    private fun updateTier(tier: Tier) {
        // Feeds the selected tier to the lazily built adapter, creating it if this is its first
        // use.
        adapter.setTier(tier)
    }
}
