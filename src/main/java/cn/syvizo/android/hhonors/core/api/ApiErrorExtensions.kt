/*
 * Optional error code attached to an API error, made parcelable through Parcelize.
 */
package cn.syvizo.android.hhonors.core.api

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ApiErrorExtensions(
    val code: String?,
) : Parcelable
