/*
 * Marker annotation for classes that is kept at runtime and itself carries ExperimentalMarker.
 */
package unnamed

@ExperimentalMarker
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ClassMarker
