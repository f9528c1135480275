/*
 * Pairs a fulfillment date string with an optional add-on count and makes the pair parcelable. The
 * date goes first, then a 0/1 flag and, if the flag is 1, the count; the creator reads them back
 * in that order.
 */
package cn.syvizo.android.hhonors.core.bean.addons

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlin.jvm.JvmField

@Keep
class AddOnCountsInput(val fulfillmentDate:String?, val numAddOns:Int?):Parcelable {
    class AddOnCountsInputCreator:Parcelable.Creator<AddOnCountsInput>{
        override fun createFromParcel(parcel: Parcel): AddOnCountsInput {
            return AddOnCountsInput(
                parcel.readString(),if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AddOnCountsInput?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fulfillmentDate)
        // The flag keeps a null count distinct from a count of 0, since writeInt alone cannot
        // store null.
        numAddOns.let {
            if(it == null){
                dest.writeInt(0)
            }else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddOnCountsInput> = AddOnCountsInputCreator()
    }
}
