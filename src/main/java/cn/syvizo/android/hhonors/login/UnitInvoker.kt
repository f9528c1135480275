/*
 * Wraps a block as a callable that runs it again on every invocation.
 */
package cn.syvizo.android.hhonors.login

class UnitInvoker(private val block: () -> Unit): () -> Unit {
    override fun invoke() {
        block.invoke()
    }
}
