/*
 * Holds hotel extension data (a dining link, room QR state and access categories, and VR link
 * fields) and copies it to and from an Android Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must handle all seven fields in the same order. Each nullable object,
 * Boolean or list is framed by an int flag: 0 for null, or 1 followed by the value. Any change on
 * one side must be mirrored on the other, or every later field reads shifted data.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import cn.syvizo.android.hhonors.core.bean.stay.RoomQRCodeAccessCategory

import unnamed.TypeMarker3
import kotlinx.parcelize.parcelableCreator

@Keep
@TypeMarker3
class HotelExtension(
    val inRoomDiningLink: String? = null,
    val roomQRState: RoomQRState? = null,
    val vrLink: Any? = null,
    var vrLinkString: String?,
    var vrLinkHotIconSrc: String?,
    var vrLinkShowHotIcon: Boolean?,
    val roomQRAccessCategory:List<RoomQRCodeAccessCategory>?=null
): Parcelable{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelExtension> {
            override fun createFromParcel(parcel: Parcel): HotelExtension {
                // Arguments are read in constructor order, and each nested run block reads the
                // presence flag before its payload.
                return HotelExtension(
                    parcel.readString(),
                    parcel.run { if (readInt() == 0) null else parcelableCreator<RoomQRState>().createFromParcel(this) },
                    parcel.readValue(HotelExtension::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.run { if (readInt() == 0) null else readInt() != 0 },
                    parcel.run {
                        // A 0 flag gives null rather than an empty list. Otherwise the next int is
                        // the element count, so a two-entry list reads flag 1, count 2, then two
                        // entries.
                        if (readInt()==0) null else ArrayList<RoomQRCodeAccessCategory>().apply {
                            (0 until readInt()).forEach {
                                add(RoomQRCodeAccessCategory.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<HotelExtension?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(inRoomDiningLink)
        dest.run { roomQRState?.let { writeInt(1);it.writeToParcel(this, flags) } ?: writeInt(0) }
        // vrLink is typed Any, so writeValue writes a type tag with it, and readValue needs a
        // class loader to rebuild it.
        dest.writeValue(vrLink)
        dest.writeString(vrLinkString)
        dest.writeString(vrLinkHotIconSrc)
        // A present Boolean takes two ints: true is written as 1,1 and false as 1,0, while null is
        // just 0.
        dest.run { vrLinkShowHotIcon?.let { writeInt(1);writeInt(if (it) 1 else 0) } ?: writeInt(0) }
        dest.run {
            roomQRAccessCategory?.let {
                writeInt(1)
                writeInt(it.size)
                for (entry in it) {
                    entry.writeToParcel(this, flags)
                }
            } ?: writeInt(0)
        }
    }


}
