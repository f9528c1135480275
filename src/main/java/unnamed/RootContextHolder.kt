/*
 * Holds a current context and falls back to a lazily built root until one is set.
 */
package unnamed

class RootContextHolder(rootSupplier: () -> Context2) : ContextHolder2 {

    private var context: Context2? = null

    /**
     * rootSupplier runs at most once, on the first read of root.
     */
    val root by lazy { rootSupplier() }

    override fun getContext() = context ?: root

    override fun setContext(context: Context2) {
        this.context = context
    }

}
