/*
 * Adapts a logger as a RequestFilter whose processor is a new OtelLogRecordBuilder over that
 * logger on every read.
 */
package unnamed

internal class StoreProviderWrapper(private val impl: Logger3) : RequestFilter {
  override val processor: SpanBuilder2
    get() = OtelLogRecordBuilder(impl)
}
