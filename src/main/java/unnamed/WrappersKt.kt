/*
 * Wraps a SerialDescriptor in a CoroutineSpanProcessor, returned as a WrappedProcessor.
 */
package unnamed

fun SerialDescriptor.wrap(): WrappedProcessor = CoroutineSpanProcessor(this)
