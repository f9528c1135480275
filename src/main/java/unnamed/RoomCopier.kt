/*
 * Returns a new list with copy() of each room, order kept.
 */
package unnamed

import cn.syvizo.android.hhonors.core.reservation.PamRoom

fun copyRooms(original: List<PamRoom>): List<PamRoom> {
    return original.map { room ->
        room.copy()
    }
}
