/*
 * Subclasses AbstractSerializer for Serializable, adding only a shared EMPTY instance.
 */
package unnamed

import java.io.Serializable

class EmptySerializable : AbstractSerializer<Serializable>() {

    companion object {
        @JvmField
        val EMPTY: EmptySerializable = EmptySerializable()
    }
}
