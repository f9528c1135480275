/*
 * Converts between hex text and bytes, two characters per byte with the high nibble first; parsing
 * accepts either case, and output is upper case unless lowerCase is set.
 */
package unnamed

/**
 * Utility functions for converting hex to bytearrays and vice-versa.
 */
object HexUtils {
  private const val HEX_DIGITS = "0123456789ABCDEF"
  
  /**
   * Returns -1 for any non-hex character so hexToBytes can reject the pair.
   */
  private fun hexDigitValue(ch: Char): Int {
    return when (ch) {
      in '0'..'9' -> ch - '0'
      in 'A'..'F' -> ch - 'A' + 10
      in 'a'..'f' -> ch - 'a' + 10
      else -> -1
    }
  }
  
  fun hexToBytes(s: String): ByteArray {
    require(s.length % 2 == 0) { "HexBinary string must be even length" }
    val len = s.length
    val data = ByteArray(len / 2)
    var i = 0
    while (i < len) {
      val hi = hexDigitValue(s[i])
      val lo = hexDigitValue(s[i + 1])
      require(hi != -1 && lo != -1) { "Invalid hex chars: " + s[i] + "" + s[i + 1] }
      // Example: "7f" gives hi 7 and lo 15, so (7 shl 4) + 15 = 127.
      data[i / 2] = ((hi shl 4) + lo).toByte()
      i += 2
    }
    return data
  }
  
  fun bytesToHex(data: ByteArray, lowerCase: Boolean = false): String {
    val sb = StringBuilder(2 * data.size)
    data.forEach { byte ->
      sb.append(HEX_DIGITS[(byte.toInt() shr 4) and 0x0f])
      sb.append(HEX_DIGITS[byte.toInt() and 0x0f])
    }
    return sb.toString().run {
      if (lowerCase) {
        lowercase()
      } else {
        this
      }
    }
    
  }
  
  fun intToHex(n: Int): String {
    val bytes = ByteArray(4)
    for (i in 0 until 4) {
      val v = n shr (3 - i) * 8
      bytes[i] = v.toByte()
    }
    // Example: 255 becomes bytes 00 00 00 ff, hex "000000ff", trimmed to "ff"; zero trims to an
    // empty string and yields "0".
    return (bytesToHex(bytes, true).trimStart('0').takeIf { it.isNotEmpty() }) ?: "0"
  }
}
