/*
 * Holds a single shareId string from the JSON key shareId and parcels it as one string entry.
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
data class DkShareCreateDKInvitationShareId(
    @SerializedName("shareId")
    val shareId: String? = null
): Parcelable{

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // No presence flag is needed here, because a null shareId written by writeString comes
        // back as null from readString.
        dest.writeString(shareId)

    }

    class ParcelCreator: Parcelable.Creator<DkShareCreateDKInvitationShareId> {
        /**
         * This also reads the nested part of DkShareCreateDKInvitation once its flag reads 1, so
         * it must consume exactly the one string written here.
         */
        override fun createFromParcel(parcel: Parcel): DkShareCreateDKInvitationShareId = DkShareCreateDKInvitationShareId(
            shareId = parcel.readString()
        )

        override fun newArray(size: Int): Array<DkShareCreateDKInvitationShareId?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DkShareCreateDKInvitationShareId> = ParcelCreator()
    }
}
