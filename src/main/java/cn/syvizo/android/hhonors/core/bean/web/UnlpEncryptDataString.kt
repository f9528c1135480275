/*
 * Middle layer of the nesting: UnlpEncryptData.createUclpInfo holds this, and its data field holds
 * an UnlpEncryptDataIdString.
 */
package cn.syvizo.android.hhonors.core.bean.web

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import unnamed.TypeMarker3

@Keep
@Parcelize
@TypeMarker3
data class UnlpEncryptDataString(
    val data: UnlpEncryptDataIdString? = null,
) : Parcelable
