/*
 * Carries one QR-code access category (four text fields plus an icon map) across Android Parcels.
 * writeToParcel and CREATOR.createFromParcel must agree on the layout: url, name, code and
 * description as nullable strings, then a 0/1 presence flag for icon, then its size and key/value
 * pairs.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.ParcelableMarker
import java.util.LinkedHashMap

@Keep
@StabilityInferred(parameters = 0)
@ParcelableMarker
data class RoomQRCodeAccessCategory(
    val url: String? = null,
    val name: String? = null,
    val code: String? = null,
    val description: String? = null,
    val icon: Map<String, String>? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(name)
        dest.writeString(code)
        dest.writeString(description)
        // The flag lets the reader tell a null map from an empty one: null writes only 0, while an
        // empty map writes 1 then size 0.
        if (icon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(icon.size)
            // Entries are written in the map's iteration order, and the reader rebuilds them into
            // a LinkedHashMap, so that order survives the round trip.
            icon.entries.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoomQRCodeAccessCategory> {
            override fun createFromParcel(parcel: Parcel): RoomQRCodeAccessCategory {
                val url = parcel.readString()
                val name = parcel.readString()
                val code = parcel.readString()
                val description = parcel.readString()
                val icon = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    (1..size).associateTo(LinkedHashMap<String, String>(size)) {
                        parcel.readString()!! to parcel.readString()!!
                    }
                }
                return RoomQRCodeAccessCategory(url, name, code, description, icon)
            }

            override fun newArray(size: Int): Array<RoomQRCodeAccessCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
