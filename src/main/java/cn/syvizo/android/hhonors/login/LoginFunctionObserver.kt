/*
 * Adapts a Kotlin lambda into a LiveData Observer whose equals and hashCode follow the wrapped
 * function, so two wrappers of one lambda count as one observer.
 */
package cn.syvizo.android.hhonors.login

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class LoginFunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
  override fun onChanged(value: T) {
    function(value)
  }

  override fun equals(other: Any?): Boolean =
          other is Observer<*> && other is FunctionAdapter
                  && getFunctionDelegate() == other.getFunctionDelegate()

  override fun getFunctionDelegate(): Function<*> = function

  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }
}
