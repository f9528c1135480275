/*
 * Holds one optional code string and carries it across Android Parcel boundaries. The CREATOR in
 * the companion rebuilds an instance through the private Parcel constructor, which must read
 * fields in the same order that writeToParcel writes them.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
class ActivityType(
    val code: String? = null
) : Parcelable {

    @Keep
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityType>

        init {
            CREATOR = object : Parcelable.Creator<ActivityType> {
                override fun createFromParcel(source: Parcel): ActivityType = ActivityType(source)
                override fun newArray(size: Int): Array<ActivityType?> = arrayOfNulls(size)
            }
        }
    }

    private constructor(source: Parcel) : this(
        source.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel,
            flags: Int) {
        // writeString accepts null, so a missing code is written and read back as null.
        dest.writeString(code)
    }
}
