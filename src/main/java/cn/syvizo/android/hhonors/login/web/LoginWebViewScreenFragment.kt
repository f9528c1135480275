/*
 * Declares a login web screen whose behavior all comes from BaseWebFragment.
 */
package cn.syvizo.android.hhonors.login.web

import core.app.base.ui.fragment.web.BaseWebFragment

class LoginWebViewScreenFragment: BaseWebFragment()
