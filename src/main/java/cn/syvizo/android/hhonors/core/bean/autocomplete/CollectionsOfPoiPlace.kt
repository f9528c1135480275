/*
 * Groups a list of place predictions and parcels it by hand. The size goes first, then each
 * Prediction's parcel form in order, and the internal constructor reads the size back and rebuilds
 * that many entries through Prediction.CREATOR. PopularCitiesResponse nests lists of this type, so
 * this parcel form is embedded inside its parcel.
 */
package cn.syvizo.android.hhonors.core.bean.autocomplete

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import androidx.annotation.NonNull
import unnamed.TypeMarker3

@Keep
@StabilityInferred(parameters = 0)
@TypeMarker3
class CollectionsOfPoiPlace(
    @NonNull
    val places: List<Prediction>
) : Parcelable {
    // Count followed by the items, without per-item null markers
    internal constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<Prediction>(size).apply {
                repeat(size) { add(Prediction.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two places write 2, then both bodies back to back; the reader relies on that exact count to
     * know where the next data of an enclosing parcel begins.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(places.size)
        for (place in places) {
            place.writeToParcel(dest, flags)
        }
    }

    companion object {
        @NonNull
        @JvmField
        val CREATOR = object : Parcelable.Creator<CollectionsOfPoiPlace> {
            override fun createFromParcel(parcel: Parcel): CollectionsOfPoiPlace {
                return CollectionsOfPoiPlace(parcel)
            }

            override fun newArray(size: Int): Array<CollectionsOfPoiPlace?> {
                return arrayOfNulls(size)
            }
        }
    }
}
