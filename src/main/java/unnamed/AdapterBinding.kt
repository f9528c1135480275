/*
 * Annotation naming an adapter class, kept in source only and dropped at compilation.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.reflect.KClass

@Retention(AnnotationRetention.SOURCE)
annotation class AdapterBinding(val adapter: KClass<*>)
