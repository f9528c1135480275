/*
 * Wraps a single required sign string so it can be passed between Android components as a
 * Parcelable; writeToParcel writes it and the CREATOR reads it back through the private
 * constructor.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
class AlipayPaymentOptions(
    val sign: String
) : Parcelable {

    @Keep
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlipayPaymentOptions>

        init {
            CREATOR = object : Parcelable.Creator<AlipayPaymentOptions> {
                override fun createFromParcel(source: Parcel): AlipayPaymentOptions = AlipayPaymentOptions(source)
                override fun newArray(size: Int): Array<AlipayPaymentOptions?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The non-null assertion throws if the parcel holds a null string, since sign cannot be null.
     */
    private constructor(source: Parcel) : this(
        source.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel,
            flags: Int) {
        dest.writeString(sign)
    }
}
