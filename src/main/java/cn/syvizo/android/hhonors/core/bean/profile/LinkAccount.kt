/*
 * Parcelable holder for one optional platform string, null by default.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LinkAccount(
    val platform: String? = null,
) : Parcelable
