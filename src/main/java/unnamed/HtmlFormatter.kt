package unnamed

import android.text.Html
import android.text.Spanned

/**
 * Converts HTML strings to Spanned text in legacy mode.
 */
object HtmlFormatter {
    fun fromHtml(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)

    fun fromHtmlFormatted(html: String, formatHtml: Boolean): Spanned {
        // Empty paragraphs are given a non-breaking space, so each one has content to render.
        return if (!formatHtml) fromHtml(html)
        else fromHtml(html.replace("<p></p>", "<p>&nbsp;</p>"))
    }
}
