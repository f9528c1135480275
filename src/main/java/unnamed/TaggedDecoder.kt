/*
 * Provides a base kotlinx.serialization decoder that keys each value by a Tag derived from a
 * descriptor element and keeps pending tags on a stack. Indexed element reads of primitives decode
 * directly with descriptor.getTag(index). Nested values push that tag through withTag, so the
 * serializer's next un-indexed decode call pops it. Subclasses supply getTag and override the
 * decodeTagged methods for the value types their source holds; the remaining typed decodes throw.
 * beginStructure returns this same instance, so nested structures share one tag stack and one
 * elementPopped flag.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

@InternalSerializationApi
internal abstract class TaggedDecoder<Tag> : Decoder, CompositeDecoder {
    /**
     * The top of the stack is the tag that the next un-indexed decode or not-null check refers to.
     */
    private val tags = ArrayList<Tag>()
    /**
     * popTag sets this flag and withTag clears it; withTag uses it to learn whether its block
     * already consumed the tag it pushed.
     */
    private var elementPopped: Boolean = false

    /**
     * A new empty module is built on each access, so no contextual or polymorphic serializers are
     * registered.
     */
    override val serializersModule: SerializersModule
        get() = EmptySerializersModule()

    override fun endStructure(descriptor: SerialDescriptor) {}

    /**
     * Tag of the element at [index] of this descriptor.
     */
    protected abstract fun SerialDescriptor.getTag(index: Int): Tag
    /**
     * This is the default for every typed decode, and its message names the concrete decoder
     * class.
     */
    protected open fun unsupportedTag(tag: Tag): Nothing =
        throw SerializationException("${this::class} can't retrieve untyped values")

    protected open fun decodeTaggedNull(tag: Tag): Nothing? = null
    protected open fun decodeTaggedBoolean(tag: Tag): Boolean = unsupportedTag(tag)
    protected open fun decodeTaggedByte(tag: Tag): Byte = unsupportedTag(tag)
    protected open fun decodeTaggedShort(tag: Tag): Short = unsupportedTag(tag)
    protected open fun decodeTaggedInt(tag: Tag): Int = unsupportedTag(tag)
    protected open fun decodeTaggedLong(tag: Tag): Long = unsupportedTag(tag)
    protected open fun decodeTaggedFloat(tag: Tag): Float = unsupportedTag(tag)
    protected open fun decodeTaggedDouble(tag: Tag): Double = unsupportedTag(tag)
    protected open fun decodeTaggedChar(tag: Tag): Char = unsupportedTag(tag)
    protected open fun decodeTaggedString(tag: Tag): String = unsupportedTag(tag)
    protected open fun decodeTaggedEnum(tag: Tag, enumDescriptor: SerialDescriptor): Int =
        unsupportedTag(tag)

    /**
     * It pushes the tag back and returns this decoder, so the inline value's underlying primitive
     * is read by the next decode call, which pops the tag.
     */
    protected open fun decodeTaggedInline(tag: Tag, inlineDescriptor: SerialDescriptor): Decoder {
        pushTag(tag)
        return this
    }

    protected open fun isTagValid(tag: Tag): Boolean = true

    /**
     * Example: for a String element, the block's decodeString pops the tag and sets the flag, so
     * nothing more is popped here. If the block pops nothing at this level, the tag is removed
     * here so the stack stays balanced.
     */
    fun <E> withTag(tag: Tag, block: () -> E): E {
        pushTag(tag)
        val r = block()
        if (!elementPopped) popTag() // if no value was taken from stack, pop the tag ourselves
        elementPopped = false
        return r
    }

    /**
     * An empty stack counts as null. Otherwise isTagValid on the current tag decides, and it
     * returns true unless a subclass overrides it.
     */
    override fun decodeNotNullMark(): Boolean {
        val tag = lastTagOrNull()
        return tag?.let(::isTagValid) ?: false
    }

    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder{
        return this
    }

    @ExperimentalSerializationApi
    override fun decodeSequentially(): Boolean  = false

    /**
     * A size of -1, with decodeSequentially returning false, means the size is unknown, so
     * collections are read element by element rather than by a fixed count.
     */
    override fun decodeCollectionSize(descriptor: SerialDescriptor): Int = -1

    final override fun decodeInt(): Int = decodeTaggedInt((popTag()))
    final override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder = decodeTaggedInline(descriptor.getTag(index),descriptor.getElementDescriptor(index))

    final override fun decodeBoolean(): Boolean = decodeTaggedBoolean(popTag())

    /**
     * The tag is popped and then pushed straight back by decodeTaggedInline.
     */
    override fun decodeInline(descriptor: SerialDescriptor): Decoder = decodeTaggedInline(popTag(), descriptor)

    final override fun <T : Any> decodeNullableSerializableElement(descriptor : SerialDescriptor,
                                                             index : Int, deserializer : DeserializationStrategy<T?>,
                                                             previousValue : T?) : T? = withTag(descriptor.getTag(index)) {
        // A non-nullable deserializer whose tag fails the not-null check yields null without
        // reading anything. Nullable deserializers are always called.
        if (!deserializer.descriptor.isNullable && !decodeNotNullMark()) null
        else decodeSerializableWithPrevious(
            deserializer,
            previousValue
        )
    }

    /**
     * Indexed primitive reads take their tag straight from the descriptor and never touch the
     * stack or the flag.
     */
    final override fun decodeBooleanElement(descriptor : SerialDescriptor, index : Int) : Boolean = decodeTaggedBoolean(descriptor.getTag(index))

    final override fun decodeByteElement(descriptor : SerialDescriptor, index : Int) : Byte = decodeTaggedByte(descriptor.getTag(index))

    final override fun decodeShort(): Short = decodeTaggedShort(popTag())
    final override fun decodeFloat(): Float = decodeTaggedFloat(popTag())
    final override fun decodeDouble(): Double = decodeTaggedDouble(popTag())

    final override fun decodeEnum(enumDescriptor: SerialDescriptor): Int = decodeTaggedEnum(popTag(), enumDescriptor)
    final override fun decodeChar(): Char = decodeTaggedChar(popTag())
    final override fun decodeByte(): Byte = decodeTaggedByte(popTag())
    final override fun decodeString(): String = decodeTaggedString(popTag())
    final override fun decodeLong(): Long = decodeTaggedLong(popTag())

    override fun <T> decodeSerializableValue(deserializer : DeserializationStrategy<T>) : T = deserializer.deserialize(this)
    final override fun <T> decodeSerializableElement(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T>, previousValue: T?): T =
        withTag(descriptor.getTag(index)) { decodeSerializableWithPrevious(deserializer, previousValue) }

    /**
     * previousValue is ignored by default, so a repeated element replaces the earlier value unless
     * a subclass overrides this.
     */
    protected open fun <T> decodeSerializableWithPrevious(
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T = decodeSerializableValue(deserializer)

    /**
     * This ignores the stack; a tag pushed for a null element is popped afterwards by withTag.
     */
    final override fun decodeNull(): Nothing? = null

    final override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char = decodeTaggedChar(descriptor.getTag(index))
    final override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float = decodeTaggedFloat(descriptor.getTag(index))
    final override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short = decodeTaggedShort(descriptor.getTag(index))
    final override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long = decodeTaggedLong(descriptor.getTag(index))
    final override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String = decodeTaggedString(descriptor.getTag(index))
    final override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int = decodeTaggedInt(descriptor.getTag(index))
    final override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double = decodeTaggedDouble(descriptor.getTag(index))

    protected fun lastTagOrNull(): Tag? = tags.lastOrNull()
    protected fun lastTag(): Tag = tags.last()
    protected fun getTags(): ArrayList<Tag> = tags
    /**
     * Calling this on an empty stack throws IndexOutOfBoundsException, which happens if an
     * un-indexed decode runs with no tag pushed.
     */
    protected fun popTag(): Tag = tags.removeAt(tags.lastIndex).also { elementPopped = true }
    protected fun pushTag(name: Tag) { tags.add(name) }
    /**
     * Appends this decoder's tags to the other's stack; both stacks then hold them.
     */
    protected fun copyTagsTo(other: TaggedDecoder<Tag>) {
        other.tags.addAll(tags)
    }
}
