/*
 * Pairs optional mapping data with optional double-points data and answers two yes/no checks about
 * them.
 */
package cn.syvizo.android.hhonors.core.bean.starbucks

import unnamed.DataMarker
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.layoutconfig.StayLayoutStarbucksCard
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@DataMarker
@Keep
@Parcelize
data class StarbucksMappingAndDoublePointsData(
    val starbucksHHMapping: StarbucksMappingData? = null,
    val doublePoints: StarbucksDoublePointsData? = null,
) : Parcelable {
    /**
     * card and confNumber sit outside the constructor, so they are not parcelled and come back
     * null after a round trip.
     */
    @IgnoredOnParcel
    @Transient
    var card: StayLayoutStarbucksCard? = null

    @IgnoredOnParcel
    @Transient
    var confNumber: String? = null

    /**
     * A null mapping gives false; otherwise the mapping's own isBinding decides.
     */
    fun isBinding(): Boolean {
        return starbucksHHMapping?.let {
            it.isBinding()
        } ?: false
    }

    fun isRegisterDp(): Boolean {
        return doublePoints != null
    }
}
