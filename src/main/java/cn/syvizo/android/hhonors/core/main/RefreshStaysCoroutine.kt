/*
 * Reloads the stay page's co-brand data, passing false to loadCoBrand.
 */
package cn.syvizo.android.hhonors.core.main

class RefreshStaysCoroutine(
    private val fragment: StayPageFragment,
) {
    suspend fun run() {
        fragment.viewModel.loadCoBrand(false)
    }
}
