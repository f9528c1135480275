/*
 * Shows the brand benefits of one option for one tier, both taken from the navigation arguments,
 * and passes selection changes on to the parent screen. onViewCreated gives the option to this
 * screen's view model, which publishes it as LiveData. The observer then refreshes the adapter and
 * forwards each value to the activity-scoped view model. The fragment acts as the view model's
 * Navigator, so back and site actions raised through the view model come back here to navigate.
 */
package cn.syvizo.android.hhonors.account.myway

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.R as AppResources
import unnamed.MyWayBrandBenefitScreenBinding
import app.mobile.android.client.account.myway.BenefitScreenArgs
import app.mobile.android.client.account.myway.BrandBenefitAdapter
import app.mobile.android.client.account.myway.MyWayNavDirections
import cn.syvizo.android.hhonors.core.search.hotel.gallery.SearchHotelMainGalleryScreenActivity.SpacingItemDecoration
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import com.syvizo.lockframework.core.util.ConnectivityUtil
import cn.syvizo.android.hhonors.core.model.Tier

class MyWayBrandBenefitScreenFragment : BaseFragment2(), MyWayBrandBenefitScreenViewModel.Navigator {

    private lateinit var mBinding: MyWayBrandBenefitScreenBinding
    private val viewModel: MyWayBrandBenefitScreenViewModel by viewModels { viewModelFactory }
    // Scoped to the hosting activity so the selection is shared with the parent screen
    private val screenViewModel: MyWayScreenViewModel by viewModels({ requireHostActivity() }) { viewModelFactory }

    /**
     * Read lazily from the arguments bundle, so the first access must come after the arguments are
     * attached; tier and option each parse the bundle on their own.
     */
    private val tier: Tier by lazy {
        BenefitScreenArgs.fromBundle(requireArguments()).tier
    }
    private val option: HotelBenefitOptionItem by lazy {
        BenefitScreenArgs.fromBundle(requireArguments()).option
    }
    /**
     * Built on first use from the view model, the tier and the option's brand code; being lazy, it
     * is created only after the arguments are available.
     */
    private val adapter: BrandBenefitAdapter by lazy {
        BrandBenefitAdapter(
            viewModel,
            tier,
            option.brandCode
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = MyWayBrandBenefitScreenBinding.inflate(inflater, container, false)
        return mBinding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setOption(option)
        // Must run before any back or site action reaches the view model, because its navigator is
        // lateinit and calling it unset throws.
        viewModel.setNavigator(this)
        mBinding.setViewModel(viewModel)
        mBinding.backButton.setOnClickListener { viewModel.goBack() }
        mBinding.recycler.adapter = adapter
        mBinding.recycler.addItemDecoration(SpacingItemDecoration(requireContext()))
        // Without a lifecycle owner, binding expressions that read LiveData from the view model
        // would not update.
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        // Fires for the value set above and for every later value posted by select or unselect, so
        // the adapter and the shared selection follow each change.
        viewModel.getOptionData().observe(viewLifecycleOwner, object: Observer<HotelBenefitOptionItem> {
            override fun onChanged(option: HotelBenefitOptionItem) {
                logDebug(this@MyWayBrandBenefitScreenFragment.option.toString())
                adapter.update(option)
                screenViewModel.selectItem(option)
            }
        })
    }

    override fun goBack() {
        findNavController().popBackStack()
    }

    override fun openSite() {
        // With network capability the site opens in-app through navigation; otherwise the URI from
        // the string resource goes to an ACTION_VIEW intent, and any exception from startActivity,
        // such as no app handling it, is caught and leaves the screen unchanged.
        if (ConnectivityUtil.deviceHasNetworkCapability(requireContext())) {
            findNavController().navigate(
                MyWayNavDirections.toBenefitSite()
            )
        } else {
            val context = requireHostActivity()
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(requireHostActivity().getString(AppResources.string.strings_my_benefit))
            try {
                context.startActivity(intent, null)
            } catch (e: Exception) {
            }
        }
    }
}
