package unnamed

/**
 * The state of a value being loaded: not started, loading, loaded, empty or failed.
 * [data] is the loaded value, or null in every other state.
 */
abstract class Resource<out T> {
    open val data: T? get() = null

    object Idle : Resource<Nothing>()

    object Loading : Resource<Nothing>()

    object Empty : Resource<Nothing>()

    data class Success<out T>(override val data: T) : Resource<T>()

    data class Fail<out T>(val throwable: Throwable) : Resource<T>() {
        val exception: Throwable get() = throwable
    }

    companion object {
        val loading: Resource<Nothing> get() = Loading
    }
}

typealias Success<T> = Resource.Success<T>

typealias Failure<T> = Resource.Fail<T>

typealias Idle = Resource.Idle

typealias Loading = Resource.Loading

typealias Empty = Resource.Empty
