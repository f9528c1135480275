/*
 * Holds current conditions and writes them to a Parcel in the order text, code, temperature,
 * humidity, windSpeed, updated, name, which CREATOR reads back by position. Strings are written
 * directly; each nullable number gets a 0 or 1 flag first and a value only when present.
 */
package cn.syvizo.android.hhonors.core.bean.weather

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.TypeMarker3

@StabilityInferred(parameters = 0)
@TypeMarker3
@Keep
class WeatherNowGeoData(
    /**文字描述*/
    val text: String? = null,
    /**气象文字代码*/
    val code: Int? = null,
    /**气温*/
    val temperature: Int? = null,
    /**相对湿度*/
    val humidity: Int? = null,
    /**风速*/
    val windSpeed: Float? = null,
    /**数据更新时间*/
    val updated: String? = null,
    /**名字*/
    val name: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        // Example: code 4 writes 1 then 4, code null writes just 0; the reader's flag check keeps
        // the stream aligned either way.
        code.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        temperature.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        humidity.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        // windSpeed is the only Float, so both sides use writeFloat and readFloat for it.
        windSpeed.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeFloat(it)
            }
        }
        dest.writeString(updated)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Creator<WeatherNowGeoData> {
            override fun createFromParcel(parcel: Parcel): WeatherNowGeoData {
                // Arguments are evaluated left to right, so each flag is read just before its
                // value; updated and name come last as plain strings.
                return WeatherNowGeoData(parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
                parcel.readString(),
                parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<WeatherNowGeoData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
