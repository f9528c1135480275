package unnamed

fun String.unescapeJson(): String {
  val out = StringBuilder()
  var i = 0
  while (i < length) {
    val char = this[i++]
    if (char != '\\') {
      out.append(char)
      continue
    }
    // Reads the character after the backslash and moves i past it.
    val escaped = this[i++]
    when (escaped) {
      'b' -> out.append('\b')
      'f' -> out.append('\u000C') // Form feed.
      'n' -> out.append('\n')
      'r' -> out.append('\r')
      't' -> out.append('\t')
      '"' -> out.append('"')
      '/' -> out.append('/')
      '\\' -> out.append('\\')
      'u' -> {
        // Four hex digits follow the escape.
        out.appendCodePoint(substring(i, i + 4).toInt(16))
        i += 4
      }
      else -> error("Bad escaped character: $escaped")
    }
  }
  return out.toString()
}

/**
 * Removes the common indentation of all lines but the first, then drops leading and trailing blank lines.
 */
fun String.trimIndent2(): String {
  // Gives the count of leading characters drawn from prefix, or -1 when the whole line is made of
  // them, so blank lines never lower the minimum.
  fun String.prefixSize(prefix: String): Int {
    for ((i, c) in this.withIndex()) {
      if (c in prefix) continue
      return i
    }
    return -1
  }
  fun String.disregardable(): Boolean {
    for (c in this) {
      if (c in " \t") continue
      return false
    }
    return true
  }

  // Reverses the triple-quote escaping that toRawLiteral applies.
  val lines = this.replace("\\\"\"\"", "\"\"\"").split("\n")
  // Compute minimal indentation (first line not considered).
  val minIndent = lines.drop(1)
    .map { line: String -> line.prefixSize(" \t") }
    .filter { it != -1 }
    .minOrNull()
  // With minIndent 4, "      x" becomes "  x", and lines no longer than 4 characters stay as they
  // are.
  return (listOf(lines.first()) + lines.drop(1).map { line ->
    if (minIndent != null && line.length > minIndent) line.substring(minIndent) else line
  })
    .dropWhile { it.disregardable() }
    .dropLastWhile { it.disregardable() }
    .joinToString("\n")
}

// Escapes triple quotes and makes sure the text starts and ends with a newline.
fun String.toRawLiteral(): String {
  var json = this
  json = json.replace("\"\"\"", "\\\"\"\"")
  // Empty text is returned without any newlines added.
  if (json.length == 0) return json
  return (if (json[0] != '\n') "\n" else "") +
    json +
    (if (json[json.length - 1] != '\n') "\n" else "")
}

fun String.escapeJson(): String {
  val out = StringBuilder()
  for (i in 0 until length) {
    val chr = this[i]
    if (chr == '\"') {
      out.append("\\\"")
    } else if (chr == '\\') {
      out.append("\\\\")
    } else if (chr == '\b') {
      out.append("\\b")
    } else if (chr == '\u000C') { // Form feed.
      out.append("\\f")
    } else if (chr == '\n') {
      out.append("\\n")
    } else if (chr == '\r') {
      out.append("\\r")
    } else if (chr == '\t') {
      out.append("\\t")
    } else if (chr in 0.toChar()..31.toChar()) {
      out.append("\\u00" + chr.code.toByte().toHexPair())
    } else if (chr in 127.toChar()..159.toChar()) {
      out.append("\\u00" + chr.code.toByte().toHexPair())
    } else {
      out.append(chr)
    }
  }
  return out.toString()
}

fun Byte.toHexPair(): String {
  // The mask with 0xff turns a negative byte back into 0 to 255, so 159 stored as -97 yields "9f".
  return "" + "0123456789abcdef".get(toInt().and(0xff).ushr(4)) +
    "0123456789abcdef".get(toInt().and(15))
}
