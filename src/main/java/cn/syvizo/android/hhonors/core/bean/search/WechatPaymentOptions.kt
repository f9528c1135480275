/*
 * Holds payment option strings and parcels them as six strings in declaration order. The first
 * three are required: createFromParcel applies !! to them, so a parcel holding null in those
 * positions throws NullPointerException on read.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.TypeMarker3

@TypeMarker3
@Keep
@StabilityInferred(parameters = 0)
class WechatPaymentOptions(
    val timeStamp: String,
    val nonceStr: String,
    val package_: String,
    val prepayId: String? = null,
    val partnerId: String? = null,
    val sign: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<WechatPaymentOptions> {
        override fun createFromParcel(parcel: Parcel): WechatPaymentOptions = parcel.run {
            // Positional reads follow the order used by writeToParcel. The last three readString
            // results stay nullable.
            WechatPaymentOptions(
                readString()!!,
                readString()!!,
                readString()!!,
                readString(),
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<WechatPaymentOptions?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * writeString also accepts null, which is how the optional last three fields are written
     * without a separate flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(timeStamp)
        writeString(nonceStr)
        writeString(package_)
        writeString(prepayId)
        writeString(partnerId)
        writeString(sign)
    }
}
