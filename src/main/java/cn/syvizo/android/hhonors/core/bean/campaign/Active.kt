/*
 * Parcelable wrapper for one nullable promotion code, written and read as a single Parcel string.
 */
package cn.syvizo.android.hhonors.core.bean.campaign

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker

@Keep
@TypeMarker
class Active(
    
    val promotionCode: String? = null
) : Parcelable {

    override fun describeContents() = 0
    /**
     * writeString accepts null, so no separate presence marker is needed, and readString in
     * ActiveCreator gives that null back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Active: promotionCode (String?, nullable)
        dest.writeString(promotionCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Active> = ActiveCreator()
    }

    class ActiveCreator : Parcelable.Creator<Active> {
        override fun createFromParcel(parcel: Parcel): Active {
            val _promotionCode = parcel.readString()
            return Active(_promotionCode)
        }

        override fun newArray(size: Int): Array<Active?> {
            return arrayOfNulls<Active?>(size)
        }
    }
}
