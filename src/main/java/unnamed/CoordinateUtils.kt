package unnamed

/** Coordinates as the (latitude, longitude) pairs the map and distance code use. */
object CoordinateUtils {
    fun pair(latitude: Double, longitude: Double): Pair<Double, Double> = latitude to longitude
}
