/*
 * Holds a layout configuration record with identifiers, a free-form body map, start and end dates
 * as strings, and a published flag, and round-trips it through a Parcel. Fields are written in
 * declaration order. createFromParcel must mirror writeToParcel exactly, including the layout of
 * body's pairs, or every later field would be misread.
 */
package cn.syvizo.android.hhonors.core.bean.layout

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker3

@Keep
@TypeMarker3
data class LayoutConfigData(
    val id: String? = null,
    val name: String? = null,
    val code: String? = null,
    val body: HashMap<String, Any>? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val published: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LayoutConfigData> = object : Parcelable.Creator<LayoutConfigData> {
            override fun createFromParcel(parcel: Parcel): LayoutConfigData {
                val id = parcel.readString()
                val name = parcel.readString()
                val code = parcel.readString()
                val body: HashMap<String, Any>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val map = HashMap<String?, Any?>(size)
                    repeat(size) {
                        // Values come back through readValue with this class's loader, which
                        // resolves custom value types; writeValue handles only types that Parcel
                        // knows.
                        map[parcel.readString()] = parcel.readValue(LayoutConfigData::class.java.classLoader)
                    }
                    // Generics are erased, so this cast checks neither keys nor values at runtime.
                    @Suppress("UNCHECKED_CAST")
                    map as HashMap<String, Any>
                }
                val startDate = parcel.readString()
                val endDate = parcel.readString()
                // published is stored as 1 or 0, and any nonzero int reads back as true.
                val published = parcel.readInt() != 0
                return LayoutConfigData(id, name, code, body, startDate, endDate, published)
            }

            override fun newArray(size: Int): Array<LayoutConfigData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(code)
        // Presence flag, then size and key/value pairs
        if (body == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(body.size)
            for ((key, value) in body) {
                parcel.writeString(key)
                // For example, a body of {"a" to 1} is written as 1, 1, "a", then the value with
                // the type tag that writeValue adds.
                parcel.writeValue(value)
            }
        }
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeInt(if (published) 1 else 0)
    }
}
