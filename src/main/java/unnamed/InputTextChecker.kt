package unnamed

/** Checks typed passwords: only printable ASCII without spaces is accepted. */
object InputTextChecker {
    /** Whether [text] holds a character a password may not contain, such as Chinese or emoji. */
    fun hasInvalidChars(text: String): Boolean = text.any { it !in '!'..'~' }
}
