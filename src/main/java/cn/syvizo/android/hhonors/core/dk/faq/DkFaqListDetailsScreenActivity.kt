/*
 * Shows one FAQ question and answer taken from intent extras, with an optional telephone row that
 * starts a dial intent. The companion's start extension writes three extras under the keys it
 * declares. The activity reads them back through lazy properties, which are first touched in
 * onCreate after the binding is inflated. The answer is reshaped from paragraph markup into plain
 * text with blank lines between paragraphs.
 */
package cn.syvizo.android.hhonors.core.dk.faq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isGone
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import unnamed.ContextUtils
import unnamed.FaqListDetailsBinding
import unnamed.setClickListener
import unnamed.throttleClicks

class DkFaqListDetailsScreenActivity : CoreBaseActivity() {
    lateinit var binding: FaqListDetailsBinding

    /**
     * Read once on first access; falls back to an empty string when the extra is missing, and is
     * null only when the intent has no extras at all.
     */
    val questionText: String? by lazy {
        intent?.extras?.getString(EXTRA_QUESTION, "")
    }

    val answerText: String? by lazy {
        getFormattedAnswer()
    }

    /**
     * Null when there are no extras; onCreate treats null the same as false.
     */
    val showTelephone: Boolean? by lazy {
        intent?.extras?.getBoolean(SHOW_TELEPHONE_EXTRA, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FaqListDetailsBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        binding.question.text = questionText.toString()
        binding.answer.text = answerText
        // The row is visible only when the extra was true; false or a missing value hides it.
        binding.telephone.isGone = !(showTelephone ?: false)
        binding.telephone.throttleClicks {
            callTelephone()
        }
        binding.close.setClickListener {
            finishScreen()
        }
    }

    /**
     * Hands startActivity the intent that ContextUtils.createDialIntent builds from the
     * hh_faq_telephone string.
     */
    private fun callTelephone() {
        startActivity(
            ContextUtils.createDialIntent(
                this@DkFaqListDetailsScreenActivity,
                getString(R.string.hh_faq_telephone)
            )
        )
    }

    private fun finishScreen() {
        finish()
    }

    /**
     * The steps run in this order so that "<p></p>" is dropped before the bare "<p>" removal can
     * split it. For example, "<p>A</p>\n<p>B</p>" loses its newline, becomes "A</p>B</p>", and
     * ends as "A\n\nB\n\n".
     */
    private fun getFormattedAnswer(): String? {
        val answer = intent?.extras?.getString(EXTRA_ANSWER, "")
            ?: return null

        // Strip line breaks and turn paragraph tags into blank lines
        return answer
            .replace("\r", "")
            .replace("\n", "")
            .replace("<p></p>", "")
            .replace("<p>", "")
            .replace("</p>", "\n\n")
    }

    /**
     * These keys are shared between start and the lazy readers above; if one side changes without
     * the other, the screen falls back to the defaults.
     */
    companion object LAUNCHER {
        const val EXTRA_QUESTION = "question"
        const val EXTRA_ANSWER = "answer"
        const val SHOW_TELEPHONE_EXTRA = "show telephone"

        /**
         * Defined as a Context extension, so callers reach it inside LAUNCHER.apply; showTelephone
         * defaults to false, so only callers that opt in get the telephone row.
         */
        fun Context.start(
            question: String,
            answer: String,
            showTelephone: Boolean = false
        ) {
            val intent = Intent(this, DkFaqListDetailsScreenActivity::class.java)
            intent.putExtra(EXTRA_QUESTION, question)
            intent.putExtra(EXTRA_ANSWER, answer)
            intent.putExtra(SHOW_TELEPHONE_EXTRA, showTelephone)
            startActivity(intent)
        }
    }
}
