/*
 * Parcelable claims that pair a required guestId with an optional hhonorsNumber, which defaults to
 * null.
 */
package cn.syvizo.android.hhonors.core.bean.logintoken

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UserClaims(
    val guestId: String,
    val hhonorsNumber: String? = null
) : Parcelable
