/*
 * Gathers settings through lambdas before build. The service name and added attributes go into one
 * attributes builder, and the resource, tracing and logs configurators are changed directly. build
 * turns the attributes and schema URL into a Resource, so the setters must run first.
 */
package unnamed

@ExperimentalApi
internal class TelemetryConfig(clock: Clock, idGenerator: IdGenerator) :
  LoggerConfig {
  private var serviceName: String? = null
  private var schemaUrl: String? = null
  val resource: LoggerProviderBuilder = LoggerProviderBuilder(clock, idGenerator)
  val tracing: TelemetryConfigurator = TelemetryConfigurator(clock)
  val logs: LogsBuilder = LogsBuilder()
  private val attributes = AttributesBuilderWrapper()

  override fun setServiceName(value: String) {
    serviceName = value
    // The name is stored for getServiceName and is also set as the service.name attribute for the
    // built resource.
    attributes.setStringAttribute("service.name", value)
  }

  override fun getServiceName(): String {
    // Returns unknown_service when setServiceName was never called.
    return serviceName ?: "unknown_service"
  }

  override fun addAttributes(map: Map<String, Any>) = setAttributes(attributes, map)

  override fun configureResource(action: ResourceConfigurator.() -> Unit) = action(resource)

  override fun configureTracing(action: TracingConfigurator.() -> Unit) = action(tracing)

  override fun configureMetrics(action: MetricsBuilder.() -> Unit) = Unit

  override fun configureLogs(action: LogsConfigurator.() -> Unit) = action(logs)

  override fun configureSchema(schemaUrl: String?, attributes: AttributeMutator.() -> Unit) {
    this.schemaUrl = schemaUrl
    this.attributes.attributes()
  }

  fun build(): Resource = ResourceWrapper(
    create(this.attributes.builder.build(), this.schemaUrl)
  )
}
