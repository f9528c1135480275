/*
 * Holds one brand's benefit options as an immutable, parcelable value and turns them into display
 * text and request inputs. Selection changes never mutate: select and unselect return copies with
 * rebuilt parent and child benefit lists, which the getters inputs, selectedIds and
 * parentBenefitIds then flatten into sorted id lists. The header text is split with PATTERN into
 * two parts for styled display, or, when it does not match, is passed through HtmlConverter as a
 * whole. compareTo checks this item against a BrandModel for selection differences, and fromModel
 * builds an item from such a model.
 */
package cn.syvizo.android.hhonors.core.account.myway

import unnamed.DataMarker
import android.content.Context
import android.graphics.Typeface
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.profile.GuestBenefitPreferencesInput
import cn.syvizo.android.hhonors.core.model.Tier
import kotlinx.parcelize.Parcelize
import n4.HtmlConverter
import u1.BrandModel
import java.util.Locale

@Keep
@DataMarker
@Parcelize
data class HotelBenefitOptionItem(
    val brandCode: String,
    val brandHeaderText: String,
    val brandInstructionsText: String,
    val benefits: List<BenefitItem>? = null,
) : Parcelable, Comparable<BrandModel?> {
    /**
     * Walks two levels, each parent and then its children, and keeps every id that is non-null and
     * selected; ids are sorted, so output order does not depend on list order. Example: parent 3
     * selected, parent 1 not, child 2 selected gives inputs for 2 and then 3, both carrying
     * brandCode.
     */
    val inputs
        get(): List<GuestBenefitPreferencesInput> {
            val inputIds = mutableListOf<Int>()
            benefits?.forEach { value ->
                if (value.benefitId != null && value.selected) inputIds.add(value.benefitId)
                value.benefits?.forEach { subValue ->
                    if (subValue.benefitId != null && subValue.selected) inputIds.add(subValue.benefitId)
                }
            }

            return inputIds.sorted().map { benefitId ->
                GuestBenefitPreferencesInput(benefitId, brandCode)
            }
        }

    val nameCn
        get(): SpannableString {
            // PATTERN needs a run of characters in its Unicode range, one or more spaces, then a
            // parenthesized tail; find takes the first such match anywhere in the header.
            val cnMatch = PATTERN.toRegex().find(brandHeaderText)

            var spanString: SpannableString? = null
            if (cnMatch != null) {
                // Only the first group is kept, so the parenthesized part is dropped from this
                // bold-only text.
                val cn = cnMatch.groupValues[1]

                spanString = SpannableString(cn).apply {
                    setSpan(StyleSpan(Typeface.BOLD), 0, cn.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                // When the pattern does not match, the whole converted header is bolded instead.
                val converted = HtmlConverter.convert(brandHeaderText)
                spanString =
                    SpannableString(converted).apply {
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            converted.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    }
            }

            return spanString
        }

    fun getNameSpannableString(context: Context): SpannableString {
        val cnMatch = PATTERN.toRegex().find(brandHeaderText)

        var spanString: SpannableString? = null
        if (cnMatch != null) {
            // Group one becomes the first line and the parenthesized content the second, joined by
            // a newline.
            val (cn, en) = cnMatch.destructured
            spanString = SpannableString("$cn\n$en").apply {
                // Span offsets skip the newline. Example: a first part of length 2 and a second of
                // length 5 give "xx\nyyyyy", with the second line styled from 3 to 8.
                setSpan(
                    RelativeSizeSpan(0.9f),
                    cn.length + 1,
                    cn.length + 1 + en.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.hh_grey)),
                    cn.length + 1,
                    cn.length + 1 + en.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                // Each line gets its own BulletSpan, with gap width and color both 0.
                setSpan(BulletSpan(0, 0), 0, cn.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(
                    BulletSpan(0, 0),
                    cn.length + 1,
                    cn.length + 1 + en.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        } else {
            val converted = HtmlConverter.convert(brandHeaderText)
            spanString = SpannableString(converted).apply {
                setSpan(BulletSpan(0, 0), 0, converted.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return spanString
    }

    /**
     * Only top-level ids are collected, whether selected or not, and children are ignored.
     */
    val parentBenefitIds: List<Int>
        get() {
            val benefitIds = mutableListOf<Int>()
            benefits?.forEach { value ->
                if (value.benefitId != null) benefitIds.add(value.benefitId)
            }

            return benefitIds.sorted()
        }

    val selectedIds: List<Int>
        get() {
            val benefitIds = mutableListOf<Int>()
            benefits?.forEach { value ->
                if (value.benefitId != null && value.selected) benefitIds.add(value.benefitId)
                value.benefits?.forEach { subValue ->
                    if (subValue.benefitId != null && subValue.selected) benefitIds.add(subValue.benefitId)
                }
            }

            return benefitIds.sorted()
        }

    /**
     * The match is case-insensitive, so "ww" and "Ww" also count.
     */
    val isUniversal
        get() = brandCode.uppercase(Locale.getDefault()) == "WW"

    /**
     * With a tier, a parent id selects only that parent and clears all children; any other id
     * clears every parent and selects the matching child while other children keep their state.
     * Without a tier, parents with an id are selected only if they match, and only parents without
     * an id have their children re-evaluated.
     */
    fun select(benefitId: Int, tier: Tier?): HotelBenefitOptionItem {
        return if (tier != null) {
            // Only top-level ids are checked here, so a child sharing a parent's id is treated as
            // the parent.
            if (benefits?.mapNotNull { it.benefitId }?.sorted()?.contains(benefitId) == true) {
                this.copy(
                    benefits = this.benefits?.map {
                        it.copy(
                            selected = it.benefitId == benefitId,
                            benefits = it.benefits?.map { subValue ->
                                subValue.copy(
                                    selected = false,
                                )
                            },
                        )
                    },
                )
            } else {
                this.copy(
                    benefits = this.benefits?.map {
                        it.copy(
                            selected = false,
                            benefits = it.benefits?.map { subValue ->
                                if (subValue.benefitId == benefitId) {
                                    subValue.copy(
                                        selected = true,
                                    )
                                } else {
                                    subValue
                                }
                            },
                        )
                    },
                )
            }
        } else {
            this.copy(
                benefits = this.benefits?.map {
                    if (it.benefitId != null) {
                        it.copy(selected = it.benefitId == benefitId)
                    } else {
                        it.copy(
                            benefits = it.benefits?.map { subValue ->
                                subValue.copy(
                                    selected = subValue.benefitId == benefitId,
                                )
                            },
                        )
                    }
                },
            )
        }
    }

    /**
     * Every parent is cleared and only the child with the given id is cleared; other children keep
     * their state, and tier does not change the result.
     */
    fun unselect(benefitId: Int, tier: Tier?): HotelBenefitOptionItem =
        this.copy(
            benefits = this.benefits?.map {
                it.copy(
                    selected = false,
                    benefits = it.benefits?.map { subValue ->
                        if (subValue.benefitId == benefitId) {
                            subValue.copy(
                                selected = false,
                            )
                        } else {
                            subValue
                        }
                    },
                )
            },
        )

    /**
     * Compares the same four constructor fields a data class would, with benefits compared as
     * whole lists.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HotelBenefitOptionItem) return false

        if (brandCode != other.brandCode) return false
        if (brandHeaderText != other.brandHeaderText) return false
        if (brandInstructionsText != other.brandInstructionsText) return false
        if (benefits != other.benefits) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = brandCode.hashCode()
        result = 31 * result + brandHeaderText.hashCode()
        result = 31 * result + brandInstructionsText.hashCode()
        result = 31 * result + (benefits?.hashCode() ?: 0)
        return result
    }

    // 0 when the model has as many benefits and none differs in selection, -1 otherwise
    override fun compareTo(other: BrandModel?): Int {
        // Sizes are compared through safe calls, so both lists being null also reaches the check
        // and returns 0.
        if (other != null && benefits?.size == other.benefits?.size) {
            // A difference needs a pair with the same id and different selection; ids present on
            // only one side never count. Example: ours {1 selected, 2 not} against {1 not, 2 not}
            // gives -1.
            val hasDiff =
                benefits?.any { parent ->
                    other.benefits?.any { otherParent ->
                        parent.benefitId == otherParent.benefitId &&
                            parent.selected != otherParent.selected
                    } ?: false
                } ?: false

            if (!hasDiff) {
                return 0
            }
        }

        return -1
    }

    companion object {
        const val PATTERN = """([\u4e00-\u9fa5]+)[ ]+\((.*)\)"""

        /**
         * A null brandCode becomes an empty string, a null benefits list stays null, and a null
         * element inside benefits throws from the !! call.
         */
        fun fromModel(model: BrandModel, prefIds: List<Int> = emptyList()): HotelBenefitOptionItem =
            HotelBenefitOptionItem(
                brandCode = model.brandCode ?: "",
                brandHeaderText = model.brandHeaderText,
                brandInstructionsText = model.brandInstructionsText,
                benefits = model.benefits?.map { BenefitItem.fromModel(it!!, prefIds) },
            )
    }
}
