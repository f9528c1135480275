package unnamed

/** A point in time in nanoseconds since the epoch. */
typealias Time = Long
