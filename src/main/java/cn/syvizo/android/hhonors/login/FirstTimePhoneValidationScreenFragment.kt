package cn.syvizo.android.hhonors.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.core.base.AccountActivity
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.R
import c.a.a.a.k.ScreenArgs
import unnamed.FragmentFirstTimePhoneValidationScreenBinding
import cn.syvizo.android.hhonors.core.db.CampaignPromotionItem
import cn.syvizo.android.hhonors.lib.LocalCe
import kotlinx.coroutines.launch
import unnamed.CaptchaSession
import unnamed.FailException
import unnamed.Loading
import unnamed.PrefsHolder
import unnamed.Success
import unnamed.getLogInResData

class FirstTimePhoneValidationScreenFragment : BaseFragment2() {
    private val hostPresenter: AccountActivity
        get() = accountActivity

    // Scoped to the host activity
    private val viewModelDelegate
        get() = (hostPresenter as MainActivity).accountSettingViewModel

    /** Answers the captcha that the code request or the sign-in may be asked for. */
    private val captchaSession by lazy { CaptchaSession(requireActivity()) }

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

        // Runs on every onCreate, so the graph-scoped view model's credentials are
        // overwritten each time this fragment is created.
        val args = requireArguments().let { ScreenArgs.fromBundle(it) }
        viewModel.localCe = LocalCe("", "", args.username, args.password)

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

        binding.phoneEditText.doAfterTextChanged { viewModel.phoneNumber.value = it.toString() }
        binding.codeEditText.doAfterTextChanged { viewModel.codeInput.value = it.toString() }
        binding.resendButton.setOnClickListener { viewModel.requestCode(captchaSession) }
        binding.submitButton.setOnClickListener { viewModel.onSubmit(captchaSession) }
        // Counts down to the next code once one was sent
        viewModel.countdownSeconds.observe(viewLifecycleOwner) {
            binding.countdownText.text = if (it > 0) getString(R.string.enrollment_get_captcha_countdown, it.toString()) else ""
        }
    }

    fun goBack() {
        viewModel.cancelTimer()

        // Leaving without verifying signs the member out. Launched before popBackStack, and
        // popping does not wait for it to finish.
        val delegate = viewModelDelegate
        hostPresenter.lifecycleScope.launch {
            delegate.resetGuestData()
        }

        findNavController().popBackStack()
    }

    /** The sign-in with the validated phone stored the member's session; the host loads their data. */
    private fun onLoginSucceeded() {
        val loginData = PrefsHolder.getPreferences().getLogInResData()
        val host = hostPresenter
        // Dialogs and follow-up work run in the activity's lifecycleScope, not this fragment's.
        host.logIn(loginData, {
            host.lifecycleScope.launch {
                host.showDialog {
                    title(host.getString(R.string.W2))
                    content(host.getString(R.string.V2))
                    positiveText(host.getString(R.string.J3))
                }
            }
        }, {
            host.lifecycleScope.launch {

                val currentPromotion = (host as MainActivity).accountSettingViewModel.currentCampaign()
                // Only a CampaignPromotionItem shows the promotion. In that branch finishLogin is
                // not called here.
                viewModel.cancelTimer()
                if (currentPromotion is CampaignPromotionItem) {
                    host.openCampaign(currentPromotion)
                } else {
                    host.finishLogin(true, false, false)
                }
            }
        })
    }

    override fun setupObservers() {
        // The code request and the sign-in drive the same host indicator. The last value emitted
        // by either decides whether it shows.
        viewModel.requestState.request.observe(this) {
            if (it is Loading) {
                hostPresenter.showLoading()
            } else {
                hostPresenter.hideLoading()
            }
            // SMS failures get their own dialogs
            if (it is FailException) {
                if (it.error.message?.contains("often") == true) {
                    showDialog {
                        title(getString(R.string.l3))
                        content(getString(R.string.m3))
                        positiveText(hostPresenter.getString(R.string.J3))
                    }
                } else {
                    showDialog {
                        title(hostPresenter.getString(R.string.w3))
                        positiveText(hostPresenter.getString(R.string.J3))
                    }
                }
            }
        }

        // A failed sign-in goes to the host
        viewModel.requestState.loginState.observe(this) {
            when (it) {
                is Loading -> hostPresenter.showLoading()
                is Success -> {
                    hostPresenter.hideLoading()
                    onLoginSucceeded()
                }
                is FailException -> {
                    hostPresenter.hideLoading()
                    hostPresenter.handleLoginError()
                }
                else -> hostPresenter.hideLoading()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers use the fragment as owner, which outlives its view, so they are removed here.
        // Otherwise a recreated view would observe alongside the old ones.
        viewModel.requestState.request.removeObservers(this)
        viewModel.requestState.loginState.removeObservers(this)
    }
}
