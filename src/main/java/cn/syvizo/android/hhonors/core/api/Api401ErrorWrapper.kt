/*
 * Response body shape that carries several API errors in one list.
 */
package cn.syvizo.android.hhonors.core.api

import androidx.annotation.Keep

@Keep
data class Api401ErrorWrapper(
    val errors: List<ApiError>,
)
