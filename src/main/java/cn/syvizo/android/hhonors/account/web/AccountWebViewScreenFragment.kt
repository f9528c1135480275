/*
 * Declares a fragment that adds nothing and inherits all its behavior from BaseWebFragment.
 */
package cn.syvizo.android.hhonors.account.web

import core.app.base.ui.fragment.web.BaseWebFragment

class AccountWebViewScreenFragment : BaseWebFragment() {
}
