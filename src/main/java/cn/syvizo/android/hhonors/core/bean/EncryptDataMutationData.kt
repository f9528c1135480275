/*
 * Holds an optional EncryptData and makes it parcelable by writing an int presence flag before the
 * nested payload. The creator reads the flag first and only then delegates to EncryptData.CREATOR,
 * so the read order must mirror writeToParcel exactly.
 */
package cn.syvizo.android.hhonors.core.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlin.jvm.JvmField

@Keep
class EncryptDataMutationData(val encryptData: EncryptData? = null) : Parcelable{
    class EncryptDataMutationDataCreator : Parcelable.Creator<EncryptDataMutationData> {
        override fun createFromParcel(parcel: Parcel): EncryptDataMutationData {
            // A flag of 0 means null was written and no nested bytes follow; any other value means
            // EncryptData's string comes next.
            return EncryptDataMutationData(if (parcel.readInt() == 0) null else EncryptData.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<EncryptDataMutationData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EncryptDataMutationData> = EncryptDataMutationDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        encryptData.let {
            if(it == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                it.writeToParcel(dest,flags)
            }
        }
    }
}
