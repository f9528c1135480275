package helper

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity
import unnamed.buildAnnotatedText

/** The booking form's terms line, whose program-terms and privacy links open in the web view. */
object TermsLinkHelper {

    /** Shows the terms line in [termView] (a TextView) and makes its links open their pages. */
    fun bindTermsLinks(activity: Activity, termView: View) {
        val textView = termView as? TextView ?: return
        textView.text = activity.buildAnnotatedText(R.string.reservation_terms_links) { key ->
            when (key) {
                "terms" -> WebViewScreenActivity.start(
                    activity,
                    activity.getString(R.string.arguments_title_terms),
                    activity.getString(R.string.arguments_url_terms)
                )
                "privacy" -> WebViewScreenActivity.start(
                    activity,
                    activity.getString(R.string.arguments_title_global_privacy_statement),
                    activity.getString(R.string.arguments_url_privacy_policy)
                )
            }
        }
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
