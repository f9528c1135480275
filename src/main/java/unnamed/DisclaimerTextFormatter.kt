package unnamed

import android.view.View
import cn.syvizo.android.hhonors.core.R

/** The disclaimer under the My Way benefit list, in the language of the view's screen. */
object DisclaimerTextFormatter {
    fun format(view: View): CharSequence = view.context.getString(R.string.myway_disclaimer)
}
