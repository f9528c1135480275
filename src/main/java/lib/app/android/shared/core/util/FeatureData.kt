package lib.app.android.shared.core.util

import cn.syvizo.android.hhonors.core.account.AccountLocalStorage
import unnamed.getHhonorsNumber

/** True when a member's data is stored: the membership number of the last sign-in. */
fun AccountLocalStorage.hasFeatureData(): Boolean = getHhonorsNumber().isNotBlank()
