package unnamed

/** The "nothing to show" state of a [Resource]; [Empty] is the shared [Resource.Empty]. */
object StabilityMarker : Resource<Nothing>() {
    @JvmField
    val Empty = Resource.Empty
}
