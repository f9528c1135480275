/*
 * Parses a colour from exactly two hex digits in either case, such as "1F". Any other input, like
 * "1G" or "ABC", falls back to a ColorValue made from FlagByte.ZERO. default creates that fallback
 * lazily and keeps it.
 */
package unnamed

internal class DefaultColorParser : ColorParser {
    private val defaultLazy = lazy(::createFallback)

    override fun fromHex(hex: String): ParsedColor {
        return if (hex.isHexPair) {
            ColorValue(FlagByte.fromChars(hex, 0))
        } else {
            createFallback()
        }
    }

    fun Char.isHexDigit() =
        isDigit() || this in 'a'..'f' || this in 'A'..'F'

    fun String.isHexString() = this.fold(true) { ret, it ->
        ret && it.isHexDigit()
    }

    val String.isHexPair: Boolean
        get() = length == 2 && isHexString()

    override val default: ParsedColor
        get() = defaultLazy.value

    companion object {
        fun createFallback(): ParsedColor {
            return ColorValue(FlagByte.ZERO)
        }
    }
}
