package cn.syvizo.android.hhonors.core.main

import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.AuthTokenProvider
import unnamed.CacheStore
import unnamed.ServiceHolder

class StayReminderCoroutine(
    private val unity: UpcomingStayUnity,
    private val fragment: StayPageFragment,
) {
    suspend fun run() {

        // The dialog path needs both conditions: reminders not yet enabled for the current token
        // and at least one checked-in item in this stay.
        if (!CacheStore.isRoomQrCodeReminderEnabled(AuthTokenProvider.instance.token) && unity.items.any { it.isCheckIn() }) {
            // 检查当前卡片显示数量是否足够（≥3）决定是否倒计时显示

            val layoutCards = fragment.layoutCards
            val filterCards = fragment.viewModel.filterCards(unity, layoutCards)

            if (!CacheStore.isRoomQrCodeReminderEnabled(AuthTokenProvider.instance.token) && filterCards.first >= 3) {
                // 显示弹框
                withContext(ServiceHolder.loggerService) {
                    // 延迟 600 毫秒后显示
                    delay(600)
                    fragment.showRoomQrCodeDialog(unity, filterCards)
                }
            }
        }

        // Runs whether or not the dialog was shown, and only after any delayed dialog call has
        // returned.
        withContext(ServiceHolder.loggerService) {
            fragment.consumeNewStayFlag(unity)
        }

    }
}
