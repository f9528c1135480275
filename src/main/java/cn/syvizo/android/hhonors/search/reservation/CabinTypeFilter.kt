package cn.syvizo.android.hhonors.search.reservation

import androidx.arch.core.util.Function

/**
 * Maps a value to whether it is neither "4P" nor "6P".
 */
class CabinTypeFilter : Function<String, Boolean> {

    override fun apply(it: String?): Boolean {
        // A null input equals neither value, so it maps to true.
        return it != "4P" && it != "6P"
    }
}
