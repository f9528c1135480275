package unnamed

object TracingConstants {

    /**
     * Marked for library-group use only, not for outside callers.
     */
    @LibraryGroup(LibraryGroup.Scope.LIBRARY_GROUP)
    const val LIBRARY_GROUP_NAME = "androidx.tracing"
}
