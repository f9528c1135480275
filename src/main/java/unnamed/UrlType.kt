package unnamed

import android.content.Context
import androidx.annotation.StringRes
import cn.syvizo.android.hhonors.core.R

/** The web pages the app opens in its own web screens, by the setting that holds each address. */
enum class UrlType(@StringRes private val urlRes: Int) {
    UrlChat(R.string.arguments_url_chat);

    fun buildUrl(context: Context): String = context.getString(urlRes)
}
