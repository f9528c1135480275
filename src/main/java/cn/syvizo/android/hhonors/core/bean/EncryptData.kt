/*
 * Wraps one nullable string so it can travel through an Android Parcel; writeString and readString
 * carry it as the only field, so null survives the round trip.
 */
package cn.syvizo.android.hhonors.core.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlin.jvm.JvmField

@Keep
class EncryptData(val data: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(data)
    }

    /**
     * Rebuilds an instance by reading back the single string that writeToParcel wrote.
     */
    class EncryptDataCreator : Parcelable.Creator<EncryptData> {
        override fun createFromParcel(parcel: Parcel): EncryptData {
            return EncryptData(parcel.readString())
        }

        override fun newArray(size: Int): Array<EncryptData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EncryptData> = EncryptDataCreator()
    }
}
