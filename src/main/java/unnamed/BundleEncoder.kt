package unnamed

import android.os.Bundle
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.modules.SerializersModule

/**
 * Encoder that writes into [Bundle]: each element goes under its element name, a nested structure
 * into a sub-bundle under the element's name. The counterpart of [BundleDecoder].
 */
class BundleEncoder(val bundle: Bundle, private val configuration: Configuration2) : AbstractEncoder() {

    /** Bundle key that the next encode call writes; empty at the root. */
    var key: String = ""
        private set

    val currentKey: String
        get() = key

    override val serializersModule: SerializersModule
        get() = configuration.serializersModule

    override fun encodeElement(descriptor: SerialDescriptor, index: Int): Boolean {
        key = descriptor.getElementName(index)
        return true
    }

    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder = if (key == "") {
        this
    } else {
        BundleEncoder(Bundle().also { bundle.putBundle(key, it) }, configuration)
    }

    override fun encodeNull() = bundle.putString(key, null)

    override fun encodeBoolean(value: Boolean) = bundle.putBoolean(key, value)

    /** Bytes and shorts are stored as ints, as the decoder reads them. */
    override fun encodeByte(value: Byte) = bundle.putInt(key, value.toInt())

    override fun encodeShort(value: Short) = bundle.putInt(key, value.toInt())

    override fun encodeInt(value: Int) = bundle.putInt(key, value)

    override fun encodeLong(value: Long) = bundle.putLong(key, value)

    override fun encodeFloat(value: Float) = bundle.putFloat(key, value)

    override fun encodeDouble(value: Double) = bundle.putDouble(key, value)

    override fun encodeChar(value: Char) = bundle.putChar(key, value)

    override fun encodeString(value: String) = bundle.putString(key, value)

    /** Enums are stored as their element index. */
    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) = bundle.putInt(key, index)
}
