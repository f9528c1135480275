package unnamed

import android.util.Patterns

/** Checks of what a guest types into the reservation form. */
object InputValidator {

    @JvmStatic
    fun containsEmoji(text: String): Boolean = DisclaimerFormatter.containsEmoji(text)

    /** True when [email] is not an email address. */
    @JvmStatic
    fun isInvalidEmail(email: String): Boolean = !Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
