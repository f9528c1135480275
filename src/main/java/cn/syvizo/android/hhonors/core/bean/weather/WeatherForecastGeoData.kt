/*
 * Holds one forecast entry and writes it field by field for Parcel transport. Strings go through
 * writeString, which carries null itself, while each nullable number is preceded by an int flag, 0
 * for null and 1 for present, and then the value. CREATOR reads the fields in the constructor
 * order date, textDay, codeDay, textNight, codeNight, low, high, rainfall, humidity, name, so
 * adding or reordering a field means changing both methods together.
 */
package cn.syvizo.android.hhonors.core.bean.weather

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.TypeMarker3

/**
 * codeDay and codeNight default to -1 rather than null when left out of the constructor, but a
 * parcel round trip keeps whatever was stored, null included.
 */
@StabilityInferred(parameters = 0)
@TypeMarker3
@Keep
class WeatherForecastGeoData(val date: String? = null,
                             /**文字描述（白天）*/
                             val textDay: String? = null,
                             /**天气预报的白天气象文字代码*/
                             val codeDay: Int? = -1,
                             /**文字描述（晚上）*/
                             val textNight: String? = null,
                             /**天气预报的晚上气象文字代码*/
                             val codeNight: Int? = -1,
                             /**最低温度*/
                             val low: Int? = null,
                             /**最高温度*/
                             val high: Int? = null,
                             /**累计降水量*/
                             val rainfall: Double? = null,
                             /**相对湿度*/
                             val humidity: Int? = null,
                             /**名字*/
                             val name: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeString(textDay)
        // Example: codeDay 5 writes 1 then 5; null writes only 0, so the reader checks the flag
        // before reading any value.
        codeDay.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        dest.writeString(textNight)
        codeNight.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        low.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        high.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        // rainfall is the one Double here, written with writeDouble after its flag and read back
        // with readDouble.
        rainfall.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(it)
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
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Creator<WeatherForecastGeoData> {
            override fun createFromParcel(parcel: Parcel): WeatherForecastGeoData {
                // Kotlin evaluates these arguments left to right, so each flag is consumed just
                // before its value, matching the write order.
                return WeatherForecastGeoData(parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<WeatherForecastGeoData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
