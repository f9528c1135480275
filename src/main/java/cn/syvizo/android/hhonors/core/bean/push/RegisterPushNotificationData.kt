/*
 * Wraps an optional RegisterPushNotification for parcelling. writeToParcel writes a 0/1 presence
 * flag and, when the record is present, delegates the rest to the wrapped object's writeToParcel.
 * The creator reads the flag and hands the remaining data to RegisterPushNotification.CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.push

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class RegisterPushNotificationData(
    val registerPushNotification: RegisterPushNotification? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (registerPushNotification == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The inner record's fields follow the flag directly with no length prefix, so the
            // reader relies on RegisterPushNotification's own layout to know where it ends.
            registerPushNotification.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterPushNotificationData> = RegisterPushNotificationDataCreator()
    }

    class RegisterPushNotificationDataCreator : Parcelable.Creator<RegisterPushNotificationData> {
        override fun createFromParcel(parcel: Parcel): RegisterPushNotificationData {
            val parcelRegisterPushNotification = parcel.readInt()
            val registerPushNotification = if (parcelRegisterPushNotification == 0) {
                null
            } else {
                RegisterPushNotification.CREATOR.createFromParcel(parcel)
            }
            return RegisterPushNotificationData(
                registerPushNotification = registerPushNotification
            )
        }

        override fun newArray(size: Int): Array<RegisterPushNotificationData?> {
            return arrayOfNulls(size)
        }
    }
}
