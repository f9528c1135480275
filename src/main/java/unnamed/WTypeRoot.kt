/*
 * Serializable holder that carries only a type name.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class WTypeRoot(
    val name: String,
)
