/*
 * Collects logger provider settings into one underlying provider builder and turns them into a
 * DefaultLogProvider. These settings cover service name, resource attributes, schema URL, limits,
 * span listeners and handlers. Listener and handler registrations go straight to that builder.
 * Limits and resource attributes are held here and applied only when build runs, so configuration
 * calls must come before build.
 */
package unnamed

@ExperimentalApi
class LoggerProviderBuilder(private val clock: Clock, idGenerator: IdGenerator) : TelemetryConfig {
    class ClockWrapper(override val clock: Clock) : ClockProvider
    private var onConfigured: ((LimitsConfig) -> Unit)? = null

    private var configuredServiceName: String? = null
    override val serviceName: String get() = configuredServiceName ?: "unknown_service"

    private val builder = ProviderBuilders.newBuilder().apply {
        // Any other IdGenerator is ignored, and the builder keeps its own.
        if (idGenerator is IdGeneratorAdapter) {
            setIdGenerator(idGenerator)
        }
    }

    val limits = SizeConfig()
    private val attributes = AttributesBuilderWrapper()

    class ProviderHolder : ValueHolder2 {
        override val value: DefaultSpanFactory = DefaultSpanFactory(TelemetryTraceProvider())
    }

    fun build(clock: Clock, baseResource: Resource = ResourceWrapper(InstrumentationScope.builder().build()), globalLimits: LogsBuilder? = null): LogProvider {
        // Global limits are copied first, so the action given to setLimits runs afterwards and can
        // override them.
        if (globalLimits?.hasAttributeCountLimit == true) {
            limits.setAttributeCountLimit(globalLimits.attributeCountLimit)
        }
        if (globalLimits?.hasAttributeLengthLimit == true) {
            limits.setAttributeLengthLimit(globalLimits.attributeLengthLimit)
        }
        onConfigured?.invoke(limits)
        builder.setLimits(limits.delegate.build())
        val resource = baseResource.merge(ResourceWrapper(InstrumentationScope.create(
            attributes.builder.build(), schemaUrl
        )))
        // The resource is set on the builder only when it carries attributes or a schema URL.
        if (resource.attributes.isNotEmpty() || resource.schemaUrl != null) {
            val attributes = AttributesBuilderWrapper().also {
                it.setAttributes(resource.attributes)
            }.builder.build()
            builder.resource = InstrumentationScope.create(attributes, resource.schemaUrl)
        }
        // The clock passed to build drives the provider; the constructor clock is used only by
        // configureLoggerProvider.
        builder.clock = ClockAdapter(clock)
        return DefaultLogProvider(builder.build(), clock, limits)
    }

    override fun configureLoggerProvider(action: ClockProvider.() -> SpanListener) {
        builder.addSpanListener(SpanListenerAdapter(ClockWrapper(clock).action()))
    }

    override fun setLimits(action: LimitsConfig.() -> Unit) {
        // Only the latest action is kept, and it runs during build.
        onConfigured = action
    }

    override fun setServiceName(serviceName: String) {
        this.configuredServiceName = serviceName
        // The name is also stored as an attribute, so it ends up in the built resource.
        attributes.setStringAttribute("service.name", serviceName)
    }

    override fun configureTracer(action: ValueHolder2.() -> SpanHandler) {
        // A WrappedSpanHandler is unwrapped, so its delegate is registered without a second
        // adapter layer.
        builder.addSpanHandler(when (val value = action(ProviderHolder())) {
            is WrappedSpanHandler -> value.delegate
            else -> SpanHandlerAdapter(value)
        })
    }

    private var schemaUrl: String? = null
    override fun configureResource(schemaUrl: String?, configure: AttributeMutator.() -> Unit) {
        // Each call replaces the schema URL, but attribute changes add to those already collected.
        this.schemaUrl = schemaUrl
        configure(attributes)
    }

    override fun addAttributes(attributes: Map<String, Any>) {
        this.attributes.setAttributes(attributes)
    }
}
