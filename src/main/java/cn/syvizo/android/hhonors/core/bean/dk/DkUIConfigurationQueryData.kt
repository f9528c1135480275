/*
 * Holds the per-stay UI configurations from a query. It parcels them as a presence marker, an item
 * count, and then each DkUiConfigForStay in turn.
 */
package cn.syvizo.android.hhonors.core.bean.dk

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.ParcelListWriter

@Keep
class DkUIConfigurationQueryData(val dkUiConfigForStays:List<DkUiConfigForStay>?=null):Parcelable {
    override fun describeContents()= 0
    override fun writeToParcel(parcel:Parcel,flags:Int){
        parcel.run {
            // A null list writes only 0. For a list of two stays, the reader expects a nonzero
            // marker, the count 2, and then two DkUiConfigForStay records.
            dkUiConfigForStays?.let {
                val list=ParcelListWriter.beginList(parcel,1, dkUiConfigForStays)
                while (list.hasNext()){
                    (list.next() as DkUiConfigForStay).writeToParcel(parcel,flags)
                }
            }?:writeInt(0)
        }
    }
    companion object{
        @JvmField
        val CREATOR=object:Parcelable.Creator<DkUIConfigurationQueryData>{
            override fun newArray(size:Int)= arrayOfNulls<DkUIConfigurationQueryData?>(size)
            override fun createFromParcel(parcel:Parcel)=
                DkUIConfigurationQueryData(dkUiConfigForStays=if (parcel.readInt()==0) null else
                    parcel.readInt().let { count ->
                        ArrayList<DkUiConfigForStay>(count).apply {
                            repeat(count){
                                add(DkUiConfigForStay.CREATOR.createFromParcel(parcel))
                            }
                        }
                    })
        }
    }
}
