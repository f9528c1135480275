/*
 * Maps a membership Tier to color and drawable resource IDs, Compose gradient colors and Chinese
 * display text for the account and meter screens, and decides whether the yearly tier-kept
 * congratulation should appear. Most methods are stateless when-lookups whose fallback branch
 * usually returns the blue-tier resource. The congratulation flow shares one storage slot from
 * AuthTokenProvider: saveCongratulation writes a JSON TierCongratulation through setRemainSuccess,
 * and shouldShowCongratulation reads it back through getRemainSuccess and returns false when it
 * matches the tier, calendar year and member number. isTierMaintenanceMet is the single
 * maintenance rule behind both shouldShowCongratulation and getTierProgressMessages, and
 * getTierThresholds supplies the numbers for getProgressText.
 */
package cn.syvizo.android.hhonors.core.account.util

import android.content.Context

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.model.Tier
import cn.syvizo.android.hhonors.lib.tierjson.HHonorsBenefits
import cn.syvizo.android.hhonors.lib.tierjson.JsonTierThresholds

import com.google.gson.Gson

import unnamed.AccountHelper
import unnamed.AppLocalStorage
import unnamed.GuestHelper
import unnamed.NumberFormatter
import unnamed.PriceUtil
import unnamed.UpgradeCategory
import unnamed.getRemainSuccess
import unnamed.setRemainSuccess
import unnamed.AuthTokenProvider

/**
 * 等级相关工具类，包含按等级（如 blue、silver、gold、diamond 等）获取资源ID或处理等级相关逻辑的方法
 */
class TierUtil {
    companion object {
        /**
         * Shared instance; TierUtil holds no fields, so this instance and any newly constructed
         * one behave identically.
         */
        val instance = TierUtil()
    }

    @Keep
    data class TierCongratulation(
        val tier: String, // 等级，如 SILVER、GOLD、DIAMOND 等
        val year: Int,    // 恭喜时的年份
        val hhonorsNumber: String // 会员号
    )

    /**
     * 保存恭喜信息（等级、年份、会员号）
     */
    fun saveCongratulation(tier: Tier) {
        /**
         * Calendar.getInstance uses the device's default time zone, so the stored year is the
         * local calendar year and must agree with the year computed in shouldShowCongratulation.
         */
        val now = java.util.Calendar.getInstance()
        val year = now.get(java.util.Calendar.YEAR)
        val guest = GuestHelper.getGuest(AccountHelper.instance)
        /**
         * A missing guest, hhonors block or number is stored as an empty string rather than null.
         */
        val hhonorsNumber = guest?.hhonors?.hhonorsNumber ?: ""
        /**
         * The tier is stored as its tierLevel string and turned back into a Tier with Tier.getTier
         * on read, so that pair must round-trip for the record to match.
         */
        val congratulation = TierCongratulation(tier.tierLevel, year, hhonorsNumber)
        /**
         * Storage holds a single slot, so each save replaces the previous record; saving SILVER
         * after GOLD leaves only the SILVER record.
         */
        AuthTokenProvider.instance.getStorage().setRemainSuccess(Gson().toJson(congratulation))
    }

    /**
     * 获取标题文字颜色
     */
    fun getHeaderTextColor(tier: Tier): Int {
        // Returns a color resource ID, not a resolved color, so the caller still needs a Context
        // to resolve it, unlike resolveTierColor.
        return when (tier) {
            Tier.GOLD -> R.color.text_account_page_header_2
            Tier.DIAMOND_RESERVE -> R.color.white30
            Tier.LIFETIME_DIAMOND_RESERVE -> R.color.hh_lifetime_diamond_reserve_line
            else -> R.color.text_account_page_header_1
        }
    }

    /**
     * 获取等级TextView颜色
     */
    fun getTierTextColor(tier: Tier): Int {
        return when (tier) {
            Tier.SILVER -> R.color.text_account_page_header_1
            Tier.GOLD -> R.color.text_account_page_header_2
            Tier.DIAMOND_RESERVE, Tier.LIFETIME_DIAMOND_RESERVE -> R.color.white80
            else -> R.color.text_white
        }
    }

    /**
     * 获取会员TextView颜色
     */
    fun getMemberTextColor(tier: Tier): Int {
        return when (tier) {
            Tier.SILVER, Tier.GOLD -> R.color.text_account_page_header_1
            Tier.DIAMOND_RESERVE, Tier.LIFETIME_DIAMOND_RESERVE -> R.color.white80
            else -> R.color.text_white
        }
    }

    /**
     * 获取卡片上的文字颜色
     */
    fun getCardTextColor(tier: Tier): Int {
        return when (tier) {
            Tier.SILVER, Tier.GOLD -> R.color.text_black
            Tier.DIAMOND_RESERVE, Tier.LIFETIME_DIAMOND_RESERVE -> R.color.white80
            else -> R.color.text_white
        }
    }

    /**
     * 判断是否弹出恭喜弹框
     */
    fun shouldShowCongratulation(guest: Guest, tier: Tier): Boolean {
        // Checked first, so a partial summary never leads to the dialog, whatever the maintenance
        // counts say.
        if (guest.hasIncompleteHHonorsSummary) {
            return false
        }
        // HONORS_SOCIETY is excluded before the maintenance check, although isTierMaintenanceMet
        // would also return false for it.
        if (tier == Tier.HONORS_SOCIETY) {
            return false
        }
        // The cast requires the storage to be an AppLocalStorage; when this flag is true the
        // dialog is suppressed for every tier.
        if ((AuthTokenProvider.instance.getStorage() as AppLocalStorage).getBoolean("boolean_suppress_honors_meter_enabled", false)) {
           return false
        }
        // A null anywhere along the summary chain passes null, which never equals 0 and so counts
        // as not met.
        val achieved = isTierMaintenanceMet(
            tier,
            guest.hhonors?.summary?.qualifiedStaysMaint,
            guest.hhonors?.summary?.qualifiedNightsMaint,
            guest.hhonors?.summary?.qualifiedSpendMaint?.toInt()
        )
        if (!achieved) return false
        // 检查当前等级是否已恭喜过
        val congratulationStr = AuthTokenProvider.instance.getStorage().getRemainSuccess()
        // An empty string or JSON that Gson cannot parse both become null, which is treated as no
        // earlier congratulation and lets the method return true.
        val congratulation = if (congratulationStr.isNotEmpty()) {
            try {
                Gson().fromJson(congratulationStr, TierCongratulation::class.java)
            } catch (e: Exception) {
                null
            }
        } else null
        val now = java.util.Calendar.getInstance()
        val year = now.get(java.util.Calendar.YEAR)
        // All three fields must match to suppress. Example: a GOLD record saved this year under
        // the same member number returns false; a GOLD record from last year, or one saved under a
        // different member number on the same device, returns true.
        if (congratulation != null && Tier.getTier(congratulation.tier) == tier && congratulation.year == year && congratulation.hhonorsNumber == guest.hhonors?.hhonorsNumber) {
            // 已经弹过，不再弹
            return false
        }
        return true
    }

    /**
     * 获取固定头部视图的drawable资源ID
     */
    fun getFixedHeaderDrawable(tier: Tier): Int {
        // Lifetime tiers reuse their base tier's header (diamond or diamond reserve), and UNKNOWN
        // and any other value fall back to blue.
        return when (tier) {
            Tier.BLUE -> R.drawable.bg_setting_tier_fixed_header_blue
            Tier.SILVER -> R.drawable.bg_setting_tier_fixed_header_silver
            Tier.GOLD -> R.drawable.bg_setting_tier_fixed_header_gold
            Tier.DIAMOND -> R.drawable.bg_setting_tier_fixed_header_diamond
            Tier.LIFETIME_DIAMOND -> R.drawable.bg_setting_tier_fixed_header_diamond
            Tier.HONORS_SOCIETY -> R.drawable.bg_setting_tier_fixed_header_honors_society
            Tier.DIAMOND_RESERVE -> R.drawable.bg_setting_tier_fixed_header_diamond_reserve
            Tier.LIFETIME_DIAMOND_RESERVE -> R.drawable.bg_setting_tier_fixed_header_diamond_reserve
            else -> R.drawable.bg_setting_tier_fixed_header_blue
        }
    }

    /**
     * 获取header底部的类型TextView图片
     */
    fun getHeaderViewBottomIcon(tier: Tier): Int {
        // HONORS_SOCIETY has no branch here, so it falls through to the blue icon along with
        // UNKNOWN.
        return when (tier) {
            Tier.BLUE -> R.drawable.icon_account_page_header_view_bottom_blue
            Tier.SILVER -> R.drawable.icon_account_page_header_view_bottom_silver
            Tier.GOLD -> R.drawable.icon_account_page_header_view_bottom_gold
            Tier.DIAMOND -> R.drawable.icon_account_page_header_view_bottom_diamond
            Tier.LIFETIME_DIAMOND -> R.drawable.icon_account_page_header_view_bottom_diamond
            Tier.DIAMOND_RESERVE -> R.drawable.icon_account_page_header_view_bottom_diamond_reserve
            Tier.LIFETIME_DIAMOND_RESERVE -> R.drawable.icon_account_page_header_view_bottom_lifetime_diamond_reserve
            else -> R.drawable.icon_account_page_header_view_bottom_blue
        }
    }

    /**
     * 获取渐变header背景的drawable
     */
    fun getGradientHeaderBackground(tier: Tier): Int {
        return when (tier) {
            Tier.BLUE -> R.drawable.shape_gradient_header_bg_blue
            Tier.SILVER -> R.drawable.shape_gradient_header_bg_silver
            Tier.GOLD -> R.drawable.shape_gradient_header_bg_gold
            Tier.DIAMOND -> R.drawable.shape_gradient_header_bg_diamond
            Tier.LIFETIME_DIAMOND -> R.drawable.shape_gradient_header_bg_lifetime
            Tier.HONORS_SOCIETY -> R.drawable.shape_gradient_header_bg_honors_society
            Tier.DIAMOND_RESERVE -> R.drawable.shape_gradient_header_bg_diamond_reserve
            Tier.LIFETIME_DIAMOND_RESERVE -> R.drawable.shape_gradient_header_bg_lifetime_diamond_reserve
            else -> R.drawable.shape_gradient_header_bg_blue
        }
    }

    /**
     * 根据等级获取会员卡片背景图
     * @param tier 用户等级
     * @param withCur HONORS_SOCIETY 是否使用带 cur 的背景
     * @return 对应的drawable资源ID
     */
    fun getMemberCardBackground(tier: Tier, withCur: Boolean): Int {
        // withCur only changes the HONORS_SOCIETY result; every other tier ignores it.
        return when (tier) {
            Tier.BLUE -> R.drawable.bg_account_top_member_card_b
            Tier.SILVER -> R.drawable.bg_account_top_member_card_s
            Tier.GOLD -> R.drawable.bg_account_top_member_card_g
            Tier.DIAMOND -> R.drawable.bg_account_top_member_card_d
            Tier.LIFETIME_DIAMOND -> R.drawable.bg_account_top_member_card_ltd
            Tier.HONORS_SOCIETY -> if (withCur) R.drawable.bg_account_top_member_card_x_cur else R.drawable.bg_account_top_member_card_x
            Tier.DIAMOND_RESERVE -> R.drawable.bg_account_top_member_card_p
            Tier.LIFETIME_DIAMOND_RESERVE -> R.drawable.bg_account_top_member_card_ltp
            else -> R.drawable.bg_account_top_member_card_b
        }
    }

    /**
     * 获取钻石特权的icon
     */
    fun getDiamondOnlyIcon(tier: Tier): Int {
        // Tiers without a diamond-only icon, including BLUE, SILVER and GOLD, receive the DIAMOND
        // icon.
        return when (tier) {
            Tier.DIAMOND -> R.drawable.hotel_detail_diamond_only_d
            Tier.LIFETIME_DIAMOND -> R.drawable.hotel_detail_diamond_only_ltd
            Tier.HONORS_SOCIETY -> R.drawable.hotel_detail_diamond_only_x
            Tier.DIAMOND_RESERVE -> R.drawable.hotel_detail_diamond_only_p
            Tier.LIFETIME_DIAMOND_RESERVE -> R.drawable.hotel_detail_diamond_only_ltp
            else -> R.drawable.hotel_detail_diamond_only_d
        }
    }

    /**
     * 获取指定等级的Meter剩余恭喜drawable资源ID
     * @param tier
     * @return drawable资源ID，未匹配到返回默认钻石icon
     */
    fun getMeterRemainCongratulationIcon(tier: Tier): Int {
        // Only four tiers have their own background; lifetime, HONORS_SOCIETY and the rest get the
        // DIAMOND one.
        return when (tier) {
            Tier.SILVER -> R.drawable.bg_meter_remain_congratulation_s
            Tier.GOLD -> R.drawable.bg_meter_remain_congratulation_g
            Tier.DIAMOND -> R.drawable.bg_meter_remain_congratulation_d
            Tier.DIAMOND_RESERVE -> R.drawable.bg_meter_remain_congratulation_p
            else -> R.drawable.bg_meter_remain_congratulation_d
        }
    }

    /**
     * 根据当前等级返回下一等级tab顺序列表
     * @param tier 当前等级
     * @return Pair<firstTier, secondTier> 可用于tabs顺序，firstTier为第一个tab，secondTier为第二个tab
     */
    fun getNextTierPair(tier: Tier): Pair<Tier?, Tier?> {
        // Returns the next one or two tiers above the given tier. Example: GOLD gives (DIAMOND,
        // DIAMOND_RESERVE), DIAMOND gives (DIAMOND_RESERVE, null), and top or unknown tiers give
        // (null, null).
        return when (tier) {
            Tier.BLUE -> Tier.SILVER to Tier.GOLD
            Tier.SILVER -> Tier.GOLD to Tier.DIAMOND
            Tier.GOLD -> Tier.DIAMOND to Tier.DIAMOND_RESERVE
            Tier.DIAMOND, Tier.LIFETIME_DIAMOND, Tier.L -> Tier.DIAMOND_RESERVE to null
            Tier.DIAMOND_RESERVE, Tier.LIFETIME_DIAMOND_RESERVE -> null to null
            else -> null to null
        }
    }

    /**
     * 获取会员卡片背景Drawable
     * @param tier 用户等级
     * @param isTeamMember 是否为团队成员
     * @return Drawable资源ID
     */
    fun getMemberCardDrawable(tier: Tier, isTeamMember: Boolean): Int {
        // Team-member variants exist only for SILVER, GOLD, DIAMOND and DIAMOND_RESERVE; BLUE, the
        // lifetime tiers and HONORS_SOCIETY return the same drawable whatever isTeamMember is.
        return when (tier) {
            Tier.BLUE -> R.drawable.bg_setting_member_card_member
            Tier.SILVER -> if (isTeamMember) R.drawable.bg_setting_member_card_silver_team else R.drawable.bg_setting_member_card_silver
            Tier.GOLD -> if (isTeamMember) R.drawable.bg_setting_member_card_gold_team else R.drawable.bg_setting_member_card_gold
            Tier.DIAMOND -> if (isTeamMember) R.drawable.bg_setting_member_card_diamond_team else R.drawable.bg_setting_member_card_diamond
            Tier.LIFETIME_DIAMOND -> R.drawable.bg_setting_member_card_lifetime_diamond
            Tier.HONORS_SOCIETY -> R.drawable.bg_setting_member_card_x 
            Tier.DIAMOND_RESERVE -> if (isTeamMember) R.drawable.bg_setting_member_card_diamond_reserve_team else R.drawable.bg_setting_member_card_diamond_reserve
            Tier.LIFETIME_DIAMOND_RESERVE -> R.drawable.bg_setting_member_card_lifetime_diamond_reserve
            else -> R.drawable.bg_setting_member_card_member
        }
    }

    /**
     * 获取等级颜色
     * @param tier 用户等级
     * @return 颜色资源ID
     */
    fun getTierColor(tier: Tier): Int {
        // Matches getTierMembersOnlyColor except for DIAMOND_RESERVE and LIFETIME_DIAMOND_RESERVE,
        // which have separate colors here but share one members-only color there.
        return when (tier) {
            Tier.BLUE -> R.color.tier_blue
            Tier.SILVER -> R.color.tier_silver
            Tier.GOLD -> R.color.tier_gold
            Tier.DIAMOND -> R.color.tier_diamond
            Tier.LIFETIME_DIAMOND -> R.color.tier_diamond
            Tier.HONORS_SOCIETY -> R.color.tier_honors_society
            Tier.DIAMOND_RESERVE -> R.color.tier_diamond_reserve
            Tier.LIFETIME_DIAMOND_RESERVE -> R.color.tier_lifetime_diamond_reserve
            else -> R.color.tier_blue
        }
    }

    /**
     * 获取等级专属颜色
     * @param tier 用户等级
     * @return 颜色资源ID
     */
    fun getTierMembersOnlyColor(tier: Tier): Int {
        return when (tier) {
            Tier.BLUE -> R.color.tier_blue
            Tier.SILVER -> R.color.tier_silver
            Tier.GOLD -> R.color.tier_gold
            Tier.DIAMOND -> R.color.tier_diamond
            Tier.LIFETIME_DIAMOND -> R.color.tier_diamond
            Tier.HONORS_SOCIETY -> R.color.tier_honors_society
            Tier.DIAMOND_RESERVE -> R.color.tier_members_only_diamond_reserve
            Tier.LIFETIME_DIAMOND_RESERVE -> R.color.tier_members_only_diamond_reserve
            else -> R.color.tier_blue
        }
    }

    /**
     * 根据等级类型返回对应颜色
     */
    fun resolveTierColor(context: Context, tier: Tier): Int {
        // Resolves to an ARGB int via ContextCompat rather than returning an ID. The when has no
        // else branch, so it compiles only while it lists every Tier value, and adding a Tier
        // value forces a new branch. LIFETIME_DIAMOND resolves tier_lifetime here, whereas
        // getTierColor maps it to tier_diamond.
        return when (tier) {
            Tier.BLUE -> ContextCompat.getColor(context, R.color.tier_blue)
            Tier.SILVER -> ContextCompat.getColor(context, R.color.tier_silver)
            Tier.GOLD -> ContextCompat.getColor(context, R.color.tier_gold)
            Tier.DIAMOND -> ContextCompat.getColor(context, R.color.tier_diamond)
            Tier.LIFETIME_DIAMOND, Tier.L -> ContextCompat.getColor(context, R.color.tier_lifetime)
            Tier.HONORS_SOCIETY -> ContextCompat.getColor(context, R.color.tier_honors_society)
            Tier.DIAMOND_RESERVE -> ContextCompat.getColor(context, R.color.tier_diamond_reserve)
            Tier.LIFETIME_DIAMOND_RESERVE -> ContextCompat.getColor(context, R.color.tier_lifetime_diamond_reserve)
            Tier.UNKNOWN -> ContextCompat.getColor(context, R.color.tier_blue) // 默认使用蓝色
        }
    }

    /**
     * 获取等级进度门槛信息
     */
    fun getTierThresholds(tier: Tier, jsonArray: HHonorsBenefits?): JsonTierThresholds? {
        // Returns null for a null benefits object, a missing benefit entry, or any tier outside
        // these four.
        return when (tier) {
            Tier.SILVER -> jsonArray?.silverBenefits()?.thresholds
            Tier.GOLD -> jsonArray?.goldBenefits()?.thresholds
            Tier.DIAMOND -> jsonArray?.diamondBenefits()?.thresholds
            Tier.DIAMOND_RESERVE -> jsonArray?.diamondReserveBenefits()?.thresholds
            else -> null
        }
    }

    /**
     * 获取进度文案
     */
    fun getProgressText(progressMode: UpgradeCategory, tier: Tier, jsonArray: HHonorsBenefits?): String {
        // Only SILVER, GOLD, DIAMOND and DIAMOND_RESERVE have thresholds. For other tiers, or when
        // data is missing, the text falls back to 0.
        val thresholds = getTierThresholds(tier, jsonArray)
        // Example: NIGHTS with a thresholds.nights of 40 gives "40晚入住"; SPEND passes the amount
        // through PriceUtil.formatCompactFloor before adding the suffix.
        return when (progressMode) {
            UpgradeCategory.NIGHTS -> "${thresholds?.nights ?: 0}晚入住"
            UpgradeCategory.STAYS -> "${thresholds?.stays ?: 0}次入住"
            UpgradeCategory.SPEND -> "${PriceUtil.formatCompactFloor(thresholds?.moneySpend ?: 0)}美元消费"
        }
    }

    /**
     * 判断等级维持条件是否满足
     */
    fun isTierMaintenanceMet(tier: Tier, qualifiedStaysMaint: Int?, qualifiedNightsMaint: Int?, qualifiedSpendMaint: Int?): Boolean {
        // The maintenance counts are treated as amounts still needed, so 0 means that requirement
        // is met. Example: SILVER with stays 3, nights 0 and spend 500 is met, because any one
        // zero is enough. DIAMOND_RESERVE with nights 0 and spend 200 is not met, because spend
        // must also reach 0. Any other tier is never met.
        return when (tier) {
            Tier.SILVER, Tier.GOLD, Tier.DIAMOND ->
                qualifiedStaysMaint == 0 || qualifiedNightsMaint == 0 || qualifiedSpendMaint == 0
            Tier.DIAMOND_RESERVE ->
                (qualifiedStaysMaint == 0 || qualifiedNightsMaint == 0) && qualifiedSpendMaint == 0
            else -> false
        }
    }

    /**
     * 获取等级渐变色
     * @param tier 用户等级
     * @return 渐变色列表
     */
    fun getTierGradientColors(tier: Tier): List<androidx.compose.ui.graphics.Color> {
        // Two-stop Compose gradients for the four progress tiers; every other tier gets a flat
        // white pair, so the list always has two entries.
        return when (tier) {
            Tier.SILVER -> listOf(
                androidx.compose.ui.graphics.Color(0xFF999EA3),
                androidx.compose.ui.graphics.Color(0xFF283A48)
            )
            Tier.GOLD -> listOf(
                androidx.compose.ui.graphics.Color(0xFFB48947),
                androidx.compose.ui.graphics.Color(0xFF775A2E)
            )
            Tier.DIAMOND -> listOf(
                androidx.compose.ui.graphics.Color(0xFF337097),
                androidx.compose.ui.graphics.Color(0xFF304451)
            )
            Tier.DIAMOND_RESERVE -> listOf(
                androidx.compose.ui.graphics.Color(0xFF2D043A),
                androidx.compose.ui.graphics.Color(0xFF120016)
            )
            else -> listOf(
                androidx.compose.ui.graphics.Color.White,
                androidx.compose.ui.graphics.Color.White
            )
        }
    }

    /**
     * 获取等级对应的下一个等级权益
     * @param tier 用户等级
     * @return Pair<Int, String> 第一个是图标资源ID，第二个是文案
     */
    fun getNextTierBenefit(tier: Tier): Pair<Int, String> {
        // Each label embeds a newline that splits it over two lines; tiers outside the four listed
        // get the silver icon with an empty label.
        return when (tier) {
            Tier.SILVER -> Pair(R.drawable.account_meter_next_tier_silver_benefit_1, "奖励住宿\n第 5 晚免费")
            Tier.GOLD -> Pair(R.drawable.account_meter_next_tier_gold_benefit_1, "欧陆式早餐或\n餐饮额度")
            Tier.DIAMOND -> Pair(R.drawable.account_meter_next_tier_diamond_benefit_1, "行政酒廊\n使用权限")
            Tier.DIAMOND_RESERVE -> Pair(R.drawable.account_meter_next_tier_diamond_reserve_benefit_1, "客房升级\n确认奖励")
            else -> Pair(R.drawable.account_meter_next_tier_silver_benefit_1, "")
        }
    }

    /**
     * 获取奖励积分权益
     * @param tier 用户等级
     * @param jsonArray 权益数据
     * @return Pair<Int, String> 第一个是图标资源ID，第二个是文案
     */
    fun getBonusPointsBenefit(tier: Tier, jsonArray: HHonorsBenefits): Pair<Int, String> {
        // Every branch uses the same icon, so only the percentage label changes with the tier;
        // other tiers get an empty label.
        return when (tier) {
            Tier.SILVER -> Pair(R.drawable.account_meter_next_tier_benefit_2, "额外20%\n奖励积分")
            Tier.GOLD -> Pair(R.drawable.account_meter_next_tier_benefit_2, "额外80%\n奖励积分")
            Tier.DIAMOND -> Pair(R.drawable.account_meter_next_tier_benefit_2, "额外100%\n奖励积分")
            Tier.DIAMOND_RESERVE -> Pair(R.drawable.account_meter_next_tier_benefit_2, "额外120%\n奖励积分")
            else -> Pair(R.drawable.account_meter_next_tier_benefit_2, "")
        }
    }

    /**
     * 获取等级对应的会员卡片渐变色
     * @param tier 用户等级
     * @return 渐变色列表
     */
    fun getTierCardGradientColors(tier: Tier): List<Color> {
        // A separate palette from getTierGradientColors with different stops for the same tiers;
        // the white fallback keeps the list at two entries.
        return when (tier) {
            Tier.SILVER -> listOf(Color(0xFF979FAF), Color(0xFF6B7382))
            Tier.GOLD -> listOf(Color(0xFFD19F52), Color(0xFF97733B))
            Tier.DIAMOND -> listOf(Color(0xFF3F6F8F), Color(0xFF124373))
            Tier.DIAMOND_RESERVE -> listOf(Color(0xFF4E2860), Color(0xFF34173B))
            else -> listOf(Color.White, Color.White)
        }
    }

    /**
     * 获取进度相关的当前值和目标值
     * @param progressMode 进度模式
     * @param selectedTier 选中的等级
     * @param qualifiedStays 入住次数
     * @param qualifiedNights 入住晚数
     * @param qualifiedSpend 消费金额
     * @param jsonData 等级权益数据
     * @return Pair<Int?, Int?> 第一个是当前值，第二个是目标值
     */
    fun getProgressThresholds(
        progressMode: UpgradeCategory,
        selectedTier: Tier,
        qualifiedStays: Int,
        qualifiedNights: Int,
        qualifiedSpend: Int,
        jsonData: HHonorsBenefits?
    ): Pair<Int?, Int?> {
        // With no benefits data, both values are 0 rather than null, so callers never see a null
        // here from missing data.
        if (jsonData == null) {
            return Pair(0, 0)
        }
        
        // The first value is the caller's own count for the chosen category, and the second is
        // that category's threshold for selectedTier, looked up in jsonData.
        return when (progressMode) {
            UpgradeCategory.NIGHTS -> {
                Pair(qualifiedNights, jsonData.nightsThresholds(selectedTier))
            }
            UpgradeCategory.STAYS -> {
                Pair(qualifiedStays, jsonData.staysThresholds(selectedTier))
            }
            UpgradeCategory.SPEND -> {
                Pair(qualifiedSpend, jsonData.moneySpendThresholds(selectedTier))
            }
        }
    }

    /**
     * 根据Tier返回对应的状态消息列表
     * @param tier 用户等级
     * @param context 上下文
     * @param qualifiedStaysMaint 保级尚需的入住次数
     * @param qualifiedNightsMaint 保级尚需的入住晚数
     * @param qualifiedSpendMaint 保级尚需的消费金额
     * @param qualifiedSpend 当前消费金额
     * @param jsonArray 权益数据
     * @param qualifiedNightsNext 下个等级需要的晚数
     * @return 状态消息列表
     */
    fun getTierProgressMessages(
        tier: Tier,
        context: Context,
        qualifiedStaysMaint: Int?,
        qualifiedNightsMaint: Int?,
        qualifiedSpendMaint: Int?,
        qualifiedSpend: Int,
        jsonArray: HHonorsBenefits,
        qualifiedNightsNext: Int
    ): List<String> {
        // Computed once for every tier, using the same rule as shouldShowCongratulation, so the
        // tier-kept message and the dialog stay consistent.
        val maintenanceMet = isTierMaintenanceMet(tier, qualifiedStaysMaint, qualifiedNightsMaint, qualifiedSpendMaint)
        return when (tier) {
            Tier.BLUE -> {
                // Multi-element lists hold the text before the number, the number itself and the
                // text after it, in that order; single-element lists carry a whole sentence.
                listOf("您还需要", qualifiedNightsNext.toString(), "晚入住可升级至银会籍")
            }
            Tier.SILVER, Tier.GOLD, Tier.DIAMOND -> {
                if (maintenanceMet) {
                    listOf("您今年已经成功保留您的${tier.getDisplayName(context)}")
                } else {
                    listOf("您还需要", qualifiedNightsMaint.toString(), "晚入住可保留您的${tier.getDisplayName(context)}")
                }
            }
            Tier.DIAMOND_RESERVE -> {
                if (maintenanceMet) {
                    listOf("您今年已经成功保留您的${tier.getDisplayName(context)}")
                } else {
                    // Remaining spend is the tier's spend threshold minus current spend, clamped
                    // at zero. Example: threshold 10000 and spend 4000 give 6000, and spend 12000
                    // gives 0, before NumberFormatter formats the result.
                    listOf("您还需要", qualifiedNightsMaint.toString(), "晚入住且累积消费${NumberFormatter.format(maxOf(0, jsonArray.moneySpendThresholds(tier) - qualifiedSpend))}美元可保留您的${tier.getDisplayName(context)}")
                }
            }
            else -> listOf("展开查看您的会员进程")
        }
    }

    /**
     * 根据Tier和context返回恭喜文案
     * @param tier 用户等级
     * @param context 上下文
     * @return 恭喜文案字符串，无对应文案时返回空字符串
     */
    fun getCongratulationMessage(tier: Tier, context: Context): String {
        // Exhaustive over Tier, so adding a Tier value needs a branch here. BLUE, HONORS_SOCIETY
        // and UNKNOWN yield an empty string, and the lifetime tiers get fixed text instead of the
        // display name.
        return when (tier) {
            Tier.BLUE -> ""
            Tier.SILVER -> "恭喜您本年度已成功保持${tier.getDisplayName(context)}！"
            Tier.GOLD -> "恭喜您本年度已成功保持${tier.getDisplayName(context)}！"
            Tier.DIAMOND -> "恭喜您本年度已成功保持${tier.getDisplayName(context)}！"
            Tier.LIFETIME_DIAMOND, Tier.L -> "终身尊享钻石会籍！\n不再需要每年评定会籍资格。"
            Tier.HONORS_SOCIETY -> ""
            Tier.DIAMOND_RESERVE -> "恭喜您本年度已成功保持${tier.getDisplayName(context)}！"
            Tier.LIFETIME_DIAMOND_RESERVE -> "终身尊享曜钻会籍！\n不再需要每年评定会籍资格。"
            Tier.UNKNOWN -> ""
        }
    }
}
