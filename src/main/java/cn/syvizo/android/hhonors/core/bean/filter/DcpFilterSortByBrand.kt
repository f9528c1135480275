/*
 * Carries a nullable BrandDisplayOrder list of brand code and sort-order entries that can be
 * parceled.
 */
package cn.syvizo.android.hhonors.core.bean.filter

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DcpFilterSortByBrand(
    val BrandDisplayOrder: List<DcpFilterSortByBrandData>? = null
) : Parcelable
