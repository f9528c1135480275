/*
 * Holds the integer state codes 0 through 4 and a tag constant as compile-time constants. Their
 * values are inlined at each use site, so changing one requires recompiling callers.
 */
package unnamed

object EmbeddingConstants {

    @LibraryGroup(LibraryGroup.LibraryGroupType.LIBRARY_GROUP)
    const val STATE_NONE: Int = 0

    @LibraryGroup(LibraryGroup.LibraryGroupType.LIBRARY_GROUP)
    const val STATE_ACTIVE: Int = 1

    @LibraryGroup(LibraryGroup.LibraryGroupType.LIBRARY_GROUP)
    const val STATE_PENDING: Int = 2

    @LibraryGroup(LibraryGroup.LibraryGroupType.LIBRARY_GROUP)
    const val STATE_ERROR: Int = 3

    @LibraryGroup(LibraryGroup.LibraryGroupType.LIBRARY_GROUP)
    const val STATE_COMPLETE: Int = 4

    const val EMPTY_TAG = ""
}
