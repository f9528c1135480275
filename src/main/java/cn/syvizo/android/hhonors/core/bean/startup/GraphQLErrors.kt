/*
 * Models one error entry; extensions links to GraphQLErrorExtensions, which in turn holds delivery
 * and details.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GraphQLErrors(
    val message: String? = null,
    val name: String? = null,
    val code: String? = null,
    val extensions: GraphQLErrorExtensions? = null
) : Parcelable
