package app

import android.content.Context
import com.braze.enums.BrazeSdkMetadata
import com.braze.support.getCacheFileSuffix
import java.util.EnumSet

/**
 * The file name carries a suffix derived from the user and API key, so each pair keeps its own
 * cache.
 */
class SdkMetadataStorage internal constructor(context: Context, userId: String, apiKey: String) {

    private val prefs = context.getSharedPreferences(
        "com.braze.storage.sdk_metadata_cache${getCacheFileSuffix(context, userId, apiKey)}",
        Context.MODE_PRIVATE
    )

    /**
     * Save the provided [sdkMetadata] to persistent storage.
     */
    fun saveSdkMetadata(sdkMetadata: EnumSet<BrazeSdkMetadata>) {
        prefs.edit()
            .putStringSet("tags", sdkMetadata.toTagSet())
            .apply()
    }

    /**
     * Gets the [BrazeSdkMetadata] values from storage and compares them with the provided [newSdkMetadata].
     *
     * @return The new [BrazeSdkMetadata] if it differs from the current storage, `null` otherwise.
     *         This could also mean that the app is starting for the first time.
     */
    fun getChangedSdkMetadata(newSdkMetadata: EnumSet<BrazeSdkMetadata>): EnumSet<BrazeSdkMetadata>? {
        // A missing key reads as an empty set. On the first run, any non-empty metadata therefore
        // counts as changed, and an empty set returns null.
        val previousTags = prefs.getStringSet("tags", emptySet())
        val newTags = newSdkMetadata.toTagSet()
        // Tag strings are compared, not enum values.
        return if (newTags == previousTags) null
        else newSdkMetadata
    }

}
