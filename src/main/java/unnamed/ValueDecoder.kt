/*
 * Picks a value serializer for a BundleDecoder by comparing the result of strategy.a() with
 * constants in SerializerTypes, and several constants share one serializer. An unmatched value
 * yields null. For one case the decoded array is copied into an array of the class that
 * resolveArrayClass reports.
 */
package unnamed

import java.util.Arrays
import kotlin.reflect.KClass

/**
 * Every branch casts to T? without checking, so a mismatch surfaces only where the caller uses the
 * value.
 */
fun <T> BundleDecoder.decode(strategy: im3<out T>): T? {
    val descriptor = strategy.a()
    return when (descriptor) {
        SerializerTypes.charSequenceType -> CharSequenceValueSerializer.instance.c(this) as T?
        SerializerTypes.parcelableType -> ParcelableValueSerializer.instance.c(this) as T?
        SerializerTypes.serializableType -> EmptySerializable.EMPTY.c(this) as T?
        SerializerTypes.binderType -> BinderValueSerializer.instance.c(this) as T?
        SerializerTypes.charSequenceBinding, SerializerTypes.charSequenceFactory ->
            CharSequenceBindingValueSerializer.instance.c(this) as T?

        SerializerTypes.charSequenceWrapper, SerializerTypes.charSequenceListType ->
            CharSequenceListValueSerializer.instance.c(this) as T?

        SerializerTypes.parcelableBinding -> {
            // Arrays.copyOf with a target class builds an array of the strategy's own array type
            // of the same length. For example, 3 decoded elements give a 3-element array of that
            // class.
            val decodeParcelableArray = ParcelableArraySerializer.instance.c(this)
            val instance = resolveArrayClass(strategy)
            Arrays.copyOf(
                decodeParcelableArray, decodeParcelableArray.size,
                instance.java
            ) as T?
        }

        SerializerTypes.parcelableFactory -> {
            ParcelableArraySerializer.instance.c(this) as T?
        }

        SerializerTypes.parcelableWrapper, SerializerTypes.parcelableListType ->
            ParcelableListValueSerializer.instance.c(this) as T?

        SerializerTypes.parcelableSparseArrayType, SerializerTypes.parcelableNullable, SerializerTypes.parcelableOptional ->
            ParcelableSparseArraySerializer.instance.c(this) as T?

        else -> null
    }
}

/**
 * Takes the runtime class of the value the strategy's c returns for EmptyArrayDecoder.instance. A
 * null value there throws NullPointerException from the !! operator.
 */
fun resolveArrayClass(referenceArraySerializer: im3<*>): KClass<Array<Any?>> {
    val emptyArray = referenceArraySerializer.c(EmptyArrayDecoder.instance)!!
    return emptyArray::class as KClass<Array<Any?>>
}
