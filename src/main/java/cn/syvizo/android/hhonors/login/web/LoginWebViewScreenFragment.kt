package cn.syvizo.android.hhonors.login.web

import com.hotelapp.android.module.core.fragment.BaseWebFragment

/**
 * Declares no members of its own, so all behaviour comes from BaseWebFragment.
 */
class LoginWebViewScreenFragment: BaseWebFragment()
