/*
 * Wraps a one-argument function as a lifecycle Observer that passes every changed value straight
 * to it.
 */
package cn.syvizo.android.hhonors.core.home.campaign.lp

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>,
    FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Matches any Observer that is also a FunctionAdapter around an equal function, so two
        // wrappers of one lambda compare equal, which keeps equals consistent with hashCode below.
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

}
