/*
 * Carries a record of nullable access-window strings, access categories, integer ids and two enum
 * values, and turns it into an Android Parcel and back. writeToParcel and CREATOR.createFromParcel
 * must handle the eleven fields in the same order, because a Parcel holds no field names. Enum
 * fields travel as their constant names and are rebuilt with valueOf.
 */
package cn.syvizo.android.hhonors.core.bean.dk

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.TypeMarker

@TypeMarker
@Keep
@StabilityInferred(parameters = 0)
data class CreateDkeyMutationData1(
    val accessCategories: List<String>? = null,
    val accessEndTime: String? = null,
    val accessEndTimeFmt: String? = null,
    val accessStartTime: String? = null,
    val accessStartTimeFmt: String? = null,
    val dkeyId: Int? = null,
    val dkeyMessage: String? = null,
    val dkeyStatus: StayDkeyStatus? = null,
    val lsn: Int? = null,
    val parentLsn: Int? = null,
    val permType: StayPermType? = null
) : Parcelable {
    /**
     * Returning 0 marks the parcel as holding no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Android's Parcel writes a null list as a -1 length, and createStringArrayList turns that
        // back into null, so the list needs no separate presence flag.
        dest.writeStringList(accessCategories)
        dest.writeString(accessEndTime)
        dest.writeString(accessEndTimeFmt)
        dest.writeString(accessStartTime)
        dest.writeString(accessStartTimeFmt)
        // Copying the property into a local lets the null check smart-cast it to Int for writeInt.
        val dkeyId = this.dkeyId
        if (dkeyId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dkeyId)
        }
        dest.writeString(dkeyMessage)
        val dkeyStatus = this.dkeyStatus
        if (dkeyStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Only the constant's name is written, so reading fails in valueOf with an
            // IllegalArgumentException if the name is not a constant of StayDkeyStatus.
            dest.writeString(dkeyStatus.name)
        }
        val lsn = this.lsn
        if (lsn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lsn)
        }
        val parentLsn = this.parentLsn
        if (parentLsn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(parentLsn)
        }
        val permType = this.permType
        // permType is the last field, so the null branch returns early because nothing else
        // follows it.
        if (permType == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeString(permType.name)
    }

    companion object CREATOR : Parcelable.Creator<CreateDkeyMutationData1> {
        override fun createFromParcel(parcel: Parcel): CreateDkeyMutationData1 {
            // Arguments follow the write order exactly, and each readInt flag decides whether a
            // value follows. For example, dkeyId = 5 was written as 1 then 5, so the flag 1 leads
            // to reading 5. A null dkeyId was written as a single 0, so no value is read for it.
            return CreateDkeyMutationData1(
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else StayDkeyStatus.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) StayPermType.valueOf(parcel.readString()!!) else null
            )
        }

        /**
         * Used when Android builds typed arrays of this class, with every slot starting as null.
         */
        override fun newArray(size: Int): Array<CreateDkeyMutationData1?> {
            return arrayOfNulls(size)
        }
    }
}
