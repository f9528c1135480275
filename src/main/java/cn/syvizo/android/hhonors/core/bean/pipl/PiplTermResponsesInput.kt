/*
 * Holds one nullable term-response record and moves it across a Parcel. Fields are written and
 * read in one fixed order. The two nullable primitives each get a leading presence int, so a null
 * value survives the round trip.
 */
package cn.syvizo.android.hhonors.core.bean.pipl

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.ParcelBooleanWriter
import unnamed.ParcelIntegerWriter
import unnamed.ParcelMarker

@Keep
@StabilityInferred(parameters = 0)
@ParcelMarker
class PiplTermResponsesInput(

    var termId: String? = null,

    var locale: String? = null,

    var version: Int? = null,

    var response: Boolean? = null,

    var timestamp: String? = null,

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PiplTermResponsesInput> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(termId)
        dest.writeString(locale)
        // A null version writes a lone 0; otherwise the reader expects a non-zero flag followed by
        // the int value.
        version.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                ParcelIntegerWriter.write(dest, 1, it)
            }
        }
        response.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                ParcelBooleanWriter.write(dest, 1, it)
            }
        }
        dest.writeString(timestamp)
    }

    class Creator : Parcelable.Creator<PiplTermResponsesInput> {
        override fun createFromParcel(source: Parcel): PiplTermResponsesInput {
            return PiplTermResponsesInput(
                source.readString(),
                source.readString(),
                source.run {
                    if (readInt() == 0) null else readInt()
                },
                source.run {
                    // The flag comes first, then the value as an int, so false arrives as a
                    // non-zero flag then 0 and maps back to false rather than null.
                    if (readInt() != 0) readInt() != 0 else null
                },
                source.readString(),
            )
        }

        override fun newArray(size: Int): Array<PiplTermResponsesInput?> = arrayOfNulls(size)
    }
}
