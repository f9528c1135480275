/*
 * Declares a web screen fragment with an empty body, so everything comes from BaseWebFragment.
 */
package cn.syvizo.android.hhonors.search.web

import core.app.base.ui.fragment.web.BaseWebFragment

class SearchWebViewScreenFragment : BaseWebFragment() {
}
