/*
 * Declares a documented annotation with one string value, usable on properties and classes.
 */
package unnamed

import kotlin.annotation.AnnotationTarget.CLASS
import kotlin.annotation.AnnotationTarget.PROPERTY

@MustBeDocumented
@Target(PROPERTY, CLASS)
annotation class Label(val value: String)
