/*
 * Drives the email row of the logged-out reservation form, an EditText tied to a mutable EmailData
 * kept in the form's type-3 payload. The text watcher writes each edit back into that object and
 * clears its error flags. Focus changes and the clear icon toggle the icon, and once errorShown is
 * true they re-run the emoji and format checks. The companion's applyEmailValidation sets the same
 * flags from outside, and bind turns those flags back into error styling whenever the row is
 * rebound.
 */
package cn.syvizo.android.hhonors.core.search.reservation.loggedout

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.search.ReservationEmailType
import cn.syvizo.android.hhonors.core.bean.search.ReservationStayEmailInput
import unnamed.InputValidator
import unnamed.ItemSearchReservationNonLoginReserveEmailBinding
import unnamed.ItemViewHolder
import unnamed.ReservationFormDelegate
import unnamed.TypedPayload
import unnamed.setClickListener

@StabilityInferred(parameters = 0)
class EmailHolder(
    parent: ViewGroup,
    layoutId: Int = R.layout.item_search_reservation_non_login_reserve_email,
) : ItemViewHolder<ReservationFormDelegate, ItemSearchReservationNonLoginReserveEmailBinding, EmailHolder.EmailData>(
    parent, layoutId
) {

    /**
     * Whether focus changes should re-validate the email and show errors.
     * Set to `false` when the user clears or empties the EditText.
     * Set back to `true` when the user enters text.
     */
    var errorShown: Boolean = false

    override fun bind(adapter: ReservationFormDelegate, position: Int, data: EmailData?) {
        // A null payload returns before anything is touched, so the row keeps whatever the
        // previous binding left on it.
        data ?: return

        // Swap out the old TextWatcher before touching the EditText to prevent it firing
        // when we pre-fill the text
        (binding.emailInput.tag as? TextWatcher)?.let { binding.emailInput.removeTextChangedListener(it) }
        // If the old watcher were still attached, this setText would run it. It would then clear
        // showEmailError and showEmailEmojiError and wipe the flags restored just below.
        binding.emailInput.setText(data.email)

        // Restore error display from the item's flags (e.g. after view recycle)
        when {
            // When both flags are true the format message wins. When neither is set, this block
            // changes nothing.
            data.showEmailError -> applyErrorState(
                binding.emailInput,
                binding.errorTips,
                context.getString(R.string.pes_s3_0)
            )

            data.showEmailEmojiError -> applyErrorState(
                binding.emailInput,
                binding.errorTips,
                context.getString(R.string.pes_s7_1)
            )
        }

        // The listener captures this bind's data object, so its checks read the latest email the
        // watcher stored there.
        binding.emailInput.setOnFocusChangeListener { view, hasFocus ->
            onEmailFocusChanged(adapter, data, view, hasFocus)
        }

        val infoTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString()
                // Remove spaces silently
                if (text?.contains(" ") == true) {
                    // The new cursor is the count of non-space characters before the old cursor.
                    // For example, "a b|c" with the selection at 3 gives the prefix "a b", which
                    // has 2 such characters. The cursor therefore lands at 2 in "abc", still
                    // before the c.
                    val cursor = text.substring(0, binding.emailInput.selectionStart.coerceIn(0, text.length))
                        .count { it != ' ' }
                    binding.emailInput.setText(text.replace(" ", ""))
                    binding.emailInput.setSelection(cursor)
                    // The setText above re-enters this watcher with the space-free text. That
                    // nested call stores the email and updates the icon and flags, so this pass
                    // stops here.
                    return
                }
                if (text.isNullOrEmpty()) {
                    binding.clearIcon.visibility = View.INVISIBLE
                    errorShown = false
                } else {
                    // User is typing → clear the error flags
                    data.showEmailEmojiError = false
                    data.showEmailError = false
                    binding.clearIcon.visibility = View.VISIBLE
                    errorShown = true
                }
                // Typing stores the exact field text, "" included; only a null Editable would
                // store null.
                data.email = text
                // Every accepted edit resets the field to normal colors and hides the tip. Error
                // styling returns only on a focus change while errorShown is true, or on a rebind
                // with a flag set.
                applyErrorState(binding.emailInput, binding.errorTips, "")
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }

        binding.emailInput.addTextChangedListener(infoTextWatcher)
        // store reference so we can remove it in the next bind call
        binding.emailInput.tag = infoTextWatcher

        binding.clearIcon.setClickListener { clearEmail(data, it) }
    }

    /**
     * The setText call runs the watcher, which already stores the empty text, hides the clear icon
     * and sets errorShown to false. The assignments here give the same result.
     */
    private fun clearEmail(data: EmailData, view: View) {
        data.email = ""
        binding.emailInput.setText("")
        // Disable showing errors after clear
        errorShown = false
    }


    private fun onEmailFocusChanged(
        adapter: ReservationFormDelegate,
        data: EmailData,
        view: View,
        hasFocus: Boolean
    ) {

        if(hasFocus){
            // The clear icon is visible only while the field has focus and holds text; losing
            // focus always hides it.
            if (binding.emailInput.text?.toString()
                    .isNullOrEmpty()
            ) binding.clearIcon.visibility = View.INVISIBLE
            else binding.clearIcon.visibility = View.VISIBLE
            adapter.formActivity.scrollToView(view)
        }else {
            binding.clearIcon.visibility = View.INVISIBLE
        }

        // Gaining and losing focus both re-validate while errorShown is true. An empty result
        // restores normal styling. Emoji is checked before format, so text that fails both checks
        // shows the emoji message.
        if (errorShown) {
            applyErrorState(
                binding.emailInput,
                binding.errorTips,
                when {
                    hasEmojiInEmail(data.email) -> context.getString(R.string.pes_s7_1)
                    hasInvalidEmailFormat(data.email) -> context.getString(R.string.pes_s3_0)
                    else -> ""
                }
            )
        }
    }

    /**
     * An empty errorMsg restores black text and a light-grey hint and hides the tip. A non-empty
     * one turns the text and hint red and sets the tip text. The tip is shown only if the field
     * has text, so an empty field signals the error through its red hint alone.
     */
    private fun applyErrorState(editText: EditText, errorTips: TextView, errorMsg: String) {
        if (errorMsg.isNotEmpty()) {
            editText.setTextColor(editText.context.getColor(R.color.hh_error))
            editText.setHintTextColor(editText.context.getColor(R.color.hh_error))
            errorTips.text = errorMsg
            if (editText.text?.toString().isNullOrEmpty()) {
                errorTips.visibility = View.GONE
            } else {
                errorTips.visibility = View.VISIBLE
            }
        } else {
            editText.setTextColor(editText.context.getColor(R.color.hh_black))
            editText.setHintTextColor(editText.context.getColor(R.color.hh_lightGrey))
            errorTips.visibility = View.GONE
        }
    }

    data class EmailData(
        var email: String? = null,
        var showEmailError: Boolean = false,
        var showEmailEmojiError: Boolean = false,
    )

    companion object {

        fun createEmailItem(): TypedPayload = TypedPayload(
            3,
            EmailData(),
        )

        /** Returns the [EmailData] stored in the email payload, or null. */
        fun findEmailData(list: List<TypedPayload>): EmailData? {
            // Only the first type-3 item is read. A payload of any other class gives null.
            return list.find { it.type == 3 }?.data as? EmailData
        }

        fun toStayEmailInputs(adapter: ReservationFormDelegate): List<ReservationStayEmailInput>? {
            val emailData = findEmailData(adapter.items) ?: return null
            val email = emailData.email
            // A missing item or a blank email yields null rather than an empty list. Otherwise the
            // result is exactly one entry typed HOME.
            if (email.isNullOrBlank()) return null
            return listOf(
                ReservationStayEmailInput(
                    emailData.email.orEmpty(),
                    ReservationEmailType.HOME,
                )
            )
        }

        fun hasEmailEntered(adapter: ReservationFormDelegate): Boolean =
            !findEmailData(adapter.items)?.email.isNullOrBlank()

        fun getEmailValue(list: List<TypedPayload>): String? = findEmailData(list)?.email

        fun indexOfEmailItem(list: List<TypedPayload>): Int {
            // As with the other index helpers, a missing item gives 0 rather than -1.
            val item = list.find { it.type == 3 } ?: return 0
            return list.indexOf(item)
        }

        /**
         * Applies email validation results to the email item in [repo].
         *
         * @return `true` if the email has an error.
         */
        fun applyEmailValidation(repo: List<TypedPayload>): Boolean {
            // A missing email item returns false with nothing changed. On an error only the
            // matching flag is set and the other is left as it was. A null or empty email passes
            // both checks and clears both flags.
            val emailData = findEmailData(repo) ?: return false
            when {
                hasEmojiInEmail(emailData.email) -> {
                    emailData.showEmailEmojiError = true
                    return true
                }

                hasInvalidEmailFormat(emailData.email) -> {
                    emailData.showEmailError = true
                    return true
                }

                else -> {
                    emailData.showEmailEmojiError = false
                    emailData.showEmailError = false
                    return false
                }
            }
        }

        /**
         * Both helpers treat null and "" as acceptable, so an empty field is never flagged by
         * these checks.
         */
        fun hasEmojiInEmail(email: String?): Boolean =
            !email.isNullOrEmpty() && InputValidator.containsEmoji(email)

        fun hasInvalidEmailFormat(email: String?): Boolean =
            !email.isNullOrEmpty() && InputValidator.isInvalidEmail(email)
    }
}
