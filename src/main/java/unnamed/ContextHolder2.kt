/*
 * Interface for storing and reading back a Context2 value.
 */
package unnamed

@ExperimentalApi
interface ContextHolder2 {
    fun setContext(context: Context2)

    fun getContext(): Context2
}
