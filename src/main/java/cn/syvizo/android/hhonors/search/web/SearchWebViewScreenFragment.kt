package cn.syvizo.android.hhonors.search.web

import app.hotel.android.modules.core.base.BaseWebFragment

/**
 * Adds nothing of its own; all behaviour comes from BaseWebFragment.
 */
class SearchWebViewScreenFragment : BaseWebFragment() {
}
