/*
 * Holds a nullable list of CreateDkeyMutationData1 items and a nullable ResponseErrorDetail, and
 * moves both through an Android Parcel. Each field gets its own 0/1 presence flag. The list flag
 * is followed by a size and the elements, and the error flag by the error's own fields.
 * CreateDKeyCreator reads the list block before the error block, the same order writeToParcel
 * writes them.
 */
package cn.syvizo.android.hhonors.core.bean.dk

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.ResponseErrorDetail
import java.util.ArrayList
import unnamed.TypeMarker

@Keep
@TypeMarker
data class CreateDKey(
    val data: List<CreateDkeyMutationData1>? = null,
    val error: ResponseErrorDetail? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 可空字段先写入 0/1 标记，列表再写入长度和各元素
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(dest, flags)
            }
        }
        // The list branch falls through instead of returning, because the error flag must always
        // be written after it.
        if (error == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        error.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateDKey> = CreateDKeyCreator()
    }

    class CreateDKeyCreator : Parcelable.Creator<CreateDKey> {
        override fun createFromParcel(parcel: Parcel): CreateDKey {
            val data = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<CreateDkeyMutationData1>(size)
                repeat(size) { list.add(CreateDkeyMutationData1.CREATOR.createFromParcel(parcel)) }
                list
            }
            // With a null list and an error present, the stream is 0, 1, then the error's fields.
            val error = if (parcel.readInt() != 0) {
                ResponseErrorDetail.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            return CreateDKey(
                data,
                error,
            )
        }

        override fun newArray(size: Int): Array<CreateDKey?> {
            return arrayOfNulls(size)
        }
    }
}
