/*
 * Holds the parts of an encrypted room QR payload (ciphertext, expiry, iv and tag) and moves them
 * through a Parcel as four nullable strings in a fixed order.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.ParcelableMarker

@Keep
@StabilityInferred(parameters = 0)
@ParcelableMarker
data class RoomQRCodeForEncodeContent(
    /**
     * 加密后信息
     */
    var ciphertext: String? = null,
    /**
     * 过期日期
     */
    var expiredTime: String? = null,
    /**
     * 秘钥 iv
     */
    var iv: String? = null,
    var tag: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match the argument order in createFromParcel, which reads the strings
     * by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ciphertext)
        dest.writeString(expiredTime)
        dest.writeString(iv)
        dest.writeString(tag)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoomQRCodeForEncodeContent> {
            // Kotlin evaluates arguments left to right, so the four reads fill ciphertext,
            // expiredTime, iv and tag in that order.
            override fun createFromParcel(parcel: Parcel) = RoomQRCodeForEncodeContent(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<RoomQRCodeForEncodeContent>(size)
        }
    }
}
