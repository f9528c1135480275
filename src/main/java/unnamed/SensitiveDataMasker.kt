/*
 * Formats account data for display: masks e-mail addresses and account numbers with middle dots,
 * and builds phone, countdown and member-number labels from string resources.
 */
package unnamed

import android.content.Context
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.model.Country
import kotlin.jvm.JvmStatic

object SensitiveDataMasker {

    /** Masks the part of an e-mail address before the first '@'. */
    @JvmStatic
    fun maskEmail(origin: CharSequence?): CharSequence {
        if (origin.isNullOrEmpty()) {
            return ""
        }
        val cs = origin.split("@")
        return cs.mapIndexed { index, s ->
            if (index == 0) {
                // An empty local part stays empty, so '@x' is returned as '@x'.
                if (s.isEmpty()) ""
                else if (1 <= s.length && s.length < 6) s.take(1) + "·".repeat(5).take(5 - s.take(1).length)
                else s.take(1) + "·".repeat(4) + s.takeLast(1)
            } else {
                s
            }
        }.joinToString("@")
    }

    /** Masks everything except the part before the first space and the last four characters. */
    @JvmStatic
    fun maskAccountNumber(origin: CharSequence?): CharSequence {
        if (origin.isNullOrEmpty()) {
            return ""
        }
        val indexOfSpace = origin.indexOf(" ")
        // Requiring index > 0 sends both a leading space (index 0) and no space (-1) to the form
        // without a prefix. For example, 'VISA 1234567812345678' becomes 'VISA ·······5678'.
        return if (indexOfSpace > 0) {
            val prefix = origin.take(indexOfSpace)
            val suffix = origin.takeLast(4)
            "$prefix \u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7$suffix"
        } else {
            "\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7${origin.takeLast(4)}"
        }
    }

    @JvmStatic
    fun takeLastDigits(origin:String, digits:Int = 4): String {
        // Returns the whole string when digits exceeds its length; a negative digits makes
        // takeLast throw IllegalArgumentException.
        return origin.takeLast(digits)
    }

    @JvmStatic
    fun getPhoneSymbolForCode(context: Context, countryCode: String?): String {
        return context.getString(R.string.account_profile_phone_symbol, countryCode)
    }

    @JvmStatic
    fun getPhoneCountrySymbol(context: Context, country: Country): String {
        return context.getString(R.string.account_profile_phone_symbol, country.prefix)
    }

    @JvmStatic
    fun getVerificationCodeCountdown(context: Context, countdown: Int): String {
        // Zero or a negative countdown selects the label that takes no number.
        return if (countdown > 0) {
            context.getString(R.string.hh_request_verification_code_t1_0, countdown)
        } else {
            context.getString(R.string.hh_request_verification_code_s1_0)
        }
    }

    @JvmStatic
    fun getMemberNumberLabel(context: Context, number: Long): String {
        return context.getString(R.string.hh_t_cd, number)
    }
}
