/*
 * Holds a city's names, continent, country code, coordinates and quick-menu flag, and parcels them
 * by hand. writeToParcel and CityCreator.createFromParcel must keep the same field order and the
 * same presence markers. Every nullable field except continent is preceded by an int, 0 for null
 * and 1 for present, while continent goes straight in as a nullable string. The nested names and
 * coordinates use their own writers and CREATORs.
 */
package cn.syvizo.android.hhonors.core.bean.city

import unnamed.DataMarker
import cn.syvizo.android.hhonors.core.graphql.type.CountryCode
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
@DataMarker
data class AppCity(
    val name: AppCityAndCountryAndProvinceName? = null,
    val quickmenu: Boolean? = null,
    val continent: String? = null,
    val countryName: AppCityAndCountryAndProvinceName? = null,
    val countryCode: CountryCode? = null,
    val provinceName: AppCityAndCountryAndProvinceName? = null,
    val coordinates: AppCoordinates? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppCity> = CityCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val name = name
        if (name == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            name.writeToParcel(dest, flags)
        }
        val quickmenu = quickmenu
        if (quickmenu == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean goes as a second int, so true is written as 1, 1 and false as 1, 0,
            // while null is just 0.
            dest.writeInt(if (quickmenu) 1 else 0)
        }
        dest.writeString(continent)
        val countryName = countryName
        if (countryName == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            countryName.writeToParcel(dest, flags)
        }
        val countryCode = countryCode
        if (countryCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by its constant name and read back with valueOf, which throws if
            // the name is unknown.
            dest.writeString(countryCode.name)
        }
        val provinceName = provinceName
        if (provinceName == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            provinceName.writeToParcel(dest, flags)
        }
        val coordinates = coordinates
        if (coordinates == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            coordinates.writeToParcel(dest, flags)
        }
    }

    class CityCreator : Parcelable.Creator<AppCity> {
        override fun newArray(size: Int): Array<AppCity?> {
            return arrayOfNulls(size)
        }

        /**
         * Arguments are read in constructor order, which must match the write order exactly, since
         * a mismatch shifts every later read.
         */
        override fun createFromParcel(`in`: Parcel): AppCity {
            return AppCity(
                if (`in`.readInt() == 0) {
                    null
                } else {
                    AppCityAndCountryAndProvinceName.CREATOR.createFromParcel(`in`)
                },
                if (`in`.readInt() == 0) {
                    null
                } else {
                    // Any nonzero int reads as true.
                    `in`.readInt() != 0
                },
                `in`.readString(),
                if (`in`.readInt() == 0) {
                    null
                } else {
                    AppCityAndCountryAndProvinceName.CREATOR.createFromParcel(`in`)
                },
                if (`in`.readInt() == 0) {
                    null
                } else {
                    CountryCode.valueOf(`in`.readString()!!)
                },
                if (`in`.readInt() == 0) {
                    null
                } else {
                    AppCityAndCountryAndProvinceName.CREATOR.createFromParcel(`in`)
                },
                if (`in`.readInt() == 0) {
                    null
                } else {
                    AppCoordinates.CREATOR.createFromParcel(`in`)
                }
            )
        }
    }
}
