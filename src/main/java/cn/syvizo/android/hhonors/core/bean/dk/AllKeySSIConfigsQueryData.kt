/*
 * Wraps a nullable list of AllKeyRSSIConfig values and moves it through an Android Parcel. The
 * list is written as a 0/1 presence flag, then its size, then each config's own fields;
 * SsiConfigsQueryDataCreator reads them back in exactly that order through
 * AllKeyRSSIConfig.CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.dk

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList
import unnamed.TypeMarker

@Keep
@TypeMarker
class AllKeySSIConfigsQueryData(
    val allKeyRSSIConfigs: List<AllKeyRSSIConfig>? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 列表为 null 时写入 0，否则写入 1、长度和各元素
        if (allKeyRSSIConfigs == null) {
            dest.writeInt(0)
            // Nothing follows a 0 flag, and the reader depends on that because it skips the size
            // read when it sees 0.
            return
        }
        dest.writeInt(1)
        dest.writeInt(allKeyRSSIConfigs.size)
        for (config in allKeyRSSIConfigs) {
            config.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllKeySSIConfigsQueryData> = SsiConfigsQueryDataCreator()
    }

    class SsiConfigsQueryDataCreator : Parcelable.Creator<AllKeySSIConfigsQueryData> {
        override fun createFromParcel(parcel: Parcel): AllKeySSIConfigsQueryData {
            val configs = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The size read from the parcel sets both the capacity and the loop count, and
                // each element reads its own bytes in turn.
                val list = ArrayList<AllKeyRSSIConfig>(size)
                repeat(size) { list.add(AllKeyRSSIConfig.CREATOR.createFromParcel(parcel)) }
                list
            }
            return AllKeySSIConfigsQueryData(
                configs
            )
        }

        override fun newArray(size: Int): Array<AllKeySSIConfigsQueryData?> {
            return arrayOfNulls(size)
        }
    }
}
