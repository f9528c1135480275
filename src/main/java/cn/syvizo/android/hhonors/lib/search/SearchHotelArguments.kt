/*
 * Hotel-name search variant that adds a hotel name and ctyhocn to the base arguments, includes
 * both in equality, and parcels them through its own CREATOR.
 */
package cn.syvizo.android.hhonors.lib.search

import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelableMarker

@ParcelableMarker
class SearchHotelArguments(
    var hotel: String,
    var ctyhocn: String
) : SearchArguments(), Parcelable {

    /**
     * Any other variant is always unequal, and base fields are compared only after the hotel name
     * and ctyhocn match.
     */
    override operator fun compareTo(other: SearchArguments): Int {
        if (other !is SearchHotelArguments) {
            return 1
        }

        if (hotel != other.hotel || ctyhocn != other.ctyhocn) {
            return 1
        }

        return super.compareTo(other)
    }

    override fun describeContents(): Int {
        return super.describeContents()
    }

    /**
     * Writes hotel and then ctyhocn, the order in which CREATOR reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hotel)
        dest.writeString(ctyhocn)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchHotelArguments> {
            override fun createFromParcel(parcel: Parcel): SearchHotelArguments {
                return SearchHotelArguments(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SearchHotelArguments?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * An empty ctyhocn gives null; otherwise the lowercased value follows a fixed prefix, so "ABC"
     * becomes "dx-hotel::abc".
     */
    fun getPlaceId(): String? {
        return if (ctyhocn.isEmpty()) {
            null
        } else {
            "dx-hotel::${ctyhocn.lowercase()}"
        }
    }
}
