package cn.syvizo.android.hhonors.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import c.a.a.a.g.f.j.CaptchaMessage
import c.a.a.a.g.j.BaseFragment2
import c.a.a.a.g.w.PromotionHelper
import c.a.a.a.g.y.AccountActivity
import c.a.a.a.g.y.AccountSettingViewModel
import cn.syvizo.android.hhonors.R
import c.a.a.a.k.ScreenArgs
import unnamed.FragmentFirstTimePhoneValidationScreenBinding
import cn.syvizo.android.hhonors.core.api.LogInResData
import cn.syvizo.android.hhonors.core.db.CampaignPromotionItem
import cn.syvizo.android.hhonors.core.graphql.account.GuestInfoQuery
import k.b.h1
import kotlinx.coroutines.launch

class FirstTimePhoneValidationScreenFragment : BaseFragment2(),
    FirstTimePhoneValidationScreenViewModel.Callbacks {
    private val hostPresenter: AccountActivity
        get() = hostActivity

    private val viewModelFactory: ViewModelProvider.Factory
        get() = factory

    // Scoped to the host activity
    private val viewModelDelegate by viewModels<AccountSettingViewModel>({ hostPresenter }) { viewModelFactory }

    private val loadingHelper by lazy { hostPresenter.helpers.loadingHelper }

    private lateinit var viewModel: FirstTimePhoneValidationScreenViewModel

    private lateinit var binding: FragmentFirstTimePhoneValidationScreenBinding

    /**
     * Enabled from the start, so every back press while this fragment is active goes through
     * goBack instead of the default pop.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@FirstTimePhoneValidationScreenFragment.goBack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Shared across the navigation graph
        viewModel = ViewModelProvider(
            findNavController().getViewModelStoreOwner(R.id.Y8),
            viewModelFactory
        )[FirstTimePhoneValidationScreenViewModel::class.java]

        // Runs on every onCreate, so the graph-scoped view model's username and password are
        // overwritten each time this fragment is created.
        val args = requireArguments().let { ScreenArgs.fromBundle(it) }
        viewModel.setUsername(args.username)
        viewModel.setPassword(args.password)

        // Observe the back button
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFirstTimePhoneValidationScreenBinding.inflate(inflater, container, false)
        binding.setVm(viewModel)
        binding.lifecycleOwner = this@FirstTimePhoneValidationScreenFragment
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on each view creation, so the shared view model reports to the current fragment
        // instance.
        viewModel.setCallbacks(this@FirstTimePhoneValidationScreenFragment)

        // Paired with onLoadingChanged, which finishes the helper and passes on whether loading
        // failed.
        loadingHelper.start()
    }

    override fun goBack() {
        viewModel.reset()
        viewModel.release()

        // Launched before popBackStack, and popping does not wait for cancelLogin to finish.
        lifecycleScope.launch(h1.e()) {
            viewModelDelegate.cancelLogin()
        }

        findNavController().popBackStack()
    }

    override fun onLoginSucceeded(loginData: LogInResData?, guestData: GuestInfoQuery.Data?) {
        val host = hostPresenter
        // Dialogs and follow-up work run in the activity's lifecycleScope, not this fragment's.
        host.completeLogin(loginData, {
            host.lifecycleScope.launch {
                showDialog {
                    title(host.getString(R.string.W2))
                    content(host.getString(R.string.V2))
                    positiveText(host.getString(R.string.J3))
                }
            }
        }, {
            host.lifecycleScope.launch {

                val currentPromotion = viewModelDelegate.currentPromotion
                // Only a CampaignPromotionItem shows the promotion. In that branch finishLogin is
                // not called here, and reset runs in the showPromotion callback.
                if (currentPromotion is CampaignPromotionItem) {
                    PromotionHelper.showPromotion(host) {
                        viewModel.reset()
                    }
                } else {
                    viewModel.reset()
                    host.finishLogin(true, false)
                }
            }
        })
    }

    override fun onLoadingChanged(didFail: Boolean) {
        loadingHelper.finish(didFail)
    }

    override fun observeViewModel() {
        // Both smsLoading and loading drive the same host indicator. The last value emitted by
        // either decides whether it shows.
        viewModel.smsLoading.observe(this) {
            if (it) {
                hostPresenter.showLoading()
            } else {
                hostPresenter.hideLoading()
            }
        }

        viewModel.loading.observe(this) {
            if (it) {
                hostPresenter.showLoading()
            } else {
                hostPresenter.hideLoading()
            }
        }

        // SMS failures get their own dialogs, anything else goes to the host
        viewModel.error.observe(this) {
            when (it) {
                CaptchaMessage.SMS_CODE_REQUEST_TOO_FREQUENTLY -> {
                    showDialog {
                        title(getString(R.string.l3))
                        content(getString(R.string.m3))
                        positiveText(hostPresenter.getString(R.string.J3))
                    }
                }
                CaptchaMessage.SMS_REQUEST_FAILED -> {
                    showDialog {
                        title(hostPresenter.getString(R.string.w3))
                        positiveText(hostPresenter.getString(R.string.J3))
                    }
                }
                CaptchaMessage.SMS_MOBILE_NOT_MATCH -> {
                    showDialog {
                        title(hostPresenter.getString(R.string.u3))
                        positiveText(hostPresenter.getString(R.string.J3))
                    }
                }
                else -> {
                    hostPresenter.handleError(this)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers use the fragment as owner, which outlives its view, so they are removed here.
        // Otherwise a recreated view would observe alongside the old ones.
        viewModel.smsLoading.removeObservers(this)
        viewModel.loading.removeObservers(this)
        viewModel.error.removeObservers(this)
    }
}
