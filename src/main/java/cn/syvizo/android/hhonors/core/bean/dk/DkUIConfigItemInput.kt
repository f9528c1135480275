/*
 * Holds the inputs for a digital key UI configuration lookup (arrival date, tier, hotel code,
 * brand and city) and parcels them as five nullable strings.
 */
package cn.syvizo.android.hhonors.core.bean.dk

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class DkUIConfigItemInput(val arrivalDate:String?=null,val memberTier:String?=null,val ctyhocn:String?=null,val hotelBrand:String?=null,val city:String?=null):Parcelable {
    override fun describeContents()= 0
    override fun writeToParcel(parcel:Parcel,flags:Int){
        parcel.run {
            // This write order must match the argument order in createFromParcel, because Parcel
            // strings are read by position. Swapping two lines would silently swap their values.
            writeString(arrivalDate)
            writeString(memberTier)
            writeString(ctyhocn)
            writeString(hotelBrand)
            writeString(city)
        }
    }
    companion object{
        @JvmField
        val CREATOR=object:Parcelable.Creator<DkUIConfigItemInput>{
            override fun newArray(size:Int)= arrayOfNulls<DkUIConfigItemInput?>(size)
            override fun createFromParcel(parcel:Parcel)=
                DkUIConfigItemInput(arrivalDate=parcel.readString(),memberTier=parcel.readString(),ctyhocn=parcel.readString(),hotelBrand=parcel.readString(),city=parcel.readString())
        }
    }
}
