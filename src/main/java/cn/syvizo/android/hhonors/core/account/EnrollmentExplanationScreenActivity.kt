/*
 * Shows one of two enrollment explanation screens, picked by an int extra that start() writes and
 * readTypeExtra reads back. The confirm button just closes the screen.
 */
package cn.syvizo.android.hhonors.core.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import unnamed.EnrollmentExplanationBinding
import unnamed.setClickListener

class EnrollmentExplanationScreenActivity : CoreBaseActivity() {

    /**
     * Lazy so the intent is read on first use inside onCreate, when the activity already has it.
     */
    private val typeValue by lazy {
        readTypeExtra(this)
    }

    lateinit var mBinding: EnrollmentExplanationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = EnrollmentExplanationBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)

        // Any value other than TYPE_DECISION, such as TYPE_MARKET or an unexpected 7, selects the
        // market title, content and image.
        val isDecision = typeValue == TYPE_DECISION
        mBinding.titleText.text = getString(
            if (isDecision) R.string.enrollment_decision_title else R.string.enrollment_market_title
        )
        mBinding.contentText.text = getString(
            if (isDecision) R.string.enrollment_decision_content else R.string.enrollment_market_content
        )
        mBinding.image.setImageResource(if (isDecision) R.drawable.ic_decision else R.drawable.ic_market)
        mBinding.confirmButton.setClickListener { finish() }
    }

    companion object {
        private const val EXTRA_TYPE = "type"
        const val TYPE_DECISION = 0
        const val TYPE_MARKET = 1

        fun start(context: Context, type: Int) {
            val intent = Intent(context, EnrollmentExplanationScreenActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            context.startActivity(intent)
        }

        private fun readTypeExtra(activity: Activity): Int {
            // A missing key makes getInt return 0, and missing extras hit the elvis fallback, so
            // both cases give TYPE_DECISION.
            return activity.intent?.extras?.getInt(EXTRA_TYPE) ?: TYPE_DECISION
        }
    }
}
