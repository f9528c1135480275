/*
 * Exposes the polygon measure name as one shared top-level string.
 */
package unnamed

val polygonMeasureName = "PolygonMeasure"
