/*
 * Carries the delivery part of error extensions; all three fields are nullable and default to
 * null.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GraphQLErrorDelivery(
    val method: String? = null,
    val deliveryId: Int? = null,
    val addressMasked: String? = null
) : Parcelable
