/*
 * An annotation class meant only for other annotation classes, kept at runtime and documented.
 */
package unnamed

import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

@MetaAnnotationMarker
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class CalendarMarker
