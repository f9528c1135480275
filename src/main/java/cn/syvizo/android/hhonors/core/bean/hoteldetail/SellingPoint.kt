/*
 * Parcelable wrapper carrying one optional selling point name, defaulting to null.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class SellingPoint(val name: String? = null) : Parcelable
