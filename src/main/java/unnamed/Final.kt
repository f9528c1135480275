package unnamed

/**
 * Marks a type or member that callers use as it is: not meant to be implemented or overridden
 * outside its own library.
 */
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class Final
