package cn.syvizo.android.hhonors.core.account

import unnamed.AppLocalStorage

/** The account's stored values; the same store as the app's settings. */
typealias AccountLocalStorage = AppLocalStorage
