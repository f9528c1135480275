/*
 * Holds one member-zone entry (a deeplink, a start and end time, an image, an order, a style and
 * text) and moves it through an Android Parcel field by field. writeToParcel and
 * CREATOR.createFromParcel must visit the fields in the same order. Each nullable object or Int is
 * preceded by a 0/1 presence flag, so the reader knows whether a value follows.
 */
package cn.syvizo.android.hhonors.core.bean.member

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.TypeMarker3

@Keep
@TypeMarker3
data class MemberZoneItem(
    val deeplink: String? = null,
    val endTime: String? = null,
    val image: MemberZoneImage? = null,
    val internalTrackingCode: String? = null,
    val order: Int? = null,
    val startTime: String? = null,
    val style: MemberZoneStyle? = null,
    val text: String? = null
) : Parcelable {

    /**
     * True only when the style's orientation matches "vertical" ignoring case, so "VERTICAL"
     * counts; a missing style or orientation yields false.
     */
    fun isVertical(): Boolean {
        return style?.orientation.equals("vertical", true)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deeplink)
        parcel.writeString(endTime)
        // Flag 0 means no image; flag 1 is followed by the image's own parcel data, which
        // createFromParcel reads back through MemberZoneImage.CREATOR.
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        parcel.writeString(internalTrackingCode)
        // A Parcel int has no null, so order is written as flag then value; for example, order 3
        // writes 1 and then 3, while null writes only 0.
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
        parcel.writeString(startTime)
        if (style == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            style.writeToParcel(parcel, flags)
        }
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberZoneItem> {
        override fun createFromParcel(parcel: Parcel): MemberZoneItem {
            // Reads in exactly the write order; a flag of 0 yields null and skips reading the
            // value that would otherwise follow it.
            return MemberZoneItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else MemberZoneImage.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else MemberZoneStyle.CREATOR.createFromParcel(parcel) },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MemberZoneItem?> {
            return arrayOfNulls(size)
        }
    }
}
