/*
 * Carries an id and a campaign type, both nullable strings, and moves them through a Parcel in a
 * fixed order.
 */
package cn.syvizo.android.hhonors.core.bean.didi

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import unnamed.TypeMarker3

@Keep
@StabilityInferred(parameters = 0)
@TypeMarker3
data class FastTracks(
    @Nullable val id: String? = null,
    @Nullable val campaignType: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(@NonNull dest: Parcel, flags: Int) {
        // id must stay first because createFromParcel reads the two strings by position, so
        // swapping the order on either side would exchange the fields.
        dest.writeString(id)
        dest.writeString(campaignType)
    }

    companion object {

        @NonNull
        @JvmField
        val CREATOR = object : Parcelable.Creator<FastTracks> {
            // Named arguments are evaluated in the order written, so id takes the first string
            // read.
            override fun createFromParcel(parcel: Parcel) = FastTracks(
                id = parcel.readString(),
                campaignType = parcel.readString()
            )

            override fun newArray(size: Int): Array<FastTracks?> = arrayOfNulls(size)
        }
    }
}
