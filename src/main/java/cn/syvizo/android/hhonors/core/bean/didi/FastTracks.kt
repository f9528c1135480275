package cn.syvizo.android.hhonors.core.bean.didi

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.NonNull2
import unnamed.Nullable2
import unnamed.TypeMarker3

@Keep
@StabilityInferred(parameters = 0)
@TypeMarker3
data class FastTracks(
    @Nullable2 val id: String? = null,
    @Nullable2 val campaignType: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is id then campaignType, matched by createFromParcel, and null strings survive the
     * round trip. DidiPartnershipAndFastTracksData embeds this layout in its list.
     */
    override fun writeToParcel(@NonNull2 dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(campaignType)
    }

    companion object {

        @NonNull2
        @JvmField
        val CREATOR = object : Parcelable.Creator<FastTracks> {
            override fun createFromParcel(parcel: Parcel) = FastTracks(
                id = parcel.readString(),
                campaignType = parcel.readString()
            )

            override fun newArray(size: Int): Array<FastTracks?> = arrayOfNulls(size)
        }
    }
}
