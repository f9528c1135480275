/*
 * Collects logger settings (processors, service name, resource attributes, schema URL and limits)
 * into builders, and buildProvider turns them into a logger provider. Setters only record values;
 * nothing takes effect until buildProvider applies global limits, then the customizer, then merges
 * resource attributes over the base resource.
 */
package unnamed

@ExperimentalApi
class TelemetryConfigurator(private val clock: Clock) : LoggerProviderConfig {

    private val providerBuilder = LoggerProviderFactory.builder()
    private val limitsBuilder: MutableLogLimitsConfig = MutableLogLimitsConfig()
    private val attributesBuilder = AttributesBuilderWrapper()
    private var customizer: ((LogLimitsConfig) -> Unit)? = null
    private var serviceName: String? = null
    private var schemaUrl: String? = null

    override fun addLogProcessor(action: (ClockOwner) -> LogProcessor) {
        // Each processor factory receives the constructor's clock, not the clock later passed to
        // buildProvider.
        val processor = action(ClockContext(clock))
        providerBuilder.addLogRecordProcessor(LogRecordBridge(processor))
    }

    override fun setServiceName(value: String) {
        this.serviceName = value
        // Kept both for getServiceName and as the service.name resource attribute.
        this.attributesBuilder.setStringAttribute("service.name", value)
    }

    override fun setCustomizer(action: (LogLimitsConfig) -> Unit) {
        this.customizer = action
    }

    override fun setResourceAttributes(schemaUrl: String?, attributes: (AttributesContainer) -> Unit) {
        this.schemaUrl = schemaUrl
        attributes(this.attributesBuilder)
    }

    override fun getServiceName(): String {
        return serviceName ?: "unknown_service"
    }

    override fun addAttributes(map: Map<String, Any>) {
        this.attributesBuilder.setAttributes(map)
    }

    fun getLimitsBuilder(): MutableLogLimitsConfig {
        return limitsBuilder
    }

    fun buildProvider(
        clock: Clock,
        baseResource: Resource3 = ResourceWrapper(InstrumentationScope.builder().build()),
        globalLimits: LogsBuilder? = null
    ): LoggerProvider2 {

        // Global limits are copied only where their set flags are true, and run before the
        // customizer, so the customizer's values win.
        globalLimits?.takeIf { it.attributeCountLimitSet }
            ?.let { limitsBuilder.setMaxNumberOfAttributes(it.attributeCountLimit) }
        globalLimits?.takeIf { it.attributeValueLengthLimitSet }
            ?.let { limitsBuilder.setMaxAttributeValueLength(it.attributeValueLengthLimit) }

        customizer?.invoke(limitsBuilder)
        providerBuilder.logLimits = LogLimitsSupplier(limitsBuilder)

        val overriddenResource = baseResource.merge(
            ResourceWrapper(InstrumentationScope.create(attributesBuilder.builder.build(), schemaUrl))
        )

        // The resource is replaced only when the merge yields attributes or a schema URL;
        // otherwise the builder keeps the resource it already had.
        if (overriddenResource.attributes.isNotEmpty() || overriddenResource.getSchemaUrl() != null) {
            val resourceAttributes = AttributesBuilderWrapper()
            resourceAttributes.setAttributes(overriddenResource.attributes)
            providerBuilder.resource = InstrumentationScope.create(
                resourceAttributes.builder.build(),
                overriddenResource.getSchemaUrl()
            )
        }

        // The provider uses the clock passed here, which may differ from the one handed to
        // processors.
        providerBuilder.clock = ClockAdapter(clock)
        return DelegatingLoggerProvider(providerBuilder.build())
    }

    class ClockContext(private val clock: Clock) : ClockOwner {
        override fun getClock(): Clock {
            return clock
        }
    }

}
