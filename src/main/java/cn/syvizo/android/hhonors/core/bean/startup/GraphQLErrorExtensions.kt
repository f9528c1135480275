/*
 * Groups extra error data, nesting GraphQLErrorDelivery and GraphQLErrorDetails beside its own
 * code, message and id strings.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GraphQLErrorExtensions(
    val code: String? = null,
    val delivery: GraphQLErrorDelivery? = null,
    val message: String? = null,
    val id: String? = null,
    val details: GraphQLErrorDetails? = null
) : Parcelable
