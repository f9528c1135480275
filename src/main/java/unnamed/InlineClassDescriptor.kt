/*
 * Serial descriptor for an inline class: a plugin-generated descriptor with exactly one element
 * and isInline fixed to true.
 */
package unnamed

@PublishedApi
internal class InlineClassDescriptor(
    name: String,
    generatedSerializer: ChildSerializersProvider<*>
) : PluginGeneratedSerialDescriptor(name, generatedSerializer, 1) {

    public override val isInline: Boolean = true

    /**
     * Equality compares serial name, type parameter descriptors and each element's serial name and
     * kind, not the element descriptor objects themselves.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InlineClassDescriptor) return false
        if (serialName != other.serialName) return false
        if (!other.isInline || !typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        if (elementsCount != other.elementsCount) return false
        for (i in 0 until elementsCount) {
            if (getElementDescriptor(i).serialName != other.getElementDescriptor(i).serialName) return false
            if (getElementDescriptor(i).kind != other.getElementDescriptor(i).kind) return false
        }
        return true
    }

    /**
     * Scales the superclass hash by 31.
     */
    override fun hashCode(): Int = super.hashCode() * 31
}
