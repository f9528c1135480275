package unnamed

/**
 * Named metadata with an optional version and attributes.
 */
@ExperimentalApi
public interface PackageMetadata {

    /**
     * Gets the attributes.
     *
     * @return the attributes
     */
    public val attributes: Map<String, Any>

    /**
     * Gets the name.
     *
     * @return the name
     */
    public val name: String

    /**
     * Gets the version.
     *
     * @return the version
     */
    public val version: String?

    /**
     * Gets the description.
     *
     * @return the description
     */
    public val description: String?
}
