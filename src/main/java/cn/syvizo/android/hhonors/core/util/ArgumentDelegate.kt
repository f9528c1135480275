package cn.syvizo.android.hhonors.core.util

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Reads the fragment argument [key]; the fragment must have been given it. */
class ArgumentDelegate<T>(private val fragment: Fragment, private val key: String) : ReadOnlyProperty<Any?, T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    val value: T
        get() = fragment.requireArguments().get(key) as T

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value
}
