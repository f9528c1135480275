package unnamed

import android.view.View

/** Slides a top bar in from above and out again, fading it as it goes. */
object TopBarAnimator {
    private const val DURATION_MS = 200L

    fun show(view: View) {
        view.animate().cancel()
        view.visibility = View.VISIBLE
        view.alpha = 0f
        view.translationY = -view.height.toFloat()
        view.animate().alpha(1f).translationY(0f).setDuration(DURATION_MS).start()
    }

    fun hide(view: View) {
        view.animate().cancel()
        view.animate().alpha(0f).translationY(-view.height.toFloat()).setDuration(DURATION_MS)
            .withEndAction { view.visibility = View.GONE }
            .start()
    }
}
