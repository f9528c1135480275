/*
 * Adds nothing to BaseWebFragment; it gives the home web screen its own fragment type.
 */
package cn.syvizo.android.hhonors.home.web

import core.app.base.ui.fragment.web.BaseWebFragment

class HomeWebViewScreenFragment: BaseWebFragment()
