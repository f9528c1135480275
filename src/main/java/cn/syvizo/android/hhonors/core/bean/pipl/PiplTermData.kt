/*
 * Holds one consent term with its id, locale, version, description, timestamp, response and
 * selection state, converts it into a response input, and parcels it. toInput always sends true as
 * the response and fills a null or empty timestamp with the current UTC time. writeToParcel and
 * createFromParcel share one field order, with presence flags before the nullable Int and Boolean
 * values.
 */
package cn.syvizo.android.hhonors.core.bean.pipl

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import unnamed.TypeMarker3

@Keep
@TypeMarker3
data class PiplTermData(
    val termId: String? = null,
    val locale: String? = null,
    val version: Int? = null,
    val description: String? = null,
    val timestamp: String? = null,
    var response: Boolean? = null,
    var isSelected: Boolean = false
) : Parcelable {

    /**
     * A new formatter is built on each call; setting its zone to UTC makes the literal 'Z' suffix
     * match the formatted time.
     */
    private fun obtainTimestamp(): String {
        val now = System.currentTimeMillis()
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.format(Date(now))
    }

    fun toInput(): PiplTermResponsesInput {
        return PiplTermResponsesInput(
            termId,
            locale,
            version,
            true,
            when {
                // Both null and empty timestamps are replaced, so toInput never passes a null or
                // empty timestamp.
                timestamp == null || timestamp.isEmpty() -> obtainTimestamp()
                else -> timestamp
            }
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(termId)
        parcel.writeString(locale)
        if (version == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(version)
        }
        parcel.writeString(description)
        parcel.writeString(timestamp)
        // A true response is written as flag 1 and then 1, false as 1 and then 0, and null as 0
        // alone.
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (response!!) 1 else 0)
        }
        // isSelected is non-null, so it is written as a bare 0/1 with no presence flag.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PiplTermData> {
        override fun createFromParcel(parcel: Parcel): PiplTermData {
            // The Boolean? field reads a flag and then a 0/1 value; the final int becomes
            // isSelected, where any nonzero value means true.
            return PiplTermData(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PiplTermData?> {
            return arrayOfNulls(size)
        }
    }
}
