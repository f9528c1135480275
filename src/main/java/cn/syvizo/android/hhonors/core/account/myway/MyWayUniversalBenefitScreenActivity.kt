/*
 * Shows a screen of benefit text for a hotel benefit option passed in through the launching
 * Intent. Callers build that Intent with createIntent or start, which store the option as a
 * parcelable extra. The activity reads it back lazily, the first time disclaimer is accessed.
 * onCreate inflates the binding, wires the close button, then calls bindBenefits. bindBenefits
 * either renders the option's benefit descriptions as one HTML block or falls back to fixed
 * string-resource bullets.
 */
package cn.syvizo.android.hhonors.core.account.myway

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BulletSpan
import android.view.View
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.profile.Benefit
import cn.syvizo.android.hhonors.core.bean.profile.HotelBenefitOption
import unnamed.MyWayUniversalBenefitBinding
import unnamed.setClickListener

class MyWayUniversalBenefitScreenActivity : CoreBaseActivity() {

    lateinit var mBinding: MyWayUniversalBenefitBinding

    /**
     * Resolved once on first read and then cached; a missing extra gives null, which leads
     * bindBenefits to the default bullets.
     */
    val disclaimer: HotelBenefitOption? by lazy {
        readDisclaimer(this)
    }

    /**
     * Null and "" both return null, so the TextView is cleared; any other text is parsed as HTML
     * in legacy mode.
     */
    fun toHtmlText(source: String?): Spanned? = if (TextUtils.isEmpty(source)) {
        null
    } else {
        Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
    }

    fun bindBenefits() {
        // The local copy lets Kotlin smart-cast the lazy property, which cannot be smart-cast
        // itself.
        val disclaimerCopy = disclaimer
        if (disclaimerCopy == null) {
            bindDefaultBullets()
        } else {
            mBinding.instructionsText.text = disclaimerCopy.brandInstructionsText
            val benefits = disclaimerCopy.benefits
            // When benefits is null or empty, the option's own instructions text set just above is
            // overwritten by the default string in bindDefaultBullets.
            if (benefits.isNullOrEmpty()) {
                bindDefaultBullets()
            } else {
                // The fixed bullet views are hidden so that only the HTML block in benefitsText
                // shows.
                mBinding.bulletCh.visibility = View.GONE
                mBinding.bulletQq.visibility = View.GONE
                mBinding.bulletHr.visibility = View.GONE
                mBinding.bulletDt.visibility = View.GONE
                mBinding.bulletTc.visibility = View.GONE
                mBinding.bulletLr.visibility = View.GONE
                mBinding.bulletExtraFirst.visibility = View.GONE
                mBinding.bulletExtraSecond.visibility = View.GONE
                // Descriptions are joined with double breaks, e.g. benefits "A" and "B<br/>C"
                // become "A<br/><br/>B<br/><br/>C".
                mBinding.benefitsText.text = toHtmlText(
                    disclaimerCopy.benefits.joinToString(separator = "<br/><br/>") { it.formatDescription() }
                )
            }
        }
    }

    /**
     * benefitsText is not touched here, and the two extra bullets are made visible but get no text
     * in this method.
     */
    fun bindDefaultBullets() {
        mBinding.bulletCh.visibility = View.VISIBLE
        mBinding.bulletQq.visibility = View.VISIBLE
        mBinding.bulletHr.visibility = View.VISIBLE
        mBinding.bulletDt.visibility = View.VISIBLE
        mBinding.bulletTc.visibility = View.VISIBLE
        mBinding.bulletLr.visibility = View.VISIBLE
        mBinding.bulletExtraFirst.visibility = View.VISIBLE
        mBinding.bulletExtraSecond.visibility = View.VISIBLE
        val chText = getString(R.string.myway_ub_ch)
        val qqText = getString(R.string.myway_ub_qq)
        val hrText = getString(R.string.myway_ub_hr)
        val dtText = getString(R.string.myway_ub_dt)
        val tcText = getString(R.string.myway_ub_tc)
        val lrText = getString(R.string.myway_ub_lr)
        mBinding.instructionsText.text = getString(R.string.myway_ub_s1_0)
        // Each span covers the whole string, drawing a black bullet with a 16px gap; the exclusive
        // flags keep text inserted at either edge out of the span.
        mBinding.bulletCh.text = SpannableString(chText).apply {
            setSpan(BulletSpan(16, Color.BLACK), 0, chText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        mBinding.bulletQq.text = SpannableString(qqText).apply {
            setSpan(BulletSpan(16, Color.BLACK), 0, qqText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        mBinding.bulletHr.text = SpannableString(hrText).apply {
            setSpan(BulletSpan(16, Color.BLACK), 0, hrText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        mBinding.bulletDt.text = SpannableString(dtText).apply {
            setSpan(BulletSpan(16, Color.BLACK), 0, dtText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        mBinding.bulletTc.text = SpannableString(tcText).apply {
            setSpan(BulletSpan(16, Color.BLACK), 0, tcText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        mBinding.bulletLr.text = SpannableString(lrText).apply {
            setSpan(BulletSpan(16, Color.BLACK), 0, lrText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun onCreate(setupBundle: Bundle?) {
        super.onCreate(setupBundle)
        // mBinding must be assigned before bindBenefits runs, since every binding method
        // dereferences this lateinit field.
        mBinding = MyWayUniversalBenefitBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)
        mBinding.closeButton.setClickListener { closeScreen() }
        bindBenefits()
    }

    companion object {

        /**
         * The same key is used by createIntent to write and readDisclaimer to read, so the two
         * must stay equal.
         */
        const val EXTRA_DISCLAIMER = "Disclaimer"

        fun createIntent(context: Context, disclaimer: HotelBenefitOption?): Intent =
            Intent(context, MyWayUniversalBenefitScreenActivity::class.java).apply {
                putExtra(EXTRA_DISCLAIMER, disclaimer)
            }

        fun start(context: Context, disclaimer: HotelBenefitOption?) {
            context.startActivity(createIntent(context, disclaimer))
        }

        /**
         * A missing intent or missing extras yields null instead of throwing.
         */
        private fun readDisclaimer(
            activity: MyWayUniversalBenefitScreenActivity,
        ): HotelBenefitOption? = activity.intent?.extras?.getParcelable(EXTRA_DISCLAIMER)

        // Doubles each line break so benefit descriptions render as separate paragraphs
        private fun Benefit.formatDescription(): CharSequence {
            return (description ?: "").replace("<br/>", "<br/><br/>")
        }

        /**
         * closeScreen is declared as an extension inside the companion, so it can only be called
         * from within this class's scope.
         */
        private fun MyWayUniversalBenefitScreenActivity.closeScreen() {
            finish()
        }

    }

}
