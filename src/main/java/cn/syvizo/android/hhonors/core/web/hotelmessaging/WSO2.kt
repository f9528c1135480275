/*
 * Holds the token fields that Gson turns into the wso2AuthToken cookie JSON. It also implements
 * Parcelable, with writeToParcel and createFromParcel handling the six fields in one shared order.
 */
package cn.syvizo.android.hhonors.core.web.hotelmessaging

import android.os.Parcel
import android.os.Parcelable

data class WSO2(val accessToken: String, val expiresIn: Int, val tokenType: String, val timestamp: Long, val username: String, val guestId: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeInt(expiresIn)
        parcel.writeString(tokenType)
        parcel.writeLong(timestamp)
        parcel.writeString(username)
        parcel.writeLong(guestId)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WSO2> {
        /**
         * Fields are read in the same order writeToParcel wrote them; a null string read here
         * throws at the !! operator.
         */
        override fun createFromParcel(parcel: Parcel): WSO2 {
            return WSO2(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong())
        }

        override fun newArray(size: Int): Array<WSO2?> {
            return arrayOfNulls(size)
        }
    }

}
