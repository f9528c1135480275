/*
 * Sets or clears the web view's bottom margin inside the root ConstraintLayout when the base
 * fragment calls these hooks.
 */
package cn.syvizo.android.hhonors.app.web

import androidx.constraintlayout.widget.ConstraintSet
import cn.syvizo.android.hhonors.R
import core.app.base.ui.fragment.web.BaseWebFragment

class ChatWebViewScreenFragment : BaseWebFragment() {
  override suspend fun applyWebViewBottomMargin() {
    val temp = ConstraintSet()
    // Cloning copies the current constraints so applyTo changes only the bottom margin.
    temp.clone(requireBinding().rootLayout)
    temp.setMargin(R.id.webView, ConstraintSet.BOTTOM, requireScreen().bottomOffset())
    temp.applyTo(requireBinding().rootLayout)
  }

  override suspend fun clearWebViewBottomMargin() {
    val temp = ConstraintSet()
    temp.clone(requireBinding().rootLayout)
    temp.setMargin(R.id.webView, ConstraintSet.BOTTOM, 0)
    temp.applyTo(requireBinding().rootLayout)
  }
}
