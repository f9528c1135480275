/*
 * Holds one profile benefit whose text comes from an HTML description, and it can hold nested
 * child benefits. texts() splits the description into a bold title and the text after it.
 * iconResId() and the is*Type checks all match keyword patterns against that title, so they depend
 * on how texts() parses it. writeToParcel and BenefitCreator flatten and rebuild the whole tree of
 * benefits, and they must write and read the fields in the same order.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.core.text.HtmlCompat
import cn.syvizo.android.hhonors.core.R
import unnamed.StringCleaner

/**
 * benefits can nest further Benefit instances to any depth, and each one is parcelled recursively.
 */
@Keep
data class Benefit(
    val benefitId: Int? = null,
    val description: String? = null,
    val disabled: Boolean = false,
    val inputType: GuestInputType? = null,
    val selected: Boolean = false,
    val maxNumBenefits: Int? = null,
    val benefits: List<Benefit>? = null
) : Parcelable {

    /**
     * 获取第一行文字
     * 第二行文字可能为 null
     */
    fun texts(): Pair<String, String?> = "<strong>(.*)</strong>(.*)".toRegex().find(description.orEmpty())?.groupValues?.let {
        // On a match, group 1 runs from the first <strong> to the last </strong> because .* is
        // greedy, and group 2 is the text after it. For example, "<strong>A</strong> b" yields
        // ("A", "b"), and an empty tail yields "" rather than null. Group 2 stops at the first
        // line break, because . does not match line breaks.
        StringCleaner.clean(HtmlCompat.fromHtml(it[1], HtmlCompat.FROM_HTML_MODE_COMPACT).toString(), false).trim() to
            StringCleaner.clean(HtmlCompat.fromHtml(it[2], HtmlCompat.FROM_HTML_MODE_COMPACT).toString(), false).trim()
    } ?: (StringCleaner.clean(HtmlCompat.fromHtml(description.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString(), false).trim() to null)

    /**
     * The branches are tested from top to bottom and the first match wins, so a title that matches
     * both the upgrade and breakfast patterns gets the upgrade icon. The breakfast icon also
     * covers the catering pattern, and 0 means no pattern matched.
     */
    @DrawableRes
    fun iconResId() = when {

        ".*客房升级.*".toRegex().matches(texts().first) -> R.drawable.ic_vec_upgrade

        ".*早餐.*".toRegex().matches(texts().first) ||
            ".*每日餐饮抵用券.*".toRegex().matches(texts().first) -> R.drawable.ic_vec_breakfast

        ".*(小食|小吃).*".toRegex().matches(texts().first) -> R.drawable.ic_vec_snack

        ".*瓶.*".toRegex().matches(texts().first) -> R.drawable.ic_vec_drinks

        ".*积分.*".toRegex().matches(texts().first) -> R.drawable.ic_vec_points

        ".*抵扣.*".toRegex().matches(texts().first) -> R.drawable.ic_vec_deduct

        ".*柴火.*".toRegex().matches(texts().first) -> R.drawable.ic_vec_fire_wood

        ".*棉花糖.*".toRegex().matches(texts().first) -> R.drawable.ic_vec_marshmallow


        else -> 0
    }

    /**
     * These input-type checks all return false when inputType is null.
     */
    fun isCheckBoxInput() = inputType == GuestInputType.CHECKBOX
    fun isRadioInput() = inputType == GuestInputType.RADIO
    fun isTextInput() = inputType == GuestInputType.TEXT

    /**
     * These patterns must stay identical to the ones in iconResId(), or the type checks and the
     * icons will disagree.
     */
    fun isUpgradeType() = ".*客房升级.*".toRegex().matches(texts().first)
    fun isBreakfastType() = ".*早餐.*".toRegex().matches(texts().first)
    fun isCateringType() = ".*每日餐饮抵用券.*".toRegex().matches(texts().first)
    fun isSnackType() = ".*(小食|小吃).*".toRegex().matches(texts().first)
    fun isDrinkType() = ".*瓶.*".toRegex().matches(texts().first)
    fun isPointType() = ".*积分.*".toRegex().matches(texts().first)

    fun isDeduct() = ".*抵扣.*".toRegex().matches(texts().first)
    fun isFireWood() = ".*柴火.*".toRegex().matches(texts().first)
    fun isMarshMallow() = ".*棉花糖.*".toRegex().matches(texts().first)

    override fun describeContents() = 0

    /**
     * Each nullable field is written as a 0/1 presence flag, followed by its value only when the
     * flag is 1. inputType is written as its enum name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (benefitId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(benefitId)
        }
        dest.writeString(description)
        dest.writeInt(if (disabled) 1 else 0)
        if (inputType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(inputType.name)
        }
        dest.writeInt(if (selected) 1 else 0)
        if (maxNumBenefits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxNumBenefits)
        }
        if (benefits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Children are written as a count, then each child's full layout inline, which
            // recurses through the whole tree.
            dest.writeInt(benefits.size)
            benefits.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Benefit> = BenefitCreator()
    }

    class BenefitCreator : Parcelable.Creator<Benefit> {
        /**
         * Kotlin evaluates constructor arguments from left to right, so these reads consume the
         * parcel in the order writeToParcel wrote it. Reordering either side shifts every later
         * field. If a written name is not a GuestInputType constant, valueOf throws
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) =
            Benefit(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else GuestInputType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<Benefit>(size).apply {
                        // Each child is read through this same creator and consumes all of its own
                        // descendants before the next sibling is read.
                        repeat(size) { add(Benefit.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )

        override fun newArray(size: Int): Array<Benefit?> =
            arrayOfNulls(size)
    }

}
