/*
 * guestId and hhonorsNumber nested in LogInResData, parcelable so the whole response can be
 * parceled.
 */
package cn.syvizo.android.hhonors.core.api

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UserClaims constructor(
    val guestId: String,
    val hhonorsNumber: String,
) : Parcelable
