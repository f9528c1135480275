/*
 * Builds serializer descriptors for CharSequence, Parcelable, Serializable and IBinder, plus
 * array, list and container forms of the Parcelable and CharSequence ones, all held as top-level
 * values.
 */
package unnamed

import android.os.IBinder
import android.os.Parcelable
import java.io.Serializable

val charSequenceType = ClassSerializer(CharSequence::class).descriptor
val parcelableType = ClassSerializer(Parcelable::class).descriptor
val serializableType = ClassSerializer(Serializable::class).descriptor
val binderType = ClassSerializer(IBinder::class).descriptor

/**
 * The binding and factory arrays differ only in their element serializer: DEFAULT versus a plain
 * ClassSerializer.
 */
val parcelableBinding = SerializerBuilders.arraySerializer(Parcelable::class, ParcelableElementSerializer.DEFAULT).descriptor
val parcelableFactory = SerializerBuilders.arraySerializer(Parcelable::class, ClassSerializer(Parcelable::class)).descriptor
val parcelableWrapper = SerializerBuilders.listSerializer(ParcelableElementSerializer.DEFAULT).descriptor
/**
 * Unlike the wrapper above, this list form uses ArrayListAdapter over a plain ClassSerializer.
 */
val parcelableListType = ArrayListAdapter(ClassSerializer(Parcelable::class)).descriptor

val charSequenceBinding = SerializerBuilders.arraySerializer(CharSequence::class, CharSequenceElementSerializer.DEFAULT).descriptor
val charSequenceFactory = SerializerBuilders.arraySerializer(CharSequence::class, ClassSerializer(CharSequence::class)).descriptor
val charSequenceWrapper = SerializerBuilders.listSerializer(CharSequenceElementSerializer.DEFAULT).descriptor
val charSequenceListType = ArrayListAdapter(ClassSerializer(CharSequence::class)).descriptor

val defaultParcelableContainer = ContainerSerializer(ParcelableElementSerializer.DEFAULT).descriptor
val parcelableNullable = ContainerSerializer(ClassSerializer(Parcelable::class)).descriptor
/**
 * Only this container wraps its element serializer with SerializerBuilders.nullable.
 */
val parcelableOptional = ContainerSerializer(SerializerBuilders.nullable(ClassSerializer(Parcelable::class))).descriptor
