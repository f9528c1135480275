/*
 * Applies a fetched guest profile in order: it publishes the linked-account state, caches the
 * active and eligible promotion codes, saves the guest, then calls onDone.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.profile.GuestData
import cn.syvizo.android.hhonors.core.bean.profile.Hhonors
import cn.syvizo.android.hhonors.core.bean.profile.LinkedAccount

/**
 * 处理 Guest Profile 数据
 */
internal class GuestProfileHandler(
    private val helper: AccountHelper,
    private val onDone: () -> Unit
) {
    suspend operator fun invoke(guestData: GuestData?) {
        // The live data is reset to StabilityMarker.Empty before the new state is posted.
        helper.linkedAccountLiveData.value = StabilityMarker.Empty

        val linkedAccount: LinkedAccount? = guestData?.linkedAccount
        // A null guestData and a missing linked account both publish EmptyResultState.
        if (linkedAccount != null) {
            AccountHelper.instance.linkedAccountLiveData.value = ChangeEvent(linkedAccount)
        } else {
            AccountHelper.instance.linkedAccountLiveData.value = EmptyResultState()
        }

        // Without a guest, onDone still runs, but nothing is cached or saved.
        val guest: Guest = guestData?.guest ?: run {
            onDone()
            return
        }

        val hhonors: Hhonors? = guest.hhonors
        if (hhonors != null) {
            // A null promotion code becomes an empty string and a missing list becomes an empty
            // list, so one entry is stored per listed promotion.
            CacheStore.setActivePromotions(
                helper.preferences,
                hhonors.promotions?.active?.map { it.promotionCode ?: "" } ?: emptyList()
            )
            CacheStore.setEligiblePromotions(
                helper.preferences,
                hhonors.promotions?.eligible?.map { it.promotionCode ?: "" } ?: emptyList()
            )
        }

        val guestProfileStore = AuthTokenProvider.guestProfileStore
        guest.fromManuallyLogin = true
        guestProfileStore.saveGuestOrDefault(guest)
        onDone()
    }
}
