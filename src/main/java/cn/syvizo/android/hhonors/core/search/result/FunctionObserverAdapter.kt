package cn.syvizo.android.hhonors.core.search.result

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapting a Kotlin function to a Java @FunctionalInterface.
 */
class FunctionObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Compare the functionDelegate with the other object in default.
     */
    override fun equals(other: Any?): Boolean = when {
        // Equal only to another Observer that is also a FunctionAdapter wrapping an equal
        // function, so separate adapters around one function match.
        other !is Observer<*> -> false
        other !is FunctionAdapter -> false
        else -> getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hash follows the delegate to stay consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
