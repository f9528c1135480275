/*
 * Carries hotelName, confNumber, stayId, ctyhocn, arrivalAt and departureAt as Gson maps them from
 * JSON, and flattens them into a Parcel. Fields are written and read back in one fixed order, so
 * adding or reordering a field means changing writeToParcel and createFromParcel together. This
 * content is also read as the nested part of DkShareAcceptDKInvitation.
 */
package cn.syvizo.android.hhonors.core.bean.dk

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import unnamed.BeanMarker

@Keep
@StabilityInferred(parameters = 0)
@BeanMarker
data class DkShareAcceptDKInvitationContent(
    @SerializedName("hotelName")
    val hotelName: String? = null,
    @SerializedName("confNumber")
    val confNumber: String? = null,
    @SerializedName("stayId")
    val stayId: Long? = null,
    @SerializedName("ctyhocn")
    val ctyhocn: String? = null,
    @SerializedName("arrivalAt")
    val arrivalAt: String? = null,
    @SerializedName("departureAt")
    val departureAt: String? = null
): Parcelable{

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // writeString accepts null, so the String fields need no flag of their own; only the Long
        // stayId does.
        dest.writeString(hotelName)
        dest.writeString(confNumber)
        // presence flag followed by the value
        if (stayId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(stayId)
        }
        dest.writeString(ctyhocn)
        dest.writeString(arrivalAt)
        dest.writeString(departureAt)

    }

    class ParcelCreator: Parcelable.Creator<DkShareAcceptDKInvitationContent> {
        override fun createFromParcel(parcel: Parcel): DkShareAcceptDKInvitationContent = DkShareAcceptDKInvitationContent(
            hotelName = parcel.readString(),
            confNumber = parcel.readString(),
            stayId = if (parcel.readInt() == 0) null else parcel.readLong(),
            ctyhocn = parcel.readString(),
            arrivalAt = parcel.readString(),
            departureAt = parcel.readString()
        )

        override fun newArray(size: Int): Array<DkShareAcceptDKInvitationContent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DkShareAcceptDKInvitationContent> = ParcelCreator()
    }
}
