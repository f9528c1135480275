/*
 * Holds the start and sweep angles for a blue, a silver and a gold arc plus a progress sweep, and
 * exposes LiveData that a meter view observes. Construction starts the progress animation at once:
 * ObjectAnimator drives animatedProgressSweepAngle by reflection, and its setter feeds
 * animatedSweepLive. update() posts marker angles, tier flags from TierIconMapper and the
 * displayed tier, then reruns the animation, while reset() clears the flags. Every write uses
 * postValue, so observers see changes later on the main thread. equals and hashCode cover only the
 * constructor values, not the LiveData state.
 */
package cn.syvizo.android.hhonors.core.account.data

import android.animation.Animator
import android.animation.ObjectAnimator
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import anim.SweepInterpolator
import cn.syvizo.android.hhonors.core.model.MembershipMode
import cn.syvizo.android.hhonors.core.model.Tier
import status.AccountStatus
import tiers.TierIconMapper
import unnamed.orZero

data class MeterLayoutParameter(
    val progressMode: AccountStatus,
    val blueStartAngle: Float = 0f, val blueSweepAngle: Float,
    val silverStartAngle: Float, val silverSweepAngle: Float,
    val goldStartAngle: Float, val goldSweepAngle: Float,
    private val _progressSweepAngle: Float,
) {
    companion object {
        // Property name animated by ObjectAnimator through reflection
        @Keep
        private const val KEEP = "animatedProgressSweepAngle"
    }

    /**
     * Keeps the running animation so that the next run can cancel it before starting.
     */
    private var animator: ObjectAnimator? = null

    val tier: MutableLiveData<Tier?> = MutableLiveData<Tier?>()

    val blueLive = MutableLiveData<Float?>()
    val earnedLive = MutableLiveData(false)

    val silverLive = MutableLiveData<Float?>()
    val achievedLive = MutableLiveData(false)

    val goldLive = MutableLiveData<Float?>()
    val unlockedLive = MutableLiveData(false)

    val animatedSweepLive = MutableLiveData<Float>()

    val finishedLive = MutableLiveData(false)
    val sweepLive = MutableLiveData<Float>()

    val animatingLive = MutableLiveData(false)

    val ringLive = MutableLiveData<Float>()

    @get:Keep
    @set:Keep
    var animatedProgressSweepAngle: Float
        get() = animatedSweepLive.value.orZero()
        set(value) {
            animatedSweepLive.postValue(value)
        }

    /**
     * This must stay below the property declarations, so that the LiveData fields already exist
     * when the animation code touches them.
     */
    init {
        animProgressSweepAngle(false)
    }

    // Animates the progress sweep from 0 when it is larger than 2 degrees, otherwise applies it directly
    @Keep
    private fun animProgressSweepAngle(updateBySelfOrNot: Boolean) {
        animator?.cancel()
        finishedLive.postValue(false)
        val progressSweep = _progressSweepAngle
        if (progressSweep > 2f) {
            // For example, a sweep of 200 animates from 0 to 200 over 1000 ms, while a sweep of
            // 1.5 takes the else branch with no animation.
            animator = ObjectAnimator.ofFloat(this, KEEP, 0f, _progressSweepAngle).apply {
                duration = 1_000L
                interpolator = SweepInterpolator()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        animatingLive.postValue(true)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        sweepLive.postValue(_progressSweepAngle)
                        // Finished is signalled only for the construction-time run
                        // (updateBySelfOrNot false) and only while blueLive holds no value.
                        if (blueLive.value == null && !updateBySelfOrNot) finishedLive.postValue(true)
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                start()
            }
        } else {
            sweepLive.postValue(progressSweep)
            if (blueLive.value == null && !updateBySelfOrNot) finishedLive.postValue(true)
            animatingLive.postValue(true)
            // Without an animator, the final sweep is pushed straight into the animated value.
            animatedSweepLive.postValue(_progressSweepAngle)
        }
    }

    fun setTier(newTier: Tier?) {
        // A null argument posts nothing, so tier keeps its last value.
        newTier?.apply { tier.postValue(newTier) }
    }

    /**
     * compareTo makes NaN equal NaN and 0f differ from -0f, which matches Float.hashCode.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is MeterLayoutParameter -> false
        progressMode != other.progressMode -> false
        blueStartAngle.compareTo(other.blueStartAngle) != 0 -> false
        blueSweepAngle.compareTo(other.blueSweepAngle) != 0 -> false
        silverStartAngle.compareTo(other.silverStartAngle) != 0 -> false
        silverSweepAngle.compareTo(other.silverSweepAngle) != 0 -> false
        goldStartAngle.compareTo(other.goldStartAngle) != 0 -> false
        goldSweepAngle.compareTo(other.goldSweepAngle) != 0 -> false
        _progressSweepAngle.compareTo(other._progressSweepAngle) != 0 -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = progressMode.hashCode()
        result = 31 * result + blueStartAngle.hashCode()
        result = 31 * result + blueSweepAngle.hashCode()
        result = 31 * result + silverStartAngle.hashCode()
        result = 31 * result + silverSweepAngle.hashCode()
        result = 31 * result + goldStartAngle.hashCode()
        result = 31 * result + goldSweepAngle.hashCode()
        result = 31 * result + _progressSweepAngle.hashCode()
        return result
    }

    /**
     * Marks the meter as finished and not animating, and clears the three tier flags.
     */
    fun reset() {
        finishedLive.postValue(true)
        animatingLive.postValue(true)
        setTier(null)
        earnedLive.postValue(false)
        achievedLive.postValue(false)
        unlockedLive.postValue(false)
    }

    fun update(mode: MembershipMode?, tier: Tier?, earnedTier: Tier?, nextTier: Tier?) {
        finishedLive.postValue(false)
        animatingLive.postValue(false)
        // These marker angles are fixed and do not depend on the constructor's start and sweep
        // values.
        blueLive.postValue(150f)
        silverLive.postValue(310f)
        goldLive.postValue(356f)
        // When mode or earnedTier is null, the three flags keep their previous values.
        if (mode != null && earnedTier != null) {
            earnedLive.postValue(TierIconMapper.isEarned(progressMode, mode, earnedTier))
            achievedLive.postValue(TierIconMapper.isAchieved(mode, earnedTier))
            unlockedLive.postValue(TierIconMapper.isUnlocked(mode, earnedTier))
        }
        setTier(TierIconMapper.displayTier(mode, tier, nextTier))
        // Passing true keeps this run from setting finishedLive to true.
        animProgressSweepAngle(true)
    }
}
