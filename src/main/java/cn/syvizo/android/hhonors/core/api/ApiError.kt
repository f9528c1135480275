/*
 * Holds an API error reply as five fields and lets it be passed between Android components by
 * flattening it into a Parcel. writeToParcel writes the fields in a fixed order, and the nested
 * creator, exposed through CREATOR, reads them back in that same order, so the two must change
 * together. The nested enum names a set of numeric error codes.
 */
package cn.syvizo.android.hhonors.core.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.BeanMarker

@Keep
@BeanMarker
data class ApiError(
    val statusCode: Int,
    val name: String,
    val message: String,
    val code: Int,
    val refer: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(statusCode)
        parcel.writeString(name)
        parcel.writeString(message)
        parcel.writeInt(code)
        parcel.writeString(refer)
    }

    class ApiErrorCreator : Parcelable.Creator<ApiError> {
        override fun createFromParcel(parcel: Parcel): ApiError {
            val statusCode = parcel.readInt()
            val name = parcel.readString()
            val message = parcel.readString()
            val code = parcel.readInt()
            val refer = parcel.readString()
            // readString can return null, so a parcel holding a null string in any of the three
            // text slots throws NullPointerException here instead of building an ApiError.
            return ApiError(statusCode, name!!, message!!, code, refer!!)
        }

        override fun newArray(size: Int): Array<ApiError?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiError> = ApiErrorCreator()
    }

    enum class ApiErrorCode(@JvmField val code: Int) {
        SERVICE_HILTON_AUTH_ERROR(63001), USER_NOT_VALID(41002), LOGIN_ERROR(43003), CAPTCHA_VERIFY_NEEDED(40010), SMS_CODE_REQUEST_TOO_FREQUENTLY(42004), SMS_CODE_VALIDATION_WITHOUT_SEND_LOGIN(
            42005
        ),
        SMS_CODE_VALIDATION_WITHOUT_SEND_ENROLL(42009), SMS_CODE_NOT_MATCH(42011);

        fun getCode2(): Int {
            return code
        }
    }
}
