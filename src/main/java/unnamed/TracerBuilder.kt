/*
 * Fluent builder whose setters store an optional scope version and schema URL and return the
 * builder itself, and build() fetches a tracer from the provider and wraps it in TracerAdapter.
 */
package unnamed

public class TracerBuilder(
    private val tracerProvider: TracerProvider,
    private val instrumentationScopeName: String,
) : TracerBuilderApi {

    /**
     * Each stays null unless its setter runs before build(), and it is passed to the provider
     * unchanged.
     */
    private var instrumentationScopeVersion: String? = null
    private var schemaUrl: String? = null

    override fun setSchemaUrl(schemaUrl: String): TracerBuilderApi {
        this.schemaUrl = schemaUrl
        return this
    }

    override fun setInstrumentationScopeVersion(instrumentationScopeVersion: String): TracerBuilderApi {
        this.instrumentationScopeVersion = instrumentationScopeVersion
        return this
    }

    override fun build(): Tracer {
        return TracerAdapter(tracerProvider.getTracer(instrumentationScopeName, instrumentationScopeVersion, schemaUrl))
    }
}
