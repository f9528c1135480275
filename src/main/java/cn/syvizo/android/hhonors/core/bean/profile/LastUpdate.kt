/*
 * Parcelable holder for one optional modification time string, null by default.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LastUpdate(val modificationTime: String? = null) : Parcelable
