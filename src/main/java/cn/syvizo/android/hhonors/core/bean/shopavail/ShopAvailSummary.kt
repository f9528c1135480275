/*
 * Groups an optional ShopAvailLowest, Hhonors and ShopAvailSummaryStatus into one Parcelable. Each
 * child is written behind an int presence flag and then serialized inline by its own
 * writeToParcel. createFromParcel reads the flags and children back in the same order: lowest,
 * hhonors, status.
 */
package cn.syvizo.android.hhonors.core.bean.shopavail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class ShopAvailSummary(
    @Nullable
    val lowest: ShopAvailLowest? = null,
    @Nullable
    val hhonors: Hhonors? = null,
    @Nullable
    val status: ShopAvailSummaryStatus? = null,
) : Parcelable {
    companion object {
        @JvmField
        @NonNull
        val CREATOR: Parcelable.Creator<ShopAvailSummary> = object : Parcelable.Creator<ShopAvailSummary> {
            // A nonzero flag hands the parcel, at its current position, to that child's CREATOR.
            // The child must consume exactly its own data so that the next flag lines up.
            override fun createFromParcel(parcel: Parcel): ShopAvailSummary = ShopAvailSummary(
                lowest = if (parcel.readInt() == 0) null else ShopAvailLowest.CREATOR.createFromParcel(parcel),
                hhonors = if (parcel.readInt() == 0) null else Hhonors.CREATOR.createFromParcel(parcel),
                status = if (parcel.readInt() == 0) null else ShopAvailSummaryStatus.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<ShopAvailSummary?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // This order must match createFromParcel. Reordering these blocks would make each child
        // decode another child's data.
        if (lowest == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            lowest.writeToParcel(dest, flags)
        }
        if (hhonors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            hhonors.writeToParcel(dest, flags)
        }
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            status.writeToParcel(dest, flags)
        }
    }
}
