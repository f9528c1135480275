/*
 * Models one selectable benefit option, which can hold nested child options, and derives its
 * category and icon from the title part of its HTML description. texts() splits and cleans that
 * description, and each category check and iconResId() call it again on every access. fromModel
 * builds the tree from a BenefitModel, where a non-empty preference id list decides which options
 * are selected. writeToParcel and BenefitItemCreator must read and write the fields in the same
 * order.
 */
package cn.syvizo.android.hhonors.core.account.myway

import unnamed.DataMarker
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.core.text.HtmlCompat
import cn.syvizo.android.hhonors.core.R
import textutils.normalizeText
import models.BenefitModel

@DataMarker
@Keep
data class BenefitItem(
    val benefitId: Int?,
    var description: String,
    var inputType: String,
    var disabled: Boolean,
    var selected: Boolean,
    var benefits: List<BenefitItem>? = null
) : Parcelable {

    val isRadioInput
        get() = inputType == "radio"

    val isCheckBoxInput
        get() = inputType == "checkbox"

    val isTextInput
        get() = inputType == "text"

    // Splits "<strong>title</strong>rest" into (title, rest); without the tag the whole text is the title.
    fun texts(): Pair<String, String?> =
        Regex("<strong>(.*)</strong>(.*)").find(description)
            ?.let { it.groupValues[1] to it.groupValues[2] }?.let { (a, b) ->
                HtmlCompat.fromHtml(a, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().normalizeText(false).trim() to HtmlCompat.fromHtml(
                    b, HtmlCompat.FROM_HTML_MODE_COMPACT
                ).toString().normalizeText(false).trim()
            } ?: (HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT)
            .toString().normalizeText(false).trim() to null)

    /**
     * Each category check parses the description again and tests whether the cleaned title
     * contains the keyword anywhere.
     */
    val isUpgradeType: Boolean
        get() = texts().first.matches(Regex(".*客房升级.*"))

    val isBreakfastType: Boolean
        get() = texts().first.matches(Regex(".*早餐.*"))

    val isCateringType: Boolean
        get() = texts().first.matches(Regex(".*每日餐饮抵用券.*"))

    val isSnackType: Boolean
        get() = texts().first.matches(Regex(".*(小食|小吃).*"))

    val isDrinkType: Boolean
        get() = texts().first.matches(Regex(".*瓶.*"))

    val isPointType: Boolean
        get() = texts().first.matches(Regex(".*积分.*"))

    val isDeduct: Boolean
        get() = texts().first.matches(Regex(".*抵扣.*"))

    /**
     * The first matching branch wins, so a title that contains both the upgrade and the breakfast
     * keyword gets the upgrade icon. 0 means no keyword matched.
     */
    fun iconResId(): Int =
        when {
            texts().first.matches(Regex(".*客房升级.*")) -> {
                R.drawable.ic_vec_upgrade
            }

            texts().first.matches(Regex(".*早餐.*")) || texts().first.matches(Regex(".*每日餐饮抵用券.*")) -> {
                R.drawable.ic_vec_breakfast
            }

            texts().first.matches(Regex(".*(小食|小吃).*")) -> {
                R.drawable.ic_vec_snack
            }

            texts().first.matches(Regex(".*瓶.*")) -> {
                R.drawable.ic_vec_drinks
            }

            texts().first.matches(Regex(".*积分.*")) -> {
                R.drawable.ic_vec_points
            }

            texts().first.matches(Regex(".*抵扣.*")) -> {
                R.drawable.ic_vec_deduct
            }

            else -> {
                0
            }
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable field is written as a flag (1 present, 0 absent) and then its value.
        // createFromParcel relies on this exact order.
        benefitId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(description)
        parcel.writeString(inputType)
        parcel.writeInt(if (disabled) 1 else 0)
        parcel.writeInt(if (selected) 1 else 0)
        // After the flag and count, each child is written inline by recursion, so nested lists
        // follow their parent directly.
        benefits?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BenefitItem> = BenefitItemCreator()

        /**
         * A non-empty prefIds replaces model.selected. For example, with prefIds [3], id 3 is
         * selected and id 5 is not, even if the model marked it. Children use the same prefIds,
         * and a null child throws.
         */
        fun fromModel(model: BenefitModel, prefIds: List<Int> = emptyList()): BenefitItem =
            BenefitItem(
                model.benefitId,
                model.description,
                model.inputType,
                model.disabled,
                if (prefIds.isNotEmpty()) (model.benefitId in prefIds) else model.selected,
                model.benefits?.map { fromModel(it!!, prefIds) }
            )

    }

    class BenefitItemCreator : Parcelable.Creator<BenefitItem> {
        /**
         * The fields are read back in write order. A null string throws here.
         */
        override fun createFromParcel(parcel: Parcel): BenefitItem =
            BenefitItem(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        val items = parcel.readInt()
                        val list = mutableListOf<BenefitItem>()
                        // Each child is rebuilt through CREATOR, which consumes that child's own
                        // nested entries before the next sibling.
                        for (i in 0 until items) list.add(BenefitItem.CREATOR.createFromParcel(parcel))
                        list
                    }
                }
            )

        override fun newArray(size: Int): Array<BenefitItem?> =
            arrayOfNulls(size)
    }


}
