/*
 * Strips the indent shared by non-blank lines after the first and drops blank lines at both ends.
 * buildList fills a new mutable list through a receiver block.
 */
package unnamed

inline fun <T: Any> buildList(
    block: MutableList<T>.() -> Unit
): List<T> = mutableListOf<T>().apply(block)

fun List<String>.trimCommonIndent(): List<String> {
    val size = size

    var firstNonBlankIndex: Int? = null
    var lastNonBlankIndex = -1
    var minCommonIndent = Int.MAX_VALUE
    for (index in 0 until size) {
        val element = this[index]
        val indent = element.leadingWhitespaceLength()

        // Whitespace-only lines are skipped, so they neither lower the indent nor extend the kept
        // range.
        if (indent == element.length) continue

        if (firstNonBlankIndex == null) {
            firstNonBlankIndex = index
        }

        // The first line does not count towards the common indent
        if (index == 0 || indent >= minCommonIndent) {
            lastNonBlankIndex = index
        } else {
            lastNonBlankIndex = index
            minCommonIndent = indent
        }
    }

    val indented =
        this.mapIndexed { index, s -> if (index == 0) s else s.drop(minCommonIndent) }

    val firstNonBlankIndexInt = firstNonBlankIndex ?: 0
    // ++ makes the end exclusive. For ["a", "    b", "  c", ""] the indent is 2, giving ["a", "
    // b", "c"]. An all-blank list yields subList(0, 0), which is empty.
    return indented.subList(firstNonBlankIndexInt, ++lastNonBlankIndex)
}

fun String.leadingWhitespaceLength(): Int {
    var c = 0
    while (c < length && this[c].isWhitespace()) {
        c++
    }
    return c
}
