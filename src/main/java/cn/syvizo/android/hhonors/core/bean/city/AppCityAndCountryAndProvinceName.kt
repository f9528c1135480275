/*
 * Holds three optional strings, pinyin, cn and en, used by AppCity for its city, country and
 * province names. It parcels them in that order with no presence markers, since writeString
 * already carries null.
 */
package cn.syvizo.android.hhonors.core.bean.city

import unnamed.DataMarker
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
@DataMarker
data class AppCityAndCountryAndProvinceName(
    val pinyin: String? = null,
    val cn: String? = null,
    val en: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppCityAndCountryAndProvinceName> = NameCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order pinyin, cn, en must match createFromParcel; inside AppCity these strings
        // follow AppCity's 1 marker directly.
        dest.writeString(pinyin)
        dest.writeString(cn)
        dest.writeString(en)
    }

    class NameCreator : Parcelable.Creator<AppCityAndCountryAndProvinceName> {
        override fun newArray(size: Int): Array<AppCityAndCountryAndProvinceName?> {
            return arrayOfNulls(size)
        }

        /**
         * Each readString returns null where null was written.
         */
        override fun createFromParcel(`in`: Parcel): AppCityAndCountryAndProvinceName {
            return AppCityAndCountryAndProvinceName(
                `in`.readString(),
                `in`.readString(),
                `in`.readString()
            )
        }
    }
}
