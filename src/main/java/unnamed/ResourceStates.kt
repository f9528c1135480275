package unnamed

/** A load that has not been asked for yet. */
typealias NotStarted = Resource.Idle

/** A load under way. */
typealias LoadingStarted = Resource.Loading
