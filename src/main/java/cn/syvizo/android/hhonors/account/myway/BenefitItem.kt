/*
 * Holds one benefit option, and any child options, built from a profile Benefit model. It
 * classifies each option by input type and by regex patterns matched against its title.
 * createFromModel converts the model tree recursively and decides which options are selected.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order, writing a presence
 * flag before the nullable id and the nullable child list.
 */
package cn.syvizo.android.hhonors.account.myway

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.profile.Benefit as BenefitModel
import unnamed.DataMarker

@Keep
@DataMarker
data class BenefitItem(

  val benefitId: Int?,
  val description: String,
  val inputType: String,
  val disabled: Boolean,
  val selected: Boolean,

  var benefits: List<BenefitItem>? = null


) : Parcelable {

  val isRadioInput: Boolean
    get() = inputType == "radio"

  val isCheckBoxInput: Boolean
    get() = inputType == "checkbox"

  val isTextInput: Boolean
    get() = inputType == "text"


  val isBreakfastType: Boolean
    get() = """.*早餐.*""".toRegex().matches(texts.first)


  val isDrinkType: Boolean
    get() = """.*(小食|水).*""".toRegex().matches(texts.first)


  val isPointType: Boolean
    get() = """.*积分.*""".toRegex().matches(texts.first)


  val isUpgradeType: Boolean
    get() = """.*客房升级.*""".toRegex().matches(texts.first)

  val isDeduct: Boolean
    get() = """.*抵扣.*""".toRegex().matches(texts.first)

  val iconResId: Int
    /**
     * Checks run top to bottom, so a title matching several patterns gets the first icon listed. A
     * title matching none throws, so callers should only ask for icons of titles that match a
     * known pattern.
     */
    @DrawableRes get() {
      return when {
        isUpgradeType -> R.drawable.ic_vec_upgrade
        isBreakfastType -> R.drawable.ic_vec_breakfast
        isDrinkType -> R.drawable.ic_vec_drinks
        isPointType -> R.drawable.ic_vec_points
        isDeduct -> R.drawable.ic_vec_deduct
        else -> throw RuntimeException("Can not found match icon for title $texts")
      }
    }


  // Splits the description into the trimmed bold title and the trimmed text after it
  val texts: Pair<String, String?>
    get() {
      // For "<strong>A </strong> b" the groups give ("A", "b"). Without the tag, the whole trimmed
      // description becomes the title and the text is null.
      return """<strong>(.*)</strong>(.*)""".toRegex().find(description)?.groupValues?.let {
        val t = it[1].trim(); val d = it[2].trim(); return@let t to d
      } ?: (description.trim() to null as String?)
    }


  companion object {
    fun createFromModel(model: BenefitModel, prefIds: List<Int> = emptyList()): BenefitItem {
      // prefIds is passed down unchanged, so every level of the tree uses the same selection rule.
      val benefits = model.benefits?.map { createFromModel(it, prefIds) }
      // A non-empty prefIds overrides the model's own flag. For example, prefIds [3] selects only
      // options whose id is 3 and deselects all others, including a null id.
      val selected = if (prefIds.isNotEmpty()) prefIds.contains(model.benefitId) else model.selected
      return with(model) {
        BenefitItem(
          benefitId,
          description.orEmpty(),
          inputType?.value.orEmpty(),
          disabled,
          selected,
          benefits
        )
      }
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BenefitItem> = object : Parcelable.Creator<BenefitItem> {
      override fun createFromParcel(parcel: Parcel): BenefitItem {

        // A nonzero flag means an id follows. This mirrors the write order in writeToParcel.
        val benefitId = if (parcel.readInt() != 0) {
          parcel.readInt()
        } else {
          null
        }
        val description = parcel.readString()!!
        val inputType = parcel.readString()!!
        val disabled = parcel.readInt() != 0
        val selected = parcel.readInt() != 0
        // Children come inline after a flag and a count, and each is rebuilt by a recursive
        // CREATOR call.
        val benefits = if (parcel.readInt() != 0) {
          val count = parcel.readInt()
          ArrayList<BenefitItem>(count).apply {
            for (i in 0 until count) {
              add(CREATOR.createFromParcel(parcel))
            }
          }
        } else {
          null
        }

        return BenefitItem(
          benefitId,
          description,
          inputType,
          disabled,
          selected,
          benefits
        )

      }

      override fun newArray(size: Int): Array<BenefitItem?> {
        return arrayOfNulls(size)
      }
    }
  }


  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {


    if (benefitId != null) {
      dest.writeInt(1)
      dest.writeInt(benefitId)
    } else {
      dest.writeInt(0)
    }

    dest.writeString(description)
    dest.writeString(inputType)
    dest.writeInt(if (disabled) 1 else 0)
    dest.writeInt(if (selected) 1 else 0)

    if (benefits != null) {
      dest.writeInt(1)
      dest.writeInt(benefits!!.size)
      // Children are written in place, in list order, so the reader rebuilds them in the same
      // order straight after the count.
      benefits!!.forEach { it.writeToParcel(dest, 0) }
    } else {
      dest.writeInt(0)
    }

  }
}
