@file:RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)

package unnamed

import androidx.annotation.RestrictTo

/**
 * Up to three characters from the first character that is not whitespace or a comment. For
 * example, "  -- x\nSELECT 1" gives "SEL". Returns null when nothing is found.
 */
fun getLeadingKeyword(sql: String): String? {
    val begin = skipLeadingCommentsAndWhitespace(sql)
    if (begin < 0 || begin > sql.length) return null
    return sql.substring(begin, minOf(begin + 3, sql.length))
}

fun skipLeadingCommentsAndWhitespace(s: String): Int {
    var pos = 0
    // A keyword starting within the last two characters is never inspected and yields -1. For
    // example, "  A" gives -1.
    val n = s.length - 2 // Ensure there's always at least 2 characters left to inspect
    while (pos < n) {
        val c = s[pos]
        when {
            c.code <= 32 /*' '*/ -> pos++

            c == '-' -> {
                if (s[pos + 1] != '-') return pos // return pos of first '-'
                pos = s.indexOf('\n', startIndex = pos + 2)
                if (pos < 0) break // jump to return -1
                pos++ // jump past new line
            }

            c == '/' -> {
                if (s[pos + 1] != '*') return pos // return pos of the '/'
                pos++ // search for the closing '*' after the opening one
                do {
                    pos = s.indexOf('*', startIndex = pos + 1)
                    if (pos < 0) return -1 // block-comment wasn't terminated
                } while (pos + 1 < n && s[pos + 1] != '/')
                pos += 2 // jump past the '/'
            }

            else -> return pos
        }
    }
    // Also reached when only whitespace remains or a line comment has no newline.
    return -1
}
