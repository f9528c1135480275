/*
 * Parcelable banner holding nullable text, media, schedule, link and countdown fields, all
 * defaulting to null; getPriority turns the channel string into a sort rank.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Keep
@Parcelize
data class Banner(
    val type: String? = null,
    val title: String? = null,
    val mediaUrl: String? = null,
    val mediaType: String? = null,
    val content1: String? = null,
    val content2: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val channel: String? = null,
    val link: String? = null,
    val countDown: Int? = null,
    // channel=Android 优先级最高 -> channel=iOS -> 其他
) : Parcelable {
    /**
     * A lower rank means a higher priority. Lowercasing with a fixed English locale keeps the
     * device locale out of the match, and trimming lets " Android " match and return 0, while a
     * null channel or any other value gives 9.
     */
    fun getPriority(): Int {
        return when (channel?.lowercase(Locale.ENGLISH)?.trim()) {
            "android" -> 0
            "ios" -> 1
            else -> 9
        }
    }
}
