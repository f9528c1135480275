/*
 * Wraps a lambda in an object whose invoke simply calls it.
 */
package unnamed

class ClickActionAdapter(
    private val action: () -> Unit
) : () -> Unit {

    override fun invoke() {
        action()
    }
}
