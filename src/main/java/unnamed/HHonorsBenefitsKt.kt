/*
 * True only when tiers is non-null and has an entry.
 */
package unnamed

import cn.syvizo.android.hhonors.lib.tierjson.HHonorsBenefits

fun HHonorsBenefits.hasTiers(): Boolean {
    val tiers = tiers ?: return false
    return tiers.isNotEmpty()
}
