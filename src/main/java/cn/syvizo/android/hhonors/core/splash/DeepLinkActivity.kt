/*
 * Activity that hands the intent it was launched with, and itself, to
 * DeepLinkHelper.handleViewIntent when it is created.
 */
package cn.syvizo.android.hhonors.core.splash

import android.os.Bundle

import cn.syvizo.android.hhonors.core.base.CoreBaseActivity

import unnamed.DeepLinkHelper

class DeepLinkActivity : CoreBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DeepLinkHelper().handleViewIntent(intent, this)
    }
}
