package unnamed

import cn.syvizo.android.hhonors.core.account.util.TierUtil
import cn.syvizo.android.hhonors.core.model.Tier

/**
 * What the account meter shows: the progress to keep the tier (BaoJi, 保级), the progress to the
 * next tier (ShenJi, 升级), or, when neither applies, only the tier badge (End).
 */
enum class MeterStage {
    BaoJi, ShenJi, End;

    companion object {
        /**
         * The stages offered to a member of [tier], in tab order. Every tier above BLUE has a tier
         * to keep (lifetime tiers count as always kept), and a tier with a higher tier above it
         * can also move up. BLUE only moves up; HONORS_SOCIETY and UNKNOWN get no stage.
         */
        fun stagesFor(tier: Tier): List<MeterStage> = listOfNotNull(
            BaoJi.takeIf { tier != Tier.BLUE && tier != Tier.HONORS_SOCIETY && tier != Tier.UNKNOWN },
            ShenJi.takeIf { TierUtil.instance.getNextTierPair(tier).first != null }
        )
    }
}
