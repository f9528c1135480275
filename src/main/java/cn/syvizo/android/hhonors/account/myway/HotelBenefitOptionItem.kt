/*
 * Wraps one brand's benefit options as an immutable, parcelable item that a screen can show and
 * edit. fromModel builds it from the profile model and passes prefIds down to
 * BenefitItem.createFromModel. select and unselect never change the item; they return copies with
 * new selected flags across two levels, top benefits and their sub-benefits. getSelectedIds and
 * getInputs gather the selected ids from both levels in ascending order, and getInputs turns each
 * id into a GraphQL input. nameCn and getNameSpannableString style brandHeaderText by matching it
 * against PATTERN.
 */
package cn.syvizo.android.hhonors.account.myway

import android.content.Context
import android.graphics.Typeface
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
import cn.syvizo.android.hhonors.core.text.HtmlHelper
import cn.syvizo.android.hhonors.core.bean.profile.HotelBenefitOption as BrandOptionModel
import cn.syvizo.android.hhonors.core.graphql.type.GuestBenefitPreferencesInput
import cn.syvizo.android.hhonors.core.model.Tier
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * [BrandOptionModel] for MyWay
 */
@Keep
@Parcelize
data class HotelBenefitOptionItem(
    val brandCode: String,
    val brandHeaderText: String,
    val brandInstructionsText: String,
    val benefits: List<BenefitItem>? = null
) : Parcelable,
    Comparable<BrandOptionModel?> {
    /**
     * True only when brandCode is "WW" in any letter case, so "ww" also gives true; the JVM getter
     * name stays isUniversal.
     */
    @get:JvmName("isUniversal")
    val isUniversal: Boolean
        get() = brandCode.uppercase(Locale.getDefault()) == "WW"

    /**
     * 获取加粗的中文品牌名；不匹配时使用整个标题。
     */
    val nameCn: SpannableString
        get() {
            val name: SpannableString
            // find accepts a match anywhere in the header, so text before the CJK run is dropped;
            // "希尔顿 (Hilton)" gives group 1 "希尔顿".
            val matchResult = PATTERN.toRegex().find(brandHeaderText)
            name = if (matchResult != null) {
                val value = matchResult.groupValues[1]
                val result = value
                SpannableString(result).apply {
                    setSpan(
                        /* what = */
                        StyleSpan(Typeface.BOLD),
                        /* start = */
                        0,
                        /* end = */
                        value.length,
                        /* flags = */
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                // With no match the header is parsed as HTML and the whole result is bolded.
                val value = HtmlHelper.fromHtml(brandHeaderText)
                SpannableString(value).apply {
                    setSpan(
                        /* what = */
                        StyleSpan(Typeface.BOLD),
                        /* start = */
                        0,
                        /* end = */
                        value.length,
                        /* flags = */
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            return name
        }

    /**
     * 获取两行显示的品牌名：中文名和括号内的名称。
     */
    fun getNameSpannableString(context: Context): SpannableString {
        val matchResult = PATTERN.toRegex().find(brandHeaderText)
        val ss: SpannableString
        if (matchResult != null) {
            // name is the CJK run and address is whatever sits inside the last pair of
            // parentheses.
            val (name, address) = matchResult.destructured

            // For "希尔顿 (Hilton)" the text is "希尔顿\nHilton"; name.length + 1 skips the newline, so
            // the second line runs from offset 4 to 10.
            ss = SpannableString("$name\n$address")
            // Only the second line is shrunk to 90% and drawn in the secondary text color; the
            // first line keeps the default size and color.
            ss.setSpan(
                /* what = */
                RelativeSizeSpan(0.9f),
                /* start = */
                name.length + 1,
                /* end = */
                (name.length + 1) + address.length,
                /* flags = */
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(
                /* what = */
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        /* context = */
                        context,
                        /* id = */
                        R.color.secondaryTextColor
                    )
                ),
                /* start = */
                name.length + 1,
                /* end = */
                (name.length + 1) + address.length,
                /* flags = */
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Each of the two lines gets its own BulletSpan with gap 0 and color value 0, and the
            // newline is left outside both spans.
            ss.setSpan(
                /* what = */
                BulletSpan(0, 0),
                /* start = */
                0,
                /* end = */
                name.length,
                /* flags = */
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(
                /* what = */
                BulletSpan(0, 0),
                /* start = */
                name.length + 1,
                /* end = */
                (name.length + 1) + address.length,
                /* flags = */
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            val result = HtmlHelper.fromHtml(brandHeaderText)
            ss = SpannableString(result)
            // Without a match there is one line, and the parsed HTML gets a single BulletSpan.
            ss.setSpan(
                /* what = */
                BulletSpan(0, 0),
                /* start = */
                0,
                /* end = */
                result.length,
                /* flags = */
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return ss
    }

    /**
     * Ids of selected benefits at both levels are collected, and null ids are skipped; null
     * benefits gives an empty list.
     */
    fun getSelectedIds(): List<Int> {
        val ids = mutableListOf<Int>()

        benefits?.forEach { // 这一级的benefit, 底下可能有二级
            if (it.selected) {
                it.benefitId?.let { id -> ids.add(id) }
            }

            it.benefits?.forEach { subBenefit ->
                if (subBenefit.selected) {
                    subBenefit.benefitId?.let { id -> ids.add(id) }
                }
            }
        }

        return ids.sorted()
    }

    /**
     * 返回所有一级benefit的Id.
     */
    fun getParentBenefitIds(): List<Int> {
        // Takes only top-level ids, whether selected or not; sub-benefits and null ids are
        // ignored.
        val ids = mutableListOf<Int>()

        benefits?.forEach { // 这一级的benefit, 底下可能有二级
            it.benefitId?.let { id -> ids.add(id) }
        }

        return ids.sorted()
    }

    /**
     * create inputs for the selected benefit ids
     */
    fun getInputs(): List<GuestBenefitPreferencesInput> {
        val inputs = mutableListOf<GuestBenefitPreferencesInput>()
        val ids = mutableListOf<Int>()

        benefits?.forEach { // 这一级的benefit, 底下可能有二级
            if (it.selected) {
                it.benefitId?.let { benefitId -> ids.add(benefitId) }
            }

            it.benefits?.forEach { subBenefit ->
                if (subBenefit.selected) {
                    subBenefit.benefitId?.let { id -> ids.add(id) }
                }
            }
        }

        // Uses the same collection as getSelectedIds and builds one input per id in ascending
        // order, each with this brandCode and the same literal group and value strings.
        ids.sorted().forEach { id ->
            inputs.add(
                GuestBenefitPreferencesInput.builder()
                    .brandCode(brandCode)
                    .benefitId(id)
                    .benefitGroup("blah")
                    .benefitValue("blah")
                    .build()
            )
        }

        return inputs
    }

    /**
     * 选中[benefitId]对应的benefit，返回新的对象。
     */
    fun select(benefitId: Int, tier: Tier?): HotelBenefitOptionItem {
        // Without a tier, a top benefit with an id is selected only if its id matches, and its
        // sub-benefits are left as they are. A top benefit without an id has each sub-benefit
        // selected only on a match. For example, selecting 5 on [1 (selected), no-id with subs 5
        // and 6] gives 1 false, 5 true and 6 false.
        val newBenefits = if (tier == null) { // 没有tier: 一级和二级都按id选中
            benefits?.map { benefit ->
                if (benefit.benefitId != null) {
                    benefit.copy(selected = benefit.benefitId == benefitId) // 一级: 只选择自己
                } else {
                    val subBenefits = benefit.benefits?.map { subBenefit ->
                        subBenefit.copy(selected = subBenefit.benefitId == benefitId) // 二级: 只选择自己
                    }

                    benefit.copy(
                        benefits = subBenefits // 如果二级, 定位到二级
                    )
                }
            }
        } else { // 有tier
            // With a tier, only whether it is non-null matters; the next step decides whether
            // benefitId is a top-level id.
            val ids = mutableListOf<Int>()
            benefits?.forEach {
                it.benefitId?.let { id -> ids.add(id) }
            }

            // A top-level match leaves exactly one top benefit selected and clears every
            // sub-benefit everywhere.
            if (ids.sorted().contains(benefitId)) { // 自己是一级？ 只会select一个
                benefits?.map { benefit ->
                    val selected = benefit.benefitId == benefitId
                    val subBenefits = benefit.benefits?.map { subBenefit ->
                        subBenefit.copy(selected = false)
                    }

                    benefit.copy(
                        selected = selected,
                        benefits = subBenefits
                    )
                }
            } else { // 自己是二级？
                // A sub-level id deselects every top benefit and sets the matching sub-benefit
                // true, while other sub-benefits keep their state, so several subs can end up
                // selected.
                benefits?.map { benefit ->
                    val subBenefits = benefit.benefits?.map { subBenefit ->
                        if (subBenefit.benefitId == benefitId) {
                            subBenefit.copy(selected = true)
                        } else {
                            subBenefit
                        }
                    }

                    benefit.copy(
                        selected = false,
                        benefits = subBenefits
                    )
                }
            }
        }

        // brandCode and the text fields carry over unchanged; only the benefits list is replaced.
        return copy(
            benefits = newBenefits
        )
    }

    fun unselect(benefitId: Int, tier: Tier?): HotelBenefitOptionItem {
        // Every top benefit is deselected whatever benefitId is, but only the sub-benefit with the
        // matching id is cleared.
        val newBenefits = benefits?.map { benefit ->
            val subBenefits = benefit.benefits?.map { subBenefit ->
                if (subBenefit.benefitId == benefitId) {
                    subBenefit.copy(
                        selected = false
                    )
                } else {
                    subBenefit
                }
            }

            benefit.copy(
                selected = false,
                benefits = subBenefits
            )
        }

        return copy(
            benefits = newBenefits
        )
    }

    override fun compareTo(other: BrandOptionModel?): Int {
        // The default of -1 covers a null other, different sizes or any differing flag; the method
        // never returns a positive value.
        var result = -1
        other?.let {
            // 先对比 benefits.size
            if (benefits?.size == it.benefits?.size) {
                // 对比 selected
                val diff = benefits?.any { benefit ->
                    it.benefits?.any { bm ->
                        benefit.benefitId == bm.benefitId && benefit.selected != bm.selected
                    } ?: false
                } == true

                if (!diff) {
                    result = 0
                }
            }
        }

        return result
    }

    companion object {
        /**
         * Group 1 is one or more characters in U+4E00–U+9FA5, then one or more spaces; group 2 is
         * greedy, so it reaches the last ")".
         */
        const val PATTERN = "([\\u4e00-\\u9fa5]+)[ ]+\\((.*)\\)"

        /**
         * A null brandCode, header or instructions becomes an empty string, while null benefits
         * stays null; prefIds defaults to an empty list.
         */
        fun fromModel(model: BrandOptionModel, prefIds: List<Int> = emptyList()): HotelBenefitOptionItem {
            val benefits = model.benefits?.map {
                BenefitItem.createFromModel(it, prefIds)
            }

            return HotelBenefitOptionItem(
                brandCode = model.brandCode ?: "",
                brandHeaderText = model.brandHeaderText.orEmpty(),
                brandInstructionsText = model.brandInstructionsText.orEmpty(),
                benefits = benefits
            )
        }
    }
}
