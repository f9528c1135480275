/*
 * Describes a named on/off feature flag whose Parcel writing and reading are coded by hand rather
 * than generated.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FeatureToggle(val name: String? = null, val enabled: Boolean = false) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeatureToggle> {
        override fun createFromParcel(parcel: Parcel): FeatureToggle {
            // Reads fields in the same order writeToParcel writes them, name then the int flag,
            // and treats any nonzero int as enabled.
            return FeatureToggle(parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<FeatureToggle?> {
            return arrayOfNulls(size)
        }
    }
}
