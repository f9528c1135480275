/*
 * Do-nothing function object for callers that must supply some action.
 */
package cn.syvizo.android.hhonors.app

object NoOpActionJ : () -> Unit  {
    override fun invoke() {

    }
}
