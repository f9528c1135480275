/*
 * Wraps an optional UnlpEncryptDataString in a Parcelable value whose single field defaults to
 * null when omitted.
 */
package cn.syvizo.android.hhonors.core.bean.web

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import unnamed.TypeMarker3

@Keep
@Parcelize
@TypeMarker3
data class UnlpEncryptData(
    val createUclpInfo: UnlpEncryptDataString? = null,
) : Parcelable
