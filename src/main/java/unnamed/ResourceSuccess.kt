package unnamed

/** A [Resource] that has loaded its value. */
typealias ResourceSuccess<T> = Resource.Success<T>
