/*
 * Carries a stay's number through a Parcel as a single string, written by writeToParcel and read
 * back by CREATOR, and a null number comes back as null.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class CollectionStay(
    val number: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionStay> = object : Parcelable.Creator<CollectionStay> {
            // Only one string is read, so this has to change in step with writeToParcel if fields
            // are added.
            override fun createFromParcel(parcel: Parcel): CollectionStay {
                return CollectionStay(
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<CollectionStay?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(number)
    }

    override fun describeContents(): Int {
        return 0
    }
}
