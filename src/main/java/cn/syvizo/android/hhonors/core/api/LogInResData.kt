/*
 * Login response whose fields Gson maps from the SerializedName keys. Only userClaims and
 * accessToken have no defaults, and the optional error field lets the same type carry a failed
 * result.
 */
package cn.syvizo.android.hhonors.core.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LogInResData constructor(
    @SerializedName("UserClaims")
    val userClaims: UserClaims,
    @SerializedName("token_type")
    val tokenType: String? = null,
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_in")
    val expiresIn: Long? = null,
    @SerializedName("exp")
    val exp: Long? = null,
    @SerializedName("error")
    val error: ApiError? = null,
) : Parcelable
