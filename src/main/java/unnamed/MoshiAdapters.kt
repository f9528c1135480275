package unnamed

import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Looks up an adapter for [T] using its Kotlin type.
 */
@ExperimentalStdlibApi
inline fun <reified T> pt9.adapter(): av7<T> = adapter(typeOf<T>())

/**
 * Looks up an adapter for the Java form of [type] and makes it null-safe or non-null
 * to match the nullability of [type].
 */
@ExperimentalStdlibApi
fun <T> pt9.adapter(type: KType): av7<T> {
    var adapter = this.f<T>(type.javaType, y2h.a)
    adapter =
        if (adapter !is kha<*> && adapter !is uea<*>) {
            // String? gives a null-safe adapter, and String gives one that rejects null.
            if (type.isMarkedNullable) adapter.nullSafe() else adapter.nonNull()
        } else adapter
    return adapter
}

/**
 * Registers [adapter] for the Java form of [T]'s Kotlin type.
 */
@ExperimentalStdlibApi
inline fun <reified T> pt9.c.addAdapter(adapter: av7<T>): pt9.c =
    apply { c(typeOf<T>().javaType, adapter) }
