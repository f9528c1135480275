package unnamed

class StabilityMarker : MarkerBase, Marker {
    constructor() : super(null)

    constructor(observer: Any?) : super(observer)

    companion object {
        // Empty is one shared instance with a null observer, like the no-arg constructor.
        @JvmField
        val Empty = StabilityMarker(null)
    }
}
