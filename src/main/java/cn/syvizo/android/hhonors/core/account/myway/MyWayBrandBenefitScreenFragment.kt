/*
 * Shows one brand's hotel benefit option for a tier and keeps an activity-scoped screen view model
 * in step with the choice made here. newInstance stores the tier and option in the arguments.
 * onViewCreated seeds the fragment's own view model from those arguments only when it holds no
 * value, then observes benefitLiveData. Each emitted option updates the adapter, then the shared
 * MyWayScreenViewModel, then the list background. The fragment sets itself as the view model's
 * navigator, so a terms click comes back to openTerms here.
 */
package cn.syvizo.android.hhonors.core.account.myway

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseFragment
import cn.syvizo.android.hhonors.core.bean.profile.HotelBenefitOption
import cn.syvizo.android.hhonors.core.model.Tier
import cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity

import unnamed.BenefitDividerDecoration
import unnamed.BenefitsAdapter
import unnamed.BrowserChecker
import unnamed.MyWayBrandBenefitScreenBinding

class MyWayBrandBenefitScreenFragment : BaseFragment(), MyWayBrandBenefitScreenViewModel.Navigator {
    /**
     * Built on first use from tier and benefitOption, which newInstance puts in the arguments.
     */
    private val adapter by lazy {
        BenefitsAdapter(brandViewModel, tier, benefitOption?.brandCode ?: "")
    }
    /**
     * Scoped to the activity, so other fragments of the same activity that obtain
     * MyWayScreenViewModel see the option this screen passes to updateOption.
     */
    private val screenViewModel: MyWayScreenViewModel by viewModels(ownerProducer = { requireActivity() })
    /**
     * Scoped to this fragment, so it outlives a view that is destroyed and rebuilt while the
     * fragment stays, which the null check in onViewCreated relies on.
     */
    private val brandViewModel: MyWayBrandBenefitScreenViewModel by viewModels()

    // In the arguments, so a fragment that the system recreates still has them.
    private val tier: Tier by lazy { BundleCompat.getParcelable(requireArguments(), ARG_TIER, Tier::class.java) ?: Tier.UNKNOWN }

    private lateinit var binding: MyWayBrandBenefitScreenBinding

    /**
     * Null if the arguments lack it, though newInstance always stores one.
     */
    private val benefitOption: HotelBenefitOption? by lazy { BundleCompat.getParcelable(requireArguments(), ARG_OPTION, HotelBenefitOption::class.java) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = MyWayBrandBenefitScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set once, before observing: a view recreated by a rotation keeps the choice that the view
        // model holds. LiveData sends its current value to a new observer, so updateBackground
        // runs once with it.
        if (brandViewModel.benefitLiveData.value == null) brandViewModel.setOption(benefitOption)
        // Must be assigned before any click reaches onTermsClicked, because reading the lateinit
        // navigator earlier throws.
        brandViewModel.navigator = this
        binding.run {
            viewModel = brandViewModel
            backButton.setOnClickListener { onBackClicked() }
            benefitList.adapter = adapter
            benefitList.addItemDecoration(BenefitDividerDecoration(requireContext()))
            // Lets binding expressions that read LiveData through viewModel update only while this
            // view exists.
            lifecycleOwner = viewLifecycleOwner
        }
        brandViewModel.benefitLiveData.observe(viewLifecycleOwner) {
            updateBackground(it)
        }
    }

    private fun onBackClicked() {
        // The activity-scoped view model already holds the latest option when this screen leaves
        // the back stack.
        parentFragmentManager.popBackStack()
    }

    private fun updateBackground(it: HotelBenefitOption?) {
        // The adapter is updated first, so the getItemViewType(1) check below reads the new
        // option's items.
        adapter.updateBenefits(it)
        screenViewModel.updateOption(it)
        try {
            // If the second item's view type is 2, the list gets no background; otherwise it gets
            // the white rounded drawable. An exception from the lookup or the drawable load leaves
            // the background as it was.
            when (adapter.getItemViewType(1)) {
                2 -> binding.benefitList.background = null
                else -> {
                    binding.benefitList.background =
                        context?.getDrawable(R.drawable.bg_white_radius_10)
                }
            }
        } catch (ignored: Exception) {
        }
    }

    override fun openTerms() {
        // When BrowserChecker accepts the context, the terms open in-app; otherwise the URL is
        // handed to another app through ACTION_VIEW.
        if (BrowserChecker.canHandle(requireContext())) {
            WebViewScreenActivity.start(
                requireActivity(),
                getString(R.string.arguments_title_terms),
                getString(R.string.arguments_url_terms)
            )
        } else {
            // Fall back to an external app that can view the terms page
            val context: Context = requireActivity()
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(getString(R.string.arguments_url_terms))
            try {
                // If starting the activity fails, for example because no app handles the URL, the
                // exception is caught and nothing is shown.
                context.startActivity(intent, null)
            } catch (ignored: Exception) {
            }
        }
    }

    companion object {
        const val tag: String = "MyWayBrandBenefitScreenFragment"
        private const val ARG_TIER = "tier"
        private const val ARG_OPTION = "option"

        /**
         * This is the only creation path shown that fills the arguments; without them,
         * requireArguments throws when tier or option is first read.
         */
        fun newInstance(tier: Tier, item: HotelBenefitOption): MyWayBrandBenefitScreenFragment {
            return MyWayBrandBenefitScreenFragment().apply {
                arguments = bundleOf(ARG_TIER to tier, ARG_OPTION to item)
            }
        }
    }
}
