package cn.syvizo.android.hhonors.core.twofa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.R
import app.core.android.shared.main.account.AccountSettingViewModel
import app.core.android.shared.main.base.BaseFragment2
import unnamed.FragmentTwofaStatusScreenBinding
import app.core.android.shared.main.ext.ClickBinder
import app.core.android.shared.main.model.EmailItem
import app.core.android.shared.main.model.PhoneItem
import app.core.android.shared.main.model.ProfileResult
import app.core.android.shared.main.network.NetworkUtils
import app.core.android.shared.main.text.EmailRow
import app.core.android.shared.main.text.PhoneRow
import cn.syvizo.android.hhonors.core.util.ArgumentDelegate
import app.core.android.shared.main.util.NavigationHelper
import unnamed.isTrue

/**
 * Shows the two-factor status for the profile. Each profile emission rebuilds the status area with
 * the verified or the unverified layout.
 */
class TwoFaStatusScreenFragment : BaseFragment2(), View.OnClickListener {
    companion object {
        const val fromVerificationKey = "from_verification"
        const val popupToKey = "popup_to"
    }
    private lateinit var mBinding: FragmentTwofaStatusScreenBinding
    private val isFromVerification: Boolean by ArgumentDelegate(this, fromVerificationKey)

    private val viewModel: AccountSettingViewModel by viewModels({
        accountActivity
    }, {
        viewModelFactory
    })

    private val backCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        }
    }

    private val inflater by lazy {
        LayoutInflater.from(requireContext())
    }

    /**
     * This is one lazy instance, so removeObserver in onDestroyView matches the observer
     * registered in onViewCreated.
     */
    private val statusObserver by lazy {
        Observer<ProfileResult> { it ->
            mBinding.statusContainer.removeAllViews()
            // A verified e-mail only counts while the profile is still valid; a verified phone always counts
            val hasVerified = it?.run {
                // && binds tighter than ||, so this reads (n0() and a verified e-mail) or a
                // verified phone. A null result or profile gives false and shows the unverified
                // layout.
                profile?.n0().isTrue() && profile?.emails
                    ?.firstOrNull { item -> item.isVerified } is EmailItem ||
                    profile?.phones?.firstOrNull { item -> item.verified.isTrue() } is PhoneItem
            }.isTrue()
            if (hasVerified) {
                val view =
                    inflater.inflate(R.layout.two_fa_status_verified_layout, mBinding.statusContainer, true)
                // This check ignores n0(), so a verified e-mail is shown whenever one exists, even
                // if hasVerified came only from the phone.
                if (it?.profile?.emails?.firstOrNull { item -> item.isVerified } is EmailItem) {
                    view.findViewById<AppCompatTextView>(R.id.twoFaContact).apply {
                        setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_two_fa_email, 0, 0, 0
                        )
                        text =
                            it?.profile?.emails?.firstOrNull { item -> item.isVerified }?.emailAddress ?: ""
                        transformationMethod = EmailRow()
                    }
                } else {
                    view.findViewById<AppCompatTextView>(R.id.twoFaContact).apply {
                        setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_two_fa_phone, 0, 0, 0
                        )
                        text = it?.profile?.phones?.firstOrNull { item -> item.verified.isTrue() }
                            ?.phoneNumber ?: ""
                        transformationMethod = PhoneRow()
                    }
                }
                view.findViewById<View>(R.id.update2fa).apply {
                    ClickBinder.bindClick(this, this@TwoFaStatusScreenFragment)
                }
            } else {
                val view =
                    inflater.inflate(R.layout.two_fa_status_unverified_layout, mBinding.statusContainer, true)
                view.findViewById<View>(R.id.enable2fa).apply {
                    ClickBinder.bindClick(this, this@TwoFaStatusScreenFragment)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment owns this callback, so it is dropped when the fragment is destroyed. System
        // back then behaves like the back button.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentTwofaStatusScreenBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the shared observer so it never touches the binding of a destroyed view.
        viewModel.profileResult.removeObserver(statusObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.backButton.setOnClickListener {
            navigateBack()
        }
        viewModel.profileResult.observe(viewLifecycleOwner, statusObserver)
    }

    /**
     * Pops first and notifies the activity only when the screen was opened from verification.
     */
    private fun navigateBack() {
        findNavController().popBackStack()
        if (isFromVerification) {
            accountActivity.onTwoFaFlowClosed()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.enable2fa,
            R.id.update2fa -> {
                val context = accountActivity
                if (isFromVerification) {
                    // This runs before the network check, so it fires even when the flow falls
                    // back to the web page.
                    context.onTwoFaSetupStarted()
                }
                // When offline, the web page opens instead of the in-app setup.
                if (NetworkUtils.isNetworkAvailable(requireContext())) {
                    NavigationHelper.navigateToTwoFaSetup(findNavController(), isFromVerification)
                } else {
                    openWebPage(context.getString(R.string.arguments_url_ohw))
                }
            }
        }
    }
}
