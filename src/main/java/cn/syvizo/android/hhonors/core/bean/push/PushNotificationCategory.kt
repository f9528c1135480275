/*
 * Describes one push-notification category (an ID, display text and a default flag) and flattens
 * it to a Parcel field by field, in a fixed order that its creator reads back identically.
 */
package cn.syvizo.android.hhonors.core.bean.push

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class PushNotificationCategory(
    val id: PushNotificationCategoryID? = null,
    val name: String? = null,
    val description: String? = null,
    val default: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The ID goes out as a 0/1 presence flag followed by the constant's name. The strings and
        // the Boolean (written as 1 or 0) need no flag, because writeString accepts null.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(id.name)
        }
        dest.writeString(name)
        dest.writeString(description)
        dest.writeInt(if (default) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushNotificationCategory> = PushNotificationCategoryCreator()
    }

    class PushNotificationCategoryCreator : Parcelable.Creator<PushNotificationCategory> {
        override fun createFromParcel(parcel: Parcel): PushNotificationCategory {
            val parcelId = parcel.readInt()
            val id = if (parcelId == 0) {
                null
            } else {
                // valueOf throws IllegalArgumentException if the stored name is not a constant of
                // PushNotificationCategoryID.
                PushNotificationCategoryID.valueOf(parcel.readString()!!)
            }
            val name = parcel.readString()
            val description = parcel.readString()
            val default = parcel.readInt() != 0
            return PushNotificationCategory(
                id = id,
                name = name,
                description = description,
                default = default
            )
        }

        override fun newArray(size: Int): Array<PushNotificationCategory?> {
            return arrayOfNulls(size)
        }
    }
}
