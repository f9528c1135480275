package unnamed

import android.os.Bundle

/**
 * Runs [block] with read access to this Bundle.
 * @return Result from the block.
 */
fun <T> Bundle.readBundle(block: BundleAccessor.() -> T): T =
    useBundleReader(block)

/**
 * Applies [block] to this Bundle through a [BundleBuilder].
 * @return The resulting Bundle.
 */
fun Bundle.applyToBundle(block: BundleBuilder.() -> Unit = {}): Bundle =
    applyToBundle(this, block)

/**
 * Creates a Bundle from this map using the given block.
 * @param block BundleBuilder scope for custom modifications.
 * @return New Bundle with map entries and custom modifications.
 */
fun Map<String, Any?>.toBundle(block: BundleBuilder.() -> Unit = {}): Bundle =
    createBundle(this, block)

/**
 * Runs [block] on this Bundle in a [BundleBuilder] scope.
 * @return Result from the scope block.
 */
fun <T> Bundle.readBundleScoped(block: BundleBuilder.() -> T): T =
    useBundleWriter(block)
