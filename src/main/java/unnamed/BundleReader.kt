package unnamed

import android.os.Bundle

/**
 * Reads typed values out of a [Bundle]. A key that is missing fails instead of giving a default,
 * so a decoder never reads a value that was never written.
 */
class BundleReader(val source: Bundle) {

    companion object {
        fun containsKey(bundle: Bundle, key: String): Boolean = bundle.containsKey(key)

        /** True when the key holds null; a missing key is not null but absent, and fails. */
        fun isNull(bundle: Bundle, key: String): Boolean {
            requireKey(bundle, key)
            @Suppress("DEPRECATION")
            return bundle.get(key) == null
        }

        fun readBoolean(bundle: Bundle, key: String): Boolean {
            requireKey(bundle, key)
            return bundle.getBoolean(key)
        }

        fun readChar(bundle: Bundle, key: String): Char {
            requireKey(bundle, key)
            return bundle.getChar(key)
        }

        fun readDouble(bundle: Bundle, key: String): Double {
            requireKey(bundle, key)
            return bundle.getDouble(key)
        }

        fun readFloat(bundle: Bundle, key: String): Float {
            requireKey(bundle, key)
            return bundle.getFloat(key)
        }

        fun readInt(bundle: Bundle, key: String): Int {
            requireKey(bundle, key)
            return bundle.getInt(key)
        }

        fun readLong(bundle: Bundle, key: String): Long {
            requireKey(bundle, key)
            return bundle.getLong(key)
        }

        fun readString(bundle: Bundle, key: String): String = requireValue(key, bundle.getString(key))

        fun readBundle(bundle: Bundle, key: String): Bundle = requireValue(key, bundle.getBundle(key))

        fun readIntList(bundle: Bundle, key: String): List<Int> =
            requireValue(key, bundle.getIntegerArrayList(key))

        fun readStringList(bundle: Bundle, key: String): List<String> =
            requireValue(key, bundle.getStringArrayList(key))

        fun readBooleanArray(bundle: Bundle, key: String): BooleanArray =
            requireValue(key, bundle.getBooleanArray(key))

        fun readCharArray(bundle: Bundle, key: String): CharArray = requireValue(key, bundle.getCharArray(key))

        fun readDoubleArray(bundle: Bundle, key: String): DoubleArray =
            requireValue(key, bundle.getDoubleArray(key))

        fun readFloatArray(bundle: Bundle, key: String): FloatArray = requireValue(key, bundle.getFloatArray(key))

        fun readIntArray(bundle: Bundle, key: String): IntArray = requireValue(key, bundle.getIntArray(key))

        fun readLongArray(bundle: Bundle, key: String): LongArray = requireValue(key, bundle.getLongArray(key))

        fun readStringArray(bundle: Bundle, key: String): Array<String> {
            @Suppress("UNCHECKED_CAST")
            return requireValue(key, bundle.getStringArray(key)) as Array<String>
        }

        private fun requireKey(bundle: Bundle, key: String) {
            if (!bundle.containsKey(key)) throw missingKey(key)
        }

        private fun <T : Any> requireValue(key: String, value: T?): T = value ?: throw missingKey(key)

        private fun missingKey(key: String) =
            IllegalArgumentException("No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type.")
    }
}

/** Read access to a bundle, as [readBundle] hands it to its block. */
typealias BundleAccessor = BundleReader
