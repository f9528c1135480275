package unnamed

/**
 * Something that has a name.
 */
interface Named {
    /**
     * Implementers must supply a non-null name.
     */
    val name: String
}
