package unnamed

/** The class marker that data classes carry, under the name some of them use. */
typealias DataMarker = TypeMarker
