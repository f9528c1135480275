/*
 * Adapts a plain function into a lifecycle Observer that forwards each changed value to it.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
  override fun onChanged(value: Any?) {
    return function(value)
  }

  override fun getFunctionDelegate(): Function<*> = function

  /**
   * Equality and hash follow the wrapped function, so two adapters around the same function
   * compare equal.
   */
  override fun equals(other: Any?): Boolean {
    return if (other is Observer<*> && other is FunctionAdapter) {
      functionDelegate == other.functionDelegate
    } else false
  }

  override fun hashCode(): Int {
    return functionDelegate.hashCode()
  }
}
