/*
 * Carries one digital key result (id, status, message and access window) that Gson fills and
 * Android passes around as a Parcel. writeToParcel emits a nullable int followed by four strings,
 * and CREATOR reads them back in exactly that order. Adding or moving a field means changing both
 * sides together.
 */
package cn.syvizo.android.hhonors.core.bean.dk

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.ParcelIntegerWriter

@Keep
data class DkShareDeleteData(@field:com.google.gson.annotations.SerializedName("dkeyId")
                             val dkeyId:Int?=null,@field:com.google.gson.annotations.SerializedName("dkeyStatus")
                             val dkeyStatus:String?=null,@field:com.google.gson.annotations.SerializedName("dkeyMessage")
                             val dkeyMessage:String?=null,@field:com.google.gson.annotations.SerializedName("accessStartTime")
                             val accessStartTime:String?=null,@field:com.google.gson.annotations.SerializedName("accessEndTime")
                             val accessEndTime:String?=null):Parcelable {
    override fun describeContents()= 0
    override fun writeToParcel(parcel:Parcel,flags:Int){
        parcel.run {
            // A null id writes a single 0 and no value. Otherwise the reader expects a nonzero
            // marker followed by the id, so id 42 is read back as the marker and then 42.
            dkeyId?.let {
                ParcelIntegerWriter.write(parcel,1,dkeyId)
            }?:writeInt(0)
            writeString(dkeyStatus)
            writeString(dkeyMessage)
            writeString(accessStartTime)
            writeString(accessEndTime)
        }
    }
    companion object{
        @JvmField
        val CREATOR=object:Parcelable.Creator<DkShareDeleteData>{
            override fun newArray(size:Int)= arrayOfNulls<DkShareDeleteData?>(size)
            override fun createFromParcel(parcel:Parcel)=
                DkShareDeleteData(dkeyId=if (parcel.readInt()==0) null else parcel.readInt(),dkeyStatus=parcel.readString(),dkeyMessage=parcel.readString(),accessStartTime=parcel.readString(),accessEndTime=parcel.readString())
        }
    }
}
