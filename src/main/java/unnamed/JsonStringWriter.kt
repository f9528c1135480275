/*
 * Builds JSON text in a growable char buffer taken from CharArrayPool. size marks the end of the
 * written text. Every write first reserves room and then copies chars in place. writeQuoted copies
 * the text optimistically and hands off to writeEscaped at the first char that ESCAPE_MARKERS
 * flags. release returns the buffer to the pool, and toString copies the first size chars into a
 * new String.
 */
package unnamed

import kotlin.ranges.coerceAtLeast

internal class JsonStringWriter : JsonWriter2 {
    var size: Int = 0
    var buffer = CharArrayPool.take(128)

    override fun writeChar(char: Char) {
        reserve(1)
        buffer[size++] = char
    }

    /**
     * Reserves room for the text plus two quotes before copying. The text is then scanned in
     * place, and size is left unchanged until the closing quote is written.
     */
    override fun writeQuoted(text: String) {
        var lastPos = size
        reserve(text.length + 2)
        var data = buffer
        val stringSize = text.length
        data[lastPos++] = '"'
        text.toCharArray(data, lastPos, startIndex = 0, endIndex = text.length)
        val end = lastPos + stringSize
        for (i in lastPos until end) {
            // A marker of 0, or a char code beyond the table, means the char is copied as is.
            if (data[i].code < ESCAPE_MARKERS.size && ESCAPE_MARKERS[data[i].code].toInt() != 0) {
                // The text index (i - lastPos) and the buffer index i both point at the first
                // flagged char. writeEscaped overwrites from there and sets size itself.
                writeEscaped(i - lastPos, i, text)
                return
            }
        }
        data[end] = '"'
        size = end + 1
    }

    override fun writeRaw(text: String) {
        val stringSize = text.length
        if (stringSize == 0) return
        reserve(stringSize)
        text.toCharArray(buffer, size, startIndex = 0, endIndex = text.length)
        size += stringSize
    }

    /**
     * For each remaining char, a marker of 1 copies the ESCAPE_STRINGS replacement, any other
     * non-zero marker writes a backslash followed by the marker char, and 0 copies the char
     * unchanged.
     */
    fun writeEscaped(firstEscapedChar: Int, lastPos: Int, string: String) {
        var pos = lastPos
        for (i in firstEscapedChar until string.length) {
            // Two slots are enough for a plain char or a two-char escape. Longer replacements
            // ensure their own length below.
            ensureCapacity(pos, 2)
            val c = string[i]
            if (c.code < ESCAPE_MARKERS.size) {
                val toEscape = ESCAPE_MARKERS[c.code].toInt()
                if (toEscape != 0) {
                    if (toEscape == 1) {
                        val replacement = ESCAPE_STRINGS[c.code]!!
                        ensureCapacity(pos, replacement.length)
                        val destination = buffer
                        replacement.toCharArray(destination, pos, startIndex = 0, endIndex = replacement.length)

                        pos += replacement.length
                        size = pos
                    } else {
                        buffer[pos++] = '\\'
                        buffer[pos++] = toEscape.toChar()
                        size = pos
                    }
                    continue
                }
            }
            buffer[pos++] = c
        }
        ensureCapacity(pos, 1)
        buffer[pos] = '"'
        size = pos + 1
    }

    override fun writeLong(long: Long) = writeRaw(long.toString())

    private inline fun ensureCapacity(lastPos: Int, expectedSize: Int): Int {
        val newSize = lastPos + expectedSize
        var data = buffer
        if (data.size <= newSize) {
            // The buffer grows to at least double the current position. For example, at position
            // 120 with 10 more needed in a 128-char buffer, it grows to max(130, 240) = 240.
            val newData = data.copyOf(newSize.coerceAtLeast(lastPos * 2))
            data = newData
            buffer = newData
        }
        return lastPos
    }

    fun reserve(expectedSize: Int) {
        ensureCapacity(size, expectedSize)
    }

    override fun release() = CharArrayPool.release(buffer)

    override fun toString(): String {
        return String(buffer, 0, size)
    }
}
