/*
 * Rebuilds a Deposit by reading the presence int and, only when it is nonzero, the double; a zero
 * flag gives a Deposit whose amount is null.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel

class DepositCreator : android.os.Parcelable.Creator<cn.syvizo.android.hhonors.core.bean.search.Deposit> {
    override fun createFromParcel(parcel: Parcel) = cn.syvizo.android.hhonors.core.bean.search.Deposit(
            if (parcel.readInt() != 0) parcel.readDouble() else null
    )

    override fun newArray(size: Int) = arrayOfNulls<cn.syvizo.android.hhonors.core.bean.search.Deposit>(size)
}
