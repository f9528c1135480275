package app

import com.braze.support.BrazeLogger.brazelog
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegate that keeps the first non-null value written to it.
 *
 * Logs a message if a different value is written after one has been stored.
 */
class WriteOnceProperty<T> : ReadWriteProperty<Any, T?> {
    private var value: T? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T? {
        return value
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        val current = this.value

        // Writing null while empty keeps it empty, so a later non-null write still succeeds.
        if (current == null) {
            this.value = value
            return
        }

        // Re-writing an equal value is silent; a different value, including null, is logged and
        // dropped.
        if (current == value) {
            return
        }

        brazelog { "Value of ${property.name} is already set, ignoring new value $value" }
    }
}
