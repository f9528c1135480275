/*
 * Wraps an OpenTelemetry Context in a ContextHolder and returns it as a ContextCarrier.
 */
package unnamed

import io.opentelemetry.context.Context

fun Context.wrap(): ContextCarrier = ContextHolder(this)
