/*
 * Wraps one API error, unlike the list held by Api401ErrorWrapper.
 */
package cn.syvizo.android.hhonors.core.api

import androidx.annotation.Keep

@Keep
data class ApiErrorWrapper(
    val error: ApiError,
)
