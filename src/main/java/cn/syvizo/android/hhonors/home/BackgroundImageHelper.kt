package cn.syvizo.android.hhonors.home

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.core.content.ContextCompat
import cn.syvizo.android.hhonors.R
import unnamed.ViewBlurHelper

/** The backgrounds of the home screen and of the full-screen alerts shown over it. */
object BackgroundImageHelper {
    fun applyBackground(context: Context, decorView: View) {
        decorView.background = ContextCompat.getDrawable(context, R.color.white)
    }

    /** The blurred picture of the last screen saved for full-screen alerts to show behind them; null when none was saved. */
    fun loadBackground(context: Context): Bitmap? = ViewBlurHelper.loadBlurredBitmap(context)
}
