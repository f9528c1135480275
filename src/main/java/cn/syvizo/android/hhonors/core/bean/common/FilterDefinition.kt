/*
 * Carries one filter's field, type, display name and optional multi-select flag through an Android
 * Parcel. writeToParcel and createFromParcel must use the same layout: three strings, then a
 * presence int, then the flag only when it is non-null.
 */
package cn.syvizo.android.hhonors.core.bean.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.ParcelBooleanWriter
import unnamed.TypeMarker3

@TypeMarker3
@Keep
@StabilityInferred(parameters = 0)
data class FilterDefinition(val field: String?, val type: String? = null, val displayName: String? = null, val multipleSelect: Boolean? = null) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FilterDefinition> {

        override fun createFromParcel(source: Parcel): FilterDefinition {
            return FilterDefinition(
                field = source.readString(),
                type = source.readString(),
                displayName = source.readString(),
                // A leading 0 marks a null value; otherwise the value follows.
                multipleSelect = if (source.readInt() == 0) null else source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FilterDefinition?> {
            return arrayOfNulls(size)
        }


    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(field)
        dest.writeString(type)
        dest.writeString(displayName)
        // A non-null flag writes the presence marker 1 and then the flag. createFromParcel reads
        // the flag as an int and treats any nonzero value as true, so a stored 1 gives true.
        if (multipleSelect == null) dest.writeInt(0) else ParcelBooleanWriter.writeIntAndBoolean(dest, 1, multipleSelect)
    }

    override fun describeContents(): Int {
        return 0
    }
}
