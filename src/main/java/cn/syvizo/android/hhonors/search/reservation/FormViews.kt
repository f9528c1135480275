package cn.syvizo.android.hhonors.search.reservation

import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import cn.syvizo.android.hhonors.R
import com.google.android.material.tabs.TabLayout

/** The booking form's tabs: grey labels, the chosen one dark over a blue line. */
fun TabLayout.applyStyle() {
    setTabTextColors(ContextCompat.getColor(context, R.color.hh_grey), ContextCompat.getColor(context, R.color.black))
    setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.blue))
}

/** Scrolls [scrollView] so that [editText] (when shown) sits just below [offset] pixels from the top. */
fun scrollToEditText(editText: EditText?, scrollView: NestedScrollView, offset: Int) {
    var view: View = editText ?: return
    var top = view.top
    while (view.parent is View && view.parent !== scrollView) {
        view = view.parent as View
        top += view.top
    }
    scrollView.smoothScrollTo(0, maxOf(0, top - offset))
}
