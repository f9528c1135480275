/*
 * Wraps an optional AppStartupRes, null by default, as a Parcelize-generated parcelable response.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AppStartupResData(val data: AppStartupRes? = null) : Parcelable
