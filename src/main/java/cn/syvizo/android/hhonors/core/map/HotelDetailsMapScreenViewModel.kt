/*
 * Passes screen requests on to a Navigator and holds no other state. setNavigator must run first,
 * since a request made while the lateinit mNavigator is unset throws.
 */
package cn.syvizo.android.hhonors.core.map

import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import di.annotation.FieldInjection

class HotelDetailsMapScreenViewModel @FieldInjection constructor() : BaseScreenViewModel() {

	interface Navigator {
		fun showConfirmation()
		fun showMapDialog()
		fun close()
	}

	private lateinit var mNavigator: Navigator

	fun requestConfirmation() {
		mNavigator.showConfirmation()
	}

	fun requestMapDialog() {
		mNavigator.showMapDialog()
	}

	fun requestClose() {
		mNavigator.close()
	}

	fun setNavigator(navigator: Navigator) {
		mNavigator = navigator
	}
}
