/*
 * Wraps an optional LayoutConfigData and parcels it as a 0/1 presence flag. When the flag is 1,
 * the config's own fields follow inline. createFromParcel delegates to LayoutConfigData.CREATOR
 * only when the flag is nonzero, so a null config comes back as null.
 */
package cn.syvizo.android.hhonors.core.bean.layout

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker3

@Keep
@TypeMarker3
data class LayoutData(
    val layoutConfig: LayoutConfigData? = null
) : Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LayoutData> = object : Parcelable.Creator<LayoutData> {
            override fun createFromParcel(parcel: Parcel): LayoutData {
                return LayoutData(
                    if (parcel.readInt() == 0) null else LayoutConfigData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<LayoutData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (layoutConfig == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        // The config writes its fields straight into the same parcel, using the caller's flags
        // unchanged.
        layoutConfig.writeToParcel(parcel, flags)
    }
}
