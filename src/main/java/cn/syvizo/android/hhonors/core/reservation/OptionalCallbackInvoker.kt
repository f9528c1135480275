/*
 * Wraps a nullable callback as a non-null function that calls it if present and does nothing
 * otherwise.
 */
package cn.syvizo.android.hhonors.core.reservation

class OptionalCallbackInvoker(
    val callback: (() -> Unit)?
) : () -> Unit {

    override fun invoke() {
        val function0 = callback
        if (function0 != null) {
            function0.invoke()
        }
    }
}
