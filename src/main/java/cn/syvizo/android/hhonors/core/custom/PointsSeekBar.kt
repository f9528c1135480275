/*
 * Extends the seek bar with a limit that can sit below its max, plus single-step left and right
 * moves. An inner forwarder receives the bar's own change events, snaps any progress above the
 * limit back to it, and relays changes to the one PointsChangeListener. The step methods report
 * their own change, so the shared stepping flag mutes the forwarder while they alter progress.
 */
package cn.syvizo.android.hhonors.core.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import unnamed.Logger2

class PointsSeekBar : AppCompatSeekBar, Logger2 {
    private var listener: PointsChangeListener? = null
    /**
     * Starts as whatever max is when this initializer runs; setMax can only lower it, while
     * setLimit may set any value.
     */
    private var limit = max
    /**
     * Last progress the forwarder saw, so that a value past the limit reports the limit only when
     * it differs from this.
     */
    private var lastProgress = -1
    /**
     * True only while left or right changes progress, so the forwarder does not relay and each
     * step is reported once, by the step method.
     */
    private var stepping = false

    constructor(context: Context) : super(context) {
        setOnSeekBarChangeListener(SeekBarChangeForwarder())
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setOnSeekBarChangeListener(SeekBarChangeForwarder())
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setOnSeekBarChangeListener(SeekBarChangeForwarder())
    }

    fun left() {
        if (progress > 0) {
            stepping = true
            progress--
            stepping = false
            listener?.onProgressChanged(this, progress, true)
        }
    }

    fun right() {
        if (progress < limit) {
            stepping = true
            progress++
            stepping = false
            listener?.onProgressChanged(this, progress, true)
        }
    }

    fun setLimit(i: Int) {
        limit = i
    }

    override fun setMax(i: Int) {
        super.setMax(i)
        // Keeps the limit within the new max; a larger max does not raise it, so setLimit must be
        // called again to widen it.
        if (limit > i) {
            limit = i
        }
    }

    fun setOnPointsSeekBarChangeListener(pointsChangeListener: PointsChangeListener) {
        listener = pointsChangeListener
    }

    override fun debug(o: Any?) {}

    override fun error2(o: Any?) {}

    override fun verbose(o: Any?) {}

    inner class SeekBarChangeForwarder : SeekBar.OnSeekBarChangeListener {
        /*
        Callback that is invoked when the progress level has been changed.
        Params:
        seekBar – The SeekBar whose progress has changed
        progress – The current progress level.
        fromUser – True if the progress change was initiated by the user.
         */
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            debug("onProgressChanged[$fromUser]: $progress")
            // Progress beyond the limit is clamped back to the limit
            if (progress > limit) {

                if (lastProgress != limit) {
                    lastProgress = limit
                    listener?.onProgressChanged(seekBar, limit, fromUser)
                }

                // Example: with limit 50 and a drag to 60, the listener gets 50, then this
                // assignment re-enters the callback with 50, which sets lastProgress and passes 50
                // on unless stepping.
                this@PointsSeekBar.progress = limit
                return
            }

            lastProgress = progress
            if (!stepping) {
                listener?.onProgressChanged(seekBar, progress, fromUser)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    }

    interface PointsChangeListener {
        fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean)
    }
}
