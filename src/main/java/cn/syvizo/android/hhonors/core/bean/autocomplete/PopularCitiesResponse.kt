/*
 * Holds popular-city collections, each a CollectionsOfPoiPlace, as a two-level list that is
 * parcelled by hand. writeToParcel writes the collection count and delegates each collection,
 * which in turn writes its own place count and predictions. The internal constructor walks the
 * same nesting back through CollectionsOfPoiPlace.CREATOR.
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
class PopularCitiesResponse(
    @NonNull
    val collectionsOfPoiPlaces: List<CollectionsOfPoiPlace>
) : Parcelable {
    // Count followed by the items, without per-item null markers
    internal constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<CollectionsOfPoiPlace>(size).apply {
                repeat(size) { add(CollectionsOfPoiPlace.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: two collections of 3 and 1 places produce 2, then 3 and three predictions, then 1
     * and one prediction; reading must consume them in exactly that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(collectionsOfPoiPlaces.size)
        for (collection in collectionsOfPoiPlaces) {
            collection.writeToParcel(dest, flags)
        }
    }

    companion object {
        @NonNull
        @JvmField
        val CREATOR = object : Parcelable.Creator<PopularCitiesResponse> {
            override fun createFromParcel(parcel: Parcel): PopularCitiesResponse {
                return PopularCitiesResponse(parcel)
            }

            override fun newArray(size: Int): Array<PopularCitiesResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
