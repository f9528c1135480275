package cn.syvizo.android.hhonors.core.ui

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.AccountActivity
import unnamed.ContextUtils

/** Before the host leaves for a maps app: the hotel's address goes to the clipboard, labelled with its name, to paste there. */
fun AccountActivity.prepareExternalMap(name: String, address: String) = ContextUtils.copyToClipboard(this, name, address)

/** The height of the host's app bar: the toolbar, below the cutout that the host keeps clear at the top. */
fun AccountActivity.appBarHeight(): Int = topInset + resources.getDimensionPixelSize(R.dimen.toolbar_height)
