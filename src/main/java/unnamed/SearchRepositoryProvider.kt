package unnamed

/** Hands out the one [SearchRepository] of the process, over the app's settings store. */
object SearchRepositoryProvider {

    private val repository by lazy { SearchRepository(PrefsHolder.getPreferences()) }

    fun provide(): SearchRepository = repository
}
