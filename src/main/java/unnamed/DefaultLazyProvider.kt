/*
 * Builds the ProviderFactory once, on first read; a null application throws.
 */
package unnamed

class DefaultLazyProvider : DefaultProvider2 {
    private val defaultLazy = lazy { ProviderFactory(ApplicationHolder.get()!!) }
    override val default: StringMap get() = defaultLazy.value
}
