/*
 * Scoped helpers that wrap a Bundle in a reader or builder and return the block's result.
 */
package unnamed

import android.os.Bundle

public inline fun <T> Bundle.useBundleReader(block: (BundleReader) -> T): T {
    return block(BundleReader(this))
}

public inline fun <T> Bundle.useBundleWriter(block: (BundleBuilder) -> T): T {
    return block(BundleBuilder(this))
}
