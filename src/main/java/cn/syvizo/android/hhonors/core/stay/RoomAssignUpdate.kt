/*
 * Writes the assigned room into the check-in of the stay held in a shared Ref.
 */
package cn.syvizo.android.hhonors.core.stay

import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import kotlin.jvm.internal.Ref

class RoomAssignUpdate(
  private val stayRef: Ref.ObjectRef<UpcomingStay>,
  private val roomAssigned: String,
  private val extra: String
) {
  suspend operator fun invoke() {
    // Nothing is written when checkin is null.
    stayRef.element.checkin?.roomAssigned = roomAssigned
  }
}
