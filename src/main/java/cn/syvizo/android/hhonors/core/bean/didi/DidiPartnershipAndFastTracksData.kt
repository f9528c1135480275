/*
 * Bundles an optional partnership with an optional list of FastTracks for passing through a
 * Parcel. writeToParcel puts an int flag before each field, 0 for null and 1 for present, and then
 * the field's own data. CREATOR reads the same flags in the same order, so both sides must change
 * together.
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
data class DidiPartnershipAndFastTracksData(
    @Nullable val didiPartnership: DidiPartnership? = null,
    @Nullable val didiFastTracks: List<FastTracks>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(@NonNull dest: Parcel, flags: Int) {
        // The flag keeps a null partnership apart from a present partnership whose status is null.
        if (didiPartnership == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            didiPartnership.writeToParcel(dest, flags)
        }
        if (didiFastTracks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // size followed by each element, without per-element null markers
            dest.writeInt(didiFastTracks.size)
            for (track in didiFastTracks) {
                track.writeToParcel(dest, flags)
            }
        }
    }

    companion object {

        @NonNull
        @JvmField
        val CREATOR = object : Parcelable.Creator<DidiPartnershipAndFastTracksData> {
            override fun createFromParcel(parcel: Parcel) = DidiPartnershipAndFastTracksData(
                didiPartnership = if (parcel.readInt() == 0) null else DidiPartnership.CREATOR.createFromParcel(parcel),
                didiFastTracks = if (parcel.readInt() == 0) null else {
                    // For a list of two tracks, the reader sees flag 1, size 2, and then two
                    // id/campaignType string pairs.
                    val size = parcel.readInt()
                    val list = ArrayList<FastTracks>(size)
                    repeat(size) {
                        list.add(FastTracks.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )

            override fun newArray(size: Int): Array<DidiPartnershipAndFastTracksData?> = arrayOfNulls(size)
        }
    }
}
