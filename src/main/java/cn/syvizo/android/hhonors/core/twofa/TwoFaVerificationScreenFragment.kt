/*
 * Shows a two-factor verification screen for one email or mobile contact item taken from the
 * arguments bundle, with text that shows the contact masked. When the view is created, it builds
 * the info text and converts its Item into the activity's Item type for the view model. It also
 * registers itself as the TOTP result listener and binds the view model to the layout. The view
 * model reports results back through the listener overrides, which forward them to callbacks set
 * by newInstance or setCallbacks. From onViewCreated to onDestroyView, the view model's loading
 * LiveData drives the presenter's loading indicator.
 */
package cn.syvizo.android.hhonors.core.twofa

import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import unnamed.FragmentTwofaVerificationBinding
import unnamed.SensitiveDataMasker as MaskUtils
import cn.syvizo.android.hhonors.core.util.ArgumentDelegate
import unnamed.NavigationHelper
import unnamed.buildSecondaryLinkText
import cn.syvizo.android.hhonors.core.util.ScreenUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

class TwoFaVerificationScreenFragment : BaseFragment2(),
    TwoFaVerificationScreenViewModel.TotpResultListener {

    /**
     * Invoked from onTotpResult; as a lateinit field it has to be set through setCallbacks before
     * the view model reports a result.
     */
    private lateinit var mTotpCallback: (String?) -> Unit
    /**
     * Invoked only after an isInitialized check in onGiveUp, so giving up with no callbacks set
     * does nothing.
     */
    private lateinit var mGiveUpCallback: () -> Unit

    private lateinit var mBinding: FragmentTwofaVerificationBinding
    /**
     * Backed by the "item" argument key, which newInstance fills with a Parcelable Item.
     */
    private val item by ArgumentDelegate<Item>(this, "item")

    // The view model is shared with the host activity.
    private val viewModel: TwoFaVerificationScreenViewModel by viewModels({ presenter }, factoryProducer = { viewModelFactory })


    fun setCallbacks(totpCb: (String?) -> Unit, giveUpCb: () -> Unit) {
        mTotpCallback = totpCb
        mGiveUpCallback = giveUpCb
    }

    /**
     * Runs the caller's give-up callback first, then tells the presenter.
     */
    private fun dismissWithGiveUp() {
        onGiveUp()
        presenter.onTwoFaGiveUp()
    }

    /**
     * Builds the text in this order: intro, a sentence for the item's channel, outro, then a
     * contact link. Each sentence wraps the masked value in bold. For example, an EMAIL item has
     * its value passed through maskEmail and a MOBILE item through maskAccountNumber.
     */
    private fun bindInfoText() {
        buildSpannedString {

            append(requireContext().getString(R.string.TwoFa_Info_Intro))

            when (item.type) {
                Type.EMAIL -> {
                    append(getString(R.string.TwoFa_Info_Email_Prefix))
                    // Spaces on both sides keep the bold masked value from running into the prefix
                    // and suffix strings.
                    append(" ")
                    bold {
                        append(MaskUtils.maskEmail(item.value))
                    }
                    append(" ")
                    append(getString(R.string.TwoFa_Info_Email_Suffix))
                }
                Type.MOBILE -> {
                    append(getString(R.string.TwoFa_Info_Mobile_Prefix))
                    append(" ")
                    bold {
                        append(MaskUtils.maskAccountNumber(item.value))
                    }
                    append(" ")
                    append(getString(R.string.TwoFa_Info_Mobile_Suffix))
                }
            }

            append(requireContext().getString(R.string.TwoFa_Info_Outro))

            // Tapping this link asks the presenter to call the support number.
            append(requireContext().buildSecondaryLinkText(R.string.TwoFa_Info_Contact_Link) {
                presenter.callPhone("400-000-0000")
            })
        }.let {
            mBinding.info.text = it
        }
        // Lets the contact link in the info text receive clicks.
        mBinding.info.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Created lazily once, so observe and removeObserver receive the same instance; a fresh lambda
     * could not be removed.
     */
    private val observer by lazy {
        Observer<Boolean> { b ->
            if (b) {
                presenter.showLoading()
            } else {
                presenter.hideLoading()
            }
        }
    }

    private fun observeState() {
        // Bound to viewLifecycleOwner, so LiveData also detaches the observer when the view is
        // destroyed.
        viewModel.loading.observe(viewLifecycleOwner, observer)
    }

    private fun unobserveState() {
        viewModel.loading.removeObserver(observer)
    }

    fun goBack() {
        onBack()
    }

    /**
     * Inside runDelayed it gives up, tells the presenter about the close, and pops back to
     * "destId". If newInstance received a null destId, Bundle.getInt returns 0 for that key.
     */
    fun onClose() {
        runDelayed {
            onGiveUp()
            presenter.onTwoFaClose()

            NavigationHelper.popBackTo(findNavController(), true, arguments?.getInt("destId"))
        }
    }

    fun notifyVerified() {
        // postValue lets this be called from any thread; observers see true on a later main-thread
        // pass.
        viewModel.verified.postValue(true)
    }

    /**
     * A cancellation from the view model is handled the same way as giving up.
     */
    override fun onCancelled() = onGiveUp()

    fun onGiveUp() {
        if (this::mGiveUpCallback.isInitialized) {
            mGiveUpCallback.invoke()
        }
    }

    override fun onTotpResult(totp: String?) {
        // Passes the TOTP, which may be null, straight to the caller.
        mTotpCallback.invoke(totp)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentTwofaVerificationBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unobserveState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindInfoText()

        viewModel.apply {
            // Maps Type to ItemType by enum name; valueOf throws if ItemType lacks a matching
            // name, so both enums must share EMAIL and MOBILE.
            setItem(item.let { TwoFaVerificationScreenActivity.Item(TwoFaVerificationScreenActivity.ItemType.valueOf(it.type.name), it.id, it.value) })
            setOnTotpResultListener(this@TwoFaVerificationScreenFragment)
        }

        mBinding.apply {
            this.viewModel = this@TwoFaVerificationScreenFragment.viewModel
            // Lets the binding's LiveData expressions refresh the layout while the view is alive.
            this.lifecycleOwner = viewLifecycleOwner
        }

        observeState()
    }

    /**
     * Parcelable so it can be stored in the arguments bundle under "item".
     */
    @Parcelize
    data class Item(
        val type: Type,
        val id: Int,
        val value: String,
    ) : Parcelable

    enum class Type {
        EMAIL,
        MOBILE;
    }

    /**
     * A cancel request from the view model goes through the same back handling as the user.
     */
    override fun onCancelRequested() = onBack()

    /** Help with the verification: the two-factor status screen. */
    override fun openStatusScreen() {
        findNavController().navigate(R.id.twoFaStatus, bundleOf(TwoFaStatusScreenFragment.fromVerificationKey to true))
    }

    /**
     * A hidden fragment only pops the back stack and notifies the presenter. A visible one hands
     * dismissWithGiveUp to performBack, which sends the give-up callback and the presenter
     * notification.
     */
    fun onBack() {
        if (isHidden) {
            findNavController().popBackStack()
            presenter.onTwoFaBack()
        } else {
            performBack {
                dismissWithGiveUp()
            }
        }
    }

    /**
     * Switches to the main dispatcher, because a suspend caller may be on another thread. With
     * autoDismiss(false), each button handler dismisses the dialog itself before acting.
     */
    override suspend fun showContactSupportDialog() {
        withContext(Dispatchers.Main) {
            showDialog {
                autoDismiss(false)
                title(getString(R.string.Error_Get_OTP_Send_Main_Title))
                content(getString(R.string.Error_Get_OTP_Send_Main_Body))
                positiveText(getString(R.string.Call_Contact))
                negativeText(getString(R.string.Button_Button_Cancel))
                negativeColor(ContextCompat.getColor(context, R.color.brand_brandPrimary))
                onNegative { dialog, _ ->
                    dialog.dismiss()
                }
                onPositive { dialog, _ ->
                    dialog.dismiss()
                    presenter.callPhone("400-000-0000")
                }
            }
        }
    }

    /**
     * Uses the same title, body and buttons as showContactSupportDialog; the positive button also
     * calls the support number.
     */
    override suspend fun showRetryDialog() {
        withContext(Dispatchers.Main) {
            showDialog {
                autoDismiss(false)
                title(getString(R.string.Error_Get_OTP_Send_Main_Title))
                content(getString(R.string.Error_Get_OTP_Send_Main_Body))
                positiveText(getString(R.string.Call_Contact))
                negativeText(getString(R.string.Button_Button_Cancel))
                negativeColor(ContextCompat.getColor(context, R.color.brand_brandPrimary))
                onNegative { dialog, _ ->
                    dialog.dismiss()
                }
                onPositive { dialog, _ ->
                    dialog.dismiss()
                    presenter.callPhone("400-000-0000")
                }
            }
        }
    }

    companion object {
        const val REQUEST_CODE: Int = 8134

        const val TAG = "2_Fa_Verification_TAG"
        const val NAME = "2_Fa_Verification_NAME"

        /**
         * The item and destId go into the arguments bundle, while the callbacks are stored only in
         * fields through setCallbacks.
         */
        fun newInstance(item: Item, totpCb: (String?) -> Unit, giveUpCb: () -> Unit, destId: Int? = null) =
            TwoFaVerificationScreenFragment().apply {
                arguments = bundleOf("item" to item, "destId" to destId)
                setCallbacks(totpCb, giveUpCb)
            }
    }
}
