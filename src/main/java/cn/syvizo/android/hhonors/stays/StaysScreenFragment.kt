package cn.syvizo.android.hhonors.stays

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.hotel.android.modules.core.account.AccountSettingViewModel
import app.hotel.android.modules.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.R
import app.hotel.android.modules.stays.StaysPagerAdapter
import unnamed.FragmentStaysScreenBinding
import com.google.android.material.tabs.TabLayout

class StaysScreenFragment : BaseFragment2() {
    private lateinit var mBinding: FragmentStaysScreenBinding
    /**
     * Both view models are scoped to screenActivity(), so selectedTab outlives this fragment's
     * view and is shared within the activity.
     */
    private val coreViewModel: AccountSettingViewModel by viewModels({ screenActivity() }, { viewModelFactory() })
    private val staysViewModel: StaysScreenViewModel by viewModels({ screenActivity() }, { viewModelFactory() })

    private val presenter by lazy { screenActivity().listeners().staysTabListener() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 收到以下页面的回调时刷新
        coreViewModel.registerResultListener(R.id.hotelSessionFragment, R.id.staysScreenFragment) { screenActivity().refresh() }
        coreViewModel.registerResultListener(R.id.multiLegModeFragment, R.id.staysScreenFragment) { screenActivity().refresh() }
        coreViewModel.registerResultListener(R.id.vipRoomFragment, R.id.staysScreenFragment) { screenActivity().refresh() }

        coreViewModel.registerResultListener(R.id.memberInfoFragment, R.id.staysScreenFragment) { screenActivity().refresh() }

        coreViewModel.registerResultListener(R.id.pmsInfoFragment, R.id.staysScreenFragment) { screenActivity().refresh() }

        coreViewModel.registerResultListener(R.id.bookingSessionFragment, R.id.staysScreenFragment) { screenActivity().refresh() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the view to the container.
        mBinding = FragmentStaysScreenBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.lifecycleOwner = viewLifecycleOwner
        // Each locale emission builds a fresh adapter so tab titles are reloaded in the new
        // language; the selection is then restored below.
        coreViewModel.localeLiveData().observe(viewLifecycleOwner, Observer {
            mBinding.viewPager.adapter = StaysPagerAdapter(childFragmentManager, arrayOf(getString(R.string.stays_upcoming), getString(R.string.stays_past), getString(R.string.stays_cancelled)))
            mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
            mBinding.tabLayout.applyTabStyle()
            //恢复之前选中的tab
            staysViewModel.selectedTab.value?.let {
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(it))
            }
        })
        // The observer first fires once the view is started, after this listener is attached, so
        // restoring a tab also reaches onTabSelected.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                staysViewModel.selectedTab.postValue(tab.position)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                staysViewModel.selectedTab.postValue(tab.position)
                // Positions follow the title order passed to StaysPagerAdapter: upcoming, past,
                // cancelled.
                when (tab.position) {
                    0 -> {
                        presenter.onUpcomingSelected()
                    }
                    1 -> {
                        presenter.onPastSelected()
                    }
                    2 -> {
                        presenter.onCancelledSelected()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })
    }
}
