package unnamed

/** Annotation used to safely scope the DSL and ensure only the visible receivers are relevant. */
@DslMarker
@ExperimentalApi
annotation class DslScope
