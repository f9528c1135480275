/*
 * Pairs a stay id with an untyped UI configuration object and parcels the id as a string and the
 * configuration through Parcel.writeValue.
 */
package cn.syvizo.android.hhonors.core.bean.dk

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class DkUiConfigForStay(val id:String?=null,val uiConfig:Any?=null):Parcelable {
    override fun describeContents()= 0
    override fun writeToParcel(parcel:Parcel,flags:Int){
        parcel.run {
            writeString(id)
            // writeValue accepts only types Parcel can encode, and readValue needs this class
            // loader to rebuild Parcelable values.
            writeValue(uiConfig)
        }
    }
    companion object{
        @JvmField
        val CREATOR=object:Parcelable.Creator<DkUiConfigForStay>{
            override fun newArray(size:Int)= arrayOfNulls<DkUiConfigForStay?>(size)
            override fun createFromParcel(parcel:Parcel)=
                DkUiConfigForStay(id=parcel.readString(),uiConfig=parcel.readValue(DkUiConfigForStay::class.java.classLoader))
        }
    }
}
