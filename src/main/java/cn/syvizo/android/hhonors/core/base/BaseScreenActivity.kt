package cn.syvizo.android.hhonors.core.base

/** The app's base screen: BaseNewActivity, under the name the reservation form uses. */
typealias BaseScreenActivity = BaseNewActivity
