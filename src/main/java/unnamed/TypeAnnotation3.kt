/*
 * Marks type usages only; with SOURCE retention it is discarded at compile time and never seen at
 * runtime.
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
internal annotation class TypeAnnotation3
