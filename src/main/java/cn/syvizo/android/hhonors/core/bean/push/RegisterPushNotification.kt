/*
 * Holds a device identifier and an on/off registration status, and parcels them in that order; the
 * creator reads the same sequence back.
 */
package cn.syvizo.android.hhonors.core.bean.push

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class RegisterPushNotification(
    val deviceId: String? = null,
    val status: PushNotificationRegistrationStatus? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString handles a null deviceId itself, so unlike status it needs no presence flag.
        dest.writeString(deviceId)
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(status.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterPushNotification> = RegisterPushNotificationCreator()
    }

    class RegisterPushNotificationCreator : Parcelable.Creator<RegisterPushNotification> {
        /**
         * The string is read before the flag because writeToParcel writes deviceId first.
         */
        override fun createFromParcel(parcel: Parcel): RegisterPushNotification {
            val deviceId = parcel.readString()
            val parcelStatus = parcel.readInt()
            // Zero means null. Otherwise the status constant's name follows, and an unknown name
            // makes valueOf throw IllegalArgumentException.
            val status = if (parcelStatus == 0) {
                null
            } else {
                PushNotificationRegistrationStatus.valueOf(parcel.readString()!!)
            }
            return RegisterPushNotification(
                deviceId = deviceId,
                status = status
            )
        }

        override fun newArray(size: Int): Array<RegisterPushNotification?> {
            return arrayOfNulls(size)
        }
    }
}
