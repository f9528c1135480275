/*
 * Serializes nullable Parcelable arrays only through the Bundle-backed encoder and decoder,
 * reading or writing the array under the bundle's current key.
 */
package unnamed

import android.os.Parcelable

/**
 * Serializes arrays of [Parcelable] to and from a Bundle.
 */
public object ParcelableArraySerializer : KSerializer<Array<Parcelable?>> {

	override val descriptor: SerialDescriptor = buildClassSerialDescriptor("kotlin.Array<android.os.Parcelable>")

	override fun deserialize(decoder: Decoder): Array<Parcelable?> = decoder.run {
		// Any other decoder, or encoder in serialize, raises an illegal-argument error naming this
		// descriptor's serial name.
		if (this is BundleDecoder) {
			bundle.readParcelableArray(currentKey, Parcelable::class)
		} else {
			ArgumentErrors3.throwIllegalArgument(
				SerializationErrors.unsupportedDecoder(
					descriptor.serialName,
					this
				)
			)
		}
	}

	override fun serialize(encoder: Encoder, value: Array<Parcelable?>): Unit = encoder.run {
		if (this is BundleEncoder) {
			bundle.writeParcelableArray(currentKey, value)
		} else {
			ArgumentErrors3.throwIllegalArgument(
				SerializationErrors.unsupportedEncoder(
					descriptor.serialName,
					this
				)
			)
		}
	}
}
