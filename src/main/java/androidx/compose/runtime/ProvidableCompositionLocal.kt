package androidx.compose.runtime

/**
 * A [CompositionLocal] that provides functions that can provide values to the composition.
 */
@Stable
abstract class ProvidableCompositionLocal<T> internal constructor(defaultFactory: () -> T) :
    CompositionLocal<T>(defaultFactory) {
    internal abstract fun defaultProvidedValue(value: T): ProvidedValue<T>

    /**
     * Provide a value for this [ProvidableCompositionLocal].
     */
    infix fun provides(value: T): ProvidedValue<T> = defaultProvidedValue(value)

    /**
     * Provide the [compute] function as a computed value for a [ProvidableCompositionLocal].
     */
    fun providesComputed(compute: CompositionLocalAccessorScope.() -> T): ProvidedValue<T> =
        ProvidedValue(this, null, false, null, null, compute, false)

    /**
     * Provide a default value for this [ProvidableCompositionLocal]. The value is only provided
     * if this local is not already provided.
     */
    fun providesDefault(value: T): ProvidedValue<T> = defaultProvidedValue(value).ifNotAlreadyProvided()

    /**
     * Keeps the previous holder whenever the new value is of the same kind and unchanged, so
     * readers already attached to it stay attached.
     */
    internal override fun updatedStateOf(
        value: ProvidedValue<T>,
        previous: ValueHolder<T>?
    ): ValueHolder<T> = when {
            previous is DynamicValueHolder<T> && value.isDynamic -> {
                // Re-use the previous state but make sure it updates to the new changes.
                previous.also {
                    // Writing into the existing state notifies its readers instead of swapping the
                    // holder.
                    previous.state.value = value.effectiveValue
                }
            }
            previous is StaticValueHolder<T> && value.isStatic &&
                value.effectiveValue == previous.value -> {
                // Re-use the previous value
                previous
            }
            // Only the same lambda instance counts as unchanged; a new but equal lambda gets a new
            // holder.
            previous is ComputedValueHolder<T> && value.compute === previous.compute -> {
                previous
            }
            else -> {
                // The state, or type of value is different, create a new value holder.
                valueHolderOf(value)
            }
        }

    private fun valueHolderOf(value: ProvidedValue<T>): ValueHolder<T> = when {
        value.isDynamic -> {
            // A state passed by the caller wins; otherwise one is made, using structural equality
            // unless a mutation policy was given.
            val state = value.state ?: mutableStateOf(
                value.value,
                value.mutationPolicy ?: structuralEqualityPolicy()
            )
            DynamicValueHolder(state)
        }
        value.compute != null -> ComputedValueHolder(value.compute)
        // Reached only for a non-dynamic value with no compute function that still carries a
        // state.
        value.state != null -> DynamicValueHolder(value.state)
        else -> StaticValueHolder(value.effectiveValue)
    }
}
