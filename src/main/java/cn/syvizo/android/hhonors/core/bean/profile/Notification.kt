/*
 * Carries a message and a title through a Parcel as two strings, and null survives the round trip
 * through the Parcel string calls. createFromParcel must read message before title to match the
 * order writeToParcel uses.
 */
package cn.syvizo.android.hhonors.core.bean.profile

@androidx.annotation.Keep
class Notification(
    val message: String? = null,
    val title: String? = null
) : android.os.Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<Notification> {
            override fun createFromParcel(parcel: android.os.Parcel): Notification = Notification(
                message = parcel.readString(),
                title = parcel.readString()
            )

            override fun newArray(size: Int): Array<Notification?> = arrayOfNulls(size)
        }
    }
}
