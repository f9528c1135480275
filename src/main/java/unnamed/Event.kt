package unnamed

/**
 * A named point in time that carries attributes through AttributeHolder.
 */
@ExperimentalApi
public interface Event : AttributeHolder {

    /**
     * The event name.
     */
    @Sealed
    public val name: String

    /**
     * The event timestamp.
     */
    @Sealed
    public val timestamp: Time
}
