/*
 * Open base card with a type and optional text, icon and link; subclasses override type and fill
 * the rest.
 */
package cn.syvizo.android.hhonors.core.bean.layoutconfig

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
open class StayLayoutCard(
    open var type: String,
    var text: String? = null,
    var icon: String? = null,
    var link: String? = null
)
