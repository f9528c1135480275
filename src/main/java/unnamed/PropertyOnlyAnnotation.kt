package unnamed

/**
 * Documented marker annotation for properties.
 */
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
@Target(AnnotationTarget.PROPERTY)
public annotation class PropertyOnlyAnnotation
