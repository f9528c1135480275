/*
 * Parcelable wrapper around a single optional room type code string.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class RoomTypeCode(val code: String? = null) : Parcelable
