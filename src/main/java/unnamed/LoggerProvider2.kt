/*
 * Supplies named Logger instances, optionally qualified by version, schema URL and an attributes
 * builder.
 */
package unnamed

@LoggingApi
@ExperimentalApi
public interface LoggerProvider2 {
    @LoggingApi
    public fun getLogger(
        name: String,
        version: String? = null,
        schemaUrl: String? = null,
        attributes: (AttributesBuilder.() -> Unit)? = null,
    ): Logger
}
