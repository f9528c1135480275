package cn.syvizo.android.hhonors.core.base

/** A screen that can cover itself with a loading indicator. */
interface LoadingView2 {
    fun showLoading()

    fun hideLoading()
}
