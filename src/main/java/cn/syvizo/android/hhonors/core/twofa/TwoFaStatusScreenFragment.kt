/*
 * Shows the member's two-factor status by observing the profile result in the hosting
 * MainActivity's account settings view model and redrawing a status container on each change. Each
 * emission clears the container and inflates one of two layouts. The verified layout shows one
 * masked verified contact, and the unverified layout shows none. The button in either layout
 * routes to onClick, which opens setup in a web page. Both the back button and system back go
 * through navigateBack, which pops this screen and, when it was opened from verification, shows
 * the two-factor fragment again.
 */
package cn.syvizo.android.hhonors.core.twofa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.core.profile.ProfileResult
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.base.WebViewScreenActivity
import cn.syvizo.android.hhonors.core.profile.AddressTextTransforms
import unnamed.ActivityTwoFaStatusBinding
import cn.syvizo.android.hhonors.core.util.ArgumentDelegate
import unnamed.isTrue
import unnamed.setClickListener

class TwoFaStatusScreenFragment : BaseFragment2(), View.OnClickListener {
    companion object {
        /**
         * Argument key behind isFromVerification; that flag decides whether leaving shows the
         * two-factor fragment again and whether starting setup closes the verification first.
         */
        const val fromVerificationKey = "from_verification"
        const val popupToKey = "popup_to"
    }
    private lateinit var mBinding: ActivityTwoFaStatusBinding
    private val isFromVerification: Boolean by ArgumentDelegate(this, fromVerificationKey)

    /**
     * Cast on every access, so the host activity must be MainActivity or this throws
     * ClassCastException.
     */
    private val viewModel
        get() = (accountActivity as MainActivity).accountSettingViewModel

    /**
     * Enabled from the start, so system back always runs navigateBack instead of the default back
     * handling.
     */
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
     * Built once and reused, so the instance passed to observe is the same one removed in
     * onDestroyView, even across view re-creation.
     */
    private val statusObserver by lazy {
        // Clearing the container first keeps repeated emissions from stacking layouts on top of
        // each other.
        Observer<ProfileResult?> { it ->
            mBinding.statusContainer.removeAllViews()
            // A verified e-mail or a verified phone shows the verified layout
            val hasVerified = it?.run {
                // A null result gives false and shows the unverified layout.
                profile.personalinfo?.emails
                    ?.firstOrNull { item -> item.validated.isTrue() } != null ||
                    profile.personalinfo?.phones?.firstOrNull { item -> item.validated.isTrue() } != null
            }.isTrue()
            // Example: no validated e-mail and one validated phone gives true, so the verified
            // layout is shown with the phone number and phone icon.
            if (hasVerified) {
                val view =
                    inflater.inflate(R.layout.two_fa_status_verified_layout, mBinding.statusContainer, true)
                // A verified e-mail is shown whenever one exists.
                if (it?.profile?.personalinfo?.emails?.firstOrNull { item -> item.validated.isTrue() } != null) {
                    view.findViewById<AppCompatTextView>(R.id.twoFaContact).apply {
                        setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_two_fa_email, 0, 0, 0
                        )
                        // Only the first validated e-mail is shown; the empty-string fallback
                        // applies only if the lookup finds nothing.
                        text =
                            it?.profile?.personalinfo?.emails?.firstOrNull { item -> item.validated.isTrue() }?.emailAddress ?: ""
                        transformationMethod = AddressTextTransforms.AlwaysMaskTransformation()
                    }
                } else {
                    view.findViewById<AppCompatTextView>(R.id.twoFaContact).apply {
                        setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_two_fa_phone, 0, 0, 0
                        )
                        // Reached only when no e-mail is validated, so a validated phone must
                        // exist here; the phone gets a different masking transformation than the
                        // e-mail.
                        text = it?.profile?.personalinfo?.phones?.firstOrNull { item -> item.validated.isTrue() }
                            ?.phoneNumber ?: ""
                        transformationMethod = AddressTextTransforms.ConditionalMaskTransformation(false)
                    }
                }
                // Both layouts hand their button to this fragment's onClick, which matches on the
                // view id.
                view.findViewById<View>(R.id.update2fa).setClickListener(this@TwoFaStatusScreenFragment)
            } else {
                val view =
                    inflater.inflate(R.layout.two_fa_status_unverified_layout, mBinding.statusContainer, true)
                view.findViewById<View>(R.id.enable2fa).setClickListener(this@TwoFaStatusScreenFragment)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = ActivityTwoFaStatusBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lazy observer outlives each view, so it is detached here before onViewCreated
        // registers it again with the next view's owner.
        viewModel.profileResult.removeObserver(statusObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.backButton.setOnClickListener {
            navigateBack()
        }
        // LiveData delivers any value already set right away, so the status is drawn as soon as
        // the view exists.
        viewModel.profileResult.observe(viewLifecycleOwner, statusObserver)
    }

    private fun navigateBack() {
        // The pop comes first, and the two-factor fragment is shown only afterwards.
        findNavController().popBackStack()
        if (isFromVerification) {
            accountActivity.showTwoFaFragment()
        }
    }

    override fun onClick(v: View?) {
        // A null view matches no branch and does nothing.
        when (v?.id) {
            R.id.enable2fa,
            R.id.update2fa -> {
                val context = accountActivity
                if (isFromVerification) {
                    // The verification is closed while the member sets up 2FA.
                    context.onTwoFaClose()
                }
                // The set-up runs on the web page.
                WebViewScreenActivity.start(context, "", context.getString(R.string.arguments_url_ohw))
            }
        }
    }
}
