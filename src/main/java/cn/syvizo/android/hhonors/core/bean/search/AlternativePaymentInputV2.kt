/*
 * Carries an optional AltPaymentType and an optional payment user id through a Parcel. The enum is
 * written as a presence int followed by its constant name, and the user id as a plain nullable
 * string; the private constructor reads them back in that exact order.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.graphql.type.AltPaymentType

@Keep
@StabilityInferred(parameters = 0)
class AlternativePaymentInputV2(
    val altPaymentType: AltPaymentType? = null,
    val paymentUserId: String? = null
) : Parcelable {

    @Keep
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlternativePaymentInputV2>

        init {
            CREATOR = object : Parcelable.Creator<AlternativePaymentInputV2> {
                override fun createFromParcel(source: Parcel): AlternativePaymentInputV2 = AlternativePaymentInputV2(
                    source
                )
                override fun newArray(size: Int): Array<AlternativePaymentInputV2?> = arrayOfNulls(size)
            }
        }
    }

    private constructor(source: Parcel) : this(
        source.readInt().let { if (it == 0) null else AltPaymentType.valueOf(source.readString()!!) },
        source.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel,
            flags: Int) {
        if (altPaymentType == null) dest.writeInt(0)
  else {
    dest.writeInt(1)
    dest.writeString(altPaymentType.name)
  }
        dest.writeString(paymentUserId)
    }
}
