package unnamed

import cn.syvizo.android.hhonors.core.bean.profile.Guest

/** The signed-in member's guest profile, or null when no one is signed in. */
fun currentGuest(): Guest? = AccountHelper.currentGuest()
