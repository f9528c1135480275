/*
 * Semantic version made of major, minor and patch numbers plus an optional description. Ordering,
 * equality and hashing use only the three numbers, so "1.0.0-beta" equals "1.0.0", and compareTo
 * stays consistent with equals. parse turns text into a version and returns null for input that
 * does not match.
 */
package unnamed

import java.math.BigInteger
import java.util.regex.Pattern

class SemVersion(val major: Int, val minor: Int, val patch: Int, val description: String) :
    Comparable<SemVersion> {

    /**
     * Computed on first use and reused for every later comparison. Example: 1.2.3 encodes as (1
     * shl 64) or (2 shl 32) or 3.
     */
    val encodedValue: BigInteger by lazy { encode(this) }

    companion object {
        /**
         * All three numeric parts are required and the hyphen suffix is optional, so "1.2" does
         * not match and "1.2.3-rc1" does.
         */
        const val VERSION_PATTERN = "(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?"
        val ZERO = SemVersion(0, 0, 0, "")
        val V0_1_0 = SemVersion(0, 1, 0, "")
        val V1_0_0 = SemVersion(1, 0, 0, "")

        val CURRENT = V1_0_0

        // Packs major, minor and patch into one number, 32 bits each, for ordering.
        internal fun encode(s: SemVersion): BigInteger {
            var ret = BigInteger.valueOf(s.major.toLong())
            ret = ret.shiftLeft(32).or(BigInteger.valueOf(s.minor.toLong()))
            ret = ret.shiftLeft(32).or(BigInteger.valueOf(s.patch.toLong()))
            return ret
        }

        @JvmStatic
        fun parse(versionString: String?): SemVersion? {
            // Null, empty or whitespace-only input gives null.
            if (versionString == null || versionString.isBlank()) return null
            val matcher = Pattern.compile(VERSION_PATTERN).matcher(versionString)
            if (!matcher.matches()) return null
            // Digit runs too large for Int make toInt throw NumberFormatException instead of
            // returning null.
            val major = matcher.group(1)?.toInt() ?: return null
            val minor = matcher.group(2)?.toInt() ?: return null
            val patch = matcher.group(3)?.toInt() ?: return null
            val description = matcher.group(4) ?: ""

            return SemVersion(major, minor, patch, description)
        }
    }

    override fun compareTo(other: SemVersion): Int {
        return encodedValue.compareTo(other.encodedValue)
    }

    override fun equals(other: Any?): Boolean {
        if (other is SemVersion)
            return other.major == major && other.minor == minor && other.patch == patch
        return false
    }

    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + major
        result = 31 * result + minor
        result = 31 * result + patch
        return result
    }

    override fun toString(): String {
        // Example: 1.2.3 with description "rc1" prints "1.2.3-rc1"; a blank description adds no
        // suffix.
        val d = if (description.isNotBlank()) "-$description" else ""
        return "$major.$minor.$patch$d"
    }
}
