package cn.syvizo.android.hhonors.home

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import cn.syvizo.android.hhonors.R

/** Puts the app's plain screen background behind the home screen's content. */
object BackgroundImageHelper {
    fun applyBackground(context: Context, decorView: View) {
        decorView.background = ContextCompat.getDrawable(context, R.color.white)
    }
}
