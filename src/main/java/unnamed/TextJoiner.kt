package unnamed

/** Joins text parts in order; a null part counts as empty text. */
object TextJoiner {

    @JvmStatic
    fun join(vararg parts: String?): String = parts.joinToString("") { it.orEmpty() }

    @JvmStatic
    fun concat(vararg parts: String?): String = join(*parts)
}

/** Top-level form of [TextJoiner.concat]. */
fun concat(vararg parts: String?): String = TextJoiner.join(*parts)
