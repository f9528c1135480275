/*
 * Describes a requested add-on by category code, add-on code and a non-null list of dated counts.
 * It is parcelled as two strings, then the list size, then each AddOnCountsInput. The companion's
 * extension builds these inputs from AddOnsDetail items.
 */
package cn.syvizo.android.hhonors.core.bean.addons

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlin.jvm.JvmField

@Keep
class AddOnDetailsInput(val categoryCode:String,val addOnCode:String,val counts:List<AddOnCountsInput>):Parcelable {
    class AddOnDetailsInputCreator : Parcelable.Creator<AddOnDetailsInput> {
        override fun createFromParcel(parcel: Parcel): AddOnDetailsInput {
            return AddOnDetailsInput(
                parcel.readString()!!,parcel.readString()!!,parcel.readInt().let { size ->
                    ArrayList<AddOnCountsInput>(size).also { list ->
                        repeat(size) { list.add(AddOnCountsInput.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<AddOnDetailsInput?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryCode)
        dest.writeString(addOnCode)
        dest.writeInt(counts.size)
        counts.forEach { count -> count.writeToParcel(dest, flags) }
    }

    companion object{
        /**
         * Maps each detail to one input. A null category or add-on code becomes an empty string,
         * and the detail's effectiveDate gets a single count of 1. An empty list gives an empty
         * result.
         */
        fun List<AddOnsDetail>.fromAddOnsDetails():List<AddOnDetailsInput>{
            return arrayListOf<AddOnDetailsInput>().also {list->
                this.forEach {addOnDetail->
                    list.add(AddOnDetailsInput(addOnDetail.categoryCode ?: "",addOnDetail.addOnCode ?: "",listOf(AddOnCountsInput(addOnDetail.effectiveDate,1))))
                }
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AddOnDetailsInput> = AddOnDetailsInputCreator()
    }
}
