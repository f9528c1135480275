/*
 * Serializes a SparseArray of Parcelables only through Bundle encoders and decoders, reading and
 * writing it under the current key. Any other encoder or decoder raises an unsupported error that
 * names the descriptor.
 */
package unnamed

import android.os.Parcelable
import android.util.SparseArray

object ParcelableSparseArraySerializer : Serializer<SparseArray<Parcelable>> {
    /**
     * A class descriptor with no elements; here only its name is used, in the error messages.
     */
    override val descriptor: SerialDescriptor2 =
        buildClassDescriptor("android.util.SparseArray<android.os.Parcelable>", emptyArray())

    override fun deserialize(decoder: Decoder2): SparseArray<Parcelable> {
        return if (decoder is BundleDecoder) {
            decoder.bundle.readSparseParcelableArray(decoder.currentKey, Parcelable::class)
        } else {
            throwError(unsupportedDecoderError(descriptor.serialName, decoder))
        }
    }

    override fun serialize(encoder: Encoder2, value: SparseArray<Parcelable>) {
        if (encoder is BundleEncoder) {
            encoder.bundle.writeSparseParcelableArray(encoder.key, value)
        } else {
            throwError(unsupportedEncoderError(descriptor.serialName, encoder))
        }
    }
}
