/*
 * Parcels the input for a payment-options query: two date strings, a required list of room-rate
 * codes and optional special rates. The layout is arrival, departure, list size, each code's data,
 * then a presence flag and the special-rate data, and createFromParcel reads those in the same
 * order.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class ShopPaymentOptionsQueryInput(
    val arrivalDate: String,
    val departureDate: String,
    val selectedRoomRateCodes: List<ShopRoomRateCodeInput>,
    val specialRates: ShopSpecialRateInput?,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(arrivalDate)
        dest.writeString(departureDate)
        // The list is non-null, so no presence flag precedes its size, unlike the nullable lists
        // elsewhere in this package.
        selectedRoomRateCodes.let { codes ->
            dest.writeInt(codes.size)
            for (code in codes) {
                code.writeToParcel(dest, flags)
            }
        }
        specialRates.let { rates ->
            if (rates == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                rates.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopPaymentOptionsQueryInput> {
            override fun createFromParcel(parcel: Parcel): ShopPaymentOptionsQueryInput {
                val source = parcel
                // A null string in the parcel throws here, which matches the non-null constructor
                // parameter.
                val arrivalDate = source.readString()!!
                val departureDate = source.readString()!!
                val codeCount = source.readInt()
                // For three codes the stream holds 3 followed by three ShopRoomRateCodeInput
                // records.
                val roomRateCodes = ArrayList<ShopRoomRateCodeInput>(codeCount).apply { repeat(codeCount) { add(ShopRoomRateCodeInput.CREATOR.createFromParcel(source)) } }
                val specialRates = if (source.readInt() == 0) null else ShopSpecialRateInput.CREATOR.createFromParcel(source)
                return ShopPaymentOptionsQueryInput(arrivalDate, departureDate, roomRateCodes, specialRates)
            }

            override fun newArray(size: Int): Array<ShopPaymentOptionsQueryInput?> = arrayOfNulls(size)
        }
    }
}
