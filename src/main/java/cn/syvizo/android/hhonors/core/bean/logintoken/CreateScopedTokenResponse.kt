/*
 * Parcelable holder for an optional LoginToken, which defaults to null when none is given.
 */
package cn.syvizo.android.hhonors.core.bean.logintoken

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CreateScopedTokenResponse(
    val createScopedToken: LoginToken? = null
) : Parcelable
