/*
 * Runs a two-factor verification screen for one email or mobile item and returns the outcome to
 * the launching screen as an activity result. A caller builds the intent with createIntent or
 * launch; onCreate reads the extras, hands the item to the view model and registers this activity
 * as its listener. The view model then calls back through the listener methods to deliver a TOTP,
 * ask for cancellation, show retry or support dialogs, or open the status screen. Whether
 * displayTitle is present decides which cancel and failure dialogs appear.
 */
package cn.syvizo.android.hhonors.core.twofa

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseNewActivity
import unnamed.maskEmail
import unnamed.maskMobile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import n2.clickableSpanText
import unnamed.TwoFaVerificationBinding

class TwoFaVerificationScreenActivity : BaseNewActivity(),
    TwoFaVerificationScreenViewModel.TotpResultListener {

    companion object ActivityLauncher {

        const val NAME = "2_Fa_Verification_NAME"
        const val TAG = "2_Fa_Verification_TAG"
        const val ITEM_KEY = "KEY_ITEM"
        const val RETRY_KEY = "KEY_RETRY"
        const val RESULT_TOTP_KEY = "RESULT_TOTP"
        const val DISPLAY_TITLE_KEY = "KEY_DISPLAY_TITLE"
        const val SUB_TITLE_KEY = "SUB_TITLE"
        /**
         * Starts the screen with startActivity, so no result reaches the caller, and it never
         * passes a subtitle.
         */
        fun launch(
            context: Context,
            item: Item,
            fromRetry: Boolean,
            dkShareDisplayTitle: String? = null
        ) {
            val intent = createIntent(context, item, fromRetry, dkShareDisplayTitle)
            context.startActivity(intent)
        }

        /**
         * The subtitle extra is added only when non-empty, so a null or empty subTitle leaves
         * SUB_TITLE_KEY absent and the subTitle property reads null.
         */
        fun createIntent(
            context: Context,
            item: Item,
            fromRetry: Boolean,
            dkShareDisplayTitle: String? = null,
            subTitle: String? = null
        ): Intent {
            val intent = Intent(context, TwoFaVerificationScreenActivity::class.java)
            intent.putExtra(ITEM_KEY, item)
            intent.putExtra(RETRY_KEY, fromRetry)
            intent.putExtra(DISPLAY_TITLE_KEY, dkShareDisplayTitle)
            if (!subTitle.isNullOrEmpty()) intent.putExtra(SUB_TITLE_KEY, subTitle)
            return intent
        }
    }
    private val item by lazy {
        intent?.getParcelableExtra<Item>(ITEM_KEY)
    }
    /**
     * Nullable because intent is read with a safe call; an absent extra yields false, not null.
     */
    private val retry by lazy {
        intent?.getBooleanExtra(RETRY_KEY, false)
    }

    private val displayTitle by lazy {
        intent?.getStringExtra(DISPLAY_TITLE_KEY)
    }

    private val subTitle by lazy {
        intent?.getStringExtra(SUB_TITLE_KEY)
    }

    private lateinit var mBinding: TwoFaVerificationBinding
    private val viewModel by viewModels<TwoFaVerificationScreenViewModel>()

    /**
     * Builds the description as one spannable text. The email branch bolds only the masked
     * address: if the builder holds 20 chars before the address and maskEmail returns 12, the span
     * covers [20, 32). INCLUSIVE_EXCLUSIVE makes text inserted at the start bold but not text
     * appended after it, so the trailing space stays plain. The mobile branch adds no span.
     */
    private fun setupDescription() {
        // onCreate calls this before it checks the item, so a missing item returns here rather
        // than crashing.
        val item = this.item ?: return
        mBinding.descriptionText.apply {
            val builder = SpannableStringBuilder()
            builder.append(getString(R.string.twofav_s2_1))
            when (item.type) {
                TwoFaVerificationScreenActivity.ItemType.EMAIL -> {
                    builder.append(getString(R.string.twofav_t2_2_1))
                    builder.append(" ")
                    val emailStart = builder.length
                    builder.append(item.value.maskEmail())
                    builder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        emailStart,
                        builder.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    builder.append(" ")
                    builder.append(getString(R.string.twofav_t2_2_2))
                }
                TwoFaVerificationScreenActivity.ItemType.MOBILE -> {
                    builder.append(getString(R.string.twofav_t2_1_1))
                    builder.append(item.value.maskMobile())
                    builder.append(getString(R.string.twofav_t2_1_2))
                }
            }
            builder.append(getString(R.string.twofav_s2_3))
            builder.append(clickableSpanText(R.string.twofav_s2_2) {
                callPhone("400-000-0000")
            })
            // Wrapping in SpannedString freezes the text so later edits to builder cannot change
            // what the view shows.
            text = SpannedString(builder)
        }
        // Without LinkMovementMethod the clickable span would render but would not receive taps.
        mBinding.descriptionText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun showCancellationFailedDialog() {
        showMd {
            title(getString(R.string.hh_dk_share_dialog_cancellation_failed_title))
            content(getString(R.string.hh_dk_share_dialog_share_request_failed_content))
            positiveText(getString(R.string.hh_got_it))
            positiveColor(ContextCompat.getColor(context, R.color.secondaryColor))
            autoDismiss(true)
            // The dialog auto-dismisses, and this button also ends the screen with
            // RESULT_CANCELED.
            onPositive { _, _ ->
                onCancelled()
            }
        }
    }

    /**
     * With no display title, cancellation goes through showSettingsDialog, whose callback
     * finishes. Otherwise only the negative button cancels; the positive button just dismisses and
     * the screen stays open.
     */
    override fun onCancelRequested() {
        if (displayTitle.isNullOrEmpty()) {
            showSettingsDialog {
                onCancelled()
            }
        } else {
            showMd {
                autoDismiss(true)
                title(getString(R.string.pes_s4_1))
                content(getString(R.string.pes_s_dk_share))
                positiveText(getString(R.string.pes_s_dk_share_positive))
                negativeText(getString(R.string.pes_s_dk_share_negative))
                positiveColor(getColor(R.color.secondaryColor))
                negativeColor(getColor(R.color.hh_error))
                onNegative { _, _ ->
                    onCancelled()
                }
            }
        }
    }

    /**
     * A null totp is still returned with RESULT_OK, so callers must handle a missing RESULT_TOTP
     * extra.
     */
    override fun onTotpResult(totp: String?) {
        val intent = Intent()
        intent.putExtra(RESULT_TOTP_KEY, totp)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCancelled() {
        setResult(Activity.RESULT_CANCELED, null)
        finish()
    }

    /**
     * Suspend and switched to Dispatchers.Main so the view model may call it from any coroutine
     * context, because dialogs must be shown on the main thread. With a display title it shows the
     * cancellation-failed dialog, which finishes the screen when confirmed.
     */
    override suspend fun showRetryDialog() {
        withContext(Dispatchers.Main) {
            if (displayTitle.isNullOrEmpty()){
                showMd {
                    // With autoDismiss off, each button handler must dismiss the dialog itself.
                    autoDismiss(false)
                    title(getString(R.string.twofav_s5_1))
                    content(getString(R.string.twofav_s5_2))
                    positiveText(getString(R.string.hh_contact_cc))
                    negativeText(getString(R.string.hh_OK))
                    negativeColor(ContextCompat.getColor(context, R.color.secondaryColor))
                    onNegative { materialDialog, _ ->
                        materialDialog.dismiss()
                    }
                    onPositive { materialDialog, _ ->
                        materialDialog.dismiss()
                        callPhone("400-000-0000")
                    }
                }
            }else{
                showCancellationFailedDialog()
            }
        }
    }

    /**
     * Has the same body as showRetryDialog, so changing one without the other makes the two paths
     * show different dialogs.
     */
    override suspend fun showContactSupportDialog() {
        withContext(Dispatchers.Main) {
            if (displayTitle.isNullOrEmpty()){
                showMd {
                    autoDismiss(false)
                    title(getString(R.string.twofav_s5_1))
                    content(getString(R.string.twofav_s5_2))
                    positiveText(getString(R.string.hh_contact_cc))
                    negativeText(getString(R.string.hh_OK))
                    negativeColor(ContextCompat.getColor(context, R.color.secondaryColor))
                    onNegative { materialDialog, _ ->
                        materialDialog.dismiss()
                    }
                    onPositive { materialDialog, _ ->
                        materialDialog.dismiss()
                        callPhone("400-000-0000")
                    }
                }
            }else{
                showCancellationFailedDialog()
            }
        }
    }

    /**
     * super is not called, so Back never closes the screen directly; it always goes through the
     * cancel dialogs.
     */
    override fun onBackPressed() {
        onCancelRequested()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = TwoFaVerificationBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)
        setupDescription()
        // This is set before the null-item check, so the view model gets the flag even when the
        // screen finishes immediately.
        viewModel.retry.value = retry
        val item = this.item
        if (item == null) {
            finish()
            return
        }
        // Binding the view model and lifecycle owner lets layout expressions observe the view
        // model's LiveData.
        mBinding.vm = viewModel
        viewModel.apply {
            setItem(item)
            setOnTotpResultListener(this@TwoFaVerificationScreenActivity)
        }
        mBinding.lifecycleOwner = this
        viewModel.loading.observe(this, loadingObserver)
        if(!displayTitle.isNullOrEmpty()) mBinding.titleText.text = displayTitle
        // Runs after the display-title line, so when both extras are present the subtitle is the
        // one shown.
        if(!subTitle.isNullOrEmpty()) mBinding.titleText.text = subTitle
    }



    override fun onDestroy() {
        super.onDestroy()
        // Uses the same lazy observer instance that was registered in onCreate, which
        // removeObserver needs in order to find it.
        viewModel.loading.removeObserver(loadingObserver)
    }

    /**
     * Lazy so that onCreate and onDestroy share one instance; it is first created when onCreate
     * registers it, after mBinding is set.
     */
    private val loadingObserver by lazy {
        Observer<Boolean> {
            if (it) {
                mBinding.loadingView.showLoading()
            } else {
                mBinding.loadingView.hideLoading()
            }
        }
    }

    /**
     * Opens the status screen without finishing this one.
     */
    override fun openStatusScreen() {
        TwoFaStatusScreenActivity.start(this)
    }

    /**
     * Parcelable so it can travel as the ITEM_KEY extra; value holds the raw address or number,
     * which is masked only when displayed.
     */
    @Parcelize
    data class Item(val type: ItemType, val id: Int, val value: String) : Parcelable
    enum class ItemType {
        EMAIL, MOBILE
    }
}
