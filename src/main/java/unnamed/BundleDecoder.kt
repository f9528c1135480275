/*
 * Deserializes a kotlinx.serialization value from an Android Bundle. decodeElementIndex picks each
 * element in turn and stores its name in _currentKey, and every decodeX call then reads that key
 * through BundleReader. Nested structures get a child BundleDecoder over the Bundle stored under
 * the current key, sharing one configuration, while known list and array shapes are read whole.
 */
package unnamed

import android.os.Bundle
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.modules.SerializersModule

/**
 * Decoder that reads from [Bundle]
 */
class BundleDecoder(val bundle: Bundle, private val configuration: Configuration2) : DecoderBase() {

    /**
     * Next descriptor element to consider; it is kept per instance, so each nested decoder starts
     * at 0 and only moves forward.
     */
    private var currentIndex = 0

    /**
     * Name of the element last chosen by decodeElementIndex; every primitive read uses it as the
     * bundle key, so a value read must follow that call.
     */
    @Suppress("PropertyName")
    var _currentKey: String = ""
        private set

    override val serializersModule: SerializersModule
        get() = configuration.serializersModule

    override fun decodeBoolean(): Boolean = BundleReader.readBoolean(bundle, _currentKey)

    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T {
        // ValueDecoder gets the first chance, and any non-null result is returned directly.
        val valueDecoder = ValueDecoder.decode(this, deserializer)
        if (valueDecoder != null) {
            @Suppress("UNCHECKED_CAST")
            return valueDecoder as T
        } else {
            @Suppress("UNCHECKED_CAST")
            return when (deserializer.descriptor) {
                // Int lists, string lists and primitive or string arrays come from a single bundle
                // entry instead of a nested structure.
                SerialKinds.intList() -> BundleReader.readIntList(bundle, _currentKey) as T
                SerialKinds.stringList -> BundleReader.readStringList(bundle, _currentKey) as T
                SerialKinds.booleanArray -> BundleReader.readBooleanArray(bundle, _currentKey) as T
                SerialKinds.charArray -> BundleReader.readCharArray(bundle, _currentKey) as T
                SerialKinds.doubleArray -> BundleReader.readDoubleArray(bundle, _currentKey) as T
                SerialKinds.floatArray -> BundleReader.readFloatArray(bundle, _currentKey) as T
                SerialKinds.intArray -> BundleReader.readIntArray(bundle, _currentKey) as T
                SerialKinds.longArray -> BundleReader.readLongArray(bundle, _currentKey) as T
                SerialKinds.stringArray -> BundleReader.readStringArray(bundle, _currentKey) as T
                else -> super.decodeSerializableValue(deserializer)
            }
        }
    }

    override fun decodeEnum(enumDescriptor: SerialDescriptor) = BundleReader.readInt(bundle, _currentKey)

    override fun decodeNotNullMark(): Boolean = !BundleReader.isNull(bundle, _currentKey)

    /**
     * Bytes and shorts are stored as ints and narrowed, so out-of-range values wrap: an int 300
     * decodes as byte 44.
     */
    override fun decodeByte(): Byte = BundleReader.readInt(bundle, _currentKey).toByte()

    /**
     * While _currentKey is still unset (the root value), the structure is read from this same
     * bundle and instance.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = if (_currentKey == "") {
        this
    } else {
        BundleDecoder(BundleReader.readBundle(bundle, _currentKey), configuration)
    }

    override fun decodeLong(): Long = BundleReader.readLong(bundle, _currentKey)

    override fun decodeShort(): Short = BundleReader.readInt(bundle, _currentKey).toShort()

    override fun decodeDouble(): Double = BundleReader.readDouble(bundle, _currentKey)

    override fun decodeChar(): Char = BundleReader.readChar(bundle, _currentKey)

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        // For lists the count is the bundle's entry count and element names are indices, so three
        // entries yield elements "0", "1" and "2".
        val elementsCount = if (descriptor.kind == StructureKind.LIST || descriptor.kind == StructureKind.MAP) {
            bundle.size()
        } else {
            descriptor.elementsCount
        }
        var name: String
        while (currentIndex < elementsCount) {
            name = descriptor.getElementName(currentIndex)
            // Optional elements missing from the bundle are skipped
            if (descriptor.isElementOptional(currentIndex)) {
                if (!BundleReader.containsKey(bundle, name)) {
                    currentIndex++
                    continue
                }
            }
            _currentKey = name
            // Post-increment returns this element's index while the next call resumes after it;
            // DECODE_DONE follows once all are used.
            return currentIndex++
        }
        return CompositeDecoder.DECODE_DONE
    }

    override fun decodeString(): String = BundleReader.readString(bundle, _currentKey)

    override fun decodeInt(): Int = BundleReader.readInt(bundle, _currentKey)

    override fun decodeFloat(): Float = BundleReader.readFloat(bundle, _currentKey)
}
