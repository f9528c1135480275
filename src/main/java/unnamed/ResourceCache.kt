package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * A cache of resources keyed by [PackageMetadata].
 */
class ResourceCache<T : Any?>(
    /**
     * Creates the resource [T] for a key that is not cached yet.
     */
    val supplier: (PackageMetadata) -> T
) {
    /**
     * Concurrent first calls for one key may each run supplier, and the last stored value is kept.
     */
    private val cache: MutableMap<PackageMetadata, T> = ConcurrentHashMap()

    /**
     * Creates the package metadata from the given name, version, schema URL and attributes.
     */
    fun createResource(
        name: String,
        version: String?,
        schemaUrl: String?,
        attributes: (AttributeMutator.() -> Unit)?
    ): PackageMetadata {
        // The LinkedHashMap keeps attributes in the order the mutator adds them, limited by
        // MAX_ATTRIBUTES.
        val km = AttributeStore(MAX_ATTRIBUTES, attributes = LinkedHashMap())
        attributes?.invoke(km)
        // toMap copies the attributes, so the metadata does not change with the store afterward.
        return SimplePackageMetadata(name, version, schemaUrl, km.attributes.toMap())
    }

    /**
     * Returns the resource [T] stored in cache or creates and caches the resource.
     */
    fun getOrCreate(key: PackageMetadata): T = cache.getOrPut(key) { supplier(key) }

    private companion object {
        const val MAX_ATTRIBUTES = 128
    }
}
