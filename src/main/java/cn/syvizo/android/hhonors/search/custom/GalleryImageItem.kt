/*
 * Parcelable image entry holding a URL and optional alt text, both nullable.
 */
package cn.syvizo.android.hhonors.search.custom

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class GalleryImageItem(
    val url: String?,
    val alt: String? = null,
) : Parcelable
