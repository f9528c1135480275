/*
 * Reads back a DailyTotal: the date string first, then a flag int. It reads the following double
 * only when the flag is nonzero, so a written null stays null.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel

class DailyTotalCreator : android.os.Parcelable.Creator<cn.syvizo.android.hhonors.core.bean.search.DailyTotal> {
    override fun createFromParcel(parcel: Parcel) = cn.syvizo.android.hhonors.core.bean.search.DailyTotal(
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readDouble() else null
    )

    override fun newArray(size: Int) = arrayOfNulls<DailyTotal>(size)
}
