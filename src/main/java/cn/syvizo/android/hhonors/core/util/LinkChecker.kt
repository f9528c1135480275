package cn.syvizo.android.hhonors.core.util

import android.net.Uri

/** Whether a link of the backend's content (banners, ads) can be opened. */
object LinkChecker {
    /** True for a non-blank link with a scheme, e.g. https://… or an app deep link. */
    fun isValid(link: String?): Boolean =
        !link.isNullOrBlank() && !Uri.parse(link.trim()).scheme.isNullOrBlank()
}
