/*
 * CityInfo holds one city's names in Chinese, English and pinyin, along with its province,
 * country, continent and coordinates. It is built from a CityEntity or a CityModel, and it can be
 * turned back into a CityModel. It also implements Parcelable so it can be passed between Android
 * components. The report getters fall back from English text, to stored pinyin, to pinyin
 * generated from the Chinese text. writeToParcel and Creator must keep the same field order, and
 * each nullable Boolean or Double is preceded by a presence int.
 */
package cn.syvizo.android.hhonors.core.bean.location

import unnamed.DataMarker
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.github.promeg.pinyinhelper.Pinyin
import java.util.Locale
import model.CityEntity
import db.CityModel

@DataMarker
@Keep
class CityInfo(
    var id: String? = null,
    var quickmenu: Boolean? = null,
    var country: String? = null,
    var countryEn: String? = null,
    var countryPinyin: String? = null,
    var continent: String? = null,
    var province: String? = null,
    var provinceEn: String? = null,
    var provincePinyin: String? = null,
    var nameCn: String? = null,
    var nameEn: String? = null,
    var namePinyin: String? = null,
    var lat: Double? = null,
    var lng: Double? = null,
    var updateAtStr: String? = null,
) : Parcelable {

    // 城市名加国家 北京，中国
    val nameWithCountry: String
        get() {
            // Null parts become empty strings and are joined by a full-width comma, so a missing
            // country gives "北京，".
            return nameCn.orEmpty() + "，" + country.orEmpty()
        }

    /**
     * Takes the first non-empty value of nameEn or namePinyin, otherwise pinyin generated from
     * nameCn with no separator. It then removes every whitespace character and capitalizes, so
     * "hong kong" becomes "Hongkong". The result is "" if the chain yields null.
     */
    val reportCityStr: String
        get() = (nameEn?.takeIf { it.isNotEmpty() }
            ?: namePinyin?.takeIf { it.isNotEmpty() } ?: Pinyin.toPinyin(nameCn, ""))
            ?.replace(Regex("\\s"), "")
            ?.capitalize(Locale.ROOT) ?: ""

    val reportLocationStr: String
        get() {
            var reportCity = reportCityStr
            // The province uses the same English-then-pinyin fallback as the city, but spaces are
            // not stripped.
            var reportProvince = provinceEn.takeIf { it?.isNotEmpty() == true } ?: provincePinyin
            if (reportProvince.isNullOrEmpty()) reportProvince = Pinyin.toPinyin(province, "")
            // The countryEn check ignores case. The city names in this list are compared in their
            // space-stripped form, such as "hongkong".
            if (reportProvince.isNullOrEmpty() && countryEn.equals("cn", true)) {
                if (!reportCity.equals("hongkong", true)
                    && !reportCity.equals("macau", true)
                    && !reportCity.equals("shanghai", true)
                    && !reportCity.equals("chongqing", true)
                    && !reportCity.equals("beijing", true)
                    && !reportCity.equals("tianjin", true)
                ) {
                    // Without a province, other cities in China use the city name as province
                    reportProvince = reportCity
                }
            }
            // The country follows the same fallback: countryEn if non-empty, then countryPinyin,
            // then pinyin generated from country.
            var reportCountry =
                countryEn.takeIf { it?.isNotEmpty() == true } ?: countryPinyin
            if (reportCountry.isNullOrEmpty()) reportCountry = Pinyin.toPinyin(country, "")
            // Null parts are dropped, so no extra separators appear for them. For example, nameEn
            // "chengdu", provinceEn "Sichuan" and countryEn "China" give "Chengdu, Sichuan,
            // China".
            return listOfNotNull(
                reportCity.capitalize(),
                reportProvince?.capitalize(),
                reportCountry?.capitalize()
            ).joinToString(separator = ", ")
        }



    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CityInfo> = Creator()

        fun fromEntity(city: CityEntity): CityInfo {
            return CityInfo().apply {
                id = city.getId()
                quickmenu = city.getQuickmenu()
                country = city.getCountry()
                countryEn = city.getCountryEn()
                countryPinyin = city.getCountryPinyin()
                continent = city.getContinent()
                province = city.getProvince()
                provinceEn = city.getProvinceEn()
                // When province is "陕西", provincePinyin is set to "shaanxi" whatever the entity
                // holds. fromCityModel does not apply this override.
                provincePinyin = if (province.equals("陕西")) "shaanxi" else city.getProvincePinyin()
                nameCn = city.getNameCn()
                nameEn = city.getNameEn()
                namePinyin = city.getNamePinyin()
                lat = city.getLat()
                lng = city.getLng()
                updateAtStr = city.getUpdateAtStr()
            }
        }

        fun fromCityModel(city: CityModel): CityInfo {
            return CityInfo().apply {
                id = city.getId()
                quickmenu = city.getQuickmenu()
                country = city.getCountry()
                countryEn = city.getCountryEn()
                countryPinyin = city.getCountryPinyin()
                continent = city.getContinent()
                province = city.getProvince()
                provinceEn = city.getProvinceEn()
                provincePinyin = city.getProvincePinyin()
                nameCn = city.getNameCn()
                nameEn = city.getNameEn()
                namePinyin = city.getNamePinyin()
                lat = city.getLat()
                lng = city.getLng()
                updateAtStr = city.getUpdateAtStr()
            }
        }
    }
    /**
     * Copies every field one by one, mirroring fromCityModel.
     */
    fun toCityModel(): CityModel {
        return CityModel().apply {
            setId(id)
            setQuickmenu(quickmenu)
            setCountry(country)
            setCountryEn(countryEn)
            setCountryPinyin(countryPinyin)
            setContinent(continent)
            setProvince(province)
            setProvinceEn(provinceEn)
            setProvincePinyin(provincePinyin)
            setNameCn(nameCn)
            setNameEn(nameEn)
            setNamePinyin(namePinyin)
            setLat(lat)
            setLng(lng)
            setUpdateAtStr(updateAtStr)
        }
    }
    class Creator : Parcelable.Creator<CityInfo> {
        /**
         * Reads must follow writeToParcel's order exactly. For quickmenu, lat and lng, the first
         * int is a presence flag, and the value is read only when that flag is non-zero.
         */
        override fun createFromParcel(source: Parcel): CityInfo = CityInfo(
            source.readString(),
            if (source.readInt() == 0) null else source.readInt() != 0,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readDouble(),
            if (source.readInt() == 0) null else source.readDouble(),
            source.readString()
        )
        /**
         * Returns an array of nulls for the parcel framework to fill in.
         */
        override fun newArray(size: Int): Array<CityInfo?> = arrayOfNulls<CityInfo?>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // quickmenu is written as 0 when null. Otherwise it is written as 1 followed by 1 or 0 for
        // true or false.
        if (quickmenu == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (quickmenu == true) 1 else 0)
        }
        dest.writeString(country)
        dest.writeString(countryEn)
        dest.writeString(countryPinyin)
        dest.writeString(continent)
        dest.writeString(province)
        dest.writeString(provinceEn)
        dest.writeString(provincePinyin)
        dest.writeString(nameCn)
        dest.writeString(nameEn)
        dest.writeString(namePinyin)
        if (lat == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // A mutable property cannot be smart-cast after the null check, so `!!` is used here.
            dest.writeDouble(lat!!)
        }
        if (lng == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(lng!!)
        }
        dest.writeString(updateAtStr)
    }

}
