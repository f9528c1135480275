/*
 * Wraps one nullable CreateDKey and passes it through an Android Parcel. It writes a 0 flag for
 * null, otherwise a 1 flag followed by the CreateDKey's own list and error blocks.
 */
package cn.syvizo.android.hhonors.core.bean.dk

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker

@Keep
@TypeMarker
data class CreateDkeyMutationData(
    val createDKey: CreateDKey? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 为 null 时写入 0，否则写入 1 和对象内容
        if (createDKey == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        createDKey.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateDkeyMutationData> = CreateDkeyMutationDataCreator()
    }

    class CreateDkeyMutationDataCreator : Parcelable.Creator<CreateDkeyMutationData> {
        override fun createFromParcel(parcel: Parcel): CreateDkeyMutationData {
            return CreateDkeyMutationData(
                if (parcel.readInt() == 0) null else CreateDKey.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CreateDkeyMutationData?> {
            return arrayOfNulls(size)
        }
    }
}
