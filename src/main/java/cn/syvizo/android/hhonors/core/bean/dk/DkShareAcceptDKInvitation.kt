/*
 * Holds the acceptDKInvitation object that Gson fills from the JSON key of the same name, and lets
 * it pass between Android components as a Parcelable. writeToParcel and ParcelCreator must stay
 * mirrored: an int flag comes first, and the nested content's own fields follow only when that
 * flag is 1.
 */
package cn.syvizo.android.hhonors.core.bean.dk

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import unnamed.BeanMarker

@Keep
@StabilityInferred(parameters = 1)
@BeanMarker
data class DkShareAcceptDKInvitation(
    @SerializedName("acceptDKInvitation")
    val acceptDKInvitation: DkShareAcceptDKInvitationContent? = null
): Parcelable{

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // A lone 0 flag marks null, so createFromParcel reads nothing more for this field and
        // leaves it null.
        if (acceptDKInvitation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            acceptDKInvitation.writeToParcel(dest, flags)
        }

    }

    class ParcelCreator: Parcelable.Creator<DkShareAcceptDKInvitation> {
        override fun createFromParcel(parcel: Parcel): DkShareAcceptDKInvitation = DkShareAcceptDKInvitation(
            acceptDKInvitation = if (parcel.readInt() == 0) null else DkShareAcceptDKInvitationContent.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<DkShareAcceptDKInvitation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DkShareAcceptDKInvitation> = ParcelCreator()
    }
}
