package core.app.base.ui.fragment.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.base.BaseFragment2

/**
 * A web page inside the legacy host: its destination's "title" argument heads the screen and its
 * "url" argument is loaded in the page's WebView, which follows links itself.
 */
abstract class BaseWebFragment : BaseFragment2() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_web_view, container, false)
        view.findViewById<TextView>(R.id.titleView).text = arguments?.getString("title")
        view.findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            loadUrl(arguments?.getString("url").orEmpty())
        }
        return view
    }
}
