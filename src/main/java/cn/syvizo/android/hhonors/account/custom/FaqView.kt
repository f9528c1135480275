/*
 * Shows an expandable FAQ row on a white background, where tapping the row flips showAnswer and
 * updateState then rotates the arrow, shows or hides the answer and notifies the handler. Question
 * and answer text come from XML attributes, and links in the answer typed forget_password or call
 * are routed to the handler. The expanded flag is saved in a Bundle that wraps the parent's state,
 * so it survives recreation.
 */
package cn.syvizo.android.hhonors.account.custom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.getResourceIdOrThrow
import cn.syvizo.android.hhonors.core.R
import unnamed.buildAnnotatedText

class FaqView : ConstraintLayout {

    interface FaqHandler {
        fun onAnswerToggled(faqView: FaqView, isShown: Boolean)
        fun onForgotPasswordClicked()
        fun onCallClicked()
    }

    private lateinit var mQuestionTextView: TextView
    private lateinit var mAnswerTextView: TextView
    private lateinit var mArrow: ImageView
    /**
     * Link callbacks read this without a check, so a handler must be set before any answer link is
     * tapped.
     */
    private lateinit var mFaqHandler: FaqHandler
    /**
     * Starts false, so the row first appears collapsed.
     */
    private var showAnswer = false

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    /**
     * Shared by all three constructors; the defaults cover the code-only constructor, which skips
     * attribute parsing.
     */
    private fun init(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        LayoutInflater.from(context).inflate(R.layout.faq_view, this)
        mQuestionTextView = findViewById(R.id.questionView)
        mAnswerTextView = findViewById(R.id.answerView)
        mArrow = findViewById(R.id.arrowImage)
        background = ColorDrawable(Color.WHITE)
        setOnClickListener {
            showAnswer = !showAnswer
            updateState()
        }
        if (attrs != null) {
            // The array is recycled in finally even when reading the answer throws.
            val array = context.obtainStyledAttributes(attrs, R.styleable.FaqView, defStyleAttr, 0)
            try {
                val question = array.getText(R.styleable.FaqView_question)
                setQuestion(question)
                // The answer must be a resource reference; getResourceIdOrThrow throws
                // IllegalArgumentException if the attribute is absent.
                val answer = array.getResourceIdOrThrow(R.styleable.FaqView_answer)
                // link types in the answer text are routed to the handler
                setAnswer(context.buildAnnotatedText(answer, showUnderline = false) { type ->
                    if (type == "forget_password") {
                        // Link types other than forget_password and call are ignored.
                        mFaqHandler.onForgotPasswordClicked()
                    } else if (type == "call") {
                        mFaqHandler.onCallClicked()
                    }
                })
            } finally {
                array.recycle()
            }
        }
        // Applies the initial collapsed state; no handler exists yet, so nothing is notified.
        updateState()
    }

    private fun updateState() {
        // 270 degrees while expanded, 90 while collapsed.
        mArrow.rotation = if (showAnswer) 270f else 90f
        mAnswerTextView.visibility = if (showAnswer) View.VISIBLE else View.GONE
        // This guard lets updateState run during init, before setFaqHandler has been called.
        if (::mFaqHandler.isInitialized) {
            mFaqHandler.onAnswerToggled(this, showAnswer)
        }
    }

    /**
     * The handler is notified even when the row was already collapsed.
     */
    fun collapse() {
        showAnswer = false
        updateState()
    }

    fun expand() {
        showAnswer = true
        updateState()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            // A missing key reads as false, and the wrapped superState is handed back to the
            // parent rather than the Bundle.
            showAnswer = state.getBoolean("showAnswer")
            updateState()
            super.onRestoreInstanceState(state.getParcelable("superState"))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val state = Bundle()
        // The parent's state is nested under superState so onRestoreInstanceState can unwrap it.
        state.putParcelable("superState", super.onSaveInstanceState())
        state.putBoolean("showAnswer", showAnswer)
        return state
    }

    fun setAnswer(answer: CharSequence?) {
        mAnswerTextView.text = answer
        // Only a SpannableString gets LinkMovementMethod, which makes its links clickable; other
        // text leaves the previous movement method in place.
        if (answer is SpannableString) {
            mAnswerTextView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun setFaqHandler(hander: FaqHandler) {
        mFaqHandler = hander
    }

    fun setQuestion(question: CharSequence?) {
        mQuestionTextView.text = question
    }
}
