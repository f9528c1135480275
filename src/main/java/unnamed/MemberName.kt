/*
 * Tags functions, accessors or fields with a string that is kept in compiled output but not
 * visible to reflection.
 */
package unnamed

@Target(AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, )
@Retention(AnnotationRetention.BINARY)
annotation class MemberName (
    val value: String
)
