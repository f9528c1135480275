/*
 * Holds one brand's benefit options as a two-level tree, in which each top-level Benefit may carry
 * child benefits. select, unselect and clearSelect each rebuild the list with copy and return a
 * new HotelBenefitOption, so callers must keep the returned value. compareTo tests whether two
 * snapshots differ in top-level selection. selectedIds and inputs flatten the selected ids into a
 * sorted list. The header text is split by a regex into a name and a remark for styled display.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.content.Context
import android.graphics.Typeface.BOLD
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.model.Tier
import java.util.Locale
import kotlinx.parcelize.Parcelize
import unnamed.HtmlFormatter

/**
 * 酒店品牌优惠
 */
@Keep
@Parcelize
data class HotelBenefitOption(
    val brandCode: String? = null,
    val brandHeaderText: String? = null,
    val brandInstructionsText: String? = null,
    val benefits: List<Benefit>? = null
): Comparable<HotelBenefitOption?>, Parcelable {

    companion object {
        /**
         * Matches a run of CJK characters, then spaces, then text in parentheses; for "希尔顿
         * (Hilton)", group 1 is "希尔顿" and group 2 is "Hilton".
         */
        const val PATTERN = "([\\u4e00-\\u9fa5]+)[ ]+\\((.*)\\)"
    }

    /**
     * Returns only -1 or 0, never a positive value, so it acts as a difference test rather than an
     * ordering. It returns 0 only when both sizes match and no same-id top-level pair differs in
     * selected; child selections are not compared.
     */
    override fun compareTo(other: HotelBenefitOption?): Int {
        return when {
            other == null -> -1
            // Unequal sizes count as a difference, and so does one list being null while the other
            // is not.
            benefits?.size != other.benefits?.size -> -1
            else -> when (benefits?.any { selfBenefit ->
                other.benefits?.any { otherBenefit ->
                    otherBenefit.benefitId == selfBenefit.benefitId && otherBenefit.selected != selfBenefit.selected
                } == true
            } == true) {
                true -> -1
                else -> 0
            }
        }
    }

    fun isUniversal(): Boolean {
        // True only when brandCode, uppercased with the default locale, equals "WW"; a null code
        // gives false.
        return brandCode?.uppercase(Locale.getDefault()) == "WW"
    }

    /**
     * Clears selected on every parent and child whose id equals benefitId and leaves the rest
     * unchanged.
     */
    fun unselect(benefitId: Int, tier: Tier?): HotelBenefitOption {
        val temp = benefits?.map {
            val isSelected = when (it.benefitId == benefitId) {
                true -> false
                false -> it.selected
            }
            it.copy(
                selected = isSelected,
                benefits = it.benefits?.map { child ->
                    when (child.benefitId == benefitId) {
                        true -> child.copy(selected = false)
                        false -> child
                    }
                }
            )
        }
        return copy(benefits = temp)
    }

    /**
     * With selected true, the matching parent is selected and its children are deselected and
     * disabled, while all other parents are deselected. With selected false, the matching parent
     * is deselected and its children are re-enabled.
     */
    fun clearSelect(benefitId: Int?, selected: Boolean): HotelBenefitOption {
        val temp = benefits?.map {
            when (it.benefitId == benefitId) {
                true -> it.copy(
                    selected = selected,
                    benefits = it.benefits?.map { child -> child.copy(disabled = selected, selected = false) })
                false -> it.copy(selected = if (selected) false else it.selected)
            }
        }
        return copy(benefits = temp)
    }

    /**
     * Without a tier, selection is exclusive at each level: parents that have an id are selected
     * only when they match, and under id-less parents only the matching child stays selected. With
     * a tier, a parent id is exclusive among parents and clears all children, while a child id
     * only adds that child.
     */
    fun select(benefitId: Int, tier: Tier?): HotelBenefitOption {
        val temp = when (tier) {
            null -> benefits?.map {
                when (it.benefitId) {
                    null -> it.copy(
                        benefits = it.benefits?.map { child -> child.copy(selected = child.benefitId == benefitId) }
                    )
                    else -> it.copy(
                        selected = it.benefitId == benefitId
                    )
                }
            }
            else -> {
                val parentBenefitIds = benefits?.mapNotNull {
                    it.benefitId
                } ?: emptyList()
                // Decides whether benefitId names a top-level benefit; any other id is treated as
                // a child id.
                val isParenBenefitChange = parentBenefitIds.sorted().contains(benefitId)
                when (isParenBenefitChange) {
                    true -> {
                        benefits?.map {
                            val isSelected = it.benefitId == benefitId
                            it.copy(
                                selected = isSelected,
                                benefits = it.benefits?.map { child ->
                                    child.copy(selected = false)
                                }
                            )
                        }
                    }
                    false -> {
                        benefits?.map {
                            it.copy(
                                benefits = it.benefits?.map { child ->
                                    when (child.benefitId == benefitId) {
                                        true -> child.copy(selected = true)
                                        false -> child
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
        return copy(benefits = temp)
    }

    val nameCn: SpannableString
        get() {
            // A null header is matched as an empty string. When the pattern is absent, the whole
            // header is parsed as HTML and bolded.
            val result = Regex(PATTERN).find(brandHeaderText ?: "")
            if (result != null) {
                val name = result.groupValues[1]
                return SpannableString(name).apply {
                    setSpan(StyleSpan(BOLD), 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                val nameBuilder = HtmlFormatter.fromHtml(brandHeaderText ?: "")
                return SpannableString(nameBuilder).apply {
                    setSpan(StyleSpan(BOLD), 0, nameBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

    /**
     * Builds "name\nremark". For the name "希尔顿" (length 3) and the remark "Hilton" (length 6), the
     * remark spans offsets 4 to 10, skipping the newline at 3.
     */
    fun getNameSpannableString(context: Context): SpannableString {
        val result = Regex(PATTERN).find(brandHeaderText ?: "")
        if (result != null) {
            val name = result.groupValues[1]
            val remark = result.groupValues[2]
            return SpannableString("$name\n$remark").apply {
                // The remark is shrunk to 90 percent and tinted grey, and each line gets its own
                // BulletSpan with zero gap and color 0.
                setSpan(
                    RelativeSizeSpan(0.9f), name.length + 1, name.length + 1 + remark.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.hh_grey)),
                    name.length + 1,
                    name.length + 1 + remark.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(BulletSpan(0, 0), 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(BulletSpan(0, 0), name.length + 1, name.length + 1 + remark.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            val nameBuilder = HtmlFormatter.fromHtml(brandHeaderText ?: "")
            return SpannableString(nameBuilder).apply {
                setSpan(
                    BulletSpan(0, 0), 0, nameBuilder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Top-level ids in ascending order, skipping benefits without an id; child ids are left out.
     */
    val parentBenefitIds: List<Int>
        get() {
            val parentBenefitIds = benefits?.mapNotNull {
                it.benefitId
            } ?: emptyList()
            return parentBenefitIds.sorted()
        }

    /**
     * Gathers selected parent and child ids into one ascending list; a parent and a child that
     * share an id both appear.
     */
    val selectedIds: List<Int>
        get() {
            val temp = mutableListOf<Int>()
            benefits?.forEach { pb ->
                pb.benefitId?.let {
                    if (pb.selected) {
                        temp.add(it)
                    }
                }
                pb.benefits?.forEach {
                    it.benefitId?.let { benefitId ->
                        if (it.selected) {
                            temp.add(benefitId)
                        }
                    }
                }
            }
            return temp.sorted()
        }

    /**
     * Repeats the selectedIds walk and pairs each sorted id with this option's brandCode.
     */
    val inputs: List<GuestBenefitPreferencesInput>
        get() {
            val temp = mutableListOf<Int>()
            benefits?.forEach { pb ->
                pb.benefitId?.let {
                    if (pb.selected) {
                        temp.add(it)
                    }
                }
                pb.benefits?.forEach {
                    it.benefitId?.let { benefitId ->
                        if (it.selected) {
                            temp.add(benefitId)
                        }
                    }
                }
            }
            return temp.sorted().map {
                GuestBenefitPreferencesInput(
                    it,
                    brandCode
                )
            }
        }

}
