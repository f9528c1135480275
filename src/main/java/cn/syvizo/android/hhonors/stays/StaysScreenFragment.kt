/*
 * Runs the stays screen: a tab layout tied to a view pager with upcoming, past and cancelled
 * pages. Each locale emission rebuilds the adapter and tabs, then reselects the index cached in
 * StaysScreenViewModel. Tab selections write that index back and notify the tab listener from the
 * app component. At creation it registers one callback per listed destination id, each reloading
 * the host activity.
 */
package cn.syvizo.android.hhonors.stays

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.app.MainViewModel
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.R
import unnamed.FragmentStaysScreenBinding
import com.google.android.material.tabs.TabLayout

class StaysScreenFragment : BaseFragment2() {
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentStaysScreenBinding
    /**
     * Both view models belong to the host activity, so selectedTab outlives this fragment's
     * view and is shared within the activity.
     */
    private val coreViewModel: MainViewModel
        get() = (requireHostActivity() as MainActivity).accountSettingViewModel
    /**
     * Built through viewModelFactory, with the host activity as owner.
     */
    private val staysViewModel: StaysScreenViewModel by viewModels({ requireHostActivity() }, factoryProducer = { viewModelFactory })

    /**
     * Resolved from the activity's app component on first tab selection, then reused.
     */
    private val tabPresenter by lazy { requireHostActivity().appComponent().staysTabListener() }
    /**
     * Registering in onCreate runs once per fragment instance, not again each time the view is
     * recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 收到以下页面的回调时刷新
        coreViewModel.registerDialogResult(R.id.hotelSessionFragment, R.id.staysScreen) { requireHostActivity().reload() }
        coreViewModel.registerDialogResult(R.id.multiLegModeFragment, R.id.staysScreen) { requireHostActivity().reload() }
        coreViewModel.registerDialogResult(R.id.vipRoomFragment, R.id.staysScreen) { requireHostActivity().reload() }

        coreViewModel.registerDialogResult(R.id.memberInfoFragment, R.id.staysScreen) { requireHostActivity().reload() }

        coreViewModel.registerDialogResult(R.id.pmsInfoFragment, R.id.staysScreen) { requireHostActivity().reload() }

        coreViewModel.registerDialogResult(R.id.bookingSessionFragment, R.id.staysScreen) { requireHostActivity().reload() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The container supplies layout params only; the fragment manager attaches the root.
        mBinding = FragmentStaysScreenBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets binding expressions observe LiveData only while this view exists.
        mBinding.lifecycleOwner = viewLifecycleOwner
        // A new adapter per emission re-reads the tab titles in the current locale; for example,
        // after a language switch the three titles are fetched again.
        coreViewModel.localeLiveData().observe(viewLifecycleOwner, Observer {
            mBinding.viewPager.adapter = StaysPagerAdapter(childFragmentManager, arrayOf(getString(R.string.stays_upcoming), getString(R.string.stays_past), getString(R.string.stays_cancelled)))
            mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
            mBinding.tabLayout.setupTabStyle()
            //恢复之前选中的tab
            staysViewModel.selectedTab.value?.let {
                // Example: with Past (1) cached, the rebuilt tabs start at 0 and this moves them
                // back to 1, which also fires the listener below.
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(it))
            }
        })
        // Added outside the observer so adapter rebuilds do not stack duplicate listeners.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                staysViewModel.selectedTab.postValue(tab.position)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // postValue applies on the main thread later, so selectedTab.value may still hold
                // the old index right after this.
                staysViewModel.selectedTab.postValue(tab.position)
                // Positions follow the title order above; any other position makes no call.
                when (tab.position) {
                    0 -> {
                        tabPresenter.onUpcomingSelected()
                    }
                    1 -> {
                        tabPresenter.onPastSelected()
                    }
                    2 -> {
                        tabPresenter.onCancelledSelected()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })
    }
}
