/*
 * Parcelable benefit entry with a label, a description and icon references; the optional icon ids
 * default to 0 and enable defaults to false.
 */
package cn.syvizo.android.hhonors.lib.tierjson

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class BenefitsDetailItem(
    val label: String,
    val desc: String,
    val iconResId: Int,
    val iconUrl: String,
    val iconActiveId: Int = 0,
    val iconDisableId: Int = 0,
    val note: String = "",
    val enable: Boolean = false
) : Parcelable
