/*
 * Holds the autocomplete prediction list and parcels it by hand. writeToParcel writes the list
 * size, then each Prediction's own parcel form in list order. The internal constructor reads the
 * count and rebuilds that many predictions through Prediction.CREATOR, and CREATOR hands framework
 * unparcelling to that constructor.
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
class AutoCompleteResponse(
    @NonNull
    val predictions: List<Prediction>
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
     * Items get no null flag, which the non-null element type permits; an empty list writes only 0
     * and reads back as an empty list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(predictions.size)
        for (prediction in predictions) {
            prediction.writeToParcel(dest, flags)
        }
    }

    companion object {
        @NonNull
        @JvmField
        val CREATOR = object : Parcelable.Creator<AutoCompleteResponse> {
            override fun createFromParcel(parcel: Parcel): AutoCompleteResponse {
                return AutoCompleteResponse(parcel)
            }

            override fun newArray(size: Int): Array<AutoCompleteResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
