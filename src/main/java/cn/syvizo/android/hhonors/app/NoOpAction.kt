/*
 * Function object whose invoke does nothing, for places that require a callback.
 */
package cn.syvizo.android.hhonors.app

object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}
