/*
 * Carries a notification registration request, made of type, deviceToken and phoneNumber strings,
 * through an Android Parcel. Each field is written with writeString, which encodes null itself,
 * and is read back with readString in the same order.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import unnamed.TypeMarker3

/**
 * @param type
 *   type - 是注册通知的类型
 * @param deviceToken
 *   deviceToken 是设备标记
 * @param phoneNumber
 *   phoneNumber是可选的信息
 */
@Keep
@TypeMarker3
class HpxNotificationsInput(

    @Nullable
	val type: String? = null,

    @Nullable
	val deviceToken: String? = null,

    @Nullable
	val phoneNumber: String? = null

) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// The write order type, deviceToken, phoneNumber must match the read order in
		// createFromParcel; because all three are plain strings, swapping two would raise no error
		// but would exchange their values.
		dest.writeString(type)
		dest.writeString(deviceToken)
		dest.writeString(phoneNumber)
	}

	class Creator : android.os.Parcelable.Creator<HpxNotificationsInput> {
		override fun createFromParcel(parcel: Parcel): HpxNotificationsInput {

			val type: String?
			type = parcel.readString()

			val deviceToken: String?
			deviceToken = parcel.readString()

			val phoneNumber: String?
			phoneNumber = parcel.readString()

			return HpxNotificationsInput(
				type,
				deviceToken,
				phoneNumber,
			)
		}

		override fun newArray(size: Int): Array<HpxNotificationsInput?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@NonNull
		@JvmField
		val CREATOR: Parcelable.Creator<HpxNotificationsInput> = Creator()
	}
}
