/*
 * Wraps an optional DkShareDelete for Gson, under the deleteDKeyShare key, and for Parcel
 * transport. writeToParcel and CREATOR share one layout: a presence int, then the nested object's
 * own fields.
 */
package cn.syvizo.android.hhonors.core.bean.dk

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DkShareDeleteDKInvitation(@field:com.google.gson.annotations.SerializedName("deleteDKeyShare")
                                     val deleteDKeyShare: DkShareDelete? = null):Parcelable {
    override fun describeContents()= 0
    override fun writeToParcel(parcel:Parcel,flags:Int){
        parcel.run {
            // A null share writes a lone 0. Otherwise 1 is written before the nested fields, and
            // createFromParcel checks that int to decide whether to call DkShareDelete.CREATOR.
            deleteDKeyShare?.let {
                writeInt(1)
                deleteDKeyShare.writeToParcel(parcel,flags)
            }?:writeInt(0)
        }
    }
    companion object{
        @JvmField
        val CREATOR=object:Parcelable.Creator<DkShareDeleteDKInvitation>{
            override fun newArray(size:Int)= arrayOfNulls<DkShareDeleteDKInvitation?>(size)
            override fun createFromParcel(parcel:Parcel)=DkShareDeleteDKInvitation(deleteDKeyShare=if (parcel.readInt()==0) null
                else DkShareDelete.CREATOR.createFromParcel(parcel))
        }
    }
}
