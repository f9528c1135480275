package cn.syvizo.android.hhonors.core.account

import unnamed.AccountHelper

/** The signed-in account, as the account screens read it. */
typealias AccountRepository = AccountHelper
