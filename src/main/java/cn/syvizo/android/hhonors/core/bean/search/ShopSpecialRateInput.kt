/*
 * Holds optional special-rate search inputs (corporate, group and promo codes plus several
 * nullable flags) and moves them through an Android Parcel. writeToParcel and CREATOR must agree
 * on field order and encoding, because a Parcel is read in sequence with no field names.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.ParcelBooleanWriter
import unnamed.ParcelableMarker

/**
 * Every parameter defaults to null, so callers set only the criteria they use, and a null flag
 * stays distinct from false.
 */
@Keep
@ParcelableMarker
class ShopSpecialRateInput(
        var corporateId: String? = null,
        var groupCode: String? = null,
        var hhonors: Boolean? = null,
        var promoCode: String? = null,
        var senior: Boolean? = null,
        var teamMember: Boolean? = null,
        var familyAndFriends: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Nullable booleans are written as a presence flag (0 = null) followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(corporateId)
            writeString(groupCode)
            hhonors.let { if (it == null) writeInt(0) else ParcelBooleanWriter.write(this, 1, it) }
            writeString(promoCode)
            senior.let { if (it == null) writeInt(0) else ParcelBooleanWriter.write(this, 1, it) }
            teamMember.let { if (it == null) writeInt(0) else ParcelBooleanWriter.write(this, 1, it) }
            familyAndFriends.let { if (it == null) writeInt(0) else ParcelBooleanWriter.write(this, 1, it) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopSpecialRateInput> {
            // Kotlin evaluates these arguments left to right, which keeps the reads in the same
            // order as the writes above.
            override fun createFromParcel(parcel: Parcel) =
                    ShopSpecialRateInput(
                            parcel.readString(),
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                            if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    )

            override fun newArray(size: Int) = arrayOfNulls<ShopSpecialRateInput>(size)
        }
    }
}
