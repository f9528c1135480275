/*
 * Pairs a Feature with a Float progress value.
 */
package unnamed

data class ProgressableFeature(
    val progress: Float,
    val feature: Feature,
)
