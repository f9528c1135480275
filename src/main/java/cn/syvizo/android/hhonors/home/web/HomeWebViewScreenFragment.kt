package cn.syvizo.android.hhonors.home.web

import shared.mobile.android.app.core.web.BaseWebFragment

/**
 * Adds nothing to BaseWebFragment. It gives the home web screen its own fragment class.
 */
class HomeWebViewScreenFragment: BaseWebFragment()
