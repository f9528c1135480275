/*
 * Describes a Kotlin array as a collection of one element type.
 */
package unnamed

internal class ArraySerialDescriptor(elementDesc: SerialDescriptor) : CollectionDescriptor(elementDesc) {

    override val serialName: String
        get() = "kotlin.Array"
}
