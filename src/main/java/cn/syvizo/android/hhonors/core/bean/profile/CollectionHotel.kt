/*
 * Carries a hotel's ctyhocn and name across a Parcel, for instance inside a Bundle. writeToParcel
 * writes both strings and CREATOR rebuilds the object from them, and a null field comes back as
 * null.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class CollectionHotel(
    val ctyhocn: String? = null,
    val name: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionHotel> = object : Parcelable.Creator<CollectionHotel> {
            override fun createFromParcel(parcel: Parcel): CollectionHotel {
                // Reads in the same order writeToParcel writes, ctyhocn then name. Swapping either
                // side would silently swap the two values.
                return CollectionHotel(
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<CollectionHotel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ctyhocn)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
