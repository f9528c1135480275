/*
 * Wraps an optional SetPushNotificationPreference for parcelling. It writes a 0/1 presence flag
 * and then, when present, lets the wrapped object write its own fields. The creator mirrors this
 * by reading the flag and delegating to SetPushNotificationPreference.CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.push

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class SetPushNotificationPreferenceData(
    val setPushNotificationPreference: SetPushNotificationPreference? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (setPushNotificationPreference == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // No size or length marker comes before the nested fields. This wrapper and the nested
            // type must therefore stay in step, or later reads from the same parcel will not line
            // up.
            setPushNotificationPreference.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SetPushNotificationPreferenceData> = SetPushNotificationPreferenceDataCreator()
    }

    class SetPushNotificationPreferenceDataCreator : Parcelable.Creator<SetPushNotificationPreferenceData> {
        override fun createFromParcel(parcel: Parcel): SetPushNotificationPreferenceData {
            val parcelSetPushNotificationPreference = parcel.readInt()
            val setPushNotificationPreference = if (parcelSetPushNotificationPreference == 0) {
                null
            } else {
                SetPushNotificationPreference.CREATOR.createFromParcel(parcel)
            }
            return SetPushNotificationPreferenceData(
                setPushNotificationPreference = setPushNotificationPreference
            )
        }

        override fun newArray(size: Int): Array<SetPushNotificationPreferenceData?> {
            return arrayOfNulls(size)
        }
    }
}
