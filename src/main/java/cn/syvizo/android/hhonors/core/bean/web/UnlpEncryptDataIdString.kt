/*
 * Holds an optional uclpId string, the innermost level of the UnlpEncryptData to
 * UnlpEncryptDataString nesting.
 */
package cn.syvizo.android.hhonors.core.bean.web

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import unnamed.TypeMarker3

@Keep
@Parcelize
@TypeMarker3
data class UnlpEncryptDataIdString(
    val uclpId: String? = null,
) : Parcelable
