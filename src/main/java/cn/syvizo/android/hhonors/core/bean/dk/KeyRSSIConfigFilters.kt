/*
 * Carries a device id and an optional list of strings named ctyhocnIn across a Parcel, writing the
 * id first and the list second, and KeyRSSIConfigFiltersCreator reads them back in that order. It
 * is a plain class, so two instances with equal fields are still not equal under ==.
 */
package cn.syvizo.android.hhonors.core.bean.dk

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.TypeMarker

@Keep
@StabilityInferred(parameters = 0)
@TypeMarker
class KeyRSSIConfigFilters(
    val deviceId: String? = null,
    val ctyhocnIn: List<String>? = null,
) : Parcelable {
    companion object {
        @JvmField val CREATOR : Parcelable.Creator<KeyRSSIConfigFilters> = KeyRSSIConfigFiltersCreator()
        }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.deviceId)
        // A null list is written as a length of -1, which createStringArrayList turns back into
        // null, while an empty list comes back as an empty ArrayList.
        dest.writeStringList(this.ctyhocnIn)
    }
    class KeyRSSIConfigFiltersCreator : Parcelable.Creator<KeyRSSIConfigFilters> {
        override fun createFromParcel(parcel: Parcel): KeyRSSIConfigFilters {
            return KeyRSSIConfigFilters(deviceId = parcel.readString(), ctyhocnIn = parcel.createStringArrayList())
        }
        fun createArray(size: Int): Array<KeyRSSIConfigFilters?> {
            return arrayOfNulls(size)
        }
        override fun newArray(size: Int): Array<KeyRSSIConfigFilters?> {
            return createArray(size)
        }
    }
}
