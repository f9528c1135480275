/*
 * An expandable question-and-answer row: a tap anywhere on it flips mShowAnswer, and updateState
 * turns that flag into the arrow's rotation, the answer's visibility and a callback to the
 * optional FaqHandler. The question and answer come from XML attributes at construction or from
 * setQuestion and setAnswer later, and links in the answer reach the handler by tag. The flag is
 * saved to a Bundle and read back, so the open or closed state survives recreation.
 */
package cn.syvizo.android.hhonors.core.account.custom

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.getResourceIdOrThrow
import cn.syvizo.android.hhonors.core.R
import unnamed.buildAnnotatedText
import unnamed.dpToPx
import unnamed.setClickListener

@StabilityInferred(parameters = 0)
class FaqView : ConstraintLayout {

    interface FaqHandler {
        fun onForgetPassword()
        fun onCall()
        fun onAnswerVisibilityChanged(faqView: FaqView, isShown: Boolean)
    }

    private lateinit var mQuestionTextView: TextView
    private lateinit var mAnswerTextView: TextView
    private lateinit var mArrow: ImageView

    private var mShowAnswer: Boolean = false

    /**
     * It stays uninitialized until setFaqHandler runs, so every use checks isInitialized; the
     * updateState at the end of init therefore never reaches a handler.
     */
    private lateinit var mFaqHandler: FaqHandler

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        LayoutInflater.from(context).inflate(R.layout.view_faq, this)
        setPadding(0, context.dpToPx(18f).toInt(), 0, context.dpToPx(18f).toInt())

        mQuestionTextView = findViewById<TextView>(R.id.questionView)
        mAnswerTextView = findViewById<TextView>(R.id.answerView)
        mArrow = findViewById(R.id.arrowImage)

        setClickListener {
            toggleAnswer()
        }

        if (attrs != null) {
            // getResourceIdOrThrow throws when the answer attribute is missing, so any XML use
            // with attributes must supply it; the finally block still recycles the typed array.
            context.obtainStyledAttributes(attrs, R.styleable.FaqView, defStyleAttr, 0).apply {
                try {
                    setQuestion(getText(R.styleable.FaqView_question))
                    // A tag other than the two handled ones falls through the when and does
                    // nothing.
                    setAnswer(
                        context.buildAnnotatedText(
                            stringRes = getResourceIdOrThrow(R.styleable.FaqView_answer),
                            showUnderline = false,
                            onclick = { tag: String ->
                                // these links are dispatched to the handler when one is set
                                when (tag) {
                                    "forget_password" -> if (::mFaqHandler.isInitialized) mFaqHandler.onForgetPassword()
                                    "call" -> if (::mFaqHandler.isInitialized) mFaqHandler.onCall()
                                }
                            }
                        )
                    )
                } finally {
                    recycle()
                }
            }
        }

        updateState()
    }

    private fun toggleAnswer() {
        mShowAnswer = !mShowAnswer
        updateState()
    }

    private fun updateState() {
        // The arrow turns 180 degrees between states: 90 when closed and 270 when open.
        mArrow.rotation = if (mShowAnswer) 270f else 90f
        mAnswerTextView.visibility = if (mShowAnswer) View.VISIBLE else View.GONE
        if (::mFaqHandler.isInitialized) {
            mFaqHandler.onAnswerVisibilityChanged(this, mShowAnswer)
        }
    }

    /**
     * Unlike toggleAnswer, hide and show set the flag outright and still call updateState, so a
     * handler is notified even when nothing changed.
     */
    fun hide() {
        mShowAnswer = false
        updateState()
    }

    /**
     * The saved flag is applied first, which also notifies a set handler, and then the unwrapped
     * parent state goes to ConstraintLayout; a state that is not a Bundle goes to super as it is.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            mShowAnswer = state.getBoolean("showAnswer")
            updateState()

            super.onRestoreInstanceState(state.getParcelable("superState"))
            return
        }

        super.onRestoreInstanceState(state)
    }

    /**
     * The parent's state is wrapped under fixed keys that onRestoreInstanceState reads back; as
     * with any view, the framework saves it only when the view has an id.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return Bundle().apply {
            putParcelable("superState", super.onSaveInstanceState())
            putBoolean("showAnswer", mShowAnswer)
        }
    }

    fun setAnswer(answer: CharSequence?) {
        mAnswerTextView.text = answer
        // Only a SpannableString switches on LinkMovementMethod so its click spans respond; other
        // text leaves the current movement method in place.
        if (answer is SpannableString) {
            mAnswerTextView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun setFaqHandler(hander: FaqHandler) {
        this.mFaqHandler = hander
    }

    fun setQuestion(question: CharSequence?) {
        mQuestionTextView.text = question
    }

    fun show() {
        mShowAnswer = true
        updateState()
    }
}
