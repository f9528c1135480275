package unnamed

import cn.syvizo.android.hhonors.core.bean.member.MemberZone

/**
 * What the member zone of the account and home pages shows, one zone a slot, each null when the
 * CTA resources hold no zone of its type: the promotion banner ("promotionBanner"), the member
 * benefits ("benefits"), and the two halves of the advertise card, earning points ("earnPoint",
 * left) and burning points ("burnPoint", right).
 */
data class AdvertiseState(
    val bannerZone: MemberZone?,
    val memberZone: MemberZone?,
    val leftZone: MemberZone?,
    val rightZone: MemberZone?
)
