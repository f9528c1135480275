/*
 * Carries an add-on booking request: a list of per-add-on inputs and an optional force-sell flag.
 * Parceling is written by hand, so writeToParcel and CREATOR must keep one field order: the list
 * size, each item, then a presence marker and the flag value. buildFromAddOns turns the selected
 * entries of an AddOnsUI into an instance.
 */
package cn.syvizo.android.hhonors.core.bean.addons

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class ReservationAddOnBookingInput(

    val addOnDetails: List<AddOnDetailsInput>,

    val forceSellInd: Boolean? = null
):Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReservationAddOnBookingInput> = object :
            Parcelable.Creator<ReservationAddOnBookingInput> {
            /** 从 Parcel 中读取实例  */
            override fun createFromParcel(source: Parcel): ReservationAddOnBookingInput =
                with(source) {
                    ReservationAddOnBookingInput(
                        addOnDetails = ArrayList<AddOnDetailsInput>().apply {
                            // The leading count decides how many entries are decoded, one per
                            // AddOnDetailsInput.CREATOR call.
                            repeat(readInt()) {
                                add(
                                    AddOnDetailsInput.CREATOR.createFromParcel(source)
                                )
                            }
                        },
                        forceSellInd = when (readInt()) {
                            // A 0 marker means the flag was absent; otherwise a second int
                            // follows, where nonzero means true.
                            0 -> null
                            else -> readInt() != 0
                        }
                    )
                }

            /** 新建一个类型的数组  */
            override fun newArray(size: Int): Array<ReservationAddOnBookingInput?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * 由 UI 中已选中的附加项目构建预订输入，无选中项时返回 null
         */
        fun buildFromAddOns(addOnsUI: AddOnsUI?) : ReservationAddOnBookingInput? {
            // Only entries whose isSelected is exactly true count; a null UI, a null list or an
            // empty selection reaches the null return.
            addOnsUI?.addOnDetails?.filter { it.isSelected == true }?.let {
                if (it.isNotEmpty()) {
                    // Each selection becomes one input with a single count of 1 on its
                    // effectiveDate; null codes become empty strings.
                    val addonDetailsInputs = it.map { addOns ->
                        AddOnDetailsInput(
                            categoryCode = addOns.categoryCode ?: "",
                            addOnCode = addOns.addOnCode ?: "",
                            counts = listOf(
                                AddOnCountsInput(
                                    fulfillmentDate = addOns.effectiveDate,
                                    numAddOns = 1
                                )
                            )
                        )
                    }
                    return ReservationAddOnBookingInput(
                        addonDetailsInputs, false
                    )
                }
            }
            return null
        }
    }


    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(addOnDetails.size)
            addOnDetails.forEach { it.writeToParcel(this, flags) }
            // A null flag writes [0], true writes [1, 1] and false writes [1, 0].
            if (forceSellInd == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (forceSellInd) 1 else 0)
            }
        }
    }
}
