/*
 * File-level annotation listing classes, kept in class files but not at runtime.
 */
package unnamed

import kotlin.reflect.KClass

@Target(AnnotationTarget.FILE)
@Retention(AnnotationRetention.BINARY)
internal annotation class ForClasses(vararg val forClasses: KClass<*>)
