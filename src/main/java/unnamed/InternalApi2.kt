/*
 * Marker annotation for classes and functions, kept in binaries but not visible to reflection.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
)
annotation class InternalApi2
