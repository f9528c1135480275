package cn.syvizo.android.hhonors.core.base

/** The app's base screen: BaseNewActivity, under the name most screens use. */
typealias CoreBaseActivity = BaseNewActivity
