package unnamed

/**
 * Span接口
 */
@PublicApi
@ExperimentalApi
interface SpanLike : AttributeSetter, TelemetryConstraints
