package unnamed

/**
 * Context key for [Span3] values.
 */
public val defaultScope: ContextKey<Span3> = SpanContextKey.key
