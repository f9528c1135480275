/*
 * Copies the pair held in the shared reference, null included, onto the stay unity.
 */
package cn.syvizo.android.hhonors.core.stay

import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity
import kotlin.jvm.internal.Ref

fun DkConfigSaver(
    unity: UpcomingStayUnity,
    cached: Ref.ObjectRef<Pair<String, String>?>,
) {
    unity.dkUiConfig = cached.element
}
