/*
 * Shows the personalized-offer prompt as a full activity: onCreate binds the layout, fills its
 * texts and image from resources and wires two taps. Confirm returns RESULT_OK to the caller;
 * tapping the title only closes the prompt.
 */
package cn.syvizo.android.hhonors.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import unnamed.PersonalizedOfferBinding
import unnamed.setClickListener

class PersonalizedOfferDialogActivity : CoreBaseActivity() {
    companion object IntentFactory {
        fun createIntent(context: Context) = Intent(context, PersonalizedOfferDialogActivity::class.java)
    }

    lateinit var mBinding: PersonalizedOfferBinding

    private fun onConfirmClick(view: View) {
        // Hands back the intent that launched this activity as the result data.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun onCancelClick(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before any of its views are touched below.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_personalized_offer)

        mBinding.footerText.text = getString(R.string.enrollment_personalized_offer_title)
        mBinding.subtitleText.text = getString(R.string.enrollment_personalized_offer_content)
        mBinding.offerImage.setImageResource(R.drawable.ic_personalized_offer)

        mBinding.actionButton.setClickListener(::onConfirmClick)
        // Finishing without setResult leaves the caller with RESULT_CANCELED.
        mBinding.titleText.setClickListener(::onCancelClick)
    }
}
