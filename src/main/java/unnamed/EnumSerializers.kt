/*
 * Builds KSerializer instances for enum classes. The first two functions fill an EnumDescriptor
 * with one element per constant, each with its serial name and annotations. The simple variant
 * hands over only the values. The two descriptor-building functions differ only in whether
 * class-level annotations are pushed first.
 */
package unnamed

@PublishedApi
internal fun <T : Enum<T>> createEnumSerializer(
    serialName: String,
    values: Array<T>,
    names: Array<String>,
    entryAnnotations: Array<Array<Annotation>>,
    classAnnotations: Array<Annotation>?
): KSerializer<T> {
    val descriptor = EnumDescriptor(serialName, values.size)
    classAnnotations?.forEach { descriptor.pushClassAnnotation(it) }
    // Arrays are matched by index, and shorter name or annotation arrays are tolerated: with three
    // values and names of size 1, the first element gets names[0] and the other two get their
    // constants' own names.
    values.forEachIndexed { i, value ->
        // Fall back to the constant's own name when no serial name is given
        descriptor.addElement(names.getOrNull(i) ?: value.name)
        entryAnnotations.getOrNull(i)?.forEach { descriptor.pushAnnotation(it) }
    }
    return EnumSerializer(serialName, values, descriptor)
}

/**
 * Same as [createEnumSerializer], without class annotations.
 */
@PublishedApi
internal fun <T : Enum<T>> createEnumSerializerWithoutClassAnnotations(
    serialName: String,
    values: Array<T>,
    names: Array<String>,
    annotations: Array<Array<Annotation>>
): KSerializer<T> {
    val descriptor = EnumDescriptor(serialName, values.size)
    values.forEachIndexed { i, value ->
        descriptor.addElement(names.getOrNull(i) ?: value.name)
        annotations.getOrNull(i)?.forEach { descriptor.pushAnnotation(it) }
    }
    return EnumSerializer(serialName, values, descriptor)
}

@PublishedApi
internal fun <T : Enum<T>> createSimpleEnumSerializer(serialName: String, values: Array<T>): KSerializer<T> {
    // No descriptor is passed, so no serial names or annotations are supplied here.
    return EnumSerializer(serialName, values)
}
