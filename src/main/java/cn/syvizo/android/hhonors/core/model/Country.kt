/*
 * Holds one country's code, Chinese name, dialling-style prefix and the first letter of that
 * name's pinyin, built from JSON and passed between Android components as a Parcelable. fromJson
 * parses a string and hands the object to fromJsonObject, which derives firstChar from the name.
 * Parcel writing and reading must keep the same field order.
 */
package cn.syvizo.android.hhonors.core.model

import android.os.Parcel
import android.os.Parcelable
import com.github.promeg.pinyinhelper.Pinyin
import org.json.JSONObject

data class Country(
    val code: String,
    val name: String,
    val firstChar: String,
    val prefix: String,
) : Parcelable {
    /**
     * Writes code, name, firstChar, prefix in this order; createFromParcel reads them back in the
     * same order, so reordering either side swaps fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(firstChar)
        dest.writeString(prefix)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = object : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel): Country =
                Country(code = parcel.readString()!!, name = parcel.readString()!!, firstChar = parcel.readString()!!, prefix = parcel.readString()!!)

            override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
        }

        fun fromJson(json: String): Country {
            return fromJsonObject(JSONObject(json))
        }

        fun fromJsonObject(country: JSONObject): Country {
            val code = country.getString("code")
            val name = country.getString("labelCn")
            // The empty separator joins the pinyin syllables with nothing between them, so only
            // the leading letter matters below.
            val alphabet = Pinyin.toPinyin(name, "")
            // If the converted name is empty, first() throws NoSuchElementException and no Country
            // is built.
            val firstChar = alphabet.first().toString()
            val prefix = country.getString("prefix")
            return Country(
                code = code,
                name = name,
                firstChar = firstChar,
                prefix = prefix
            )
        }
    }

}
