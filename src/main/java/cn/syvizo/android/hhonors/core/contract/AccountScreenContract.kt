package cn.syvizo.android.hhonors.core.contract

/**
 * Marks the parts of the legacy account flow (the host activity, its screens, views and background
 * workers) that act on the signed-in guest's account.
 */
interface AccountScreenContract
