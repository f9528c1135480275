package unnamed

/** The other names under which callers use [Resource] and its states. */
typealias LoadResult<T> = Resource<T>

typealias LoadSuccess<T> = Resource.Success<T>

typealias LoadError<T> = FailException<T>

typealias ResultLoading = Resource.Loading

typealias ResultSuccess<T> = Resource.Success<T>

/** The state a loaded value starts in, before anything asked for it. */
object ResourceDefaults {
    @JvmField
    val initial: Resource<Nothing> = Resource.Idle
}
