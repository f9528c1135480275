/*
 * Holds one mapping record of a membership number, a status, an sbxId and a type, and flattens it
 * into a Parcel as four nullable strings so it can be passed between Android components.
 */
package cn.syvizo.android.hhonors.core.bean.starbucks

import unnamed.DataMarker

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
@DataMarker
data class StarbucksMappingData(
    val hhonorsNumber: String? = null,
    val status: String? = null,
    val sbxId: String? = null,
    val type: String? = null
) : Parcelable {

    companion object {

        const val STATUS_BIND = "BIND"

        @JvmField
        val CREATOR = object : Parcelable.Creator<StarbucksMappingData> {
            // Reads the four strings in the same order that writeToParcel writes them; reordering
            // either side would shift values into the wrong properties.
            override fun createFromParcel(parcel: Parcel): StarbucksMappingData = StarbucksMappingData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            override fun newArray(size: Int): Array<StarbucksMappingData?> = arrayOfNulls(size)
        }
    }

    /**
     * True only when status is exactly "BIND"; a null status or one with different casing gives
     * false.
     */
    fun isBinding(): Boolean = status == STATUS_BIND

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hhonorsNumber)
        dest.writeString(status)
        dest.writeString(sbxId)
        dest.writeString(type)
    }
}
