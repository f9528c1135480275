/*
 * Wraps a single optional type string for Parcel transport. The parcel holds only that string,
 * written with writeString and read with readString. A null type therefore comes back as null
 * without a separate presence flag.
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
class ShopAvailSummaryStatus(
    @Nullable
    val type: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        @NonNull
        val CREATOR: Parcelable.Creator<ShopAvailSummaryStatus> = object : Parcelable.Creator<ShopAvailSummaryStatus> {
            override fun createFromParcel(parcel: Parcel): ShopAvailSummaryStatus =
                ShopAvailSummaryStatus(
                    type = parcel.readString(),
                )

            override fun newArray(size: Int): Array<ShopAvailSummaryStatus?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(type)
    }
}
