package unnamed

/**
 * Fully qualified names of Kotlin array and collection types
 */
internal object KotlinTypeNames {
    /**
     * Names carry no type arguments; linked and plain hash variants are listed separately.
     */
    const val ARRAY_TYPE = "kotlin.Array"
    const val ARRAY_LIST_TYPE = "kotlin.collections.ArrayList"
    const val LINKED_HASH_SET_TYPE = "kotlin.collections.LinkedHashSet"
    const val HASH_SET_TYPE = "kotlin.collections.HashSet"
    const val LINKED_HASH_MAP_TYPE = "kotlin.collections.LinkedHashMap"
    const val HASH_MAP_TYPE = "kotlin.collections.HashMap"
}
