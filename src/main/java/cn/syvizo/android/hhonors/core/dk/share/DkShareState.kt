package cn.syvizo.android.hhonors.core.dk.share

import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay

/**
 * Where sharing the key of each stay stands while a share dialog is open: the member agreed to
 * share, declined, or shared it (a failed share clears the entry), or opened the cancellation of
 * shares and confirmed it. Stays are keyed by stay id.
 */
object DkShareState {
    enum class State { ENABLED, DISABLED, SHARED, CANCELLING, CANCELLED }

    private val states = HashMap<Long, State>()

    fun enableShare(stay: UpcomingStay?) = set(stay, State.ENABLED)

    fun disableShare(stay: UpcomingStay?) = set(stay, State.DISABLED)

    fun markShared(stay: UpcomingStay?) = set(stay, State.SHARED)

    fun prepareCancellation(stay: UpcomingStay?) = set(stay, State.CANCELLING)

    fun cancelShare(stay: UpcomingStay?) = set(stay, State.CANCELLED)

    fun clearShare(stay: UpcomingStay?) {
        stay?.stayId?.let { states.remove(it) }
    }

    private fun set(stay: UpcomingStay?, state: State) {
        stay?.stayId?.let { states[it] = state }
    }
}
