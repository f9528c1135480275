/*
 * Carries the push-notification categories and the user's per-category preferences across Android
 * Parcels. writeToParcel handles the two lists in turn. For each it writes a presence int (0 for
 * null, 1 otherwise), then the size, then every element through that element's own writeToParcel.
 * The nested creator reads the same sequence back with each element type's CREATOR. Both sides
 * must keep the same field order and flag convention, or every later read is misaligned.
 */
package cn.syvizo.android.hhonors.core.bean.push

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class NotificationPreferencesData(
    val pushNotificationCategories: List<PushNotificationCategory>? = null,
    val pushNotificationPreferences: List<PushNotificationPreference>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: two categories produce 1, 2, then both category records in list order. An empty
        // list produces 1, 0, which reads back as an empty list rather than null.
        pushNotificationCategories?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (value in it) {
                value.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        pushNotificationPreferences?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (value in it) {
                value.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationPreferencesData> = NotificationPreferencesDataCreator()
    }

    class NotificationPreferencesDataCreator : Parcelable.Creator<NotificationPreferencesData> {
        /**
         * Reads must mirror writeToParcel exactly. Any non-zero flag counts as present, and the
         * whole categories block must be consumed before the preferences flag is read.
         */
        override fun createFromParcel(parcel: Parcel): NotificationPreferencesData {
            val parcelPushNotificationCategories = parcel.readInt()
            val pushNotificationCategories = if (parcelPushNotificationCategories == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<PushNotificationCategory>(size).also {
                    for (index in 0 until size) {
                        it.add(PushNotificationCategory.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val parcelPushNotificationPreferences = parcel.readInt()
            val pushNotificationPreferences = if (parcelPushNotificationPreferences == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<PushNotificationPreference>(size).also {
                    for (index in 0 until size) {
                        it.add(PushNotificationPreference.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return NotificationPreferencesData(
                pushNotificationCategories = pushNotificationCategories,
                pushNotificationPreferences = pushNotificationPreferences
            )
        }

        override fun newArray(size: Int): Array<NotificationPreferencesData?> {
            return arrayOfNulls(size)
        }
    }
}
