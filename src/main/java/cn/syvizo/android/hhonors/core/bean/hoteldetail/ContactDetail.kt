/*
 * Describes one contact entry, its information plus a type string, which can be parceled and
 * checked for usability. As a data class, its equality and copy come from the two fields.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker3

@Keep
@TypeMarker3
data class ContactDetail(val information: String? = null, val type: String? = null) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * True only when information is non-empty and type matches TYPE_EMAIL or TYPE_PHONE exactly. A
     * different case, such as "email", fails.
     */
    val isValid: Boolean
        get() = !information.isNullOrEmpty() && (type == TYPE_EMAIL || type == TYPE_PHONE)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(information)
        dest.writeString(type)
    }
    companion object {
        const val TYPE_EMAIL = "Email"
        const val TYPE_PHONE = "Phone"

        @JvmField
        val CREATOR: Parcelable.Creator<ContactDetail> = object : Parcelable.Creator<ContactDetail> {
            override fun createFromParcel(`in`: Parcel): ContactDetail = ContactDetail(`in`.readString(), `in`.readString())
            override fun newArray(size: Int): Array<ContactDetail?> = arrayOfNulls(size)
        }
    }
}
