/*
 * Holds the sweep angles of a tier meter and drives a one-second animation of the progress arc,
 * publishing every step through LiveData. Construction starts the animation once. update publishes
 * fixed marker angles, the earned flags from MeterTierUtils and the progress tier, then restarts
 * it. reset clears the tier and the earned flags. ObjectAnimator writes each frame through the
 * setter named by KEEP, which feeds animatedSweepAngleData, while progressAngleData gets only the
 * final angle.
 */
package cn.syvizo.android.hhonors.account.data

import android.animation.Animator
import android.animation.ObjectAnimator
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.main.common.shared.core.meter.MeterTierUtils
import app.main.common.shared.core.mode.ProgressMode
import app.main.common.shared.feature.mystatus.MyStatusUiState
import app.main.common.shared.feature.util.NullSafeInts
import b.n.b.a.b_2
import cn.syvizo.android.hhonors.core.model.Tier

/**
 * As a data class, equality and copy use only these constructor values; the LiveData state in the
 * body is not compared.
 */
data class MeterLayoutParameter(
    val progressMode: ProgressMode,
    val blueStartAngle: Float = 0F,
    val blueSweepAngle: Float,
    val silverStartAngle: Float,
    val silverSweepAngle: Float,
    val goldStartAngle: Float,
    val goldSweepAngle: Float,
    // 渐变进度终点
    private val _progressSweepAngle: Float,
) {
    companion object {
        @Keep
        private const val KEEP = "animatedProgressSweepAngle"
    }

    /**
     * Kept so that each new run can cancel the run still in flight.
     */
    private var animator: ObjectAnimator? = null

    private val animating = MutableLiveData<Boolean>(false)

    private val progressAngle = MutableLiveData<Float>()

    private val tierState = MutableLiveData<Tier?>()

    private val finished = MutableLiveData<Boolean>(false)

    val tier: LiveData<Tier?> = tierState

    private val blueAngle = MutableLiveData<Float>()

    private val animatedSweepAngle = MutableLiveData<Float>()

    private val goldAngle = MutableLiveData<Float>()

    private val silverEarned = MutableLiveData<Boolean>(false)

    private val silverEndAngle = MutableLiveData<Float>()

    private val goldEarned = MutableLiveData<Boolean>(false)

    private val goldEndAngle = MutableLiveData<Float>()

    private val platinumEarned = MutableLiveData<Boolean>(false)

    val silverAngleData: LiveData<Float> = silverEndAngle

    val goldAngleData: LiveData<Float> = goldAngle

    // 银卡等级达标
    val silverEarnedData: LiveData<Boolean> = silverEarned

    // 金卡点角度
    val goldEndAngleData: LiveData<Float> = goldEndAngle

    // 金卡达标
    val goldEarnedData: LiveData<Boolean> = goldEarned

    val platinumEarnedData: LiveData<Boolean> = platinumEarned

    val animatingData: LiveData<Boolean> = animating

    val progressAngleData: LiveData<Float> = progressAngle

    val finishedData: LiveData<Boolean> = finished

    val blueAngleData: LiveData<Float> = blueAngle

    // 渐变进度
    val animatedSweepAngleData: LiveData<Float> = animatedSweepAngle

    /**
     * Construction passes false and update passes true, so only this first run can post true to
     * animating when it ends.
     */
    init {
        animProgressSweepAngle(false)
    }

    fun setTier(tier: Tier?) {
        tierState.postValue(tier)
    }

    // Read and written by ObjectAnimator through the property name KEEP
    @Keep
    fun getAnimatedProgressSweepAngle(): Float = NullSafeInts.safeFloat(animatedSweepAngle.value)

    /**
     * Sets animating and finished to true, unlike update, which sets both to false.
     */
    fun reset() {
        animating.postValue(true)
        finished.postValue(true)
        setTier(null)
        silverEarned.postValue(false)
        goldEarned.postValue(false)
        platinumEarned.postValue(false)
    }

    /**
     * The gold, silver and gold-end angles are fixed here (150, 310, 356) and do not depend on the
     * arguments.
     */
    fun update(mode:MyStatusUiState?, tier: Tier?, earnedTier: Tier?, nextTier: Tier?) {
        animating.postValue(false)
        finished.postValue(false)

        goldAngle.postValue(150F)
        silverEndAngle.postValue(310F)
        goldEndAngle.postValue(356F)

        // If mode or earnedTier is null, the earned flags keep their last values.
        if (mode is MyStatusUiState && earnedTier is Tier) {
            silverEarned.postValue(
                MeterTierUtils.isSilverEarned(
                    progressMode, mode, earnedTier
                )
            )
            goldEarned.postValue(MeterTierUtils.isGoldEarned(mode, earnedTier))
            platinumEarned.postValue(MeterTierUtils.isPlatinumEarned(mode, earnedTier))
        }

        setTier(MeterTierUtils.progressTier(mode, tier, nextTier))

        animProgressSweepAngle(true)
    }

    @Keep
    private fun animProgressSweepAngle(isInitial: Boolean) {
        animator?.cancel()
        // postValue applies values later on the main thread, so a read of value right after a post
        // can still return the old value.
        this.animating.postValue(false)

        // to 进度
        val to = _progressSweepAngle
        // A target of 2 degrees or less is set directly instead of animated; for example, 1.5 is
        // posted at once and finished becomes true.
        if (to > 2) {
            // Animates from 0 to the target over 1000 ms; each frame calls
            // setAnimatedProgressSweepAngle.
            animator = ObjectAnimator.ofFloat(this, KEEP, 0F, to).apply {
                duration = 1000
                interpolator = b_2()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        finished.postValue(true)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // The final angle reaches progressAngleData only here, after the full
                        // sweep.
                        progressAngle.postValue(_progressSweepAngle)

                        if (goldAngle.value == null && !isInitial) {
                            animating.postValue(true)
                        }
                    }

                    override fun onAnimationRepeat(animation: Animator) = Unit

                    // A cancelled run never posts progressAngle; only the run that replaces it
                    // does.
                    override fun onAnimationCancel(animation: Animator) = Unit
                })
            }
            animator?.start()
        } else {
            progressAngle.postValue(to)

            if (goldAngle.value == null && !isInitial) {
                animating.postValue(true)
            }
            finished.postValue(true)
            animatedSweepAngle.postValue(_progressSweepAngle)
        }
    }

    @Keep
    fun setAnimatedProgressSweepAngle(value: Float) {
        // Called once per animation frame, so observers of animatedSweepAngleData receive the
        // values in between.
        animatedSweepAngle.postValue(value)
    }
}
