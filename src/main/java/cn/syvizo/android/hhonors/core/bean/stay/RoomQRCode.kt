/*
 * Holds a room's QR code data and its expiry, both as a string and as epoch milliseconds compared
 * against System.currentTimeMillis, reports the whole minutes left and whether the code counts as
 * expired, and parcels all five fields in a fixed order.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlin.math.ceil
import unnamed.TypeMarker3

@Keep
@TypeMarker3
data class RoomQRCode(
    var dataJson: String? = null,
    var roomNumFromQrCodeApi: String? = null,
    var expiredTime: String? = null,
    var expiredTimeLong: Long,
    var logged10MinsExpiredTimeLong: Long,
) :
    Parcelable {
    /**
     * Rounds remaining time up to whole minutes: 90,500 ms left is 90 s after integer division, or
     * 1.5 minutes, shown as "2"; past expiry it drops to "0", then goes negative, and -90,000 ms
     * gives "-1".
     */
    fun expiredMins(): String {
        val diff = expiredTimeLong - System.currentTimeMillis()
        val sec = diff / 1000 / 60.0
        return ceil(sec).toInt().toString()
    }

    /**
     * Treats the code as expired 5 seconds early, so 4,000 ms before expiredTimeLong this already
     * returns true.
     */
    fun isExpired(): Boolean {
        return System.currentTimeMillis() + 5000 >= expiredTimeLong
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The creator reads the three strings and then the two longs in this same order, so both sides
     * must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.dataJson)
        dest.writeString(this.roomNumFromQrCodeApi)
        dest.writeString(this.expiredTime)
        dest.writeLong(this.expiredTimeLong)
        dest.writeLong(this.logged10MinsExpiredTimeLong)
    }

    override fun hashCode(): Int {
        var result = dataJson?.hashCode() ?: 0
        result = 31 * result + (roomNumFromQrCodeApi?.hashCode() ?: 0)
        result = 31 * result + (expiredTime?.hashCode() ?: 0)
        result = 31 * result + expiredTimeLong.hashCode()
        result = 31 * result + logged10MinsExpiredTimeLong.hashCode()
        return result
    }

    companion object {
        /**
         * Equals 605,000 ms, ten minutes plus a 5,000 ms margin.
         */
        const val TIME_10_MINS = 10 * 60 * 1000 + 5000 // 宽限5s

        @JvmField
        val CREATOR: Parcelable.Creator<RoomQRCode> = RoomQRCodeCreator()
    }

    class RoomQRCodeCreator : Parcelable.Creator<RoomQRCode> {
        override fun createFromParcel(source: Parcel): RoomQRCode {
            return RoomQRCode(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readLong(),
                source.readLong(),
            )
        }

        override fun newArray(size: Int): Array<RoomQRCode?> {
            return arrayOfNulls(size)
        }
    }
}
