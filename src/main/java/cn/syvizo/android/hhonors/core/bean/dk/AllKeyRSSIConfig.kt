/*
 * Flattens a nullable string and a nullable Attribute list into an Android Parcel and rebuilds
 * them from it. writeToParcel and RssiConfigCreator must handle the string, a 0/1 presence flag,
 * the list size and each element in the same order, or later reads land in the wrong fields.
 */
package cn.syvizo.android.hhonors.core.bean.dk

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList
import unnamed.TypeMarker

@Keep
@TypeMarker
class AllKeyRSSIConfig(
    val ctyhocn: String? = null,
    val attributes: List<Attribute>? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ctyhocn)
        // 列表为 null 时写入 0，否则写入 1、长度和各元素
        if (attributes == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        // For two attributes, the stream after the string is 1, 2, then each attribute's name and
        // value.
        dest.writeInt(attributes.size)
        for (attribute in attributes) {
            attribute.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllKeyRSSIConfig> = RssiConfigCreator()
    }

    class RssiConfigCreator : Parcelable.Creator<AllKeyRSSIConfig> {
        override fun createFromParcel(parcel: Parcel): AllKeyRSSIConfig {
            val ctyhocn = parcel.readString()
            // A null list is written with no size, so it reads back as null; an empty list is
            // written as 1, 0 and reads back empty.
            val attributes = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Attribute>(size)
                repeat(size) { list.add(Attribute.CREATOR.createFromParcel(parcel)) }
                list
            }
            return AllKeyRSSIConfig(
                ctyhocn,
                attributes,
            )
        }

        override fun newArray(size: Int): Array<AllKeyRSSIConfig?> {
            return arrayOfNulls(size)
        }
    }
}
