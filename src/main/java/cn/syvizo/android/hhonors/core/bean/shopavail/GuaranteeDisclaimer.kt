/*
 * Carries the optional legal text of a guarantee, compared by value as a data class, and passes it
 * through a Parcel.
 */
package cn.syvizo.android.hhonors.core.bean.shopavail

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * 抵押条例
 * @property legal String?
 */
@Keep
data class GuaranteeDisclaimer(val legal: String? = null) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString())

    companion object CREATOR : Parcelable.Creator<GuaranteeDisclaimer> {
        override fun createFromParcel(parcel: Parcel): GuaranteeDisclaimer {
            return GuaranteeDisclaimer(parcel)
        }

        override fun newArray(size: Int): Array<GuaranteeDisclaimer?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents()= 0

    /**
     * Writes only legal, and the Parcel constructor reads that one string back, so any added field
     * must change both in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(legal)
    }
}
