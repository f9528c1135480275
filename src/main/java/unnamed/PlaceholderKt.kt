package unnamed

// Intentionally does nothing.
@ExperimentalMarker
fun noop() {
}
