/*
 * Carries nested error details; @Parcelize generates the Parcelable code, so instances fit in
 * Bundles and Intents.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GraphQLErrorDetails(
    val code: String? = null,
    val message: String? = null,
    val description: String? = null
) : Parcelable
