package unnamed

/** Cuts text to the length a backend field takes. */
object TextTruncator {
    @JvmStatic
    fun truncate(text: String, maxLength: Int): String = if (text.length > maxLength) text.substring(0, maxLength) else text
}
