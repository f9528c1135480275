/*
 * Parcelable token record in which accessToken, issuedAt and expiresAt must be non-null strings,
 * while type, expiresIn, scope and claims default to null.
 */
package cn.syvizo.android.hhonors.core.bean.logintoken

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LoginToken(
    val type: String? = null,
    val accessToken: String,
    val issuedAt: String,
    val expiresAt: String,
    val expiresIn: Int? = null,
    val scope: String? = null,
    val claims: UserClaims? = null
) : Parcelable
