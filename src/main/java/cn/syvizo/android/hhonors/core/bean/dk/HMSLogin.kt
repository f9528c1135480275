/*
 * Describes a login category and whether it is enabled, parcelled as a string and then a nullable
 * Boolean.
 */
package cn.syvizo.android.hhonors.core.bean.dk

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.ParcelBooleanWriter

@Keep
data class HMSLogin(val category:String?=null,val enabled:Boolean?=null):Parcelable {
    override fun describeContents()= 0
    override fun writeToParcel(parcel:Parcel,flags:Int){
        parcel.run {
            writeString(category)
            // Null writes a single 0. Otherwise the reader expects a nonzero marker, then an int
            // where any nonzero value becomes true and 0 becomes false.
            enabled?.let {
                ParcelBooleanWriter.write(this,1,it)
            }?:writeInt(0)
        }
    }
    companion object{
        @JvmField
        val CREATOR=object:Parcelable.Creator<HMSLogin>{
            override fun newArray(size:Int)= arrayOfNulls<HMSLogin?>(size)
            override fun createFromParcel(parcel:Parcel)=
                HMSLogin(category=parcel.readString(),enabled=if (parcel.readInt()==0) null else parcel.readInt()!=0)
        }
    }
}
