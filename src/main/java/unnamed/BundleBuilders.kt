/*
 * Creates a Bundle, either as a copy of an existing Bundle or from map entries, then passes it to
 * a BundleBuilder for the builder action.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf

fun applyToBundle(initialState: Bundle, builderAction: BundleBuilder.() -> Unit = {}) =
    Bundle(initialState).also { builderAction(BundleBuilder(it)) }

fun createBundle(
    initialState: Map<String, Any?> = mapOf(),
    builderAction: BundleBuilder.() -> Unit = {}
) : Bundle = bundleOf(
    *initialState.map { it.toPair() }.toTypedArray()
).also { builderAction(BundleBuilder(it)) }
