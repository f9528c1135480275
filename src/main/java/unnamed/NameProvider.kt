package unnamed

/**
 * Interface for objects that provide a name
 */
interface NameProvider {
    /**
     * The name of this object
     */
    val name: String
}
