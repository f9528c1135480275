/*
 * Holds optional special-request choices for a reservation and passes them between Android
 * components as a Parcelable. writeToParcel emits seven fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order. Each field is either an int-encoded
 * boolean or an enum constant's name. Both methods must stay in step: adding, removing or
 * reordering a field in one but not the other shifts every later read.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.ParcelableBean

@Keep
@ParcelableBean
class ReservationSpecialRequestsInput(
    var accessible: Boolean? = null,
    var bedType: ReservationBedType? = null,
    val elevatorType: ReservationElevatorType? = null,
    val floorType: ReservationFloorType? = null,
    var pets: Boolean? = null,
    var servicePets: Boolean? = null,
    var smokingType: ReservationSmokingType? = null,

) : Parcelable {

    // Each nullable field is written as a presence flag (0 or 1) followed by its value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the property into a local lets Kotlin smart-cast it to non-null, which a mutable
        // var property cannot get, and the same pattern repeats for each field below.
        val accessible = this.accessible
        if (accessible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans are stored as 1 for true and 0 for false, so a present false becomes the
            // two ints 1, 0 and a null becomes the single int 0.
            parcel.writeInt(if (accessible) 1 else 0)
        }
        val bedType = this.bedType
        if (bedType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Enums travel by constant name rather than ordinal, so reordering an enum's constants
            // leaves what is read back unchanged, but renaming a constant does not.
            parcel.writeString(bedType.name)
        }
        val elevatorType = this.elevatorType
        if (elevatorType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(elevatorType.name)
        }
        val floorType = this.floorType
        if (floorType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(floorType.name)
        }
        val pets = this.pets
        if (pets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (pets) 1 else 0)
        }
        val servicePets = this.servicePets
        if (servicePets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (servicePets) 1 else 0)
        }
        val smokingType = this.smokingType
        if (smokingType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(smokingType.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReservationSpecialRequestsInput> {
        override fun createFromParcel(parcel: Parcel): ReservationSpecialRequestsInput {
            // Each argument reads its presence flag first and only then its value. Kotlin
            // evaluates the arguments in the order they are written here, which matches the write
            // order. valueOf throws IllegalArgumentException if a stored name matches no constant.
            return ReservationSpecialRequestsInput(
                accessible = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                bedType = if (parcel.readInt() == 0) null else ReservationBedType.valueOf(parcel.readString()!!),
                elevatorType = if (parcel.readInt() == 0) null else ReservationElevatorType.valueOf(parcel.readString()!!),
                floorType = if (parcel.readInt() == 0) null else ReservationFloorType.valueOf(parcel.readString()!!),
                pets = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                servicePets = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                smokingType = if (parcel.readInt() == 0) null else ReservationSmokingType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ReservationSpecialRequestsInput?> {
            return arrayOfNulls(size)
        }
    }
}
