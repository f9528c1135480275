/*
 * Holds an address of four optional text parts and moves it through an Android Parcel. The four
 * strings are written in constructor order, and CREATOR reads them back in that same order. format
 * builds a one-line label from only city, state and country.
 */
package cn.syvizo.android.hhonors.core.bean.autocomplete

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class PredictionAddress(
        val addressLine1: String? = null,
        val city: String? = null,
        val stateName: String? = null,
        val countryName: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addressLine1)
        dest.writeString(city)
        dest.writeString(stateName)
        dest.writeString(countryName)
    }

    /**
     * Drops null parts but keeps empty ones, with no space after commas. For example, city X,
     * state null and country Y give X,Y, and all null gives an empty string. addressLine1 is never
     * included.
     */
    fun format(): String = listOfNotNull(city, stateName, countryName).joinToString(",")

    companion object CREATOR : Parcelable.Creator<PredictionAddress> {
        override fun createFromParcel(parcel: Parcel): PredictionAddress {
            return PredictionAddress(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PredictionAddress?> {
            return arrayOfNulls(size)
        }
    }
}
