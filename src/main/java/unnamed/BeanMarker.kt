package unnamed

/**
 * Marks a bean class that is written to and read from a Parcel by its own writeToParcel and
 * CREATOR. BINARY retention keeps the marker in class files but hides it from runtime reflection.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class BeanMarker
