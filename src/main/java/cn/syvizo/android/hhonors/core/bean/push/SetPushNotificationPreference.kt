/*
 * Carries one category-and-enabled change and parcels it with the same layout as
 * PushNotificationPreference: a presence flag, the category constant name when present, then
 * enabled as 1 or 0.
 */
package cn.syvizo.android.hhonors.core.bean.push

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class SetPushNotificationPreference(
    val category: PushNotificationCategoryID? = null,
    val enabled: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null category writes only the 0 flag, so the reader must not expect a string in that
        // case.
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
        val CREATOR: Parcelable.Creator<SetPushNotificationPreference> = SetPushNotificationPreferenceCreator()
    }

    class SetPushNotificationPreferenceCreator : Parcelable.Creator<SetPushNotificationPreference> {
        override fun createFromParcel(parcel: Parcel): SetPushNotificationPreference {
            val parcelCategory = parcel.readInt()
            val category = if (parcelCategory == 0) {
                null
            } else {
                PushNotificationCategoryID.valueOf(parcel.readString()!!)
            }
            // Any non-zero int reads as true. A missing string after a non-zero flag throws
            // NullPointerException through !!.
            val enabled = parcel.readInt() != 0
            return SetPushNotificationPreference(
                category = category,
                enabled = enabled
            )
        }

        override fun newArray(size: Int): Array<SetPushNotificationPreference?> {
            return arrayOfNulls(size)
        }
    }
}
