/*
 * Holds a booking guarantee's method and policy codes, descriptions, and optional card, deposit
 * and disclaimer, and moves them through a Parcel. The five strings are written as plain nullable
 * strings. Each nested object then follows an int flag of 1, or a lone 0 is written when it is
 * null. The Parcel constructor reads them back in that same order. The fields are mutable, so the
 * displayed description can change after creation.
 */
package cn.syvizo.android.hhonors.core.bean.shopavail

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.search.Deposit

import unnamed.AppLifecycleState

/**
 * 酒店抵押
 * @property guarMethodCode String?
 * @property guarMethodDepositType String?
 * @property guarPolicyCode String?
 * @property guarPolicyDesc String?
 * @property cxlPolicyDesc String?
 * @property paymentCard PaymentCard?
 * @property deposit Deposit?
 * @property disclaimer GuaranteeDisclaimer?
 */
@Keep
data class HotelGuarantee(
    var guarMethodCode: String? = null, 
    var guarMethodDepositType: String? = null, 
    var guarPolicyCode: String? = null, 
    var guarPolicyDesc: String? = null,
    var cxlPolicyDesc: String? = null,
    var paymentCard: PaymentCard? = null,
    var deposit: Deposit? = null,
    var disclaimer: GuaranteeDisclaimer? = null
) : Parcelable {
    /**
     * Computed on each access. A null or non-positive deposit amount shows guarPolicyDesc, while
     * an amount of 200.0, for example, replaces it with the app's localized guarantee string,
     * fetched through the application context.
     */
    val displayGuarPolicyDesc: String?
        get() = if ((deposit?.amount ?: 0.0) > 0) {
            AppLifecycleState.getApplication().getString(R.string.hotel_rate_detail_guarantee_desc)
        } else {
            guarPolicyDesc
        }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            PaymentCard.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            Deposit.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            GuaranteeDisclaimer.CREATOR.createFromParcel(parcel)
        }
    )

    companion object CREATOR : Parcelable.Creator<HotelGuarantee> {
        override fun createFromParcel(parcel: Parcel): HotelGuarantee {
            return HotelGuarantee(parcel)
        }

        override fun newArray(size: Int): Array<HotelGuarantee?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(guarMethodCode)
        writeString(guarMethodDepositType)
        writeString(guarPolicyCode)
        writeString(guarPolicyDesc)
        writeString(cxlPolicyDesc)
        // The elvis fallback writes 0 only when the object is null, because the let block returns
        // Unit, not null, after writing flag and contents.
        paymentCard?.let {
            writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        deposit?.let {
            writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        disclaimer?.let {
            writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }
}
