/*
 * Bundles an optional StayAddOnCost with a required list of StayAddOnRetrievalDetails and parcels
 * them together. The cost goes behind a 0/1 presence int by delegating to its own writeToParcel,
 * and the details follow as a count and then their elements. StayAddOnRetrievalCreator reverses
 * this through StayAddOnCost.CREATOR and StayAddOnRetrievalDetails.CREATOR, so both nested formats
 * must stay in step with this one.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import java.util.ArrayList
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import unnamed.ParcelIteratorWriter
import unnamed.ParcelListReader
import unnamed.TypeMarker3

@Keep
@StabilityInferred(parameters = 0)
@TypeMarker3
data class StayAddOnRetrieval(
    @Nullable
    val addOnCost: StayAddOnCost? = null,
    @NonNull
    var addOnDetails: List<StayAddOnRetrievalDetails>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            val event = addOnCost
            if (event == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The cost's fields are written inline into the same parcel, so the reader must
                // call StayAddOnCost.CREATOR at exactly this position.
                event.writeToParcel(this, flags)
            }
            // Writes the list size, then each element in order
            val iterator = ParcelIteratorWriter.writeSizeAndIterate(addOnDetails, this)
            while (iterator.hasNext()) {
                (iterator.next() as StayAddOnRetrievalDetails).writeToParcel(this, flags)
            }
        }
    }

    class StayAddOnRetrievalCreator : Parcelable.Creator<StayAddOnRetrieval> {
        override fun createFromParcel(parcel: Parcel): StayAddOnRetrieval {
            val cost = if (parcel.readInt() == 0) {
                null
            } else {
                StayAddOnCost.CREATOR.createFromParcel(parcel)
            }
            // This is the count written before the elements. It also presizes the list, so a count
            // of 3 gives a capacity of 3.
            val readInt = parcel.readInt()
            val list = ArrayList<StayAddOnRetrievalDetails>(readInt)
            var i = 0
            // The loop depends on readItem returning the updated index and stops once that index
            // equals the count. A count of 0 skips the loop and yields an empty list.
            while (i != readInt) {
                i = ParcelListReader.readItem(StayAddOnRetrievalDetails.CREATOR, parcel, list, i, 1)
            }
            return StayAddOnRetrieval(
                cost,
                list
            )

        }

        override fun newArray(i: Int): Array<StayAddOnRetrieval?> {
            return arrayOfNulls<StayAddOnRetrieval>(i)
        }
    }

    companion object {
        @NonNull
        @JvmField
        val CREATOR: Parcelable.Creator<StayAddOnRetrieval> = StayAddOnRetrievalCreator()
        
    }
}
