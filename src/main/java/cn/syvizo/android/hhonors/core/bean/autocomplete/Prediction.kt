/*
 * Models one autocomplete suggestion, with Gson names for the snake_case JSON keys and
 * hand-written Parcel code. writeToParcel writes placeId, a presence flag plus
 * structuredFormatting, description, type, then a flag plus address. The internal constructor
 * reads the same sequence, taking strings directly and reading nested objects only after a nonzero
 * flag. isValid filters out unusable suggestions, and isSameAs compares two suggestions by their
 * identifying fields.
 */
package cn.syvizo.android.hhonors.core.bean.autocomplete

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import unnamed.TypeMarker3

@Keep
@StabilityInferred(parameters = 0)
@TypeMarker3
data class Prediction(
    @Nullable
    @SerializedName("place_id")
    val placeId: String? = null,
    @Nullable
    @SerializedName("structured_formatting")
    val structuredFormatting: StructuredFormatting? = null,
    @Nullable
    val description: String? = null,
    @Nullable
    val type: String? = null,
    @Nullable
    val address: PredictionAddress? = null,
) : Parcelable {
    // Second "::"-separated segment of the place id
    val ctyhocnFromPlaceId: String?
        get() = placeId?.split("::")?.getOrNull(1)

    internal constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            StructuredFormatting.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            PredictionAddress.CREATOR.createFromParcel(parcel)
        },
    )

    /**
     * Valid only when structuredFormatting exists and passes its own isValid, and at least one of
     * placeId or description is non-empty; for example, a null placeId with a description set
     * still passes.
     */
    fun isValid(): Boolean {
        val sf = structuredFormatting
        return !(sf == null || !sf.isValid() || (placeId.isNullOrEmpty() && description.isNullOrEmpty()))
    }

    /**
     * Matches on placeId and description only, ignoring formatting, type and address; two entries
     * with null placeIds and equal descriptions count as the same.
     */
    fun isSameAs(other: Prediction): Boolean {
        return placeId == other.placeId && description == other.description
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString carries null itself, so only the nested objects need the 0/1 presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(placeId)
        dest.writeInt(if (structuredFormatting == null) 0 else 1)
        structuredFormatting?.writeToParcel(dest, flags)
        dest.writeString(description)
        dest.writeString(type)
        dest.writeInt(if (address == null) 0 else 1)
        address?.writeToParcel(dest, flags)
    }

    companion object {
        const val TYPE_PROPERTY = "property"
        const val TYPE_ADDRESS = "address"
        const val TYPE_GEOCODE = "geocode"
        const val TYPE_POINT_OF_INTEREST = "pointOfInterest"
        const val TYPE_AIRPORT = "airport"
        const val TYPE_INPUT_KEYWORD = "inputKeyword"

        @NonNull
        @JvmField
        val CREATOR = object : Parcelable.Creator<Prediction> {
            override fun createFromParcel(parcel: Parcel): Prediction {
                return Prediction(parcel)
            }

            override fun newArray(size: Int): Array<Prediction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
