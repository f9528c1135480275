/*
 * Holds a partnership status and moves it through an Android Parcel as one nullable string, so
 * CREATOR has to read back exactly what writeToParcel writes.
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
data class DidiPartnership(
    @Nullable val status: String? = null
) : Parcelable {

    fun isBinding(): Boolean {
        // The match is exact and case-sensitive: "bind" or a null status both give false.
        return status == STATUS_BIND
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(@NonNull dest: Parcel, flags: Int) {
        dest.writeString(status)
    }

    companion object {

        /**
         * 是否绑定了DiDi？
         */
        @NonNull
        const val STATUS_BIND = "BIND"

        @NonNull
        @JvmField
        val CREATOR = object : Parcelable.Creator<DidiPartnership> {
            // This reads the single string that writeToParcel wrote, and a null written there
            // comes back as null.
            override fun createFromParcel(parcel: Parcel) = DidiPartnership(
                status = parcel.readString()
            )

            override fun newArray(size: Int): Array<DidiPartnership?> = arrayOfNulls(size)
        }
    }
}
