/*
 * Maps a Benefit and a brand code to an icon and text triple, a numeric display category and an
 * availability flag, and builds bulleted spannable text for showing benefits. getBenefitCategory
 * decides the category from, in order, whether nested benefits exist, which brand group the code
 * falls in, and then either a text pattern or the disabled flag. isBenefitAvailable is derived
 * only from that category.
 */
package unnamed

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.profile.Benefit
import java.util.Locale

object BenefitTextHelper {
    @JvmStatic
    fun getBrandTexts(brandCode: String, item: Benefit):Triple<Int, String, String> {
        // The brand code is upper-cased with the default locale before matching, so "gu" matches
        // the same branch as "GU".
        return when (brandCode.uppercase(Locale.getDefault())) {
            "GU", "ND", "QQ", "OL", "CI", "RU", "WA", "SA", "PY", "PE", "UP", "LX", "OU", "CH", "DT",
            "EY", "GI", "GV", "HI", "HP", "HT", "HV", "HW", "HX", "PO", "UA", "ES" -> {
                // The second text may be null and is turned into an empty string, so callers
                // always get three non-null parts.
                Triple(item.iconResId(),item.texts().first,item.texts().second.orEmpty())
            }
            else -> TODO("Not support brand $brandCode")
        }
    }

    /**
     * Returns the display category code of [item] for the given brand.
     */
    @JvmStatic
    fun getBenefitCategory(brandCode: String, item: Benefit): Int {
        // A non-empty nested benefits list decides the category on its own, before any text
        // pattern or disabled check below.
        if(!item.benefits.isNullOrEmpty()) {
            return when (brandCode.uppercase(Locale.getDefault())) {
                "GU", "ND", "QQ", "OL", "CI", "RU", "WA", "SA", "PY", "PE", "UP", "LX", "OU", "CH", "DT", "EY", "GI", "GV", "HI", "HP", "HT", "HV", "HW", "HX", "PO", "UA" -> {
                    2
                }

                "ES" ->
                    6

                else -> TODO("Not support brand $brandCode")
            }
        }
        return when (brandCode.uppercase(Locale.getDefault())) {
            "GU", "ND", "QQ", "OL", "CI", "CH", "EY", "LX" , "HI" , "WA" , "SA" , "PY" , "UP" , "OU" ,"DT" -> {
                // Regex.matches needs the whole text to match, so the leading and trailing .* turn
                // this into a contains check on the first text.
                if (".*客房升级.*".toRegex().matches(item.texts().first)) {
                    1
                } else {
                    5
                }
            }
            "RU", "PE", "GI", "GV", "HP", "HT", "HV", "HW", "HX", "PO", "UA" -> {
                // In this brand group a disabled benefit gets 5, which isBenefitAvailable treats
                // as unavailable, while an enabled one gets 3.
                if (item.disabled) {
                    5
                } else {
                    3
                }
            }

            "ES" -> 4

            else -> TODO("Not support brand $brandCode")
        }
    }

    /**
     * Title and subtitle are joined by a newline, so subtitle spans start at title.length + 1; for
     * title "Wifi" and subtitle "Free" the text is "Wifi\nFree" and the subtitle spans cover 5
     * until 9.
     */
    @JvmStatic
    fun buildBulletedText(context: Context, title: String, subtitle: String? = null) = SpannableString(
        title +if(subtitle==null)"" else "\n$subtitle").apply {
        // Bullet for title
        setSpan(BulletSpan(0, 0), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Bullet and styles for subtitle if present
        subtitle?.let {
            // The subtitle is drawn at 90% of the title's size.
            setSpan(
                RelativeSizeSpan(0.9f),
                title.length + 1,
                title.length + 1 + it.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.hh_grey)),
                title.length + 1,
                title.length + 1 + it.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                BulletSpan(0, 0),
                title.length + 1,
                title.length + 1 + it.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * A null or blank subtitle gives the bare title with no spans, which avoids the trailing
     * newline buildBulletedText would add for an empty subtitle.
     */
    @JvmStatic
    fun buildOptionalBulletedText(context: Context, title: String, subtitle: String?) =
        if(subtitle.isNullOrBlank())SpannableString(title) else buildBulletedText(context, title, subtitle)


    /**
     * Categories 2, 3 and 4 count as available and 1, 5 and 6 do not; for example "ES" with nested
     * benefits gives 6 and returns false, while "ES" without them gives 4 and returns true.
     */
    fun isBenefitAvailable(brandCode: String, item: Benefit): Boolean = when(getBenefitCategory(brandCode, item)){
        2, 3, 4-> true
        else -> false
    }
}
