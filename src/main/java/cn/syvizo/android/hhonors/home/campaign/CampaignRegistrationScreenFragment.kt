/*
 * Shows the registration screen for one campaign, passed in through the navigation arguments, with
 * one of two panels depending on whether the campaign is already registered. onViewCreated stores
 * the campaign on the host activity's shared model, picks the panel, then sets up the header and
 * click handlers. Buttons open terms or FAQ dialogs or pages, send a signed-out user to the login
 * flow, or register through a coroutine on the activity's scope that swaps to the registered panel
 * on success. Closing, back and ordering all clear the shared campaign before popping this screen.
 */
package cn.syvizo.android.hhonors.home.campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.app.NavGraphIds
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.home.BackgroundImageHelper
import cn.syvizo.android.hhonors.core.text.HtmlHelper
import unnamed.onSingleClick as setOnClick
import cn.syvizo.android.hhonors.R
import app.mobile.client.shared.home.campaign.CampaignNavDirections
import app.mobile.client.shared.home.campaign.CampaignRegistrationScreenFragmentArgs
import unnamed.FragmentCampaignRegistrationBinding
import cn.syvizo.android.hhonors.core.common.SearchDialogViewModel
import cn.syvizo.android.hhonors.core.graphql.home.CreateCampaignRegistrationMutation
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch

/**
 * 活动登记
 */
class CampaignRegistrationScreenFragment : BaseFragment2() {

    /**
     * Kept across view recreation, because onCreateView inflates only when it is not yet set, so
     * returning from the back stack reuses the same view hierarchy.
     */
    private lateinit var binding: FragmentCampaignRegistrationBinding

    /**
     * Throws ClassCastException if the fragment is hosted by any other activity.
     */
    private val hostActivity: MainActivity
        get() = requireActivity() as MainActivity

    /**
     * The host's model, so the campaign item set here is shared with other screens
     * until it is cleared with null.
     */
    private val campaignViewModel
        get() = hostActivity.accountSettingViewModel

    /**
     * Scoped to the host activity, so currentParameters() reflects the activity-wide search state
     * rather than a model private to this screen.
     */
    private val searchViewModel: SearchDialogViewModel by viewModels({ hostActivity }) { viewModelFactory }

    /**
     * Read lazily from the arguments on first use, which is in onViewCreated; requireArguments
     * throws if the fragment was created without arguments.
     */
    private val campaignItem by lazy {
        CampaignRegistrationScreenFragmentArgs.fromBundle(requireArguments()).campaignItem
    }

    private val registrationPresenter by lazy {
        hostActivity.appComponent().tracker()
    }

    /**
     * OnBackPressedCallback determines whether the onBackPressed method should be invoked by the [OnBackPressedDispatcher] whenever there is an event dispatch.
     * [OnBackPressedDispatcher] The dispatcher is responsible for holding instances of
     * [OnBackPressedCallback] and pass on the execution of the back press callback to the
     * registered callbacks.
     */
    private val backPressedCallback by lazy {
        // Enabled from creation, so every system back press goes through leaveScreen and clears
        // the shared campaign.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                leaveScreen()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the callback only acts while this
        // fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        if (!::binding.isInitialized) {
            binding = FragmentCampaignRegistrationBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // registerForCampaign later reads the code back through currentCampaign(), so this store
        // must happen before any registration tap.
        campaignViewModel.updateCampaign(campaignItem)

        if (campaignViewModel.isCampaignRegistered(campaignItem.code)) {
            binding.groupIn.container.visibility = View.VISIBLE
            binding.groupOut.container.visibility = View.GONE
        } else {
            binding.groupIn.container.visibility = View.GONE
            binding.groupOut.container.visibility = View.VISIBLE
            // The join panel is shown only to signed-out users.
            binding.groupOut.groupJoin.visibility = if (campaignViewModel.isLoggedIn()) View.GONE else View.VISIBLE
        }
        setupHeader()
        setupInGroupClicks()
        setupOutGroupClicks()
    }

    private fun setupOutGroupClicks() {
        binding.groupOut.terms.setOnClick {
            openTermsPage()
        }
        binding.groupOut.privacy.setOnClick {
            openPrivacyPage()
        }
        binding.groupOut.termJoinNow.setOnClick {
            showTermsDialog()
        }

        binding.groupOut.termCampaignNow.setOnClick {
            showTermsDialog()
        }

        binding.groupOut.faq.setOnClick {
            showFaqDialog()
        }

        binding.groupOut.joinNow.setOnClick {
            joinNow()
        }

        binding.groupOut.campaignNow.setOnClick {
            registerForCampaign()
        }
    }

    private fun setupInGroupClicks() {
        binding.groupIn.term.setOnClick {
            showTermsDialog()
        }

        binding.groupIn.faq.setOnClick {
            showFaqDialog()
        }

        binding.groupIn.orderNow.setOnClick {
            orderNow()
        }
    }

    private fun setupHeader() {
        Glide.with(this)
            .load(campaignItem.heroBanner)
            .fitCenter()
            .into(binding.header.heroBanner)

        binding.close.setOnClick {
            leaveScreen()
        }
    }

    private fun openTermsPage() {
        findNavController().navigate(CampaignNavDirections.toTermsPage())
    }

    private fun showTermsDialog() {
        showDialog {
            title(R.string.campaign_terms)
            // Terms are stored as HTML and converted to styled text for the dialog.
            content(HtmlHelper.fromHtml(campaignItem.terms))
            dividerColor(ContextCompat.getColor(requireContext(), R.color.dialog_divider))
            positiveText(R.string.dialog_ok)
        }
    }

    private fun openPrivacyPage() {
        findNavController().navigate(CampaignNavDirections.toPrivacyPage())
    }

    private fun orderNow() {
        // The shared campaign is cleared and this screen popped before the search dialog opens,
        // with the current search parameters copied and only the promotion code replaced by this
        // campaign's code.
        campaignViewModel.updateCampaign(null)
        findNavController().popBackStack()
        hostActivity.showSearchDialog(searchViewModel.currentParameters().copy(promotionCode = campaignItem.code))
        registrationPresenter.trackOrderNow(campaignItem)
    }

    private fun joinNow() {
        val activity = hostActivity
        // When the activity is not idle, the login navigation is skipped but the tracking call
        // below still runs.
        if (activity.isIdle()) {
            BackgroundImageHelper.applyBackground(requireContext(), activity.window.decorView)
            activity.navigateToLoginFlow(NavGraphIds.FORWARD_NAV_OPTIONS_BUILDER.build(), true)
        }
        registrationPresenter.trackJoinNow(campaignItem)
    }

    private fun showFaqDialog() {
        showDialog {
            title(R.string.campaign_faq)
            content(HtmlHelper.fromHtml(campaignItem.faq))
            dividerColor(ContextCompat.getColor(requireContext(), R.color.dialog_divider))

            positiveText(R.string.dialog_ok)
        }
    }

    /**
     * Each shown caller uses the default, so leaving always clears the shared campaign.
     */
    private fun leaveScreen(removeCampaignCode: Boolean = true) {
        if (removeCampaignCode) {
            campaignViewModel.updateCampaign(null)
        }
        findNavController().popBackStack()
    }

    private fun registerForCampaign() {
        val activity = hostActivity
        if (activity.isIdle()) {
            if (campaignViewModel.isLoggedIn()) {
                // Launched on the activity's scope, so the request keeps running if this
                // fragment's view is destroyed; the retained binding is still updated afterwards.
                activity.lifecycleScope.launch {
                    // An unavailable campaign returns before showLoading, so no loading indicator
                    // is shown or hidden on that path.
                    if (!campaignViewModel.isCampaignAvailable(campaignItem.code)) {
                        activity.showCampaignUnavailableDialog(this@CampaignRegistrationScreenFragment)
                        return@launch
                    }

                    try {
                        activity.showLoading()
                        // If the shared model holds no campaign, the !! throws and the catch below
                        // shows the failure dialog.
                        val code = campaignViewModel.currentCampaign()?.code!!
                        val response = campaignViewModel.registerCampaign(code)
                        val registration = response.data()
                            ?.createGuestPromoRegistration()
                            ?.data()

                        // Success means the mutation's nested data is non-null; saving the code
                        // makes isCampaignRegistered pick the registered panel the next time this
                        // screen opens.
                        if (registration != null) {
                            campaignViewModel.saveRegisteredCampaign(campaignItem.code)
                            binding.groupIn.container.visibility = View.VISIBLE
                            binding.groupOut.container.visibility = View.GONE
                        } else {
                            activity.showCampaignRegistrationFailedDialog(this@CampaignRegistrationScreenFragment)
                        }
                    } catch (e: Exception) {
                        // Any exception, including a failed request, ends in the same failure
                        // dialog as a null result.
                        activity.showCampaignRegistrationFailedDialog(this@CampaignRegistrationScreenFragment)
                    } finally {
                        // Runs on every path that reached showLoading, so the indicator is never
                        // left showing.
                        activity.hideLoading()
                    }
                }

                // Fires right after the coroutine is launched, before the registration result is
                // known.
                registrationPresenter.trackCampaignNow(campaignItem)

            } else {
                // This branch runs when the user is still signed out inside the idle check
                // block. It navigates forward instead of registering.
                BackgroundImageHelper.applyBackground(requireContext(), activity.window.decorView)
                // Passes false where joinNow passes true for the same call.
                activity.navigateToLoginFlow(NavGraphIds.FORWARD_NAV_OPTIONS_BUILDER.build(), false)

                registrationPresenter.trackCampaignNowSignedOut(campaignItem)
            }
        }
    }

}
