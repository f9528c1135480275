package unnamed

/**
 * Tidies text that comes out of HTML: non-breaking and zero-width spaces become plain spaces or go,
 * and line breaks (which HtmlCompat.fromHtml adds after block elements) are removed unless
 * [keepLineBreaks] is set.
 */
object StringCleaner {

    private val lineBreaks = Regex("[\\r\\n\\u2028\\u2029]+")

    fun clean(text: String, keepLineBreaks: Boolean): String {
        val spaced = text
            .replace('\u00A0', ' ')
            .replace("\u200B", "")
            .replace("\uFEFF", "")
        return if (keepLineBreaks) spaced else lineBreaks.replace(spaced, "")
    }
}
