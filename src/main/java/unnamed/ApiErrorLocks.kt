package unnamed

import cn.syvizo.android.hhonors.core.api.ApiError

/** Whether the sign-in failed because an administrator locked the account. */
fun ApiError.isAccountAdminLocked(): Boolean = AccountLockUtil.isAccountAdminLocked(this)
