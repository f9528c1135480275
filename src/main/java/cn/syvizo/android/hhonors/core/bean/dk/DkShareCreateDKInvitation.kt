/*
 * Wraps the createDKInvitation result that Gson fills from the JSON key of that name, and parcels
 * it for passing between Android components. An int flag is written ahead of the nested
 * DkShareCreateDKInvitationShareId. ParcelCreator reads that flag before it decides whether to
 * call the nested CREATOR, so both sides must keep that order.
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
data class DkShareCreateDKInvitation(
    @SerializedName("createDKInvitation")
    val createDKInvitation: DkShareCreateDKInvitationShareId? = null
): Parcelable{

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        if (createDKInvitation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            createDKInvitation.writeToParcel(dest, flags)
        }

    }

    class ParcelCreator: Parcelable.Creator<DkShareCreateDKInvitation> {
        override fun createFromParcel(parcel: Parcel): DkShareCreateDKInvitation = DkShareCreateDKInvitation(
            createDKInvitation = if (parcel.readInt() == 0) null else DkShareCreateDKInvitationShareId.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<DkShareCreateDKInvitation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DkShareCreateDKInvitation> = ParcelCreator()
    }
}
