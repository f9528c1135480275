/*
 * Builds a Resource2 from fixed service and OpenTelemetry SDK attributes, taking both versions
 * from VersionInfo.VERSION.
 */
package unnamed

fun createResource(): Resource3 {
    val attrs = mutableMapOf<String, Any>(
        "service.name" to "unknown_service",
        "service.version" to VersionInfo.VERSION,
        "telemetry.sdk.name" to "opentelemetry",
        "telemetry.sdk.language" to "kotlin",
        "telemetry.sdk.version" to VersionInfo.VERSION,
    )
    return Resource2(AttributeStore(attributes = attrs), null)
}
