/*
 * Pairs a category ID with an enabled switch. It parcels them as a presence flag, then the ID's
 * constant name when present, then the switch as 1 or 0.
 */
package cn.syvizo.android.hhonors.core.bean.push

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class PushNotificationPreference(
    val category: PushNotificationCategoryID? = null,
    val enabled: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (category == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(category.name)
        }
        dest.writeInt(if (enabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushNotificationPreference> = PushNotificationPreferenceCreator()
    }

    class PushNotificationPreferenceCreator : Parcelable.Creator<PushNotificationPreference> {
        override fun createFromParcel(parcel: Parcel): PushNotificationPreference {
            val parcelCategory = parcel.readInt()
            val category = if (parcelCategory == 0) {
                null
            } else {
                // The !! assumes a name follows a non-zero flag. A missing string throws
                // NullPointerException, and an unknown name makes valueOf throw.
                PushNotificationCategoryID.valueOf(parcel.readString()!!)
            }
            // Any non-zero int reads back as true, matching the 1 written for enabled.
            val enabled = parcel.readInt() != 0
            return PushNotificationPreference(
                category = category,
                enabled = enabled
            )
        }

        override fun newArray(size: Int): Array<PushNotificationPreference?> {
            return arrayOfNulls(size)
        }
    }
}
