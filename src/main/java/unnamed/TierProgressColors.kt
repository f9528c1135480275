package unnamed

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import cn.syvizo.android.hhonors.core.R

/**
 * Calculates the fill and background colors of the tier progress positions
 * while tier transitions are happening.
 */
class TierProgressColors : Logger {
    companion object {
        @JvmField
        val instance = TierProgressColors()

        /*
         * Maps the current tier to the positions that are already unlocked and to the
         * positions that are filling towards the next tier.
         */
        @JvmField
        val tierRanges = mapOf(
            0 to TierRangeConfig(nextTierRange = 6..7),

            1 to TierRangeConfig(6..7, nextTierRange = 8..10),

            2 to TierRangeConfig(6..10, 11..13),

            3 to TierRangeConfig(6..13, 14..17),

            4 to TierRangeConfig(6..17, null)
        )

        /**
         * Calculates the alpha values for tier transitions.
         * Returns a Pair where first is the alpha for the fill color and second is for the background color.
         */
        @JvmStatic
        fun tierOpacities(position: Int, status: Triple<Int, Boolean, Float>): Pair<Float, Float> {
            val (numTiers, _, transitionPercent) = status
            // A tier count missing from tierRanges shows every position fully filled with no
            // background.
            val config: TierRangeConfig = tierRanges[numTiers] ?: return 1f to 0f

            // Unlocked is tested first, so a position in both ranges would count as fully filled.
            return when {
                // the position is already unlocked, no transition needed
                position in (config.unlockedRange ?: IntRange.EMPTY) -> {
                    1f to 0f
                }

                // the position is filling towards the next tier and follows the transition progress
                position in (config.nextTierRange ?: IntRange.EMPTY) -> {
                    // Fill and background alphas always sum to 1, e.g. transitionPercent 0.25
                    // gives 0.25 fill and 0.75 background.
                    transitionPercent to (1 - transitionPercent)
                }

                // defaulting to a non transitioning state of the background
                else -> {
                    0f to 1f
                }
            }
        }

        @JvmStatic
        fun tierColors(context: Context, position: Int, status: Triple<Int, Boolean, Float>): Pair<Int, Int> {
            val opacities = tierOpacities(position, status)
            instance.d(opacities.toString())
            val (fillAlpha, bgAlpha) = opacities
            val fillColor = ContextCompat.getColor(context, R.color.primaryTextColor)
            val bgColor = Color.parseColor("#AAAAAA")

            return when {
                // A zero alpha keeps the color's RGB with alpha 0, so the fully visible side stays
                // fully opaque.
                fillAlpha == 0.0f -> Color.argb(0, Color.red(fillColor), Color.green(fillColor), Color.blue(fillColor)) to bgColor
                bgAlpha == 0.0f -> fillColor to Color.argb(0, Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor))
                else -> Color.argb((255 * fillAlpha).toInt(), Color.red(fillColor), Color.green(fillColor), Color.blue(fillColor)) to
                        Color.argb((255 * bgAlpha).toInt(), Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor))
            }
        }
    }

    // Logging is disabled for this helper.
    override fun d(message: Any?) {}

    override fun e(message: Any?) {}

    override fun v(message: Any?) {}

    data class TierRangeConfig(
        val unlockedRange: IntRange? = null,
        val nextTierRange: IntRange? = null
    )
}
