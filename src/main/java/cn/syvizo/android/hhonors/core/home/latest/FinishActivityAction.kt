/*
 * Passes finishing as the failure callback to the activity's verify check, so the activity closes
 * when verification fails.
 */
package cn.syvizo.android.hhonors.core.home.latest

class FinishActivityAction(
    private val activity: HomeLatestHotelLandingPageActivity
) {
    suspend fun run() {
        activity.verify(onFailure = { finishActivity() })
    }

    fun finishActivity() {
        activity.finish()
    }
}
