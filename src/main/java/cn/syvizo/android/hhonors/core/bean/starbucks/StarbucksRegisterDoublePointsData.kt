/*
 * Wraps an optional StarbucksDoublePointsData and parcels it with a leading int flag: 0 stands for
 * null, and 1 is followed by the nested object's own fields.
 */
package cn.syvizo.android.hhonors.core.bean.starbucks

import unnamed.DataMarker

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
@DataMarker
data class StarbucksRegisterDoublePointsData(
    val registerDoublePoints: StarbucksDoublePointsData? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StarbucksRegisterDoublePointsData> {
            // The flag is read first; when it is 1, the nested fields are read through the
            // parcelize-generated creator, which must match what the nested writeToParcel wrote.
            override fun createFromParcel(parcel: Parcel): StarbucksRegisterDoublePointsData = StarbucksRegisterDoublePointsData(
                if (parcel.readInt() == 0) null else parcelableCreator<StarbucksDoublePointsData>().createFromParcel(parcel)
            )
            override fun newArray(size: Int): Array<StarbucksRegisterDoublePointsData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The local copy lets the compiler smart-cast the value to non-null in the else branch.
        val registerDoublePoints = registerDoublePoints
        if (registerDoublePoints == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            registerDoublePoints.writeToParcel(dest, flags)
        }
    }
}
