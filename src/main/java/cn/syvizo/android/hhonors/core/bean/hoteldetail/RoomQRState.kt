/*
 * Parcelable holder of a mutable, nullable eligibility flag that stays null until set.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class RoomQRState(
    var eligible: Boolean? = null,
) : Parcelable
