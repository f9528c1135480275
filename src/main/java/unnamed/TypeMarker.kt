package unnamed

/**
 * Marks classes only; with BINARY retention it is kept in compiled output but hidden from
 * reflection.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class TypeMarker
