/*
 * Wraps an optional RegisterPushNotification under the unregister name, using the same parcel
 * layout as RegisterPushNotificationData: a 0/1 presence flag, then the nested record's own fields
 * when present.
 */
package cn.syvizo.android.hhonors.core.bean.push

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class UnregisterPushNotificationData(
    val unregisterPushNotification: RegisterPushNotification? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (unregisterPushNotification == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            unregisterPushNotification.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnregisterPushNotificationData> = UnregisterPushNotificationDataCreator()
    }

    class UnregisterPushNotificationDataCreator : Parcelable.Creator<UnregisterPushNotificationData> {
        override fun createFromParcel(parcel: Parcel): UnregisterPushNotificationData {
            val parcelUnregisterPushNotification = parcel.readInt()
            val unregisterPushNotification = if (parcelUnregisterPushNotification == 0) {
                null
            } else {
                // RegisterPushNotification.CREATOR decodes the nested record, so its layout of
                // deviceId followed by the flagged status name applies here unchanged. Because the
                // layouts match, data written by RegisterPushNotificationData reads back the same
                // way here.
                RegisterPushNotification.CREATOR.createFromParcel(parcel)
            }
            return UnregisterPushNotificationData(
                unregisterPushNotification = unregisterPushNotification
            )
        }

        override fun newArray(size: Int): Array<UnregisterPushNotificationData?> {
            return arrayOfNulls(size)
        }
    }
}
