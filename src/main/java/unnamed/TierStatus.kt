/*
 * Holds a tier, whether it was reached, and paired current and maximum counts of nights, stays and
 * consumption. Each count defaults to 0 when the constructor leaves it out.
 */
package unnamed

import cn.syvizo.android.hhonors.core.model.Tier

class TierStatus {
    val tier: Tier
    val maxConsume: Int
    val consume: Int
    val maxStay: Int
    val stay: Int
    val maxNight: Int
    val night: Int
    /**
     * Passed straight in by the caller, not derived from the counts above.
     */
    val isUp: Boolean

    /**
     * 达到或未达到某等级
     *
     * @param tier        等级
     * @param isUp        是否达到
     */
    constructor(
        tier: Tier, isUp: Boolean, night: Int = 0, maxNight: Int = 0, stay: Int = 0,
        maxStay: Int = 0, consume: Int = 0, maxConsume: Int = 0
    ) {
        this.tier = tier
        this.isUp = isUp
        this.night = night
        this.maxNight = maxNight
        this.stay = stay
        this.maxStay = maxStay
        this.consume = consume
        this.maxConsume = maxConsume
    }
}
