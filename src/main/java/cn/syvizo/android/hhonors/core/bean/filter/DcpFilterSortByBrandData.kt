/*
 * Pairs a brand code with its sort position; both stay null when not given.
 */
package cn.syvizo.android.hhonors.core.bean.filter

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DcpFilterSortByBrandData(
    val code: String? = null,
    val order: Int? = null
) : Parcelable
