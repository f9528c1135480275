/*
 * Parcelable date-and-price pair; both values are required and kept as unparsed strings.
 */
package cn.syvizo.android.hhonors.core.bean.addons

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AddOnsRoomDaily(
    val date: String,
    val price: String,
): Parcelable
