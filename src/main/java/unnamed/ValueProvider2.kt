package unnamed

/**
 * A [ListFlow] that exposes a current value.
 */
@SubclassOptInRequired(ListFlowMarker::class)
public interface ValueProvider2<T> : ListFlow<T> {
    /**
     * Current value
     */
    public val value: T
}
