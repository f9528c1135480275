/*
 * Carries three optional strings, channel, deeplink and expiresIn, each null by default; expiresIn
 * is held as text, and @Parcelize generates the Parcel code.
 */
package cn.syvizo.android.hhonors.core.bean.web

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import unnamed.TypeMarker3

@Keep
@Parcelize
@TypeMarker3
data class UnlpEncryptRequest(
    val channel: String? = null,
    val deeplink: String? = null,
    val expiresIn: String? = null,
) : Parcelable
