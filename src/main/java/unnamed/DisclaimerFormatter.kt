package unnamed

/**
 * Builds the policy and disclaimer texts of a rate: the parts that are not blank, one per line.
 */
object DisclaimerFormatter {

    @JvmStatic
    fun joinNotEmpty(vararg parts: String?): String =
        parts.filterNot { it.isNullOrBlank() }.joinToString("\n") { it.orEmpty() }

    @JvmStatic
    fun combine(vararg parts: String?): String = joinNotEmpty(*parts)

    @JvmStatic
    fun joinTexts(vararg parts: String?): String = joinNotEmpty(*parts)

    /** True when the text holds an emoji or another character outside the basic plane. */
    @JvmStatic
    fun containsEmoji(text: String?): Boolean {
        if (text.isNullOrEmpty()) return false
        var i = 0
        while (i < text.length) {
            val cp = text.codePointAt(i)
            if (Character.isSupplementaryCodePoint(cp) ||
                cp in 0x2600..0x27BF ||
                cp in 0xFE00..0xFE0F ||
                cp == 0x200D
            ) {
                return true
            }
            i += Character.charCount(cp)
        }
        return false
    }
}
